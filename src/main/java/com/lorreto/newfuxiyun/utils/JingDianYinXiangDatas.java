/*
 * Groups fixed media lists as public static arrays that callers read by index, with one set of
 * parallel arrays per list: names, sometimes intros, covers under the image prefix, and videos
 * under the video prefix. Most lists have eight rows. The animation list has four, zhiWangName2
 * has three, and the book and listen arrays are empty. Every value is set by a field initializer,
 * and these run in textual order, so the two prefixes at the top are assigned before any array
 * built from them. None of the arrays is final, so each is mutable state shared by all readers.
 */
package com.lorreto.newfuxiyun.utils;

// Static lists of display names, intro texts, cover image URLs and video URLs
// for the media sections.
public class JingDianYinXiangDatas {
    /**
     * Keep this above every array that uses it, since an initializer that names a static field
     * before its declaration does not compile.
     */
    public static String BASE_URL_IP_IMAGE = "http://203.0.113.10:8035/guangxi/ibook/image/";
    private static String BASE_URL_IP_VIDEO = "http://203.0.113.10:8035/guangxi/ibook/video/";
    /**
     * List 1 has eight rows, and row i combines this name with jingDianYinXiangintro1[i],
     * jingDianYinXiangImageUrl1[i] and jingDianYinXiangVideoUrl1[i].
     */
    public static String[] jingDianYinXiangName1 = {"鸡毛信”", "古刹钟声", "锦上添花", "三毛流浪记",
            "戏曲动画之壮剧 《歌王·阵前山歌》", "戏曲动画之壮剧 《耍夫妻》", "戏曲动画之壮剧《耍夫妻》", "壮族故事动漫 《三月三的来历之特掘扫墓》"};

    /**
     * Intros 1 and 3 are paragraphs, and each of the other six repeats the name at the same index.
     */
    public static String[] jingDianYinXiangintro1 = {"鸡毛信”", "《古刹钟声》是朱文顺执导的一部经典的反特题材的老电影，主要讲述了抗日战争时期，八路军由一具尸体展开搜捕敌人的线索，最终在古刹中将敌人一网打尽的故事",
            "锦上添花", "该片根据张乐平创作的同名漫画改编，通过孤儿三毛在旧上海的种种遭遇，展现了旧社会广大城市流浪儿童的不幸命运 。", "戏曲动画之壮剧 《歌王·阵前山歌》", "戏曲动画之壮剧 《耍夫妻》", "戏曲动画之壮剧《耍夫妻》", "壮族故事动漫 《三月三的来历之特掘扫墓》"};

    /**
     * Rows 0 to 3 use the jingdianyinxiang folder. Row 4 uses a guokaihang cover, and rows 5 to 7
     * use homepage images.
     */
    public static String[] jingDianYinXiangImageUrl1 = {BASE_URL_IP_IMAGE + "jingdianyinxiang/jimaoxin.png", BASE_URL_IP_IMAGE + "jingdianyinxiang/gszs.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/jsth.png", BASE_URL_IP_IMAGE + "jingdianyinxiang/smllj.png",
            BASE_URL_IP_IMAGE + "guokaihang/shoufuxinxing.png", BASE_URL_IP_IMAGE + "homepage/guochandianying1.png",
            BASE_URL_IP_IMAGE + "homepage/guochandianying2.png", BASE_URL_IP_IMAGE + "homepage/guochandianying3.png"};
    /**
     * Rows 0 to 3 reuse the cover stems with .mp4, and rows 4 to 7 all point to one tuopingongjian
     * file.
     */
    public static String[] jingDianYinXiangVideoUrl1 = {BASE_URL_IP_VIDEO + "jingdianyinxiang/jimaoxin.mp4", BASE_URL_IP_VIDEO + "jingdianyinxiang/gszs.mp4",
            BASE_URL_IP_VIDEO + "jingdianyinxiang/jsth.mp4", BASE_URL_IP_VIDEO + "jingdianyinxiang/smllj.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4", BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4", BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4"};

    /**
     * Rows 4 to 7 of list 2 carry the same names as rows 4 to 7 of zhiWangName1, and their covers
     * use the same paths as zhiWangImageUrl1 at those rows.
     */
    public static String[] jingDianYinXiangName2 = {"红蜻蜓上集", "红蜻蜓下集", "月香上集", "月香下集", "项羽：中国第一勇将",
            "影响力（解读）", "月亮与六便士（解读）", "追风筝的人（解读）"};

    public static String[] jingDianYinXiangImageUrl2 = {BASE_URL_IP_IMAGE + "jingdianyinxiang/hqt1.png", BASE_URL_IP_IMAGE + "jingdianyinxiang/hqt2.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/yuexiang1.png", BASE_URL_IP_IMAGE + "jingdianyinxiang/yuexiang2.png",
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/xiangyu.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/yingxiangli.png",
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/ylylbs.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/zfzdr.png"};
    /**
     * Rows 0 to 3 reuse the cover stems with .mp4, and rows 4 to 7 are empty strings.
     */
    public static String[] jingDianYinXiangVideoUrl2 = {BASE_URL_IP_VIDEO + "jingdianyinxiang/hqt1.mp4", BASE_URL_IP_VIDEO + "jingdianyinxiang/hqt2.mp4",
            BASE_URL_IP_VIDEO + "jingdianyinxiang/yuexiang1.mp4", BASE_URL_IP_VIDEO + "jingdianyinxiang/yuexiang2.mp4",
            "", "", "", ""};

    /**
     * List 3 defines eight names and eight covers, paired by index.
     */
    public static String[] jingDianYinXiangName3 = {"乱世佳人（上）", "乱世佳人（下）", "罗马假日", "王子复仇记", "战火中的青春",
            "智取华山", "英雄儿女", "羊城暗哨"};

    public static String[] jingDianYinXiangImageUrl3 = {BASE_URL_IP_IMAGE + "jingdianyinxiang/luanshijiaren1.png", BASE_URL_IP_IMAGE + "jingdianyinxiang/luanshijiaren2.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/lmjr.png", BASE_URL_IP_IMAGE + "jingdianyinxiang/wzfcj.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/zhzdqc.png", BASE_URL_IP_IMAGE + "jingdianyinxiang/zqhs.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/yxen.png", BASE_URL_IP_IMAGE + "jingdianyinxiang/ycas.png"};

    /**
     * Holds the same eight names, covers and video paths as the zhiWang list 1 arrays, in the same
     * order. They are still separate array objects, so a write to one set does not change the
     * other.
     */
    public static String[] howNetHomeVideoNames = {"白夜行解读一", "白夜行解读二", "围城（解读）", "乡土中国（解读）", "项羽：中国第一勇将", "影响力（解读）", "月亮与六便士（解读）", "追风筝的人（解读）"};

    public static String[] howNetHomeVideoCovers = {BASE_URL_IP_IMAGE + "zhiwangzhangyue/baiyexing.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/baiyexing.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/weicheng.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/xtzg.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/xiangyu.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/yingxiangli.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/ylylbs.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/zfzdr.png"};

    public static String[] howNetHomeVideoUrls = {BASE_URL_IP_VIDEO + "zhiwangzhangyue/baiyexing1.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/baiyexing2.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/weicheng1.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/xtzg1.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/xiangyu1.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/yingxiangli1.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/ylylbs1.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/zfzdr1.mp4"};

    /**
     * The animation list has four rows. Covers and URLs share file stems in the wenhuayule folder;
     * for example, row 0 pairs dulaerge01.png with dulaerge01.mp4.
     */
    public static String[] howNetHomeDongManNames = {"嘟拉儿歌-001.饭桌之歌", "戏曲动画之桂剧《单刀赴会》", "苗族故事动漫《拉鼓节的传说》", "壮族故事动漫《三月三的来历之歌仙会》"};

    public static String[] howNetHomeDongManCovers = {BASE_URL_IP_IMAGE + "wenhuayule/dulaerge01.png", BASE_URL_IP_IMAGE + "wenhuayule/ddfh.png", BASE_URL_IP_IMAGE + "wenhuayule/lgjdcs.png", BASE_URL_IP_IMAGE + "wenhuayule/sysdllzgsh.png"};

    public static String[] howNetHomeDongManUrls = {BASE_URL_IP_VIDEO + "wenhuayule/dulaerge01.mp4", BASE_URL_IP_VIDEO + "wenhuayule/ddfh.mp4", BASE_URL_IP_VIDEO + "wenhuayule/lgjdcs.mp4", BASE_URL_IP_VIDEO + "wenhuayule/sysdllzgsh.mp4"};

    /**
     * The book and listen arrays are all zero-length. A loop over any of them runs no iterations,
     * and reading index 0 throws ArrayIndexOutOfBoundsException.
     */
    public static String[] howNetHomeBookNames = {};

    public static String[] howNetHomeBookCovers = {};

    public static String[] howNetHomeBookUrls = {};

    public static String[] howNetHomeListenNames = {};

    public static String[] howNetHomeListenCovers = {};

    public static String[] howNetHomeListenUrls = {};

    public static String[] zhiWangName1 = {"白夜行解读一", "白夜行解读二", "围城（解读）", "乡土中国（解读）", "项羽：中国第一勇将",
            "影响力（解读）", "月亮与六便士（解读）", "追风筝的人（解读）"};
    /**
     * Intros 0 and 1 are the same paragraph. Those rows also share one cover but have different
     * video paths. From row 3 on, each intro repeats its name.
     */
    public static String[] zhiWangIntro1 = {"故事围绕着一对有着不同寻常情愫的小学生展开。1973年，大阪的一栋废弃建筑内发现了一具男尸，此后19年，嫌疑人之女雪穗与被害者之子桐原亮司走上截然不同的人生道路，一个跻身上流社会，一个却在底层游走，而他们身边的人，却接二连三地离奇死去，警察经过19年的艰苦追踪，终于使真相大白。",
            "故事围绕着一对有着不同寻常情愫的小学生展开。1973年，大阪的一栋废弃建筑内发现了一具男尸，此后19年，嫌疑人之女雪穗与被害者之子桐原亮司走上截然不同的人生道路，一个跻身上流社会，一个却在底层游走，而他们身边的人，却接二连三地离奇死去，警察经过19年的艰苦追踪，终于使真相大白。",
            "《围城》是钱钟书所著的长篇小说，是中国现代文学史上一部风格独特的讽刺小说。被誉为“新儒林外史”。第一版于1947年由上海晨光出版公司出版。故事主要写抗战初期知识分子的群相。",
            "乡土中国（解读）", "项羽：中国第一勇将", "影响力（解读）", "月亮与六便士（解读）", "追风筝的人（解读）"};
    public static String[] zhiWangImageUrl1 = {BASE_URL_IP_IMAGE + "zhiwangzhangyue/baiyexing.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/baiyexing.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/weicheng.png",
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/xtzg.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/xiangyu.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/yingxiangli.png",
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/ylylbs.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/zfzdr.png"};

    /**
     * Each path uses the cover stem followed by a digit and .mp4. For example, row 0 is
     * baiyexing1.mp4 and row 1 is baiyexing2.mp4.
     */
    public static String[] zhiWangVideoUrl1 = {BASE_URL_IP_VIDEO + "zhiwangzhangyue/baiyexing1.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/baiyexing2.mp4",
            BASE_URL_IP_VIDEO + "zhiwangzhangyue/weicheng1.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/xtzg1.mp4",
            BASE_URL_IP_VIDEO + "zhiwangzhangyue/xiangyu1.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/yingxiangli1.mp4",
            BASE_URL_IP_VIDEO + "zhiwangzhangyue/ylylbs1.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/zfzdr1.mp4"};

    /**
     * This list has only three names, so only indexes 0 to 2 are valid here, even where other
     * lists in this class have eight rows.
     */
    public static String[] zhiWangName2 = {"农药对农田土壤的影响有哪些方面", "农作物叶子发黄是为什么", "养牛灌油的好处有哪些"};
}
