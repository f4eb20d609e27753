/*
 * Holds fixed lists of titles, intro texts, cover image URLs and video URLs as public static
 * arrays that are only ever read by index, since the class has no methods. Each list is a set of
 * parallel arrays, so one row is the values at the same position across its arrays. Groups 2, 3
 * and 4 and the shoot-video group have eight entries per array, and the wopai group has twelve.
 * Each non-empty URL is built at class initialization by joining one of the two base prefixes with
 * a relative path. No array is final or copied, so a write through any of them is seen by every
 * other reader in the process.
 */
package com.lorreto.newfuxiyun.utils;

/**
 * Static URL and display-text tables for the guokai, shoot-video and wopai content lists.
 */
public class GuoKaiDatas {
    // 为了方便管理我们播放的视频的URL/名字/图标,
    public static String BASE_URL_IP_IMAGE = "http://203.0.113.10:8035/guangxi/ibook/image/";
    /**
     * Keep this above every array that uses it. Java rejects an initializer that reads a static
     * field by simple name before its declaration. Because the field is not final, its value is
     * set only when its own initializer runs, and static initializers run top to bottom.
     */
    private static String BASE_URL_IP_VIDEO = "http://203.0.113.10:8035/guangxi/ibook/video/";

    // 国开行
    public static String[] guoKaiVideoUrl1 = {
            BASE_URL_IP_VIDEO + "guokaihang/chanpinbiaoshi.mp4",
            BASE_URL_IP_VIDEO + "guokaihang/buzhuzijin.mp4",
            BASE_URL_IP_VIDEO + "guokaihang/shoufuxinxing.mp4",

            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
    };
    /**
     * Row i of the second group is guoKaiName2[i], guoKaiImageUrl2[i] and guoKaiVideoUrl2[i], so
     * adding, removing or reordering a title means editing all three arrays at the same position.
     */
    public static String[] guoKaiName2 = {
            "“天价虾”违反了《价格法》哪些规定？", "购买到质量不合格的商品房可以退吗？", "消费者在购买商品和接受服务时享有什么样的权利", "山清水秀，风情靖西", "荷美覃塘，荷田飘香", "活力龙城瓜果香", "壮族亮布", "办公场所预防指南"
    };
    /**
     * Covers come from three folders under the image prefix. For example, entry 0 resolves to
     * BASE_URL_IP_IMAGE followed by guokaihang/tjxwfljgfnlgd.png.
     */
    public static String[] guoKaiImageUrl2 = {
            BASE_URL_IP_IMAGE + "guokaihang/tjxwfljgfnlgd.png",
            BASE_URL_IP_IMAGE + "guokaihang/gmdzlbhgdspfkytm.png",
            BASE_URL_IP_IMAGE + "guokaihang/xfzzgmsp.png",

            BASE_URL_IP_IMAGE + "tuopingongjian/sqsxfeqjx.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/hmqthmpx.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/hllcggx.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian11.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian12.png"
    };
    /**
     * Only positions 0 to 2 carry a path, and each reuses the file stem of the cover at the same
     * index with .mp4 instead of .png. Positions 3 to 7 are empty strings.
     */
    public static String[] guoKaiVideoUrl2 = {
            BASE_URL_IP_VIDEO + "guokaihang/tjxwfljgfnlgd.mp4",
            BASE_URL_IP_VIDEO + "guokaihang/gmdzlbhgdspfkytm.mp4",
            BASE_URL_IP_VIDEO + "guokaihang/xfzzgmsp.mp4",

            "",
            "",
            "",
            "",
            "",
    };

    // 国开行
    public static String[] guoKaiName3 = {
            "灵芝林下种植技术（一）", "竹笋高效培育技术（一）", "竹笋高效培育技术（二）", "土地流转之后  粮食补贴发给谁？", "农村孩子上学有优惠政策，你知道几个", "注意！广西农村建房最多450平-千万别超标", "含姜片不能预防 新型冠状病毒", "疾控专家教你配置消毒液"
    };
    /**
     * Intros for the third group are read at the same index as guoKaiName3. Entries 3 to 7 repeat
     * the title at that index word for word.
     */
    public static String[] guoKaiIntro3 = {
            "灵芝林下怎么种植？你了解吗？请看视频介绍", "生竹笋栽培技术来，想得到高效的产量，得掌握这些知识  ", "生竹笋栽培技术来，想得到高效的产量，得掌握这些知识", "土地流转之后  粮食补贴发给谁？", "农村孩子上学有优惠政策，你知道几个", "注意！广西农村建房最多450平-千万别超标", "含姜片不能预防 新型冠状病毒", "疾控专家教你配置消毒液"
    };
    /**
     * Rows 0 to 2 use the guokaihang folder, rows 3 to 5 the tuopingongjian folder and rows 6 and
     * 7 the homepage folder.
     */
    public static String[] guoKaiImageUrl3 = {
            BASE_URL_IP_IMAGE + "guokaihang/lzlxzzjs.png",
            BASE_URL_IP_IMAGE + "guokaihang/zsgxpyjs1.png",
            BASE_URL_IP_IMAGE + "guokaihang/zsgxpyjs2.png",

            BASE_URL_IP_IMAGE + "tuopingongjian/tdlzzh.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/nchzsxyyhzc.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/zygxncjfzd450p.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian16.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian17.png"
    };
    /**
     * Follows the same pattern as the second group: rows 0 to 2 pair with the cover of the same
     * stem, and rows 3 to 7 are empty strings.
     */
    public static String[] guoKaiVideoUrl3 = {
            BASE_URL_IP_VIDEO + "guokaihang/lzlxzzjs.mp4",
            BASE_URL_IP_VIDEO + "guokaihang/zsgxpyjs1.mp4",
            BASE_URL_IP_VIDEO + "guokaihang/zsgxpyjs2.mp4",

            "",
            "",
            "",
            "",
            "",
    };

    // guokai
    public static String[] guoKaiName4 = {
            "“小村故事”美味多", "梨李飘香——发现灌阳之美", "神奇灵川", "八渡笋之乡", "农产品上行 多渠道助力", "上林-多产业发展助推乡村振兴", "平安归来", "四季广西系列作品 春分"

    };
    /**
     * The first three intros are full paragraphs, and the remaining five repeat the matching
     * titles in guoKaiName4.
     */
    public static String[] guoKaiIntro4 = {
            "欢迎大家收看广西休闲农业，让我们来一场说走就走的乡村之旅，接下来进入我们的小村故事，让我们看看这个小村有什么故事要和我们说呢？",
            "灌阳县历史文化悠久，自然风光秀丽，物产丰富，以“地灵人杰川秀,物华天宝五谷丰”而著称于世。“国家地理标志农产品”灌阳雪梨和“中华名果”灌阳黑李已形成这里“一村一品”的特色产业。",
            "灵川县自古有“楚越往来之要冲”，“领中原风气之先”的美誉，境内的古村古镇颇具特色，可春赏桃花，夏品美果，秋看银杏，冬观雾凇。",

            "八渡笋之乡", "农产品上行 多渠道助力", "上林-多产业发展助推乡村振兴", "平安归来", "四季广西系列作品 春分"

    };
    /**
     * Cover order must match guoKaiName4. For example, row 3 pairs the title at index 3 with
     * tuopingongjian/badusunzhixiang.png.
     */
    public static String[] guoKaiImageUrl4 = {
            BASE_URL_IP_IMAGE + "guokaihang/xcgsmwd.png",
            BASE_URL_IP_IMAGE + "guokaihang/llpx.png",
            BASE_URL_IP_IMAGE + "guokaihang/sqlc.png",

            BASE_URL_IP_IMAGE + "tuopingongjian/badusunzhixiang.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/duoqudaozhuli.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/duochanyefazhan.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian1.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian2.png"
    };
    /**
     * Rows 0 to 2 reuse the cover stems from guoKaiImageUrl4 with .mp4, and rows 3 to 7 are empty
     * strings.
     */
    public static String[] guoKaiVideoUrl4 = {
            BASE_URL_IP_VIDEO + "guokaihang/xcgsmwd.mp4",
            BASE_URL_IP_VIDEO + "guokaihang/llpx.mp4",
            BASE_URL_IP_VIDEO + "guokaihang/sqlc.mp4",

            "",
            "",
            "",
            "",
            "",
    };

    /**
     * Titles of the shoot-video list. shootVideoIntrod, shootVideoCovers and shootVideoUrls are
     * read at the same index, and all four arrays hold eight entries.
     */
    public static String[] shootVideoNames = {
            "蛋鸡中的“战斗鸡”",
            "广电人的扶贫小故事",
            "让人欲罢不能的桂林米粉",
            "居家消毒怎么做？",
            "六步洗手法",
            "如何正确佩戴口罩",
            "爱和希望",
            "防护好自己，对他人负责"

    };
    public static String[] shootVideoIntrod = {
            "什么样的鸡才是蛋鸡中的“战斗鸡”，视频里为大家介绍",
            "视频中介绍了帮助村民脱贫致富中所经历的小故事",
            "看一看让人垂涎欲滴的桂林米粉，视频为大家来介绍",
            "居家消毒怎么做？",
            "六步洗手法",
            "如何正确佩戴口罩",
            "爱和希望",
            "防护好自己，对他人负责"

    };
    /**
     * Entries 0 to 2 come from the wopai folder and entries 3 to 7 from the kangyiqing folder.
     */
    public static String[] shootVideoCovers = {
            BASE_URL_IP_IMAGE + "wopai/jidanzhongdezhandouji.png",
            BASE_URL_IP_IMAGE + "wopai/gdrdfpxgs.png",
            BASE_URL_IP_IMAGE + "wopai/rrybbndglmf.png",
            BASE_URL_IP_IMAGE + "kangyiqing/jujiaxiaoduzenmezuo.png",
            BASE_URL_IP_IMAGE + "kangyiqing/liubuxishoufa.png",
            BASE_URL_IP_IMAGE + "kangyiqing/ruhezhengquedaikouzhao.png",
            BASE_URL_IP_IMAGE + "kangyiqing/aihexiwang.png",
            BASE_URL_IP_IMAGE + "kangyiqing/fanghuhaoziji.png",

    };
    /**
     * Entries 0 to 2 come from the wopai folder, and entries 3 to 7 are all the same
     * tuopingongjian path.
     */
    public static String[] shootVideoUrls = {
            BASE_URL_IP_VIDEO + "wopai/jidanzhongdezhandouji.mp4",
            BASE_URL_IP_VIDEO + "wopai/fupinxiaogushi.mp4",
            BASE_URL_IP_VIDEO + "wopai/guilinmifen.mp4",

            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
    };


    /**
     * Twelve titles for the wopai list, paired by index with the twelve URLs in woPaiImageUrl1.
     * Both arrays must grow or shrink together.
     */
    public static String[] woPaiName1 = {
            "蛋鸡中的“战斗鸡”", "广电人的扶贫小故事", "让人欲罢不能的桂林米粉", "手扶变型运输机管理新规来了", "手扶变型运输机管理新规来了兴", "上林-多产业发展助推乡村振兴", "上林-多产业发展助推乡村振兴", "上林-多产业发展助推乡村振兴", "上林-多产业发展助推乡村振兴", "上林-多产业发展助推乡村振兴", "上林-多产业发展助推乡村振兴", "上林-多产业发展助推乡村振兴"
    };
    /**
     * Entry 0 ends in .jpg while the other eleven end in .png, and entries 5 to 11 share one path.
     */
    public static String[] woPaiImageUrl1 = {
            BASE_URL_IP_IMAGE + "wopai/jidanzhongdezhandouji.jpg",
            BASE_URL_IP_IMAGE + "wopai/gdrdfpxgs.png",
            BASE_URL_IP_IMAGE + "wopai/rrybbndglmf.png",
            BASE_URL_IP_IMAGE + "guokaihang/shoufuxinxing.png",
            BASE_URL_IP_IMAGE + "guokaihang/shoufuxinxing.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/duochanyefazhan.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/duochanyefazhan.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/duochanyefazhan.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/duochanyefazhan.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/duochanyefazhan.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/duochanyefazhan.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/duochanyefazhan.png"
    };


}
