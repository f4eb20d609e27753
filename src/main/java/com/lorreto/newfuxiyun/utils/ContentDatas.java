/*
 * Supplies fixed display data as public static arrays: labels for library category tabs, tab names
 * for the homepage sections, and lists of titles, cover image URLs and video URLs. The URL entries
 * are built by concatenating the base URL fields with relative paths when the class is
 * initialised. Several arrays are parallel and meant to be read by the same index, so they must
 * keep equal length and order. Nothing in the class runs code beyond these static initialisers.
 */
package com.lorreto.newfuxiyun.utils;

// Holds base URL strings and the static arrays of tab names, titles, cover image URLs, video URLs
// and homepage content lists that the app reads.
public class ContentDatas {
    /**
     * Public and not final, so other code can reassign it. The arrays below copy its value into
     * their strings when the class loads, so a later change affects only code that reads this
     * field afterwards. These base fields must stay declared above the arrays, because referring
     * to a static field by simple name before its declaration is an illegal forward reference.
     */
    public static String BASE_URL_IP_IMAGE = "http://203.0.113.169:8035/guangxi/ibook/image/";
    /**
     * Private, so outside code cannot reach video paths through this field. It is read only by the
     * video URL arrays' initialisers in this class.
     */
    private static String BASE_URL_IP_VIDEO = "http://203.0.113.169:8035/guangxi/ibook/video/";
    private static String BASE_URL_IP_AUDIO = "http://203.0.113.169:8035/guangxi/ibook/audio/";
    /**
     * Unlike the three base URLs above, this one has no trailing slash, so a path appended to it
     * needs its own leading slash.
     */
    private static String BASE_URL_IP_EBOOK_IMAGE = "http://203.0.113.167:80/lorreto";

    //图书馆查询中间tab的默认显示
    public static final String[] tuShuGuanMidTabNames = {"哲学、宗教",
            "社会科学总论",
            "政治、法律",
            "军事",
            "经济",
            "文化、科学、教育、体育",
            "语言、文字",
            "文学",
            "艺术",
            "历史、地理",
            "自然科学总论",
            "自然科学总论",
            "数理科学和化学",
            "天文学、地球科学",
            "生物科学",
            "医药、卫生",
            "农业科学",
            "工业技术",
            "交通运输",
            "航空、航天",
            "环境科学、安全科学",
    };
    /**
     * Same 21 labels in the same order as tuShuGuanMidTabNames, but a separate array object, so
     * changing an element of one does not change the other.
     */
    public static final String[] tuShuGuanDownText1 = {"哲学、宗教",
            "社会科学总论",
            "政治、法律",
            "军事",
            "经济",
            "文化、科学、教育、体育",
            "语言、文字",
            "文学",
            "艺术",
            "历史、地理",
            "自然科学总论",
            "自然科学总论",
            "数理科学和化学",
            "天文学、地球科学",
            "生物科学",
            "医药、卫生",
            "农业科学",
            "工业技术",
            "交通运输",
            "航空、航天",
            "环境科学、安全科学",
    };
    /**
     * Numbered arrays 2 to 6 hold finer headings. By their content they fall under the second to
     * sixth entries of tuShuGuanDownText1, so this array matches index 1 there.
     */
    public static final String[] tuShuGuanDownText2 = {"社会科学理论与方法论",
            "社会科学现状及发展",
            "社会科学机构、团体、会议",
            "社会科学研究方法",
            "社会科学教育与普及",
            "社会科学丛书、文集、连续性出版物",
            "社会科学参考工具书",
            "社会科学文献检索工具书",
            "统计学",
            "社会学",
            "人口学",
            "管理学",
            "系统科学",
            "民族学",
            "人才学",
            "劳动科学",
    };
    public static final String[] tuShuGuanDownText3 = {"政治理论",
            "国际共产主义运动",
            "中国共产党",
            "各国共产党",
            "工人、农民、青年、妇女运动与组织",
            "世界政治",
            "中国政治",
            "各国政治",
            "外交、国际关系",
            "法律",
            "习题、试题及题解",
            "教学法、教学参考书",
    };
    public static final String[] tuShuGuanDownText4 = {"军事理论",
            "世界军事",
            "中国军事",
            "亚洲",
            "战略学、战役学、战术学",
            "军事技术",
            "军事地形学、军事地理学",
            "非洲",
            "大洋洲",
            "欧洲",
            "美洲",
            "论文集",
            "丛书（汇刻书）、文库 ",
            "普及读物",
            "名词术语、词典、百科全书（类书）",
            "内部",
    };

    /**
     * Twelve entries. A final array field fixes only the reference, and callers can still
     * overwrite elements.
     */
    public static final String[] tuShuGuanDownText5 = {"经济学",
            "财政、金融",
            "经济计划与管理",
            "农业经济",
            "工业经济",
            "信息产业经济(总论)",
            "交通运输经济",
            "旅游经济",
            "邮电经济",
            "贸易经济",
            "世界各国经济概况、经济史、经济地理",
            "教学计划、教学大纲、课程",
    };
    public static final String[] tuShuGuanDownText6 = {"文化理论",
            "世界各国文化与文化事业",
            "信息与知识传播",
            "科学、科学研究",
            "教育",
            "体育",
    };
    /**
     * Seven entries, like the two arrays that follow.
     */
    public static final String[] tuShuGuaBooknMidText = {"文学",
            "励志",
            "人文社科",
            "生活休闲",
            "习惯养成",
            "生活常识",
            "亲子教育",
    };
    public static final String[] tuShuGuaListenBooknMidText = {"综艺娱乐",
            "中外历史",
            "恐怖小说",
            "生活百科",
            "相声评书",
            "曲艺荟萃",
            "儿童乐园",
    };
    public static final String[] tuShuGuanVideoMidText = {"农林牧渔",
            "学历教育",
            "义务教育",
            "特色教育",
            "职业教育",
            "国学",
            "兴趣学习",
    };

    /**
     * Index-aligned with recommendHome4VideoCovers and recommendHome4VideoUrls. For example, index
     * 2 gives a title, the image base plus a jingdianyinxiang png, and the video base plus the
     * matching mp4. Adding an item means appending to all three at the same position.
     */
    public static final String[] recommendHome4VideoTitles = {
            "《黎明的那道光》",
            "广西扶贫产品标识如何认定",
            "鸡毛信",
            "农作物叶子发黄是为什么",
    };
    public static final String[] recommendHome4VideoCovers = {
            BASE_URL_IP_IMAGE + "kangyiqing/limindenadaoguang.png",
            BASE_URL_IP_IMAGE + "guokaihang/chanpinbiaoshi.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/jimaoxin.png",
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/nzwyzfh.png",
    };
    public static final String[] recommendHome4VideoUrls = {
            BASE_URL_IP_VIDEO + "kangyiqing/limingdenadaoguang.mp4",
            BASE_URL_IP_VIDEO + "guokaihang/chanpinbiaoshi.mp4",
            BASE_URL_IP_VIDEO + "jingdianyinxiang/jimaoxin.mp4",
            BASE_URL_IP_VIDEO + "zhiwangzhangyue/nzwyzfh.mp4",
    };
    public static String[] resistFanghuVideoNames = {"",};

    /**
     * 首页   防护
     */
    public static final String[] kangYiQingTabNames = {
            "防护",
            "科普",
            "“艺”心战役作品展播",
            "广电在行动",
    };
    public static final String[] zhengcebangshou = {
            "决策者说",
            "法制宣传",
            "社保医保",
    };
    public static final String[] tuoPinGongJianTabNames = {
            "电商大集",
            "脱贫先锋",
            "“艺”乡村风貌",
            "支农惠农",
            "种植养殖",
    };
    public static final String[] guoKaiHangTabNames = {
            "帮困扶助",
            "金融知识",
            "开发新农村",
            "脱贫小课堂",
    };
    public static final String[] woPaiTabNames = {
            "我拍",
    };
    public static final String[] zhiHuiShengHuoTabNames = {
            "名医讲堂",
            "寻医问药",
            "运动保健",
            "家有妙招",
            "就业教育",
            "寻味八桂",
    };
    public static final String[] wenHuaYuLeTabNames = {
            "儿童乐园",
            "三月三短视频大赛",
            "视听荟萃",
            "听书",
    };
    public static final String[] jingDianYingXiangTabNames = {
            "国产电影",
            "广电音像",
            "海外影视",
    };

    public static final String[] zhangYueTabNames = {
            "掌阅读书",
            "掌阅听书",
            "知网动漫",
            "知网视频",
    };

    /**
     * Not final, so the whole array can be replaced. Its nine file names follow the same order as
     * the nine section tab-name arrays declared above, so a position here corresponds to a section
     * in that order.
     */
    public static String[] homepageImageUrl1 = {
            BASE_URL_IP_IMAGE + "homepage/kangyiqing.png",
            BASE_URL_IP_IMAGE + "homepage/zhengcebangshou.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian.png",
            BASE_URL_IP_IMAGE + "homepage/guokaixingyunpeixun.png",
            BASE_URL_IP_IMAGE + "homepage/wopai.png",
            BASE_URL_IP_IMAGE + "homepage/zhihuishenghuo.png",
            BASE_URL_IP_IMAGE + "homepage/wenhuayule.png",
            BASE_URL_IP_IMAGE + "homepage/jingdianyinxiang.png",
            BASE_URL_IP_IMAGE + "homepage/zhangyuezhiwang.png",
    };
    /**
     * Parallel to homepageRecommUrl1, with seven entries each. The name at index i is shown with
     * the cover image at the same index.
     */
    public static String[] homepageRecommName = {
            "月亮和六便士",
            "谁的青春不迷茫",
            "月光下的旅人",
            "蓝山",
            "你的时间节点...",
            "商业的未来",
            "朝花夕拾",
    };
    /**
     * Each entry is the image base plus a homepage/tuijian path. The index must stay aligned with
     * homepageRecommName.
     */
    public static String[] homepageRecommUrl1 = {
            BASE_URL_IP_IMAGE + "homepage/tuijian/yueliangheliubianshi.png",
            BASE_URL_IP_IMAGE + "homepage/tuijian/sheideqingchunbumimang.png",
            BASE_URL_IP_IMAGE + "homepage/tuijian/yueguangxiadelvren.png",
            BASE_URL_IP_IMAGE + "homepage/tuijian/lanshan.png",
            BASE_URL_IP_IMAGE + "homepage/tuijian/nideshijianjiedianruhefenpei.png",
            BASE_URL_IP_IMAGE + "homepage/tuijian/sheideqingchunbumimang.png",
            BASE_URL_IP_IMAGE + "homepage/tuijian/zhaohuaxishi.png",
    };


    /**
     * Parallel to videoName1 and videoUrl1, with twelve entries each. Reading element i from all
     * three gives one item's cover, title and video address, so changing the length of one array
     * without the others breaks that pairing.
     */
    public static String[] imageUrl1 = {
            BASE_URL_IP_IMAGE + "kangyiqing/jujiaxiaoduzenmezuo.png",
            BASE_URL_IP_IMAGE + "kangyiqing/liubuxishoufa.png",
            BASE_URL_IP_IMAGE + "kangyiqing/ruhezhengquedaikouzhao.png",
            BASE_URL_IP_IMAGE + "kangyiqing/aihexiwang.png",
            BASE_URL_IP_IMAGE + "kangyiqing/fanghuhaoziji.png",
            BASE_URL_IP_IMAGE + "kangyiqing/wanzhongyixin.png",
            BASE_URL_IP_IMAGE + "kangyiqing/yirufanzhang.png",
            BASE_URL_IP_IMAGE + "kangyiqing/gongtongzhanyi.png",
            BASE_URL_IP_IMAGE + "kangyiqing/zhanyi.png",
            BASE_URL_IP_IMAGE + "kangyiqing/ruhezhengquedaikouzhao.png",
            BASE_URL_IP_IMAGE + "kangyiqing/ruhezhengquedaikouzhao.png",
            BASE_URL_IP_IMAGE + "kangyiqing/ruhezhengquedaikouzhao.png",
    };

    public static String[] videoName1 = {
            "居家消毒怎么做？",
            "六步洗手法",
            "如何正确佩戴口罩",
            "爱和希望",
            "防护好自己，对他人负责",
            "万众一心，全民防护",
            "“疫”如反掌",
            "共同战役",
            "口罩战役",
            "如何正确佩戴口罩",
            "如何正确佩戴口罩",
            "如何正确佩戴口罩",
    };
    /**
     * Built from the private video base, so it resolves against the same host and path prefix as
     * recommendHome4VideoUrls.
     */
    public static String[] videoUrl1 = {
            BASE_URL_IP_VIDEO + "kangyiqing/jujiaxiaoduzenmezuo.mp4",
            BASE_URL_IP_VIDEO + "kangyiqing/liubuxishoufa.mp4",
            BASE_URL_IP_VIDEO + "kangyiqing/ruhezhengquedaikouzhao.mp4",
            BASE_URL_IP_VIDEO + "kangyiqing/ruhezhengquedaikouzhao.mp4",
            BASE_URL_IP_VIDEO + "kangyiqing/ruhezhengquedaikouzhao.mp4",
            BASE_URL_IP_VIDEO + "kangyiqing/ruhezhengquedaikouzhao.mp4",
            BASE_URL_IP_VIDEO + "kangyiqing/ruhezhengquedaikouzhao.mp4",
            BASE_URL_IP_VIDEO + "kangyiqing/ruhezhengquedaikouzhao.mp4",
            BASE_URL_IP_VIDEO + "kangyiqing/ruhezhengquedaikouzhao.mp4",
            BASE_URL_IP_VIDEO + "kangyiqing/ruhezhengquedaikouzhao.mp4",
            BASE_URL_IP_VIDEO + "kangyiqing/ruhezhengquedaikouzhao.mp4",
            BASE_URL_IP_VIDEO + "kangyiqing/ruhezhengquedaikouzhao.mp4",
    };




    /**
     * Eight image URLs from the image base. The first three come from the kangyiqing folder and
     * the other five from the homepage folder, so only the relative path tells them apart.
     */
    public static String[] imageUrl2 = {
            BASE_URL_IP_IMAGE + "kangyiqing/daihuaguandebingdu.png",
            BASE_URL_IP_IMAGE + "kangyiqing/mianduibingdunengzuoshenme.png",
            BASE_URL_IP_IMAGE + "kangyiqing/yufangzhinan.png",
            BASE_URL_IP_IMAGE + "homepage/bgcsyfzn.png",
            BASE_URL_IP_IMAGE + "homepage/fyxzszqxs.png",
            BASE_URL_IP_IMAGE + "homepage/fyxzsjjxd.png",
            BASE_URL_IP_IMAGE + "homepage/gzcxzmz.png",
            BASE_URL_IP_IMAGE + "homepage/hjpbnyfxgbd.png",
    };


}
