package com.lorreto.newfuxiyun.utils;

// Holds base URL strings and the static arrays of tab names, titles, cover image URLs, video URLs
// and homepage content lists that the app reads.
public class ContentDatas {
    /**
     * These bases must stay declared above the arrays that concatenate them. Java runs static
     * initializers in textual order and rejects a forward reference by simple name. Each array
     * entry is joined once, at class load, so assigning a new value to BASE_URL_IP_IMAGE later
     * leaves every URL already built here unchanged. Each base ends with a slash, so the paths
     * appended below begin without one. For example, the image base plus "homepage/wopai.png"
     * gives ".../image/homepage/wopai.png".
     */
    public static String BASE_URL_IP_IMAGE = "http://203.0.113.10:8035/guangxi/ibook/image/";
    private static String BASE_URL_IP_VIDEO = "http://203.0.113.10:8035/guangxi/ibook/video/";
    private static String BASE_URL_IP_AUDIO = "http://203.0.113.10:8035/guangxi/ibook/audio/";
    /**
     * No trailing slash here, unlike the other prefixes, so every path added to it must begin with
     * "/".
     */
    private static String BASE_URL_IP_EBOOK_IMAGE = "http://203.0.113.11:80/lorreto";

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
     * This holds the same 21 names as tuShuGuanMidTabNames but is a separate array, so editing one
     * leaves the other unchanged. Here final only fixes the reference; elements of these arrays
     * can still be overwritten.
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
     * This array runs parallel to recommendHome4VideoCovers and recommendHome4VideoUrls. All three
     * hold 4 entries, and entry i in each names, pictures and plays the same video, so add, remove
     * or reorder them together.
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
    /**
     * This array holds one element, so a length check sees 1 rather than 0.
     */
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
     * The nine images have file names in the same order as the nine section tab arrays declared
     * above, from kangYiQingTabNames to zhangYueTabNames. The field is not final, so the whole
     * array can be replaced at run time.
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
     * These seven names are matched by position to the seven covers in homepageRecommUrl1, so
     * change both arrays together.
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
     * imageUrl1, videoName1 and videoUrl1 each hold 12 entries in matching order. Keep their
     * lengths equal when editing, so an index valid in one stays valid in the others.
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


    // Static names, intros, video URLs and cover image URLs for the home page video lists.
    /**
     * The three "2" arrays are parallel and read by the same index, 0 to 7. Adding a video means
     * growing all three sizes. Writing past the end throws inside the static block, which makes
     * the class fail to load.
     */
    public static String videoName2[] = new String[8];
    public static String videoIntrod2[] = new String[8];
    public static String videoUrl2[] = new String[8];

    /**
     * The four "3" arrays are parallel in the same way. imageUrl3[i] is the cover for
     * videoName3[i].
     */
    public static String videoName3[] = new String[8];
    public static String videoIntro3[] = new String[8];
    public static String videoUrl3[] = new String[8];
    public static String imageUrl3[] = new String[8];

    static {
        // Each video URL is the base video path plus a relative file name, for example
        // BASE_URL_IP_VIDEO + "kangyiqing/zhijing.mp4".
        videoUrl2[0] = BASE_URL_IP_VIDEO + "kangyiqing/daihuaguandebingdu.mp4";
        videoName2[0] = "带花冠的病毒你为什么那么坏";
        videoIntrod2[0] = "就新型冠状病毒感染的肺炎答小朋友二十问，这个寒假，小朋友们不能畅快地和伙伴们玩耍，不能外出享受美食美景，看着大人们忙碌的身影，小朋友们对此既失望又疑惑。新型冠状病毒，对这个突然闯入我们生活的敌人，小朋友们一定有很多的疑问，在此我们就替大家问问冠状病毒，看它怎么说？";

        videoUrl2[1] = BASE_URL_IP_VIDEO + "kangyiqing/mianduibingduwomennengzuoshenme.mp4";
        videoName2[1] = "面对新型冠状病毒我们能做什么";
        videoIntrod2[1] = "最近的新型冠状病毒可谓是肆虐全国，那么面对这场突如其来的新型冠状病毒,我们应该做些什么呢?";


        videoUrl2[2] = BASE_URL_IP_VIDEO + "kangyiqing/yufangzhinan.mp4";
        videoName2[2] = "新冠肺炎公众预防指南之一";
        videoIntrod2[2] = "新型冠状病毒感染的肺炎是一种新发疾病，根据目前对该疾病的认识制定本指南，适用于疾病流行期间公众个人预防指导。";

        videoUrl2[3] = "";
        videoName2[3] = "办公场所预防指南";
        videoIntrod2[3] = "办公场所预防指南";

        videoUrl2[4] = "";
        videoName2[4] = "防疫小知识 -正确洗手";
        videoIntrod2[4] = "防疫小知识 -正确洗手";

        videoUrl2[5] = "";
        videoName2[5] = "防疫小知识-居家用品消毒";
        videoIntrod2[5] = "防疫小知识-居家用品消毒";

        videoUrl2[6] = "";
        videoName2[6] = "公众出行怎么做？";
        videoIntrod2[6] = "公众出行怎么做？";

        videoUrl2[7] = "";
        videoName2[7] = "含姜片不能预防 新型冠状病毒？";
        videoIntrod2[7] = "含姜片不能预防 新型冠状病毒";


        videoUrl3[0] = BASE_URL_IP_VIDEO + "kangyiqing/limingdenadaoguang.mp4";
        videoName3[0] = "《黎明的那道光》";
        videoIntro3[0] = "沙画文艺战疫，病毒不光怕药物，更怕我们众志成城，团结一致的决心。向奋战在一线的所有工作人员致敬！";

        videoUrl3[1] = BASE_URL_IP_VIDEO + "kangyiqing/zhijing.mp4";
        videoName3[1] = "《致敬》";
        videoIntro3[1] = "多少亲情毅然割舍、多少困难坚强忍耐、多少艰险无所畏惧，阻击战的路上大爱见证着时代的英雄！";

        videoUrl3[2] = BASE_URL_IP_VIDEO + "kangyiqing/zhongzhichengchengkandayi.mp4";
        videoName3[2] = "曲艺《众志成城抗大“疫”》";
        videoIntro3[2] = "鼠年的春节，注定不平凡。新型冠状病毒感染的肺炎疫情蔓延，让团聚选择了等待，让坚守成为常态。在这场没有硝烟的战斗中，演员们演绎了一场全民抗击疫情的“大合唱”";

        videoUrl3[3] = "";
        videoName3[3] = "防疫小知识-日常消毒";
        videoIntro3[3] = "防疫小知识-日常消毒";

        videoUrl3[4] = "";
        videoName3[4] = "疾控专家教你配置消毒液";
        videoIntro3[4] = "疾控专家教你配置消毒液";

        videoUrl3[5] = "";
        videoName3[5] = "快递包裹能取吗？ 还能愉快地网购吗？";
        videoIntro3[5] = "快递包裹能取吗？ 还能愉快地网购吗？";

        videoUrl3[6] = "";
        videoName3[6] = "如何提高抵抗力";
        videoIntro3[6] = "如何提高抵抗力";

        videoUrl3[7] = "";
        videoName3[7] = "私家车出行如何预防感染";
        videoIntro3[7] = "私家车出行如何预防感染";


        // Cover images are joined to the image base path in the same way. Slots 0 to 2 point to
        // the same files that resistHomeRecVideoCovers uses for those videos.
        imageUrl3[0] = BASE_URL_IP_IMAGE + "kangyiqing/limindenadaoguang.png";
        imageUrl3[1] = BASE_URL_IP_IMAGE + "kangyiqing/zhijing.png";
        imageUrl3[2] = BASE_URL_IP_IMAGE + "kangyiqing/zhongzhichencheng.png";
        imageUrl3[3] = BASE_URL_IP_IMAGE + "homepage/fyxzsrcxd.png";
        imageUrl3[4] = BASE_URL_IP_IMAGE + "homepage/jkzjpzxdy.png";
        imageUrl3[5] = BASE_URL_IP_IMAGE + "homepage/kdbgnqmhnykdgwm.png";
        imageUrl3[6] = BASE_URL_IP_IMAGE + "homepage/rhtgdkl.png";
        imageUrl3[7] = BASE_URL_IP_IMAGE + "homepage/sjccxyhyfgr.png";
    }


    /**
     * These three arrays are read by the same index, so entry i of each belongs to one video.
     * Slots 0 to 2 reuse the videoName3 videos and slots 3 to 5 reuse the videoName2 videos, with
     * the same paths. Changing one of those paths means changing it in both places.
     */
    public static String resistHomeRecVideoNames[] = new String[9];
    public static String resistHomeRecVideoCovers[] = new String[9];
    public static String resistHomeRecVideoUrls[] = new String[9];

    static {
        resistHomeRecVideoNames[0] = "《黎明的那道光》";
        resistHomeRecVideoNames[1] = "《致敬》";
        resistHomeRecVideoNames[2] = "曲艺《众志成城抗大“疫”》";
        resistHomeRecVideoNames[3] = "带花冠的病毒你为什么那么坏";
        resistHomeRecVideoNames[4] = "面对新型冠状病毒我们能做什么";
        resistHomeRecVideoNames[5] = "新冠肺炎公众预防指南之一";
        resistHomeRecVideoNames[6] = "宾阳抗击疫情山歌";
        resistHomeRecVideoNames[7] = "区广电局公益MV《等那樱花盛开》";
        resistHomeRecVideoNames[8] = "壮语版《莫让生命受威胁》快板";

        resistHomeRecVideoCovers[0] = BASE_URL_IP_IMAGE + "kangyiqing/limindenadaoguang.png";
        resistHomeRecVideoCovers[1] = BASE_URL_IP_IMAGE + "kangyiqing/zhijing.png";
        resistHomeRecVideoCovers[2] = BASE_URL_IP_IMAGE + "kangyiqing/zhongzhichencheng.png";
        resistHomeRecVideoCovers[3] = BASE_URL_IP_IMAGE + "kangyiqing/daihuaguandebingdu.png";
        resistHomeRecVideoCovers[4] = BASE_URL_IP_IMAGE + "kangyiqing/mianduibingdunengzuoshenme.png";
        resistHomeRecVideoCovers[5] = BASE_URL_IP_IMAGE + "kangyiqing/yufangzhinan.png";
        resistHomeRecVideoCovers[6] = BASE_URL_IP_IMAGE + "kangyiqing/bingyangkangjiyiqing.png";
        resistHomeRecVideoCovers[7] = BASE_URL_IP_IMAGE + "kangyiqing/dengnayinhuashengkai.png";
        resistHomeRecVideoCovers[8] = BASE_URL_IP_IMAGE + "kangyiqing/morangshengmingshoudaoweixie.png";

        resistHomeRecVideoUrls[0] = BASE_URL_IP_VIDEO + "kangyiqing/limingdenadaoguang.mp4";
        resistHomeRecVideoUrls[1] = BASE_URL_IP_VIDEO + "kangyiqing/zhijing.mp4";
        resistHomeRecVideoUrls[2] = BASE_URL_IP_VIDEO + "kangyiqing/zhongzhichengchengkandayi.mp4";
        resistHomeRecVideoUrls[3] = BASE_URL_IP_VIDEO + "kangyiqing/daihuaguandebingdu.mp4";
        resistHomeRecVideoUrls[4] = BASE_URL_IP_VIDEO + "kangyiqing/mianduibingduwomennengzuoshenme.mp4";
        resistHomeRecVideoUrls[5] = BASE_URL_IP_VIDEO + "kangyiqing/yufangzhinan.mp4";
        resistHomeRecVideoUrls[6] = BASE_URL_IP_VIDEO + "kangyiqing/bingyangkangjiyiqing.mp4";
        resistHomeRecVideoUrls[7] = BASE_URL_IP_VIDEO + "kangyiqing/dengnayinhuashengkai.mp4";
        resistHomeRecVideoUrls[8] = BASE_URL_IP_VIDEO + "kangyiqing/morangshengmingshoudaoweixie.mp4";
    }

    /**
     * The names and intros arrays are sized on their own and filled in the block below. Each array
     * only accepts indexes below its own length.
     */
    public static String cultureHomeRecVideoNames[] = new String[16];
    public static String cultureHomeRecVideoIntrod[] = new String[18];

    static {
        cultureHomeRecVideoNames[0] = "苗族故事动漫《拉鼓节的传说》";
        cultureHomeRecVideoNames[1] = "戏曲动画之桂剧《单刀赴会》";
        cultureHomeRecVideoNames[2] = "壮族故事动漫《三月三的来历之歌仙会》";
        cultureHomeRecVideoNames[3] = "嘟拉儿歌-001.饭桌之歌";
        cultureHomeRecVideoNames[4] = "嘟拉儿歌-002.我就是小鸟";
        cultureHomeRecVideoNames[5] = "地上的星星-第01集 地上的星星";
        cultureHomeRecVideoNames[6] = "地上的星星-第02集 天空 云 雨";
        cultureHomeRecVideoNames[7] = "多谢了，中国广西";
        cultureHomeRecVideoNames[8] = "新长征路上的青春之歌——记广西优秀共产党员黄文秀";
        cultureHomeRecVideoNames[9] = "壮美广西";
        cultureHomeRecVideoNames[10] = "广西世居民族服饰展示（上篇）";
        cultureHomeRecVideoNames[11] = "苗族刺绣——百鸟衣";
        cultureHomeRecVideoNames[12] = "壮族爱情使者——绣球";
        cultureHomeRecVideoNames[13] = "《广西手册》-刘三姐歌谣";
        cultureHomeRecVideoNames[14] = "《广西手册》-三江侗族大歌";
        cultureHomeRecVideoNames[15] = "《广西手册》-壮族三月三";

        cultureHomeRecVideoIntrod[0] = "拉鼓节，苗族传统节日，流行于今广西融水县苗族自治区和三江侗族自治县，在苗语里叫“希牛”。";
        cultureHomeRecVideoIntrod[1] = "刘备君臣久借吴国荆州，任吴国累次取讨只是不还。鲁肃用计设下“单刀会”修书请关羽赴会，欲在席前设下伏兵，勒逼关羽退还荆州。　";
        cultureHomeRecVideoIntrod[2] = "广西壮族三月三是重要的节日，在众多节日中三月三甚至比春节时候还隆重，而关于三月三的由来说法也有很多。那么，广西壮族三月三的由来传说有哪些呢？";
        cultureHomeRecVideoIntrod[3] = "嘟拉儿歌.饭桌之歌";
        cultureHomeRecVideoIntrod[4] = "嘟拉儿歌.我就是小鸟";
        cultureHomeRecVideoIntrod[5] = "地上的星星-第01集 地上的星星";
        cultureHomeRecVideoIntrod[6] = "地上的星星-第02集 天空 云 雨";
        cultureHomeRecVideoIntrod[7] = "多谢了，中国广西";
        cultureHomeRecVideoIntrod[8] = "新长征路上的青春之歌——记广西优秀共产党员黄文秀";
        cultureHomeRecVideoIntrod[9] = "壮美广西";
        cultureHomeRecVideoIntrod[10] = "广西世居民族服饰展示（上篇）";
        cultureHomeRecVideoIntrod[11] = "苗族刺绣——百鸟衣";
        cultureHomeRecVideoIntrod[12] = "壮族爱情使者——绣球";
        cultureHomeRecVideoIntrod[13] = "《广西手册》-刘三姐歌谣";
        cultureHomeRecVideoIntrod[14] = "《广西手册》-三江侗族大歌";
        cultureHomeRecVideoIntrod[15] = "《广西手册》-壮族三月三";
        cultureHomeRecVideoIntrod[16] = "《广西手册》-三江侗族大歌";
        cultureHomeRecVideoIntrod[17] = "《广西手册》-壮族三月三";
    }


    /**
     * Index-aligned content tables for the home and news screens. Every field is a public, non-final
     * static, so a write through any caller is seen by all others.
     */
    /**
     * Index i here pairs with index i in cultureHomeRecVideoCovers. Both hold 16 entries with the
     * same file stem, so add, remove or reorder entries in both together.
     */
    public static String[] cultureHomeRecVideoUrls = {
            BASE_URL_IP_VIDEO + "wenhuayule/lgjdcs.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/ddfh.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/sysdllzgsh.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/dulaerge01.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/dulaerge02.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/dsdxx.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/tkyy.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/dxlzggx.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/hwx.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/zmgx.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/gxsjmzfsz.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/bny.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/xiuqiu.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/liusanjie.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/sanjiangdongzudage.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/zhangxusanyuesan.mp4"
    };

    public static String[] cultureHomeRecVideoCovers = {
            BASE_URL_IP_IMAGE + "wenhuayule/lgjdcs.png",
            BASE_URL_IP_IMAGE + "wenhuayule/ddfh.png",
            BASE_URL_IP_IMAGE + "wenhuayule/sysdllzgsh.png",
            BASE_URL_IP_IMAGE + "wenhuayule/dulaerge01.png",
            BASE_URL_IP_IMAGE + "wenhuayule/dulaerge02.png",
            BASE_URL_IP_IMAGE + "wenhuayule/dsdxx.png",
            BASE_URL_IP_IMAGE + "wenhuayule/tkyy.png",
            BASE_URL_IP_IMAGE + "wenhuayule/dxlzggx.png",
            BASE_URL_IP_IMAGE + "wenhuayule/hwx.png",
            BASE_URL_IP_IMAGE + "wenhuayule/zmgx.png",
            BASE_URL_IP_IMAGE + "wenhuayule/gxsjmzfsz.png",
            BASE_URL_IP_IMAGE + "wenhuayule/bny.png",
            BASE_URL_IP_IMAGE + "wenhuayule/xiuqiu.png",
            BASE_URL_IP_IMAGE + "wenhuayule/liusanjie.png",
            BASE_URL_IP_IMAGE + "wenhuayule/sanjiangdongzudage.png",
            BASE_URL_IP_IMAGE + "wenhuayule/zhangxusanyuesan.png"
    };

    /**
     * This array is one of four index-aligned 8-entry arrays, with videoName4, videoIntro4 and
     * videoUrl4.
     */
    public static String[] imageUrl4 = {
            BASE_URL_IP_IMAGE + "kangyiqing/bingyangkangjiyiqing.png",
            BASE_URL_IP_IMAGE + "kangyiqing/dengnayinhuashengkai.png",
            BASE_URL_IP_IMAGE + "kangyiqing/morangshengmingshoudaoweixie.png",
            BASE_URL_IP_IMAGE + "homepage/yshqzhz.png",
            BASE_URL_IP_IMAGE + "homepage/yfgrhjjyf.png",
            BASE_URL_IP_IMAGE + "homepage/jjywzasm.png",
            BASE_URL_IP_IMAGE + "homepage/fggzzyyf.png",
            BASE_URL_IP_IMAGE + "homepage/hxgycnhhk.png"
    };

    public static String[] videoName4 = {"宾阳抗击疫情山歌",
            "区广电局公益MV《等那樱花盛开》", "壮语版《莫让生命受威胁》快板", "疑似或确诊患者及家属如何调整心态",
            "孕妇该如何居家预防", "崇左《拒绝野味 珍爱生命》", "横县 《返工工作这样预防“新冠”》",
            "横县公益MV《春暖花会开》"};

    public static String[] videoIntro4 = {"宾阳山歌唱防疫,众志成城战疫情! 万众一心,抗击疫情!广西宾阳县融媒体中心制作！",
            "湖北加油!中国加油! MV《等那樱花盛开》,献给无数个为疫情奋斗的英雄,献给武汉,献给我们爱的人! ",
            "快板演出，当我们的生命受到威胁的时候，党和国家用最快最有效的方法，解决我们的危机，消灭病毒的侵害",
            "疑似或确诊患者及家属如何调整心态", "孕妇该如何居家预防", "崇左《拒绝野味 珍爱生命》", "横县 《返工工作这样预防“新冠”》",
            "横县公益MV《春暖花会开》"};

    /**
     * Only indices 0 to 2 hold a video URL. Indices 3 to 7 are empty strings so that the length
     * stays 8 and aligned with videoName4, and callers must check for empty before playing.
     */
    public static String[] videoUrl4 = {BASE_URL_IP_VIDEO + "kangyiqing/bingyangkangjiyiqing.mp4",
            BASE_URL_IP_VIDEO + "kangyiqing/dengnayinhuashengkai.mp4",
            BASE_URL_IP_VIDEO + "kangyiqing/morangshengmingshoudaoweixie.mp4", "", "", "", "",
            ""};

    public static String[] newsName1 = {"“六个新”概括“十四五”中国经济社会发展主要目标", "实现2035年远景目标，有三件事情特别重要",
            "五中全会释放未来中国发展重要信号", "2020政府工作报告“三农”工作目标",
            "读懂十九届五中全会《建议》的三条主线", "法学专家解读民法典七大亮点", "鹿心社将脱贫攻坚喻为一场战斗", "旅游者怎么处理与旅行社的纠纷？"};

    /**
     * The text is identical to newsName1, entry for entry.
     */
    public static String[] newsIntro1 = {"“六个新”概括“十四五”中国经济社会发展主要目标", "实现2035年远景目标，有三件事情特别重要",
            "五中全会释放未来中国发展重要信号", "2020政府工作报告“三农”工作目标",
            "读懂十九届五中全会《建议》的三条主线", "法学专家解读民法典七大亮点", "鹿心社将脱贫攻坚喻为一场战斗", "旅游者怎么处理与旅行社的纠纷？"};

    /**
     * This array and imageNewsUrl1 both hold 8 entries but point at different files for the first
     * five positions.
     */
    public static String[] newsImageUrl1 = {
            BASE_URL_IP_IMAGE + "zhengcebangshou/liugexingaikuo1.jpg",
            BASE_URL_IP_IMAGE + "zhengcebangshou/liugexingaikuo2.jpg",
            BASE_URL_IP_IMAGE + "zhengcebangshou/sx2035n01.jpg",
            BASE_URL_IP_IMAGE + "zhengcebangshou/wuzhongquanhui1.jpg",
            BASE_URL_IP_IMAGE + "zhengcebangshou/wuzhongquanhui2.jpg",
            BASE_URL_IP_IMAGE + "homepage/fxzjjdmfd.png",
            BASE_URL_IP_IMAGE + "homepage/lxsjtpgjywyczd.png",
            BASE_URL_IP_IMAGE + "homepage/lyzzmcl.png"};

    public static String[] imageNewsUrl1 = {
            BASE_URL_IP_IMAGE + "zhengcebangshou/liugexingaikuo1.png",
            BASE_URL_IP_IMAGE + "zhengcebangshou/yuanjingmubiao.png",
            BASE_URL_IP_IMAGE + "zhengcebangshou/wuzhongquanhui1.png",
            BASE_URL_IP_IMAGE + "homepage/sannong.png",
            BASE_URL_IP_IMAGE + "homepage/quanhuijianyi.png",
            BASE_URL_IP_IMAGE + "homepage/fxzjjdmfd.png",
            BASE_URL_IP_IMAGE + "homepage/lxsjtpgjywyczd.png",
            BASE_URL_IP_IMAGE + "homepage/lyzzmcl.png"};

    /**
     * This array is index-aligned with newsName2, newsIntro2 and newsVideoUrl2, each 8 entries.
     */
    public static String[] imageNewsUrl2 = {
            BASE_URL_IP_IMAGE + "zhengcebangshou/fangzeiji.png",
            BASE_URL_IP_IMAGE + "zhengcebangshou/guangminghuicheng.png",
            BASE_URL_IP_IMAGE + "zhengcebangshou/meilidexianjing.png",
            BASE_URL_IP_IMAGE + "homepage/cgbzqdfwls.png",
            BASE_URL_IP_IMAGE + "homepage/gsbxszjmdm.png",
            BASE_URL_IP_IMAGE + "homepage/gmdzlbhgdspfkytm.png",
            BASE_URL_IP_IMAGE + "homepage/lbtqgzzmb.png",
            BASE_URL_IP_IMAGE + "homepage/lyzzmcl.png"};

    public static String[] newsName2 = {"防贼计", "光明回程", "美丽的陷阱",
            "超过保质期的房屋漏水，谁应承担责任", "工伤保险是自己埋单吗？",
            "购买到质量不合格的商品房可以退吗", "老板拖欠工资怎么办？",
            "旅游者怎么处理与旅行社的纠纷？"};

    public static String[] newsIntro2 = {"不想家中被小偷“光顾”，南宁警察为您支招，让违法犯罪分子绝无可乘之机。",
            "15岁的王光明为了去网吧玩游戏，伙同小伙伴盗卖村民稻谷，父亲知道后对其拳脚相加……就在他心怀怨恨，欲离家打工时，当地民警对父子二人进行了耐心的教育，王光明终于放下心结，改过自新并回到父亲身边。",
            "一次大街上的偶遇，小玉看到昔日大学舍友欢欢摇身一变成了“白富美”，心生羡慕的她跟随欢欢投资“高额收益”的“金融项目”，还为此抵押房屋，不惜与丈夫闹翻……可等待她的真的是高额回报吗？",
            "超过保质期的房屋漏水，谁应承担责任", "工伤保险是自己埋单吗？",
            "购买到质量不合格的商品房可以退吗", "老板拖欠工资怎么办？",
            "旅游者怎么处理与旅行社的纠纷？"};

    /**
     * Only the first three entries have a video. The trailing empty strings keep the length at 8.
     */
    public static String[] newsVideoUrl2 = {BASE_URL_IP_VIDEO + "zhengcebangshou/fangzeiji.mp4",
            BASE_URL_IP_VIDEO + "zhengcebangshou/guangminghuicheng.mp4",
            BASE_URL_IP_VIDEO + "zhengcebangshou/meilidexianjing.mp4", "", "", "", "", ""};

    /**
     * This array is index-aligned with newsName3, and both hold 8 entries.
     */
    public static String[] imageNewsUrl3 = {
            BASE_URL_IP_IMAGE + "zhengcebangshou/shuaishang.png",
            BASE_URL_IP_IMAGE + "zhengcebangshou/nongcunhezuoshe.png",
            BASE_URL_IP_IMAGE + "zhengcebangshou/zenyangjihuo.png",
            BASE_URL_IP_IMAGE + "homepage/xzlhff.png",
            BASE_URL_IP_IMAGE + "homepage/gxdzhpxjyzd.png",
            BASE_URL_IP_IMAGE + "homepage/jdlkpkrkybbz.png",
            BASE_URL_IP_IMAGE + "homepage/nchzsylbxbxlc.png",
            BASE_URL_IP_IMAGE + "homepage/ncybbrsb.png"};

    public static String[] newsName3 = {"摔伤是否在农村合作医疗范围之内", "新型农村合作医疗与商业保险的区别",
            "怎样激活和使用社保卡", "“先诊疗后付费”医疗服务模式",
            "广西地中海贫血基因诊断、产前诊断补助", "建档立卡贫困人口医保补助", "农村合作医疗保险报销流程",
            "农村医保并入社保，农民有哪些好处？"};


    /**
     * Static text and URL tables for the content lists. Every field is public, static and non-final,
     * so a write to any array element is seen by every reader of this class.
     */
    /**
     * Eight entries, the same count as newsVideoUrl3.
     */
    public static String[] newsIntro3 = {  //新闻Intro标题
            "在农村如果购买了新型农村合作医疗保险，那么受伤住院或者因疾病住院所产生的费用都可以直接用新农合报销，而且报销的比例比较高，那么如果是自己摔伤还能报销吗？下面来看看详细解答。",
            "新农村合作医疗属于医bai保体系，医保是国du家给的福利，是一个基本的保障，人人zhi都应该购买，价dao格十分便宜。那是不是有了医保，就不需要买其他保险了呢？",
            "参保了社会保险的消费者都知道，在领到社保卡后需将社保卡激活，才可以正常使用社保卡，若没有激活的话，则不能正常使用。那么，社保卡要怎么激活呢？有哪些方法可以激活社保卡呢？",
            "“先诊疗后付费”医疗服务模式",
            "广西地中海贫血基因诊断、产前诊断补助",
            "建档立卡贫困人口医保补助",
            "农村合作医疗保险报销流程",
            "农村医保并入社保，农民有哪些好处？",
    };
    /**
     * Only the first three items have a video. The rest are empty strings with no base prefix, so
     * they hold no URL.
     */
    public static String[] newsVideoUrl3 = {  //新闻视频路径
            ContentDatas.BASE_URL_IP_VIDEO + "zhengcebangshou/shuaishang.mp4",
            ContentDatas.BASE_URL_IP_VIDEO + "zhengcebangshou/nongcunhezuoshe.mp4",
            ContentDatas.BASE_URL_IP_VIDEO + "zhengcebangshou/zenyangjihuo.mp4",
            "",
            "",
            "",
            "",
            ""
    };

    /**
     * The name, intro, image and video arrays that share a numeric suffix describe one group of
     * items.
     */
    public static String[] tuoPinName1 = {"八渡笋之乡","农产品上行 多渠道助力","上林-多产业发展助推乡村振兴","平安归来",
            "四季广西系列作品 春分","四季广西系列作品 冬游","四季广西系列作品 隔空撩","四季广西系列作品 秋养"};  //脱贫攻坚系列
    public static String[] tuoPinIntro1 = {"广西田林：“八渡笋之乡”借力科技谋升级 脱贫致富之路越走越宽 ",
            "农产品上行，顾名思义，简单来说就是指把农产品放到网上卖,上是指线上,也就是电商。是以农村电商为媒介，帮助本地特色农产品打开多种销售渠道",
            "上林-上林县紧紧围绕脱贫攻坚和乡村振兴战略工作，多举措抓好产业发展，实现产业振兴，助推乡村振兴，取得阶段性成效。",
            "","","","","","",""
    };
    /**
     * Paths are relative to BASE_URL_IP_IMAGE. The first three share file stems with the first
     * three entries of tuoPiniVideoUrl1, e.g. badusunzhixiang.png and badusunzhixiang.mp4.
     */
    public static String[] tuoPinImageUrl1 = {  //脱贫攻坚系列展示图
            ContentDatas.BASE_URL_IP_IMAGE + "tuopingongjian/badusunzhixiang.png",  //badusunzhixiang.png
            ContentDatas.BASE_URL_IP_IMAGE + "tuopingongjian/duoqudaozhuli.png",  //duoqudaozhuli.png
            ContentDatas.BASE_URL_IP_IMAGE + "tuopingongjian/duochanyefazhan.png",  //duochanyefazhan.png
            ContentDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian1.png",  //tuopingongjian1.png
            ContentDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian2.png",  //tuopingongjian2.png
            ContentDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian3.png",  //tuopingongjian3.png
            ContentDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian4.png",  //tuopingongjian4.png
            ContentDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian5.png"  //tuopingongjian5.png
    };

    public static String[] tuoPiniVideoUrl1 = {ContentDatas.BASE_URL_IP_VIDEO + "tuopingongjian/badusunzhixiang.mp4",  //脱贫攻坚系列视频
            ContentDatas.BASE_URL_IP_VIDEO + "tuopingongjian/duoqudaozhuli.mp4",
            ContentDatas.BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            ContentDatas.BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            ContentDatas.BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            ContentDatas.BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            ContentDatas.BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            ContentDatas.BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4"};


    public static String[] tuoPinName2 = {"为了那片土地","农产品上行 咱们的王书记",
            "东山再起","新长征路上的青春之歌 记广西优秀共产党员黄文秀",
            "壮美广西","广西世居民族服饰展示 （上篇）","苗族刺绣 —百鸟衣","壮族爱情使者 —绣球"};  //脱贫攻坚系列
    public static String[] tuoPinIntro2 = {"在北海市铁山港区，陈立新斥巨资创办农民专业种养合作社，先后与7个行政村的村民合作社合作，并与周边农户签定合作发展努比亚山羊协议，带领村民群众脱贫致富。",
            "柳州市柳江区龙团村第一书记王明到贫困村后，带领村干部走家串户做动员工作，联系上级单位，争取资金，为村里解决了长期困扰村民的用水问题。",
            "东山村是北海市唯一一个少数民族村庄。2003年异地安置建村以来，村党支部充分发挥战斗堡垒作用，带领来自大化的特困户移民不畏艰辛、克服困难、勇于开拓、寻求发展道路，实现了壮瑶和谐共处。",
            "","","","",""
    };
    public static String[] tuoPinImageUrl2 = {  //脱贫攻坚系列展示图
            ContentDatas.BASE_URL_IP_IMAGE + "tuopingongjian/wlnptd.png",  //wlnptd.png
            ContentDatas.BASE_URL_IP_IMAGE + "tuopingongjian/zmdlsj.png",  //zmdlsj.png
            ContentDatas.BASE_URL_IP_IMAGE + "tuopingongjian/dszq.png",  //dszq.png
            ContentDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian6.png",  //tuopingongjian6.png
            ContentDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian7.png",  //tuopingongjian7.png
            ContentDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian8.png",  //tuopingongjian8.png
            ContentDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian9.png",  //tuopingongjian9.png
            ContentDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian10.png"  //tuopingongjian10.png
    };

    /**
     * Only the first three entries carry a URL. Their stems match tuoPinImageUrl2, e.g. wlnptd.png
     * and wlnptd.mp4.
     */
    public static String[] tuoPiniVideoUrl2 = {ContentDatas.BASE_URL_IP_VIDEO + "tuopingongjian/wlnptd.mp4",  //脱贫攻坚系列视频
            ContentDatas.BASE_URL_IP_VIDEO + "tuopingongjian/zmdlsj.mp4",
            ContentDatas.BASE_URL_IP_VIDEO + "tuopingongjian/dszq.mp4",
            "",
            "",
            "",
            "",
            ""
    };


    public static String[] tuoPinName3 = {"山清水秀，风情靖西","荷美覃塘，荷田飘香","活力龙城瓜果香",
            "壮族亮布","办公场所预防指南","防疫小知识 -正确洗手","防疫小知识-居家用品消毒","防疫小知识-日常消毒"};  //脱贫攻坚系列
    public static String[] tuoPinIntro3 = {"靖西市海升现代柑橘产业（核心）示范区通过龙头企业牵头，让贫困户参与扶贫产业，加快脱贫致富步伐。目前在北、上、广、深各大区域设置分销渠道，实现产销对接一条龙服务，逐步形成产地优势，加快拉动靖西的农业发展。",
            " 贵港市“荷美覃塘”是以具有一千多年种植历史的国家农产品地理标志认证产品——覃塘莲藕为主导产业的现代农业示范区。这里土地肥沃，山清水秀，来自八方的游客都会到此品尝著名的“荷花宴”。",
            "晋航农业生态园位于风景秀丽，休闲旅游资源丰富的柳江县进德镇四连村屯兵屯。这里四季盛产多种生态果蔬（哈密瓜，甜瓜，葡萄，西瓜、草莓、四季瓜菜等），有香猪，自养土鸡土鸭，还有烧烤，钓鱼，棋牌，红薯窑，土鸡窑，让你吃得好，玩得好。",
            "壮族亮布","办公场所预防指南","防疫小知识 -正确洗手","防疫小知识-居家用品消毒","防疫小知识-日常消毒"
    };
    public static String[] tuoPinImageUrl3 = {  //脱贫攻坚系列展示图
            ContentDatas.BASE_URL_IP_IMAGE + "tuopingongjian/sqsxfeqjx.png",  //sqsxfeqjx.png
            ContentDatas.BASE_URL_IP_IMAGE + "tuopingongjian/hmqthmpx.png",  //hmqthmpx.png
            ContentDatas.BASE_URL_IP_IMAGE + "tuopingongjian/hllcggx.png",  //hllcggx.png
            ContentDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian11.png",  //tuopingongjian11.png
            ContentDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian12.png",  //tuopingongjian12.png
            ContentDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian13.png",  //tuopingongjian13.png
            ContentDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian14.png",  //tuopingongjian14.png
            ContentDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian15.png"  //tuopingongjian15.png
    };

    public static String[] tuoPiniVideoUrl3 = {ContentDatas.BASE_URL_IP_VIDEO + "tuopingongjian/sqsxfeqjx.mp4",  //脱贫攻坚系列视频
            ContentDatas.BASE_URL_IP_VIDEO + "tuopingongjian/hmqthmpx.mp4",
            ContentDatas.BASE_URL_IP_VIDEO + "tuopingongjian/hllcggx.mp4",
            "",
            "",
            "",
            "",
            ""
    };




    public static String[] tuoPinName4 = {"土地流转之后  粮食补贴发给谁？","农村孩子上学有优惠政策，你知道几个",
            "注意！广西农村建房最多450平-千万别超标","含姜片不能预防 新型冠状病毒",
            "疾控专家教你配置消毒液","快递包裹能取吗？ 还能愉快地网购吗？","如何提高抵抗力","私家车出行如何预防感染"};


    // Static content data: base URLs and arrays of titles, intro texts, cover image URLs and
    // video URLs for several content sections.
    /**
     * The three getRichVideo arrays are parallel: index i in names, covers and URLs describes one
     * video. All three must keep nine entries in the same order, so adding or removing an item
     * means editing each array at the same position.
     */
    public static String[] getRichVideoNames = new String[]{"\u571f\u5730\u6d41\u8f6c\u4e4b\u540e  \u7cae\u98df\u8865\u8d34\u53d1\u7ed9\u8c01\uff1f",
            "\u519c\u6751\u5b69\u5b50\u4e0a\u5b66\u6709\u4f18\u60e0\u653f\u7b56\uff0c\u4f60\u77e5\u9053\u51e0\u4e2a",
            "\u6ce8\u610f\uff01\u5e7f\u897f\u519c\u6751\u5efa\u623f\u6700\u591a450\u5e73-\u5343\u4e07\u522b\u8d85\u6807",
            "\u5207\u82b1\u975e\u6d32\u83ca\u9ad8\u6548\u683d\u57f9\u6280\u672f\uff08\u4e00\uff09",
            "\u5207\u82b1\u975e\u6d32\u83ca\u9ad8\u6548\u683d\u57f9\u6280\u672f\uff08\u4e8c\uff09",
            "\u9ad8\u63a5\u6362\u79cd \u6539\u826f\u679c\u6811", "\u516b\u6e21\u7b0b\u4e4b\u4e61",
            "\u519c\u4ea7\u54c1\u4e0a\u884c \u591a\u6e20\u9053\u52a9\u529b",
            "\u4e0a\u6797-\u591a\u4ea7\u4e1a\u53d1\u5c55\u52a9\u63a8\u4e61\u6751\u632f\u5174"};
    public static String[] getRichVideoCovers = new String[]{BASE_URL_IP_IMAGE + "tuopingongjian/tdlzzh.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/nchzsxyyhzc.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/zygxncjfzd450p.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/qhfzj1.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/qhfzj2.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/gjhz.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/badusunzhixiang.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/duoqudaozhuli.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/duochanyefazhan.png"};
    /**
     * Each URL shares its file stem with the cover at the same index, for example tdlzzh.png and
     * tdlzzh.mp4. Index 5 points to a .mov file, while the others are .mp4.
     */
    public static String[] getRichVideoUrls = new String[]{BASE_URL_IP_VIDEO + "tuopingongjian/tdlzzh.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/nchzsxyyhzc.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/zygxncjfzd450p.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/qhfzj1.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/qhfzj2.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/gjhz.mov",
            BASE_URL_IP_VIDEO + "tuopingongjian/badusunzhixiang.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duoqudaozhuli.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4"};

    /**
     * tuoPinIntro4, tuoPinImageUrl4 and tuoPiniVideoUrl4 are parallel arrays of eight entries
     * each. The trailing comma after the last string adds no element.
     */
    public static String[] tuoPinIntro4 = {
            "\u7cae\u98df\u8865\u8d34\u662f\u6211\u56fd\u4e3a\u9f13\u52b1\u519c\u6c11\u79cd\u690d\u7cae\u98df\uff0c\u4fdd\u969c\u6211\u56fd\u7cae\u98df\u5b89\u5168\u548c\u519c\u6c11\u5229\u76ca\u7684\u4e00\u9879\u63aa\u65bd\uff0c\u800c\u5f53\u524d\u5728\u519c\u6751\u571f\u5730\u6d41\u8f6c\u662f\u5341\u5206\u5e38\u89c1\u7684\u4e8b\u60c5\uff0c\u90a3\u4e48\u571f\u5730\u6d41\u8f6c\u4e4b\u540e\u5982\u679c\u5728\u4e0a\u9762\u79cd\u690d\u7cae\u98df\uff0c\u90a3\u4e48\u7cae\u98df\u8865\u8d34\u662f\u8be5\u7ed9\u7cae\u98df\u79cd\u690d\u8005\u8fd8\u662f\u7ed9\u571f\u5730\u7684\u539f\u6709\u8005\u5462\uff1f\u4e0b\u9762\u5c31\u4e3a\u5927\u5bb6\u5e26\u6765\u4ecb\u7ecd\u3002",
            "\u76ee\u524d\u6211\u56fd\u519c\u6751\u4f9d\u7136\u6709\u5f88\u591a\u8f83\u4e3a\u8d2b\u56f0\u7684\u5bb6\u5ead\uff0c\u5728\u5b69\u5b50\u8bfb\u4e66\u65b9\u9762\u9700\u8981\u56fd\u5bb6\u4f18\u60e0\u653f\u7b56\u548c\u8865\u8d34\u7684\u652f\u6301\u3002\u8fd1\u65e5\uff0c\u4e2d\u592e\u8d22\u653f\u53c8\u6709\u65b0\u52a8\u4f5c\uff0c\u5bf92017\u5e74\u519c\u6751\u5b69\u5b50\u8bfb\u4e66\u7684\u4f18\u60e0\u653f\u7b56\u548c\u8865\u8d34\u91d1\u989d\u8fdb\u4e00\u6b65\u660e\u786e\u3002",
            "\u3010\u65b0\u89c4\u6765\u4e86\uff01\u3011\u6ce8\u610f\uff0c\u5e7f\u897f\u519c\u6751\u81ea\u5efa\u623f\uff0c\u9762\u79ef\u4e0d\u80fd\u8d85\u8fc7450\u5e73\u65b9\u7c73\uff01",
            "\u542b\u59dc\u7247\u4e0d\u80fd\u9884\u9632 \u65b0\u578b\u51a0\u72b6\u75c5\u6bd2",
            "\u75be\u63a7\u4e13\u5bb6\u6559\u4f60\u914d\u7f6e\u6d88\u6bd2\u6db2",
            "\u5feb\u9012\u5305\u88f9\u80fd\u53d6\u5417\uff1f \u8fd8\u80fd\u6109\u5feb\u5730\u7f51\u8d2d\u5417\uff1f",
            "\u5982\u4f55\u63d0\u9ad8\u62b5\u6297\u529b",
            "\u79c1\u5bb6\u8f66\u51fa\u884c\u5982\u4f55\u9884\u9632\u611f\u67d3",};

    /**
     * The first three images are the same files as the first three getRichVideoCovers entries.
     * Renaming one of those files on the server affects both sections.
     */
    public static String[] tuoPinImageUrl4 = {BASE_URL_IP_IMAGE + "tuopingongjian/tdlzzh.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/nchzsxyyhzc.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/zygxncjfzd450p.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian16.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian17.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian18.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian19.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian20.png"};
    /**
     * Only indices 0 to 2 carry a video URL. Indices 3 to 7 are empty strings, which keep the
     * length at eight to match the intro and image arrays. Readers of those slots get "" rather
     * than null.
     */
    public static String[] tuoPiniVideoUrl4 = {BASE_URL_IP_VIDEO + "tuopingongjian/tdlzzh.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/nchzsxyyhzc.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/zygxncjfzd450p.mp4"
            , "", "", "", "", ""};
    /**
     * guoKaiName1, guoKaiIntro1 and guoKaiImageUrl1 are parallel arrays of eight entries each. No
     * video URL array exists for this section in this class.
     */
    public static String[] guoKaiName1 = {"\u5e7f\u897f\u6276\u8d2b\u4ea7\u54c1\u6807\u8bc6\u5982\u4f55\u8ba4\u5b9a",
            "\u519c\u7530\u5efa\u8bbe\u8865\u52a9\u8d44\u91d1\u4f60\u4e86\u89e3\u5417",
            "\u624b\u6276\u53d8\u578b\u8fd0\u8f93\u673a\u7ba1\u7406\u65b0\u89c4\u6765\u4e86",
            "\u4e3a\u4e86\u90a3\u7247\u571f\u5730",
            "\u519c\u4ea7\u54c1\u4e0a\u884c \u54b1\u4eec\u7684\u674e\u4e66\u8bb0",
            "\u4e1c\u5c71\u518d\u8d77",
            "\u65b0\u957f\u5f81\u8def\u4e0a\u7684\u9752\u6625\u4e4b\u6b4c \u8bb0\u5e7f\u897f\u4f18\u79c0\u5171\u4ea7\u515a\u5458\u9ec4\u6587\u79c0",
            "\u58ee\u7f8e\u5e7f\u897f",};
    public static String[] guoKaiIntro1 = {"\u4e3a\u8d2f\u5f7b\u843d\u5b9e\u4e2d\u592e\u548c\u81ea\u6cbb\u533a\u5173\u4e8e\u6d88\u8d39\u6276\u8d2b\u7684\u6709\u5173\u51b3\u7b56\u90e8\u7f72\uff0c\u89c4\u8303\u5e7f\u897f\u6276\u8d2b\u4ea7\u54c1\u6d41\u901a\uff0c\u81ea\u6cbb\u533a\u6276\u8d2b\u529e\u9881\u5e03\u4e86\u300a\u5e7f\u897f\u6276\u8d2b\u4ea7\u54c1\u8ba4\u5b9a\u65b9\u6848\u300b\uff0c\u5e76\u516c\u5e03\u4e86\u201c\u5e7f\u897f\u6276\u8d2b\u4ea7\u54c1\u6807\u8bc6\u201d\uff0c\u90a3\u4e48\u8be5\u5982\u4f55\u8ba4\u5b9a\u5462\uff0c\u8bf7\u770b\u672c\u7247\u4ecb\u7ecd",
            "\u519c\u7530\u5efa\u8bbe\u8865\u52a9\u8d44\u91d1\uff0c\u662f\u6307\u4e2d\u592e\u8d22\u653f\u4e3a\u652f\u6301\u7a33\u5b9a\u548c\u4f18\u5316\u519c\u7530\u5e03\u5c40\uff0c\u5168\u9762\u63d0\u5347\u519c\u7530\u8d28\u91cf\u800c\u5b89\u6392\u7528\u4e8e\u519c\u7530\u76f8\u5173\u5de5\u7a0b\u5efa\u8bbe\u7684\u5171\u540c\u8d22\u653f\u4e8b\u6743\u8f6c\u79fb\u652f\u4ed8\u8d44\u91d1\u3002\u672c\u7247\u4e3a\u60a8\u5177\u4f53\u4ecb\u7ecd\u3002",
            "\u6211\u533a\u52a0\u5f3a\u624b\u6276\u53d8\u578b\u8fd0\u8f93\u673a\u7ba1\u7406\u90fd\u6709\u4ec0\u4e48\uff0c\u5927\u5bb6\u90fd\u4e86\u89e3\u4e86\u561b\uff0c\u8bf7\u770b\u672c\u7247\u4ecb\u7ecd",
            "\u4e3a\u4e86\u90a3\u7247\u571f\u5730",
            "\u519c\u4ea7\u54c1\u4e0a\u884c \u54b1\u4eec\u7684\u674e\u4e66\u8bb0",
            "\u4e1c\u5c71\u518d\u8d77",
            "\u65b0\u957f\u5f81\u8def\u4e0a\u7684\u9752\u6625\u4e4b\u6b4c \u8bb0\u5e7f\u897f\u4f18\u79c0\u5171\u4ea7\u515a\u5458\u9ec4\u6587\u79c0",
            "\u58ee\u7f8e\u5e7f\u897f"};
    public static String[] guoKaiImageUrl1 = {BASE_URL_IP_IMAGE + "guokaihang/chanpinbiaoshi.png",
            BASE_URL_IP_IMAGE + "guokaihang/buzhuzijin.png",
            BASE_URL_IP_IMAGE + "guokaihang/shoufuxinxing.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/wlnptd.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/zmdlsj.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/dszq.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian6.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian7.png"};

    /**
     * trainVideoNames, trainVideoCovers and trainVideoUrls are parallel arrays of six entries
     * each. The cover and video at each index share a file stem under guokaihang/. The first three
     * names and covers repeat the first three guoKai entries, so edits to those items belong in
     * both sections.
     */
    public static String[] trainVideoNames = {"\u5e7f\u897f\u6276\u8d2b\u4ea7\u54c1\u6807\u8bc6\u5982\u4f55\u8ba4\u5b9a",
            "\u519c\u7530\u5efa\u8bbe\u8865\u52a9\u8d44\u91d1\u4f60\u4e86\u89e3\u5417",
            "\u624b\u6276\u53d8\u578b\u8fd0\u8f93\u673a\u7ba1\u7406\u65b0\u89c4\u6765\u4e86",
            "\u7075\u829d\u6797\u4e0b\u79cd\u690d\u6280\u672f\uff08\u4e00\uff09",
            "\u7af9\u7b0b\u9ad8\u6548\u57f9\u80b2\u6280\u672f\uff08\u4e00\uff09",
            "\u7af9\u7b0b\u9ad8\u6548\u57f9\u80b2\u6280\u672f\uff08\u4e8c\uff09",};
    public static String[] trainVideoCovers = {BASE_URL_IP_IMAGE + "guokaihang/chanpinbiaoshi.png",
            BASE_URL_IP_IMAGE + "guokaihang/buzhuzijin.png",
            BASE_URL_IP_IMAGE + "guokaihang/shoufuxinxing.png",
            BASE_URL_IP_IMAGE + "guokaihang/lzlxzzjs.png",
            BASE_URL_IP_IMAGE + "guokaihang/zsgxpyjs1.png",
            BASE_URL_IP_IMAGE + "guokaihang/zsgxpyjs2.png"};

    /**
     * The trailing comma adds no element, so this array holds six URLs, matching the names and
     * covers.
     */
    public static String[] trainVideoUrls = {BASE_URL_IP_VIDEO + "guokaihang/chanpinbiaoshi.mp4",
            BASE_URL_IP_VIDEO + "guokaihang/buzhuzijin.mp4",
            BASE_URL_IP_VIDEO + "guokaihang/shoufuxinxing.mp4",
            BASE_URL_IP_VIDEO + "guokaihang/lzlxzzjs.mp4",
            BASE_URL_IP_VIDEO + "guokaihang/zsgxpyjs1.mp4",
            BASE_URL_IP_VIDEO + "guokaihang/zsgxpyjs2.mp4",
    };

    /**
     * tuoPinName5, tuoPinIntro5, tuoPinImageUrl5 and tuoPiniVideoUrl5 are parallel arrays of eight
     * entries each.
     */
    public static String[] tuoPinName5 = {"\u5207\u82b1\u975e\u6d32\u83ca\u9ad8\u6548\u683d\u57f9\u6280\u672f\uff08\u4e00\uff09",
            "\u5207\u82b1\u975e\u6d32\u83ca\u9ad8\u6548\u683d\u57f9\u6280\u672f\uff08\u4e8c\uff09",
            "\u9ad8\u63a5\u6362\u79cd \u6539\u826f\u679c\u6811",
            "\u542b\u59dc\u7247\u4e0d\u80fd\u9884\u9632 \u65b0\u578b\u51a0\u72b6\u75c5\u6bd2",
            "\u7591\u4f3c\u6216\u786e\u8bca\u60a3\u8005\u53ca\u5bb6\u5c5e\u5982\u4f55\u8c03\u8282\u5fc3\u6001",
            "\u5b55\u5987\u8be5\u5982\u4f55\u5c45\u5bb6\u9884\u9632",
            "\u5e73\u5b89\u5f52\u6765",
            "\u56db\u5b63\u5e7f\u897f\u7cfb\u5217\u4f5c\u54c1 \u6625\u5206"};
    public static String[] tuoPinIntro5 = {"\u8fd1\u5e74\u6765\u968f\u7740\u5e02\u573a\u9700\u6c42\u7684\u52a0\u5927,\u975e\u6d32\u83ca\u7684\u79cd\u690d\u9762\u79ef\u6b63\u5728\u9010\u6b65\u589e\u5927,\u4f46\u9c9c\u5207\u82b1\u4ea7\u91cf\u8f83\u5c11,\u4e14\u9c9c\u5207\u82b1\u8d28\u91cf\u6bd4\u8f83\u5dee,\u672c\u7247\u4ecb\u7ecd\u4e86\u975e\u6d32\u83ca\u9ad8\u6548\u683d\u57f9\u6280\u672f,\u4e3a\u63d0\u9ad8\u975e\u6d32\u83ca\u9c9c\u5207\u82b1\u4ea7\u91cf,\u63d0\u4f9b\u7406\u8bba\u4f9d\u636e.",
            "\u8fd1\u5e74\u6765\u968f\u7740\u5e02\u573a\u9700\u6c42\u7684\u52a0\u5927,\u975e\u6d32\u83ca\u7684\u79cd\u690d\u9762\u79ef\u6b63\u5728\u9010\u6b65\u589e\u5927,\u4f46\u9c9c\u5207\u82b1\u4ea7\u91cf\u8f83\u5c11,\u4e14\u9c9c\u5207\u82b1\u8d28\u91cf\u6bd4\u8f83\u5dee,\u672c\u7247\u4ecb\u7ecd\u4e86\u975e\u6d32\u83ca\u9ad8\u6548\u683d\u57f9\u6280\u672f,\u4e3a\u63d0\u9ad8\u975e\u6d32\u83ca\u9c9c\u5207\u82b1\u4ea7\u91cf,\u63d0\u4f9b\u7406\u8bba\u4f9d\u636e.",
            "\u73b0\u4ecb\u7ecd\u4e00\u79cd\u9ad8\u63a5\u6362\u79cd\u6539\u826f\u65b9\u6cd5,\u6b64\u6cd5\u53ef\u4fdd\u7559\u539f\u6811\u7ed3\u679c,\u5f85\u6539\u63a5\u679d\u5f62\u6210\u4ea7\u91cf\u540e\u518d\u53bb\u9664\u539f\u679d,\u4ece\u800c\u51cf\u5c11\u4e86\u56e0\u66f4\u6362\u826f\u79cd\u800c\u9020\u6210\u7684\u6682\u65f6\u4ea7\u91cf\u635f\u5931",
            "\u542b\u59dc\u7247\u4e0d\u80fd\u9884\u9632 \u65b0\u578b\u51a0\u72b6\u75c5\u6bd2",
            "\u7591\u4f3c\u6216\u786e\u8bca\u60a3\u8005\u53ca\u5bb6\u5c5e\u5982\u4f55\u8c03\u8282\u5fc3\u6001",
            "\u5b55\u5987\u8be5\u5982\u4f55\u5c45\u5bb6\u9884\u9632",
            "\u5e73\u5b89\u5f52\u6765",
            "\u56db\u5b63\u5e7f\u897f\u7cfb\u5217\u4f5c\u54c1 \u6625\u5206",};

    /**
     * The first three images are the same files as getRichVideoCovers indices 3 to 5.
     */
    public static String[] tuoPinImageUrl5 = {BASE_URL_IP_IMAGE + "tuopingongjian/qhfzj1.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/qhfzj2.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/gjhz.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian21.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian22.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian23.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian1.png",
            BASE_URL_IP_IMAGE + "homepage/tuopingongjian2.png"};
    /**
     * As in tuoPiniVideoUrl4, only indices 0 to 2 hold a URL, and index 2 is a .mov file. Indices
     * 3 to 7 are empty strings that keep the length at eight.
     */
    public static String[] tuoPiniVideoUrl5 = {BASE_URL_IP_VIDEO + "tuopingongjian/qhfzj1.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/qhfzj2.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/gjhz.mov"
            , "", "", "", "", ""};


    /**
     * Static URL and display-text tables for the guokai, shoot-video and wopai content lists.
     */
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
     * guoKaiName2, guoKaiImageUrl2 and guoKaiVideoUrl2 are read by the same index, so each holds 8
     * entries in the same order. Adding or removing an item means editing all three together.
     */
    public static String[] guoKaiName2 = {
            "“天价虾”违反了《价格法》哪些规定？", "购买到质量不合格的商品房可以退吗？", "消费者在购买商品和接受服务时享有什么样的权利", "山清水秀，风情靖西", "荷美覃塘，荷田飘香", "活力龙城瓜果香", "壮族亮布", "办公场所预防指南"
    };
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
     * Only indices 0 to 2 hold a video URL. Indices 3 to 7 are empty strings, so a caller looking
     * up a video here has to expect "" rather than a URL.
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
     * Parallel to guoKaiName3, guoKaiImageUrl3 and guoKaiVideoUrl3, all 8 entries long. The intro
     * at index i belongs to the name at index i.
     */
    public static String[] guoKaiIntro3 = {
            "灵芝林下怎么种植？你了解吗？请看视频介绍", "生竹笋栽培技术来，想得到高效的产量，得掌握这些知识  ", "生竹笋栽培技术来，想得到高效的产量，得掌握这些知识", "土地流转之后  粮食补贴发给谁？", "农村孩子上学有优惠政策，你知道几个", "注意！广西农村建房最多450平-千万别超标", "含姜片不能预防 新型冠状病毒", "疾控专家教你配置消毒液"
    };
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
     * As in guoKaiVideoUrl2, entries 3 to 7 are empty strings.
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
     * Parallel to guoKaiName4, guoKaiImageUrl4 and guoKaiVideoUrl4, aligned by index over 8
     * entries. The first three intros are long text and the last five repeat their names.
     */
    public static String[] guoKaiIntro4 = {
            "欢迎大家收看广西休闲农业，让我们来一场说走就走的乡村之旅，接下来进入我们的小村故事，让我们看看这个小村有什么故事要和我们说呢？",
            "灌阳县历史文化悠久，自然风光秀丽，物产丰富，以“地灵人杰川秀,物华天宝五谷丰”而著称于世。“国家地理标志农产品”灌阳雪梨和“中华名果”灌阳黑李已形成这里“一村一品”的特色产业。",
            "灵川县自古有“楚越往来之要冲”，“领中原风气之先”的美誉，境内的古村古镇颇具特色，可春赏桃花，夏品美果，秋看银杏，冬观雾凇。",

            "八渡笋之乡", "农产品上行 多渠道助力", "上林-多产业发展助推乡村振兴", "平安归来", "四季广西系列作品 春分"

    };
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
     * Empty strings again from index 3 on.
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
     * shootVideoNames, shootVideoIntrod, shootVideoCovers and shootVideoUrls form one list of 8
     * videos matched by index.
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
     * The trailing comma after the last element adds no entry, so this array still has 8 elements.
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
     * woPaiName1 and woPaiImageUrl1 pair up by index and each has 12 entries. Indices 5 to 11
     * repeat one title and one cover.
     */
    public static String[] woPaiName1 = {
            "蛋鸡中的“战斗鸡”", "广电人的扶贫小故事", "让人欲罢不能的桂林米粉", "手扶变型运输机管理新规来了", "手扶变型运输机管理新规来了兴", "上林-多产业发展助推乡村振兴", "上林-多产业发展助推乡村振兴", "上林-多产业发展助推乡村振兴", "上林-多产业发展助推乡村振兴", "上林-多产业发展助推乡村振兴", "上林-多产业发展助推乡村振兴", "上林-多产业发展助推乡村振兴"
    };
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


    /**
     * Base URLs for images and videos, plus the arrays of names, image links,
     * video links and introductions for the content lists.
     */
    //我拍视频
    public static String[] woPaiVideoUrl1 = {
            //1
            BASE_URL_IP_VIDEO + "wopai/jidanzhongdezhandouji.mp4",
            BASE_URL_IP_VIDEO + "wopai/fupinxiaogushi.mp4",
            BASE_URL_IP_VIDEO + "wopai/guilinmifen.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
    };
    /**
     * Index i here matches index i in zhiHuiShengHuoImageUrl1 and zhiHuiShengHuoVideoUrl1. All
     * three hold eight entries, so add, remove or reorder entries in all of them together.
     */
    public static String[] zhiHuiShengHuoName1 = {
            "发音障碍-林晓-01口语交流的重要性？”",  //0
            "发音障碍-林晓-02语言和语音是一回事吗？",//1
            "让人欲罢不能的桂林米粉",//2
            "《黎明的那道光》",//3
            "《致敬》",//4
            "曲艺《众志成城抗大“疫”》",//5
            "防疫小知识-日常消毒",
            "疾控专家教你配置消毒液",

    };
    public static String[] zhiHuiShengHuoImageUrl1 = {
            BASE_URL_IP_IMAGE + "zhihuishenghuo/kyjldzyx.png",  //0
            BASE_URL_IP_IMAGE + "zhihuishenghuo/yyhyysyhsm.png",//1
            BASE_URL_IP_IMAGE + "zhihuishenghuo/guilinmifen.png",//2
            BASE_URL_IP_IMAGE + "kangyiqing/limindenadaoguang.png",//3
            BASE_URL_IP_IMAGE + "kangyiqing/zhijing.png",//4
            BASE_URL_IP_IMAGE + "kangyiqing/zhongzhichencheng.png",//5
            BASE_URL_IP_IMAGE + "homepage/fyxzsrcxd.png",   //6
            BASE_URL_IP_IMAGE + "homepage/jkzjpzxdy.png",   //7
    };
    /**
     * Only entries 0 and 1 carry a video link. Entries 2 to 7 are empty strings that keep the
     * indexes aligned with the names and images.
     */
    public static String[] zhiHuiShengHuoVideoUrl1 = {
            BASE_URL_IP_VIDEO + "zhihuishenghuo/fayinzhangai_linxiao1.mp4",
            BASE_URL_IP_VIDEO + "zhihuishenghuo/fayinzhangai_linxiao2.mp4",
            "",
            "",
            "",
            "",
            "",
            "",
    };

    /**
     * Parallel to wisDomVideoCovers, wisDomVideoUrls and wisDomVideoIntrod, with ten entries each.
     * The "//n" markers in wisDomVideoIntrod count from 1, so marker 1 is index 0.
     */
    public static String[] wisDomVideoNames = {
            "发音障碍-林晓-01口语交流的重要性？”",  //0
            "发音障碍-林晓-02语言和语音是一回事吗？”",//1
            "芳香化湿药配伍：苍术、白术、苍白术",  //2
            "滑石的主治功效",    //3
            "八段锦保健操-背后七颠百病消保健操",  //4
            "八段锦保健操-双手攀足固肾腰保健操",  //5
            "八段锦",  //6
            "广西壮汉双语教学改革稳步推行",//7
            "普及高中教育按下“快进键”", //8
            "优质教育进农村",    //9
    };
    public static String[] wisDomVideoCovers = {
            BASE_URL_IP_IMAGE + "zhihuishenghuo/kyjldzyx.png",  //0
            BASE_URL_IP_IMAGE + "zhihuishenghuo/yyhyysyhsm.png",//1
            BASE_URL_IP_IMAGE + "zhihuishenghuo/fxhsydw.png",//2
            BASE_URL_IP_IMAGE + "zhihuishenghuo/hsdzzgx.png",//3
            BASE_URL_IP_IMAGE + "zhihuishenghuo/bhqdbbx.png",//4
            BASE_URL_IP_IMAGE + "zhihuishenghuo/sspzgsy.png",//5
            BASE_URL_IP_IMAGE + "zhihuishenghuo/bdj.png",   //6
            BASE_URL_IP_IMAGE + "zhihuishenghuo/syjxggwbtx.png",   //7
            BASE_URL_IP_IMAGE + "zhihuishenghuo/pjgzjyaxkjj.png",   //8
            BASE_URL_IP_IMAGE + "zhihuishenghuo/yzjyjnc.png",   //9
    };
    public static String[] wisDomVideoUrls = {
            BASE_URL_IP_VIDEO + "zhihuishenghuo/fayinzhangai_linxiao1.mp4",
            BASE_URL_IP_VIDEO + "zhihuishenghuo/fayinzhangai_linxiao2.mp4",
            BASE_URL_IP_VIDEO + "zhihuishenghuo/fxhsydw.mp4",
            BASE_URL_IP_VIDEO + "zhihuishenghuo/hsdzzgx.mp4",
            BASE_URL_IP_VIDEO + "zhihuishenghuo/bhqdbbx.mp4",
            BASE_URL_IP_VIDEO + "zhihuishenghuo/sspzgsy.mp4",
            BASE_URL_IP_VIDEO + "zhihuishenghuo/bdj.mp4",
            BASE_URL_IP_VIDEO + "zhihuishenghuo/syjxggwbtx.mp4",
            BASE_URL_IP_VIDEO + "zhihuishenghuo/qjykqzmz.mp4",
            BASE_URL_IP_VIDEO + "zhihuishenghuo/rhqxqmzt.mp4",
    };

    public static String[] wisDomVideoIntrod = {
            //1
            "发音障碍-林晓-01口语交流的重要性？”",
            //2
            "发音障碍-林晓-02语言和语音是一回事吗？",

            //3
            "芳香化湿药配伍：苍术、白术、苍白术",
            //4
            "滑石的主治功效",
            //5
            "八段锦功法是一套独立而完整的健身功法，起源于北宋，至今共八百多年的历史。古人把这套动作比喻为“锦”，意为五颜六色，美而华贵！体现其动作舒展优美，视其为“祛病健身，效果极好；编排精致；动作完美",
            //6
            "八段锦功法是一套独立而完整的健身功法，起源于北宋，至今共八百多年的历史。古人把这套动作比喻为“锦”，意为五颜六色，美而华贵！体现其动作舒展优美，视其为“祛病健身，效果极好；编排精致；动作完美",
            //7
            "八段锦功法是一套独立而完整的健身功法，起源于北宋，至今共八百多年的历史。古人把这套动作比喻为“锦”，意为五颜六色，美而华贵！体现其动作舒展优美，视其为“祛病健身，效果极好；编排精致；动作完美",

            //8
            "随着现代拼音壮文的推广使用，广西从上世纪80年代开始开展壮汉双语教育。壮汉双语教育改革发展取得显著成绩，积极推动了壮族地区农村基础教育发展，促进壮族教育和文化事业的繁荣，为提高壮族人民素质发挥了积极的作用。",
            //9
            "习近平总书记在党的十九大报告中再一次明确，要“普及高中阶段教育，努力让每个孩子都能享有公平而有质量的教育”。",
            //10
            "实施乡村振兴战略，就要优先发展乡村教育事业。教育既承载着传播知识、塑造文明乡风的功能，更为乡村建设提供了人才支撑，在乡村振兴中具有不可替代的基础性作用。",

    };

    /**
     * Parallel to zhiHuiShengHuoIntro2, zhiHuiShengHuoImageUrl2 and zhiHuiShengHuoVideoUrl2, with
     * eight entries each. Changes must be applied to all four at the same index.
     */
    public static String[] zhiHuiShengHuoName2 = {
            "芳香化湿药配伍：苍术、白术、苍白术",//0
            "滑石的主治功效",//1
            "把好病从口入关 预防肠道传染病",//2
            "漫画丙肝",//3
            "预防登革热 我们该怎么做？",//4
            "蛋鸡中的“战斗鸡”",//5
            "广电人的扶贫小故事",  //6
            "让人欲罢不能的桂林米粉",//7
    };
    public static String[] zhiHuiShengHuoIntro2 = {
            //0
            "芳香化湿药配伍：苍术、白术、苍白术",
            //1
            "滑石的主治功效",
            //2
            "肠道疾病虽种类繁多，但只要勤洗手，不吃生冷食物，生吃瓜果必需彻底洗净，就能大大减少患病的可能。",
            //3
            "丙肝是一种无明显症状的疾病，但是会悄悄损害肝脏。丙肝病毒主要是通过血液传染，也可通过性行为和母婴途径传播。目前还没有疫苗，但如果发现得早，丙肝是可以治愈的。只要存在血液接触，最好及时到医院做检查。",
            //4
            "随着夏季到来，蚊虫大量滋生，大家要行动起来，清除积水、避免蚊虫叮咬，出现发热、皮疹、出血等症状要及时到医院检查。",
            //5
            "蛋鸡中的“战斗鸡”",
            //6
            "广电人的扶贫小故事",
            //7
            "让人欲罢不能的桂林米粉",

    };
    public static String[] zhiHuiShengHuoImageUrl2 = {
            BASE_URL_IP_IMAGE + "zhihuishenghuo/fxhsydw.png", //0
            BASE_URL_IP_IMAGE + "zhihuishenghuo/hsdzzgx.png",//1
            BASE_URL_IP_IMAGE + "zhihuishenghuo/yfcdcrb.png",//2
            BASE_URL_IP_IMAGE + "zhihuishenghuo/mhbg.png",//3
            BASE_URL_IP_IMAGE + "zhihuishenghuo/yfdge.png",//4
            BASE_URL_IP_IMAGE + "wopai/jidanzhongdezhandouji.png",//5
            BASE_URL_IP_IMAGE + "wopai/gdrdfpxgs.png",//6
            BASE_URL_IP_IMAGE + "wopai/rrybbndglmf.png",//7
    };
    /**
     * Entries 2 and 3 end in .mpg and .avi rather than .mp4, so whatever plays these links
     * receives more than one container format. Entries 5 to 7 are empty strings that only hold
     * index positions.
     */
    public static String[] zhiHuiShengHuoVideoUrl2 = {
            BASE_URL_IP_VIDEO + "zhihuishenghuo/fxhsydw.mp4", //0
            BASE_URL_IP_VIDEO + "zhihuishenghuo/hsdzzgx.mp4",//1
            BASE_URL_IP_VIDEO + "zhihuishenghuo/yfcdcrb.mpg",//2
            BASE_URL_IP_VIDEO + "zhihuishenghuo/mhbg.avi",//3
            BASE_URL_IP_VIDEO + "zhihuishenghuo/yfdge.mp4",//4
            "",//5
            "",//6
            "",//7
    };
    public static String[] zhiHuiShengHuoName3 = {
            "八段锦保健操-背后七颠百病消保健操",  //0
            "八段锦保健操-双手攀足固肾腰保健操",  //1
            "八段锦",    //2
            "苗族故事动漫《拉鼓节的传说》",    //3
            "戏曲动画之桂剧《单刀赴会》", //4
            "壮族故事动漫《三月三的来历之歌仙会》", //5
            "宝宝有文化", //6
            "侗族故事动漫《讨歌的传说》", //7
    };


    /**
     * Holds fixed display data as parallel arrays: within each numbered group, the same index in the
     * name, intro, video and image arrays describes one item, and every array shown has eight entries.
     * Adding or removing an item means editing each array of that group at the same index.
     */
    /**
     * Group 3 has no name array here, so callers showing this group read titles from this intro
     * array.
     */
    public static String zhiHuiShengHuoIntro3[] = {"八段锦功法是一套独立而完整的健身功法，起源于北宋，至今共八百多年的历史。" +
            "古人把这套动作比喻为“锦”，意为五颜六色，美而华贵！体现其动作舒展优美，视其为“祛病健身，效果极好；" +
            "编排精致；动作完美",
            "八段锦功法是一套独立而完整的健身功法，起源于北宋，至今共八百多年的历史。" +
            "古人把这套动作比喻为“锦”，意为五颜六色，美而华贵！体现其动作舒展优美，视其为“祛病健身，效果极好；" +
            "编排精致；动作完美",
            "八段锦功法是一套独立而完整的健身功法，起源于北宋，至今共八百多年的历史。" +
            "古人把这套动作比喻为“锦”，意为五颜六色，美而华贵！体现其动作舒展优美，视其为“祛病健身，效果极好；" +
            "编排精致；动作完美",
            "苗族故事动漫《拉鼓节的传说》","戏曲动画之桂剧《单刀赴会》","壮族故事动漫《三月三的来历之歌仙会》",
            "宝宝有文化","侗族故事动漫《讨歌的传说》"};
    /**
     * Only the first three items have a video. The rest are empty strings, not null, so a caller
     * must test for an empty string before playing.
     */
    public static String zhiHuiShengHuoVideoUrl3[]={BASE_URL_IP_VIDEO+"zhihuishenghuo/bhqdbbx.mp4",
            BASE_URL_IP_VIDEO+"zhihuishenghuo/sspzgsy.mp4",
            BASE_URL_IP_VIDEO+"zhihuishenghuo/bdj.mp4","","","","",""};
    public static String zhiHuiShengHuoImageUrl3[]={BASE_URL_IP_IMAGE+"zhihuishenghuo/bhqdbbx.png",
            BASE_URL_IP_IMAGE+"zhihuishenghuo/sspzgsy.png",BASE_URL_IP_IMAGE+"zhihuishenghuo/bdj.png",
            BASE_URL_IP_IMAGE+"wenhuayule/lgjdcs.png",BASE_URL_IP_IMAGE+"wenhuayule/ddfh.png"
            ,BASE_URL_IP_IMAGE+"wenhuayule/sysdllzgsh.png",BASE_URL_IP_IMAGE+"homepage/ertongleyuan7.png",BASE_URL_IP_IMAGE+"homepage/ertongleyuan1.png"};


    public static String zhiHuiShengHuoName4[] = {"巧用柚子皮", "清洁遥控器之妙招","如何清洗荞麦枕头","办公场所预防指南",
            "防疫小知识 -正确洗手","防疫小知识-居家用品消毒","公众出行怎么做？","含姜片不能预防 新型冠状病毒？"};
    public static String zhiHuiShengHuoIntro4[] = {"柚子的营养成份特别高,同时柚子皮也有一定的功效与价值。但对柚子皮的具体功效与价值," +
            "许多人都是不了解的。因此,在处理柚子皮的时候都不知道该怎么办。下面我们就来了解一下柚子皮的各种妙用吧。",
            "家用遥控器真的不少，像电视机、冷气、DVD播放器等等，教你如何清洁家里的遥控器",
            "荞麦枕头是用荞麦壳当作填充物的枕头，对调理人的脏腑和改善睡眠具有一定的益处。由于荞麦枕头长期使用会沉积下头皮汗液和脱皮细胞，故而需要定期清洗和晾晒来避免潮湿发霉和生虫。荞麦枕头使用久了怎么清洗呢？让我来教你正确的小窍门吧！",
            "办公场所预防指南",
            "防疫小知识 -正确洗手","防疫小知识-居家用品消毒","公众出行怎么做？","含姜片不能预防 新型冠状病毒？"};
    public static String zhiHuiShengHuoVideoUrl4[]={BASE_URL_IP_VIDEO+"zhihuishenghuo/qyyzp.mp4",
            BASE_URL_IP_VIDEO+"zhihuishenghuo/qjykqzmz.mp4"
            ,BASE_URL_IP_VIDEO+"zhihuishenghuo/rhqxqmzt.mp4","","","","",""};
    public static String zhiHuiShengHuoImageUrl4[]={BASE_URL_IP_IMAGE+"zhihuishenghuo/qyyzp.png",
            BASE_URL_IP_IMAGE+"zhihuishenghuo/qjykqzmz.png",BASE_URL_IP_IMAGE+"zhihuishenghuo/rhqxqmzt.png",
            BASE_URL_IP_IMAGE+"homepage/bgcsyfzn.png",BASE_URL_IP_IMAGE+"homepage/fyxzszqxs.png"
            ,BASE_URL_IP_IMAGE+"homepage/fyxzsjjxd.png",BASE_URL_IP_IMAGE+"homepage/gzcxzmz.png",BASE_URL_IP_IMAGE+"homepage/hjpbnyfxgbd.png"};


    public static String zhiHuiShengHuoName5[] = {"广西壮汉双语教学改革稳步推行", "普及高中教育按下“快进键”","优质教育进农村",
            "2020政府工作报告“三农”工作目标","读懂十九届五中全会《建议》的三条主线",
            "法学专家解读民法典七大亮点","鹿心社将脱贫攻坚喻为一场战斗","五中全会释放未来中国发展重要信号"};
    public static String zhiHuiShengHuoIntro5[] = {"随着现代拼音壮文的推广使用，广西从上世纪80年代开始开展壮汉双语教育。壮汉双语教育改革发展取得显著成绩，积极推动了壮族地区农村基础教育发展，促进壮族教育和文化事业的繁荣，为提高壮族人民素质发挥了积极的作用。",
            "习近平总书记在党的十九大报告中再一次明确，要“普及高中阶段教育，努力让每个孩子都能享有公平而有质量的教育”。",
            "实施乡村振兴战略，就要优先发展乡村教育事业。教育既承载着传播知识、塑造文明乡风的功能，更为乡村建设提供了人才支撑，在乡村振兴中具有不可替代的基础性作用。",
            "2020政府工作报告“三农”工作目标","读懂十九届五中全会《建议》的三条主线",
            "法学专家解读民法典七大亮点","鹿心社将脱贫攻坚喻为一场战斗","五中全会释放未来中国发展重要信号"};
    public static String zhiHuiShengHuoVideoUrl5[]={BASE_URL_IP_VIDEO+"zhihuishenghuo/syjxggwbtx.mp4",
            BASE_URL_IP_VIDEO+"zhihuishenghuo/qjykqzmz.mp4",
            BASE_URL_IP_VIDEO+"zhihuishenghuo/rhqxqmzt.mp4","","","","",""};
    public static String zhiHuiShengHuoImageUrl5[]={BASE_URL_IP_IMAGE+"zhihuishenghuo/syjxggwbtx.png",
            BASE_URL_IP_IMAGE+"zhihuishenghuo/pjgzjyaxkjj.png",BASE_URL_IP_IMAGE+"zhihuishenghuo/yzjyjnc.png",
            BASE_URL_IP_IMAGE+"zhengcebangshou/wuzhongquanhui1.jpg",BASE_URL_IP_IMAGE+"homepage/sannong.png",
            BASE_URL_IP_IMAGE+"homepage/quanhuijianyi.png",BASE_URL_IP_IMAGE+"homepage/fxzjjdmfd.png",BASE_URL_IP_IMAGE+"homepage/lxsjtpgjywyczd.png"};

    /**
     * Group 6 has no video array, so only index into the name, intro and image arrays here.
     */
    public static String zhiHuiShengHuoName6[] = {"柳宗元与醋血鸭", "周孟中与横县鱼生","广西美食从糯米开始",
            "切花非洲菊高效栽培技术（一）","切花非洲菊高效栽培技术（二）",
            "高接换种 改良果树","含姜片不能预防 新型冠状病毒","疑似或确诊患者及家属如何调节心态"};
    public static String zhiHuiShengHuoIntro6[] = {"醋血鸭在全州流传了上千年,它的历史竟还跟柳宗元有关",
            "横县鱼生的传说","广西人用糯米做出来的这些美食,外省人看了都要流口水","切花非洲菊高效栽培技术（一）",
            "切花非洲菊高效栽培技术（二）",
            "高接换种 改良果树","含姜片不能预防 新型冠状病毒","疑似或确诊患者及家属如何调节心态"};
    public static String zhiHuiShengHuoImageUrl6[]={BASE_URL_IP_IMAGE+"zhihuishenghuo/lzy.png",
            BASE_URL_IP_IMAGE+"zhihuishenghuo/zmz.png",
            BASE_URL_IP_IMAGE+"zhihuishenghuo/gzmscnmks.png",
            BASE_URL_IP_IMAGE+"tuopingongjian/qhfzj1.png",
            BASE_URL_IP_IMAGE+"tuopingongjian/qhfzj2.png",
            BASE_URL_IP_IMAGE+"tuopingongjian/gjhz.png",
            BASE_URL_IP_IMAGE+"homepage/tuopingongjian21.png",BASE_URL_IP_IMAGE+"homepage/tuopingongjian22.png"};


    /**
     * Each numbered group is a set of parallel arrays: the same index in the Name, Intro, ImageUrl and
     * VideoUrl arrays of one group describes one item, so adding, removing or reordering an entry
     * means doing the same in every array of that group.
     */
    /**
     * Holds 8 entries, but only the first three are real paths; the five trailing empty strings
     * keep the length at 8.
     */
    public static String[] zhiHuiShengHuoVideoUrl6 = new String[]{
            BASE_URL_IP_VIDEO + "zhihuishenghuo/lzy.mp4",
            BASE_URL_IP_VIDEO + "zhihuishenghuo/zmz.mp4",
            BASE_URL_IP_VIDEO + "zhihuishenghuo/gzmscnmks.mp4", "", "", "", "", ""};

    /**
     * Group 1 holds 12 entries, and wenHuaYuLeintro1, wenHuaYuLeImageUrl1 and wenHuaYuLeVideoUrl1
     * hold 12 each, so one index works across all four.
     */
    public static String[] wenHuaYuLeName1 = new String[]{
            "嘟拉儿歌.饭桌之歌",
            "嘟拉儿歌.我就是小鸟",
            "苗族故事动漫《拉鼓节的传说》",
            "戏曲动画之桂剧《单刀赴会》",
            "壮族故事动漫《三月三的来历之歌仙会》",
            "宝宝有文化",
            "侗族故事动漫《讨歌的传说》",
            "广西戏曲动漫之《何为彩调剧》",
            "广西戏曲动漫之《何为壮剧》",
            "戏曲动画之桂剧 《斩三妖·下令捉妖》",
            "戏曲动画之桂剧 《捉王通》",
            "戏曲动画之桂剧《斩三妖·下令捉妖》",
    };

    /**
     * From index 5 to 11 the intro is an empty string; the first two intros repeat their titles.
     */
    public static String[] wenHuaYuLeintro1 = new String[]{
            "嘟拉儿歌.饭桌之歌",
            "嘟拉儿歌.我就是小鸟",
            "拉鼓节，苗族传统节日，流行于今广西融水县苗族自治区和三江侗族自治县，在苗语里叫“希牛”。",
            "刘备君臣久借吴国荆州，任吴国累次取讨只是不还。鲁肃用计设下“单刀会”修书请关羽赴会，欲在席前设下伏兵，勒逼关羽退还荆州。　",
            "广西壮族三月三是重要的节日，在众多节日中三月三甚至比春节时候还隆重，而关于三月三的由来说法也有很多。那么，广西壮族三月三的由来传说有哪些呢？",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
    };

    public static String[] wenHuaYuLeImageUrl1 = new String[]{
            BASE_URL_IP_IMAGE + "wenhuayule/dulaerge01.png",
            BASE_URL_IP_IMAGE + "wenhuayule/dulaerge02.png",
            BASE_URL_IP_IMAGE + "wenhuayule/lgjdcs.png",
            BASE_URL_IP_IMAGE + "wenhuayule/ddfh.png",
            BASE_URL_IP_IMAGE + "wenhuayule/sysdllzgsh.png",
            BASE_URL_IP_IMAGE + "homepage/ertongleyuan7.png",
            BASE_URL_IP_IMAGE + "homepage/ertongleyuan1.png",
            BASE_URL_IP_IMAGE + "homepage/ertongleyuan2.png",
            BASE_URL_IP_IMAGE + "homepage/ertongleyuan3.png",
            BASE_URL_IP_IMAGE + "homepage/ertongleyuan4.png",
            BASE_URL_IP_IMAGE + "homepage/ertongleyuan5.png",
            BASE_URL_IP_IMAGE + "homepage/ertongleyuan6.png"
    };


    /**
     * Indices 5 to 11 all point to the same video file, so those seven titles play identical
     * content.
     */
    public static String[] wenHuaYuLeVideoUrl1 = new String[]{
            BASE_URL_IP_VIDEO + "wenhuayule/dulaerge01.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/dulaerge02.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/lgjdcs.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/ddfh.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/sysdllzgsh.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4"
    };


    public static String[] wenHuaYuLeName2 = new String[]{
            "多谢了，中国广西",
            "新长征路上的青春之歌——记广西优秀共产党员黄文秀",
            "壮美广西",
            "侗族故事动漫《讨歌的传说》",
            "春暖花开，英雄荣归。 广西武鸣以最高礼遇迎接援鄂医疗队回家",
            "火力全开 助力乡村建设",
            "没有围墙的博物馆之壮族织锦技艺",
            "没有围墙的博物馆之左江壮族染织技艺"
    };

    public static String[] wenHuaYuLeImageUrl2 = new String[]{
            BASE_URL_IP_IMAGE + "wenhuayule/dxlzggx.png",
            BASE_URL_IP_IMAGE + "wenhuayule/hwx.png",
            BASE_URL_IP_IMAGE + "wenhuayule/zmgx.png",
            BASE_URL_IP_IMAGE + "homepage/ertongleyuan1.png",
            BASE_URL_IP_IMAGE + "homepage/ertongleyuan2.png",
            BASE_URL_IP_IMAGE + "homepage/ertongleyuan3.png",
            BASE_URL_IP_IMAGE + "homepage/ertongleyuan4.png",
            BASE_URL_IP_IMAGE + "homepage/ertongleyuan5.png"
    };

    /**
     * Indices 3 to 7 hold empty strings although wenHuaYuLeImageUrl2 gives covers for them; a
     * lookup by index returns "" for those five videos.
     */
    public static String[] wenHuaYuLeVideoUrl2 = new String[]{
            BASE_URL_IP_VIDEO + "wenhuayule/dxlzggx.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/hwx.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/zmgx.mp4",
            "",
            "",
            "",
            "",
            ""
    };

    public static String[] wenHuaYuLeName3 = new String[]{
            "广西世居民族服饰展示（上篇）",
            "苗族刺绣——百鸟衣",
            "壮族爱情使者——绣球",
            "侗族刺绣传承",
            "侗族亮布",
            "广西世居民族服饰宣传片",
            "京族服饰",
            "毛南族服饰"
    };

    /**
     * Only indices 0 to 2 carry text; the other five are empty strings, which keeps the length at
     * 8 to match group 3.
     */
    public static String[] wenHuaYuLeIntro3 = new String[]{
            "广西世居民族服饰展示",
            "在贵州省黔东南苗族侗族自治州，苗族妇女身上的“百鸟衣”成为一道独特的风景。",
            "爱情是人与生俱来的情感之一，经历爱情也是人一生中最为重要的时刻之一，那么无法用语言来形容的爱情怎么表达，从古至今就有爱情信物这一凭证，即使是再普通的东西都会被赋予浓浓的情意。那么绣球就是壮族文化中爱情的象征。",
            "",
            "",
            "",
            "",
            ""
    };

    public static String[] wenHuaYuLeImageUrl3 = new String[]{
            BASE_URL_IP_IMAGE + "wenhuayule/gxsjmzfsz.png",
            BASE_URL_IP_IMAGE + "wenhuayule/bny.png",
            BASE_URL_IP_IMAGE + "wenhuayule/xiuqiu.png",
            BASE_URL_IP_IMAGE + "homepage/shitinghuicui1.png",
            BASE_URL_IP_IMAGE + "homepage/shitinghuicui2.png",
            BASE_URL_IP_IMAGE + "homepage/shitinghuicui3.png",
            BASE_URL_IP_IMAGE + "homepage/shitinghuicui4.png",
            BASE_URL_IP_IMAGE + "homepage/shitinghuicui5.png"
    };

    public static String[] wenHuaYuLeVideoUrl3 = new String[]{
            BASE_URL_IP_VIDEO + "wenhuayule/gxsjmzfsz.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/bny.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/xiuqiu.mp4",
            "",
            "",
            "",
            "",
            ""
    };


    /**
     * Group 4 has 5 entries in each of its three arrays and no intro array.
     */
    public static String[] wenHuaYuLeName4 = new String[]{
            "《广西手册》-刘三姐歌谣",
            "《广西手册》-三江侗族大歌",
            "《广西手册》-壮族三月三",
            "地上的星星-第01集 地上的星星",
            "地上的星星-第02集 天空云雨",
    };

    public static String[] wenHuaYuLeImageUrl4 = new String[]{
            BASE_URL_IP_IMAGE + "wenhuayule/liusanjie.png",
            BASE_URL_IP_IMAGE + "wenhuayule/sanjiangdongzudage.png",
            BASE_URL_IP_IMAGE + "wenhuayule/zhangxusanyuesan.png",
            BASE_URL_IP_IMAGE + "wenhuayule/dsdxx.png",
            BASE_URL_IP_IMAGE + "wenhuayule/tkyy.png"
    };

    public static String[] wenHuaYuLeVideoUrl4 = new String[]{
            BASE_URL_IP_VIDEO + "wenhuayule/liusanjie.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/sanjiangdongzudage.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/zhangxusanyuesan.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/dsdxx.mp4",
            BASE_URL_IP_VIDEO + "wenhuayule/tkyy.mp4"
    };


    public static String[] classicVideoNames = new String[]{
            "鸡毛信”",
            "红蜻蜓上集",
            "红蜻蜓下集",
            "月香上集",
            "月香下集",
            "鼓刹钟声",
            "锦上添花",
            "三毛流浪记",
            "乱世佳人（上）",
            "乱世佳人（下）",
            "罗马假日",
            "王子复仇记",
    };

    /**
     * Where no description exists, the title is repeated as the intro, so the array still has 12
     * entries aligned with classicVideoNames.
     */
    public static String[] classicVideoIntrods = new String[]{
            "鸡毛信”", "红蜻蜓上集", "红蜻蜓下集", "月香上集", "月香下集", "《古刹钟声》是朱文顺执导的一部经典的反特题材的老电影，主要讲述了抗日战争时期，八路军由一具尸体展开搜捕敌人的线索，最终在古刹中将敌人一网打尽的故事", "锦上添花", "该片根据张乐平创作的同名漫画改编，通过孤儿三毛在旧上海的种种遭遇，展现了旧社会广大城市流浪儿童的不幸命运 。", "乱世佳人（上）", "乱世佳人（下）", "罗马假日", "王子复仇记"
    };

    public static String[] classicVideoCovers = new String[]{
            BASE_URL_IP_IMAGE + "jingdianyinxiang/jimaoxin.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/hqt1.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/hqt2.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/yuexiang1.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/yuexiang2.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/gszs.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/jsth.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/smllj.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/luanshijiaren1.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/luanshijiaren2.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/lmjr.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/wzfcj.png"
    };

    /**
     * The last four entries, indices 8 to 11, are empty strings although classicVideoCovers gives
     * covers for those titles.
     */
    public static String[] classicVideoUrls = new String[]{
            BASE_URL_IP_VIDEO + "jingdianyinxiang/jimaoxin.mp4",
            BASE_URL_IP_VIDEO + "jingdianyinxiang/hqt1.mp4",
            BASE_URL_IP_VIDEO + "jingdianyinxiang/hqt2.mp4",
            BASE_URL_IP_VIDEO + "jingdianyinxiang/yuexiang1.mp4",
            BASE_URL_IP_VIDEO + "jingdianyinxiang/yuexiang2.mp4",
            BASE_URL_IP_VIDEO + "jingdianyinxiang/gszs.mp4",
            BASE_URL_IP_VIDEO + "jingdianyinxiang/jsth.mp4",
            BASE_URL_IP_VIDEO + "jingdianyinxiang/smllj.mp4",
            "", "", "", ""
    };


    // Static lists of display names, intro texts, cover image URLs and video URLs
    // for the media sections.
    /**
     * Every array here is public, static and non-final, so any caller can swap an element or
     * replace a whole array, and every later reader sees the change. Each list of a
     * jingDianYinXiang group holds eight entries. Keep them the same length when editing, so every
     * position exists in every list of the group.
     */
    public static String[] jingDianYinXiangName1 = {"鸡毛信”", "古刹钟声", "锦上添花", "三毛流浪记",
            "戏曲动画之壮剧 《歌王·阵前山歌》", "戏曲动画之壮剧 《耍夫妻》", "戏曲动画之壮剧《耍夫妻》", "壮族故事动漫 《三月三的来历之特掘扫墓》"};

    public static String[] jingDianYinXiangintro1 = {"鸡毛信”", "《古刹钟声》是朱文顺执导的一部经典的反特题材的老电影，主要讲述了抗日战争时期，八路军由一具尸体展开搜捕敌人的线索，最终在古刹中将敌人一网打尽的故事",
            "锦上添花", "该片根据张乐平创作的同名漫画改编，通过孤儿三毛在旧上海的种种遭遇，展现了旧社会广大城市流浪儿童的不幸命运 。", "戏曲动画之壮剧 《歌王·阵前山歌》", "戏曲动画之壮剧 《耍夫妻》", "戏曲动画之壮剧《耍夫妻》", "壮族故事动漫 《三月三的来历之特掘扫墓》"};

    public static String[] jingDianYinXiangImageUrl1 = {BASE_URL_IP_IMAGE + "jingdianyinxiang/jimaoxin.png", BASE_URL_IP_IMAGE + "jingdianyinxiang/gszs.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/jsth.png", BASE_URL_IP_IMAGE + "jingdianyinxiang/smllj.png",
            BASE_URL_IP_IMAGE + "guokaihang/shoufuxinxing.png", BASE_URL_IP_IMAGE + "homepage/guochandianying1.png",
            BASE_URL_IP_IMAGE + "homepage/guochandianying2.png", BASE_URL_IP_IMAGE + "homepage/guochandianying3.png"};
    public static String[] jingDianYinXiangVideoUrl1 = {BASE_URL_IP_VIDEO + "jingdianyinxiang/jimaoxin.mp4", BASE_URL_IP_VIDEO + "jingdianyinxiang/gszs.mp4",
            BASE_URL_IP_VIDEO + "jingdianyinxiang/jsth.mp4", BASE_URL_IP_VIDEO + "jingdianyinxiang/smllj.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4", BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4", BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4"};

    public static String[] jingDianYinXiangName2 = {"红蜻蜓上集", "红蜻蜓下集", "月香上集", "月香下集", "项羽：中国第一勇将",
            "影响力（解读）", "月亮与六便士（解读）", "追风筝的人（解读）"};

    public static String[] jingDianYinXiangImageUrl2 = {BASE_URL_IP_IMAGE + "jingdianyinxiang/hqt1.png", BASE_URL_IP_IMAGE + "jingdianyinxiang/hqt2.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/yuexiang1.png", BASE_URL_IP_IMAGE + "jingdianyinxiang/yuexiang2.png",
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/xiangyu.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/yingxiangli.png",
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/ylylbs.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/zfzdr.png"};
    /**
     * The last four entries are empty strings rather than paths under BASE_URL_IP_VIDEO, so those
     * four items of this group carry no video URL.
     */
    public static String[] jingDianYinXiangVideoUrl2 = {BASE_URL_IP_VIDEO + "jingdianyinxiang/hqt1.mp4", BASE_URL_IP_VIDEO + "jingdianyinxiang/hqt2.mp4",
            BASE_URL_IP_VIDEO + "jingdianyinxiang/yuexiang1.mp4", BASE_URL_IP_VIDEO + "jingdianyinxiang/yuexiang2.mp4",
            "", "", "", ""};

    /**
     * This group has only names and covers, with no intro or video list.
     */
    public static String[] jingDianYinXiangName3 = {"乱世佳人（上）", "乱世佳人（下）", "罗马假日", "王子复仇记", "战火中的青春",
            "智取华山", "英雄儿女", "羊城暗哨"};

    public static String[] jingDianYinXiangImageUrl3 = {BASE_URL_IP_IMAGE + "jingdianyinxiang/luanshijiaren1.png", BASE_URL_IP_IMAGE + "jingdianyinxiang/luanshijiaren2.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/lmjr.png", BASE_URL_IP_IMAGE + "jingdianyinxiang/wzfcj.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/zhzdqc.png", BASE_URL_IP_IMAGE + "jingdianyinxiang/zqhs.png",
            BASE_URL_IP_IMAGE + "jingdianyinxiang/yxen.png", BASE_URL_IP_IMAGE + "jingdianyinxiang/ycas.png"};

    /**
     * The howNetHomeVideo lists hold the same values as the zhiWang lists below, but they are
     * separate arrays. Editing one set leaves the other unchanged.
     */
    public static String[] howNetHomeVideoNames = {"白夜行解读一", "白夜行解读二", "围城（解读）", "乡土中国（解读）", "项羽：中国第一勇将", "影响力（解读）", "月亮与六便士（解读）", "追风筝的人（解读）"};

    public static String[] howNetHomeVideoCovers = {BASE_URL_IP_IMAGE + "zhiwangzhangyue/baiyexing.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/baiyexing.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/weicheng.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/xtzg.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/xiangyu.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/yingxiangli.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/ylylbs.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/zfzdr.png"};

    public static String[] howNetHomeVideoUrls = {BASE_URL_IP_VIDEO + "zhiwangzhangyue/baiyexing1.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/baiyexing2.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/weicheng1.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/xtzg1.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/xiangyu1.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/yingxiangli1.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/ylylbs1.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/zfzdr1.mp4"};

    /**
     * The dongman lists hold four entries each and should keep that length together.
     */
    public static String[] howNetHomeDongManNames = {"嘟拉儿歌-001.饭桌之歌", "戏曲动画之桂剧《单刀赴会》", "苗族故事动漫《拉鼓节的传说》", "壮族故事动漫《三月三的来历之歌仙会》"};

    public static String[] howNetHomeDongManCovers = {BASE_URL_IP_IMAGE + "wenhuayule/dulaerge01.png", BASE_URL_IP_IMAGE + "wenhuayule/ddfh.png", BASE_URL_IP_IMAGE + "wenhuayule/lgjdcs.png", BASE_URL_IP_IMAGE + "wenhuayule/sysdllzgsh.png"};

    public static String[] howNetHomeDongManUrls = {BASE_URL_IP_VIDEO + "wenhuayule/dulaerge01.mp4", BASE_URL_IP_VIDEO + "wenhuayule/ddfh.mp4", BASE_URL_IP_VIDEO + "wenhuayule/lgjdcs.mp4", BASE_URL_IP_VIDEO + "wenhuayule/sysdllzgsh.mp4"};

    /**
     * The book and listen lists are empty. A loop over them runs zero times, and any index into
     * them throws ArrayIndexOutOfBoundsException.
     */
    public static String[] howNetHomeBookNames = {};

    public static String[] howNetHomeBookCovers = {};

    public static String[] howNetHomeBookUrls = {};

    public static String[] howNetHomeListenNames = {};

    public static String[] howNetHomeListenCovers = {};

    public static String[] howNetHomeListenUrls = {};

    public static String[] zhiWangName1 = {"白夜行解读一", "白夜行解读二", "围城（解读）", "乡土中国（解读）", "项羽：中国第一勇将",
            "影响力（解读）", "月亮与六便士（解读）", "追风筝的人（解读）"};
    public static String[] zhiWangIntro1 = {"故事围绕着一对有着不同寻常情愫的小学生展开。1973年，大阪的一栋废弃建筑内发现了一具男尸，此后19年，嫌疑人之女雪穗与被害者之子桐原亮司走上截然不同的人生道路，一个跻身上流社会，一个却在底层游走，而他们身边的人，却接二连三地离奇死去，警察经过19年的艰苦追踪，终于使真相大白。",
            "故事围绕着一对有着不同寻常情愫的小学生展开。1973年，大阪的一栋废弃建筑内发现了一具男尸，此后19年，嫌疑人之女雪穗与被害者之子桐原亮司走上截然不同的人生道路，一个跻身上流社会，一个却在底层游走，而他们身边的人，却接二连三地离奇死去，警察经过19年的艰苦追踪，终于使真相大白。",
            "《围城》是钱钟书所著的长篇小说，是中国现代文学史上一部风格独特的讽刺小说。被誉为“新儒林外史”。第一版于1947年由上海晨光出版公司出版。故事主要写抗战初期知识分子的群相。",
            "乡土中国（解读）", "项羽：中国第一勇将", "影响力（解读）", "月亮与六便士（解读）", "追风筝的人（解读）"};
    public static String[] zhiWangImageUrl1 = {BASE_URL_IP_IMAGE + "zhiwangzhangyue/baiyexing.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/baiyexing.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/weicheng.png",
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/xtzg.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/xiangyu.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/yingxiangli.png",
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/ylylbs.png", BASE_URL_IP_IMAGE + "zhiwangzhangyue/zfzdr.png"};

    public static String[] zhiWangVideoUrl1 = {BASE_URL_IP_VIDEO + "zhiwangzhangyue/baiyexing1.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/baiyexing2.mp4",
            BASE_URL_IP_VIDEO + "zhiwangzhangyue/weicheng1.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/xtzg1.mp4",
            BASE_URL_IP_VIDEO + "zhiwangzhangyue/xiangyu1.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/yingxiangli1.mp4",
            BASE_URL_IP_VIDEO + "zhiwangzhangyue/ylylbs1.mp4", BASE_URL_IP_VIDEO + "zhiwangzhangyue/zfzdr1.mp4"};

    /**
     * These three names have no matching cover, intro or video list.
     */
    public static String[] zhiWangName2 = {"农药对农田土壤的影响有哪些方面", "农作物叶子发黄是为什么", "养牛灌油的好处有哪些"};


    /**
     * Static lookup tables of names, covers and media URLs. The arrays are public and not final, so
     * any caller can replace an entry or a whole table, and every getter then sees the change.
     */
    //抗疫情
    /**
     * Valid positions are 0 to 3, one for each tab name.
     */
    public static String getKangYiQingMenuList(int position) {
        return kangYiQingTabNames[position];
    }


    //智慧生活
    /**
     * Only positions 0 and 1 hold a URL. Positions 2 to 7 return an empty string, so callers must
     * check for that before playing. 8 or more throws ArrayIndexOutOfBoundsException.
     */
    public static String getZhiHuiShengHuoUrl1(int position) {
        return zhiHuiShengHuoVideoUrl1[position];
    }

    //智网掌阅
    public static String[] zhiWangIntro2 = new String[]{
      "农药对农田土壤的影响有哪些方面","蔬菜叶黄，这是什么原因造成的呢？我们应该怎样正确的去解决，下面就来一起了解一下吧！","给养牛灌油都有哪些好处？很多人都不知道！"
    };

    /**
     * Same order as zhiWangIntro2 and zhiWangVideoUrl2. All three hold three entries, and index i
     * describes one item.
     */
    public static String[] zhiWangImageUrl2 = new String[]{
      BASE_URL_IP_IMAGE + "zhiwangzhangyue/nydnttrdyx.png",
      BASE_URL_IP_IMAGE + "zhiwangzhangyue/nzwyzfh.png",
      BASE_URL_IP_IMAGE + "zhiwangzhangyue/nangniuguanyu.png",
    };

    public static String[] zhiWangVideoUrl2 = new String[]{
      BASE_URL_IP_VIDEO + "zhiwangzhangyue/nydnttrdyx.mp4",
      BASE_URL_IP_VIDEO + "zhiwangzhangyue/nzwyzfh.mp4",
      BASE_URL_IP_VIDEO + "zhiwangzhangyue/nangniuguanyu.mp4"
    };

    public static String[] zhiWangName3 = new String[]{
            "养猪十年 只赚不赔","一亩虾塘为啥能挣25万","仡佬族村寨欢乐多"
    };
    /**
     * Same order as zhiWangName3 and zhiWangVideoUrl3. Keep all three the same length.
     */
    public static String[] zhiWangImageUrl3 = new String[]{
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/yzsn.png",
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/ynxt.png",
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/huanleduo.png",
    };

    public static String[] zhiWangVideoUrl3 = new String[]{
            BASE_URL_IP_VIDEO + "zhiwangzhangyue/yzsn.avi",
            BASE_URL_IP_VIDEO + "zhiwangzhangyue/ynxt.avi",
            BASE_URL_IP_VIDEO + "zhiwangzhangyue/huanleduo.avi"
    };
    //点击进入推荐书籍
    public static String[] homepageRecommName2 = new String[]{"财富与人生","贝多芬","两晋南北朝十二讲",
            "三字经品读","南怀瑾的16堂国学课","儒家的智慧","雷雨","边城","论语","葛朗台","老人与海",
            "红楼梦","红岩","相思树上合欢树：李商隐的诗歌人生","理解国学","李清照诗词文选注",
            "晚清文学研究","日讲易经解义","无诗不成唐","悦读国学"
    };
    /**
     * Entries are strings in no sorted order, so look them up by index, never by searching.
     */
    public static String[] shelfConArgsId = new String[]{"118","117","127","126","129","128","151","157","147","153",
        "158","150","155","143","142","141","140","139","138","137"
    };
    /**
     * Parallel to shelfConArgsId, homepageRecommName2 and homepageRecommUrl2: index i in all four
     * is the same book, and each holds 20 entries. Insert or remove at the same index in every
     * one, or titles, ids and covers drift apart.
     */
    public static int[] shelfConid = new int[]{11933, 11932, 11927, 11926, 11925, 11924, 11923, 11922, 11921, 11920,
        11919, 11918, 11917, 11916, 11915, 11914, 11913, 11912, 11911, 11910
    };

    //点击推荐进入的书籍封面
    public static String[] homepageRecommUrl2 = new String[]{
            BASE_URL_IP_EBOOK_IMAGE + "/catalog/202011/01760886190f000e.png",
            BASE_URL_IP_EBOOK_IMAGE + "/catalog/202011/0176088bf5b20020.png",
            BASE_URL_IP_EBOOK_IMAGE + "/catalog/202011/0176088e7a7f003f.png",
            BASE_URL_IP_EBOOK_IMAGE + "/catalog/202011/017608921a480062.png",
            BASE_URL_IP_EBOOK_IMAGE + "/catalog/202011/017608904ca1004b.png",
            BASE_URL_IP_EBOOK_IMAGE + "/catalog/202011/01760891c2e9005a.png",
            BASE_URL_IP_EBOOK_IMAGE + "/txt/202006/0172fa2a95970028.jpg",
            BASE_URL_IP_EBOOK_IMAGE + "/txt/202006/0172fa28bcb3000c.jpg",
            BASE_URL_IP_EBOOK_IMAGE + "/txt/202006/0172fa2b739a0034.jpg",
            BASE_URL_IP_EBOOK_IMAGE + "/txt/202006/0172fa29e9d70020.jpg",
            BASE_URL_IP_EBOOK_IMAGE + "/txt/202006/0172fa2888360008.jpg",
            BASE_URL_IP_EBOOK_IMAGE + "/txt/202006/0172fa2ae717002c.jpg",
            BASE_URL_IP_EBOOK_IMAGE + "/txt/202006/0172fa2924aa0014.jpg",
            BASE_URL_IP_EBOOK_IMAGE + "/catalog/202011/0176089351c00070.png",
            BASE_URL_IP_EBOOK_IMAGE + "/catalog/202011/0176088f69070049.png",
            BASE_URL_IP_EBOOK_IMAGE + "/catalog/202011/0176088edbb70044.png",
            BASE_URL_IP_EBOOK_IMAGE + "/catalog/202011/017608928149006a.png",
            BASE_URL_IP_EBOOK_IMAGE + "/catalog/202011/01760891016a0050.png",
            BASE_URL_IP_EBOOK_IMAGE + "/catalog/202011/017608914e4f0055.png",
            BASE_URL_IP_EBOOK_IMAGE + "/catalog/202011/017608b8b3830003.png",
    };

    //政策帮手

    public static String[] listenSBNames = new String[]{"摔伤是否在农村合作医疗范围之内","新型农村合作医疗与商业保险的区别","怎样激活和使用社保卡"};
    /**
     * Index i matches listenSBNames[i] and listenSB[i].
     */
    public static String[] listenSBCovers = new String[]{
            BASE_URL_IP_IMAGE + "zhengcebangshou/shuaishang.png",
            BASE_URL_IP_IMAGE + "zhengcebangshou/nongcunhezuoshe.png",
            BASE_URL_IP_IMAGE + "zhengcebangshou/zenyangjihuo.png",
    };
    public static String[] listenSB = new String[]{
            BASE_URL_IP_AUDIO + "sssfznchzylfwzn.mp3",
            BASE_URL_IP_AUDIO + "xxnchzyl.mp3",
            BASE_URL_IP_AUDIO + "zyjhhsysbk.mp3",
    };

    //脱贫攻坚
    public static String[] listenZNNames = new String[]{"土地流转之后  粮食补贴发给谁？","农村孩子上学有优惠政策，你知道几个","注意！广西农村建房最多450平-千万别超标"};
    /**
     * Index i matches listenZNNames[i] and listenNCHZ[i].
     */
    public static String[] listenZNCovers = new String[]{
            BASE_URL_IP_IMAGE + "tuopingongjian/tdlzzh.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/nchzsxyyhzc.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/zygxncjfzd450p.png",
    };
    public static String[] listenNCHZ = new String[]{
            BASE_URL_IP_AUDIO + "tdlzzh.wav",
            BASE_URL_IP_AUDIO + "nchzsxyyhzc？.mp3",
            BASE_URL_IP_AUDIO + "zygxncjfzd450p.mp3",
    };

    //有声书
    public static String[] listenZYNames = new String[]{"巴黎圣母院（上海译文版）","白夜行（解读）","围城（解读）","乡土中国（解读）"
    ,"项羽：中国第一勇将","影响力（解读）","月亮与六便士（解读）","追风筝的人（解读）"
    };
    /**
     * Eight covers, in the same order as the eight titles in listenZYNames.
     */
    public static String[] listenZYCovers = new String[]{
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/blsmy.png",
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/baiyexing.png",
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/weicheng.png",
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/xtzg.png",
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/xiangyu.png",
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/yingxiangli.png",
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/ylylbs.png",
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/zfzdr.png",
    };
    /**
     * Episode arrays below follow the listenZYNames order (BLSMY, BYX, WC, XTZG, XY, YXL, YLYLBS,
     * ZFZDR), and their lengths differ (8, 2, 3, 7, 14, 7, 2, 2). File numbers start at 1 while
     * indexes start at 0, so listenXY[9] is xiangyu10.mp3.
     */
    public static String[] listenBLSMY = new String[]{
        BASE_URL_IP_AUDIO + "blsmy1.mp3",
        BASE_URL_IP_AUDIO + "blsmy2.mp3",
        BASE_URL_IP_AUDIO + "blsmy3.mp3",
        BASE_URL_IP_AUDIO + "blsmy4.mp3",
        BASE_URL_IP_AUDIO + "blsmy5.mp3",
        BASE_URL_IP_AUDIO + "blsmy6.mp3",
        BASE_URL_IP_AUDIO + "blsmy7.mp3",
        BASE_URL_IP_AUDIO + "blsmy8.mp3",
    };
    public static String[] listenBYX = new String[]{
            BASE_URL_IP_AUDIO + "baiyexing1.mp3",
            BASE_URL_IP_AUDIO + "baiyexing2.mp3",
    };
    public static String[] listenWC = new String[]{
              BASE_URL_IP_AUDIO + "weicheng1.mp3",
              BASE_URL_IP_AUDIO + "weicheng2.mp3",
              BASE_URL_IP_AUDIO + "weicheng3.mp3",
    };
    public static String[] listenXTZG = new String[]{
             BASE_URL_IP_AUDIO + "xtzg1.mp3",
              BASE_URL_IP_AUDIO + "xtzg2.mp3",
              BASE_URL_IP_AUDIO + "xtzg3.mp3",
              BASE_URL_IP_AUDIO + "xtzg4.mp3",
              BASE_URL_IP_AUDIO + "xtzg5.mp3",
              BASE_URL_IP_AUDIO + "xtzg6.mp3",
              BASE_URL_IP_AUDIO + "xtzg7.mp3",
    };
    public static String[] listenXY = new String[]{
              BASE_URL_IP_AUDIO + "xiangyu1.mp3",
              BASE_URL_IP_AUDIO + "xiangyu2.mp3",
              BASE_URL_IP_AUDIO + "xiangyu3.mp3",
              BASE_URL_IP_AUDIO + "xiangyu4.mp3",
              BASE_URL_IP_AUDIO + "xiangyu5.mp3",
              BASE_URL_IP_AUDIO + "xiangyu6.mp3",
              BASE_URL_IP_AUDIO + "xiangyu7.mp3",
              BASE_URL_IP_AUDIO + "xiangyu8.mp3",
              BASE_URL_IP_AUDIO + "xiangyu9.mp3",
              BASE_URL_IP_AUDIO + "xiangyu10.mp3",
              BASE_URL_IP_AUDIO + "xiangyu11.mp3",
              BASE_URL_IP_AUDIO + "xiangyu12.mp3",
              BASE_URL_IP_AUDIO + "xiangyu13.mp3",
              BASE_URL_IP_AUDIO + "xiangyu14.mp3",
    };
    public static String[] listenYXL = new String[]{
              BASE_URL_IP_AUDIO + "yingxiangli1.mp3",
              BASE_URL_IP_AUDIO + "yingxiangli2.mp3",
              BASE_URL_IP_AUDIO + "yingxiangli3.mp3",
              BASE_URL_IP_AUDIO + "yingxiangli4.mp3",
              BASE_URL_IP_AUDIO + "yingxiangli5.mp3",
              BASE_URL_IP_AUDIO + "yingxiangli6.mp3",
              BASE_URL_IP_AUDIO + "yingxiangli7.mp3",
    };
    public static String[] listenYLYLBS = new String[]{
              BASE_URL_IP_AUDIO + "ylylbs1.mp3",
              BASE_URL_IP_AUDIO + "ylylbs2.mp3",
    };
    public static String[] listenZFZDR = new String[]{
              BASE_URL_IP_AUDIO + "zfzdr1.mp3",
              BASE_URL_IP_AUDIO + "zfzdr2.mp3",
    };
    public static String model = "蒹葭苍苍白露为霜所谓伊人在水一方溯洄从之道阻且长溯游从之宛在水中央蒹葭萋萋白露未晞所谓伊人在水之湄溯洄从之道阻且跻溯游从之宛在水中坻蒹葭采采白露未已所谓伊人在水之涘溯洄从之道阻且右溯游从之宛在水中沚";

    /**
     * None of these getters checks bounds. A negative position or one past the array's end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getImageUrl1(int position) {
        return imageUrl1[position];
    }

    public static String getVideoName1(int position) {
        return videoName1[position];
    }

    public static String getVideoUrl1(int position) {
        return videoUrl1[position];
    }

    public static String getImageUrl2(int position) {
        return imageUrl2[position];
    }

    public static String getVideoName2(int position) {
        return videoName2[position];
    }

    public static String getVideoUrl2(int position) {
        return videoUrl2[position];
    }

    public static String getImageUrl3(int position) {
        return imageUrl3[position];
    }

    public static String getVideoName3(int position) {
        return videoName3[position];
    }

    public static String getVideoUrl3(int position) {
        return videoUrl3[position];
    }

    public static String getImageUrl4(int position) {
        return imageUrl4[position];
    }

    public static String getVideoName4(int position) {
        return videoName4[position];
    }

    public static String getVideoUrl4(int position) {
        return videoUrl4[position];
    }

    public static String getNewsImageUrl1(int position) {
        return imageNewsUrl1[position];
    }

    public static String getNewsName1(int position) {
        return newsName1[position];
    }

    /**
     * Reads newsImageUrl1, while getNewsImageUrl1 reads imageNewsUrl1.
     */
    public static String getNewsUrl1(int position) {
        return newsImageUrl1[position];
    }

    public static String getTuoPinName1(int position) {
        return tuoPinName1[position];
    }

    public static String getTuoPinImageUrl1(int position) {
        return tuoPinImageUrl1[position];
    }

    public static String getTuoPiniVideoUrl1(int position) {
        return tuoPiniVideoUrl1[position];
    }

    public static String getGuoKaiHangName1(int position) {
        return guoKaiName1[position];
    }

    public static String getGuoKaiImageUrl1(int position) {
        return guoKaiImageUrl1[position];
    }

    public static String getGuoKaiVideoUrl1(int position) {
        return guoKaiVideoUrl1[position];
    }

    public static String getGuoKaiName4(int position) {
        return guoKaiName4[position];
    }

    public static String getWoPaiHangName1(int position) {
        return woPaiName1[position];
    }

    public static String getWoPaiImageUrl1(int position) {
        return woPaiImageUrl1[position];
    }

    public static String getWoPaiVideoUrl1(int position) {
        return woPaiVideoUrl1[position];
    }

    public static String getZhiHuiShengHuoName1(int position) {
        return zhiHuiShengHuoName1[position];
    }

    public static String getZhiHuiShengHuoImageUrl1(int position) {
        return zhiHuiShengHuoImageUrl1[position];
    }

    public static String getWenHuaYuLeName1(int position) {
        return wenHuaYuLeName1[position];
    }

    /**
     * Returns the entry from wenHuaYuLeImageUrl1, not from wenHuaYuLeVideoUrl1.
     */
    public static String getWenHuaYuLeUrl1(int position) {
        return wenHuaYuLeImageUrl1[position];
    }

    public static String getWenHuaYuLeVideoUrl1(int position) {
        return wenHuaYuLeVideoUrl1[position];
    }

    public static String getJingDianYinXiangHangName1(int position) {
        return jingDianYinXiangName1[position];
    }

    public static String getjingDianYinXiangImageUrl1(int position) {
        return jingDianYinXiangImageUrl1[position];
    }

    public static String getjingDianYinXiangVideoUrl1(int position) {
        return jingDianYinXiangVideoUrl1[position];
    }

    /**
     * Reads the tables ending in 3, while the getters above read the ones ending in 1.
     */
    public static String getJingDianYinXiangName(int position) {
        return jingDianYinXiangName3[position];
    }

    public static String getJingDianYinXiangUrl(int position) {
        return jingDianYinXiangImageUrl3[position];
    }

}
