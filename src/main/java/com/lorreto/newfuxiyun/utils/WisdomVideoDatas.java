/*
 * Each group of arrays sharing a prefix and number lines up by index, so position i of a titles
 * array selects the image, video and intro at position i of its companions. All links are joined
 * once at class initialization from the two base fields declared first. Those fields are read by
 * simple name, so moving them below the arrays would not compile. woPaiVideoUrl1 stands alone with
 * twelve links, nine of them the same tuopingongjian/duochanyefazhan file.
 */
package com.lorreto.newfuxiyun.utils;

/**
 * Base URLs for images and videos, plus the arrays of names, image links,
 * video links and introductions for the content lists.
 */
public class WisdomVideoDatas {
    /**
     * Reassigning this public field later leaves every image link below as it was, since those
     * links were joined when the class was initialized.
     */
    public static String BASE_URL_IP_IMAGE = "http://203.0.113.10:8035/guangxi/ibook/image/";

    /**
     * This field is private, so callers only see complete video links, never the base on its own.
     */
    private static String BASE_URL_IP_VIDEO = "http://203.0.113.10:8035/guangxi/ibook/video/";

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
     * Eight titles matched by index to zhiHuiShengHuoImageUrl1 and zhiHuiShengHuoVideoUrl1; the
     * numbers in the trailing comments are those indexes.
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
    /**
     * Indexes 3 to 5 come from kangyiqing/ and indexes 6 and 7 from homepage/; the rest come from
     * zhihuishenghuo/.
     */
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
     * Only indexes 0 and 1 have links; the six empty strings after them leave titles 2 to 7
     * without a video.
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
     * Ten titles matched by index to wisDomVideoCovers, wisDomVideoUrls and wisDomVideoIntrod.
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
    /**
     * For indexes 0 to 7 the file stem equals the cover stem at the same index, for example
     * fxhsydw at index 2.
     */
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

    /**
     * The marker comments in this array count from 1, unlike the 0-based ones in the other arrays,
     * so the entry marked //5 is index 4. Indexes 4 to 6 carry the same text.
     */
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
     * Eight titles paired by index with zhiHuiShengHuoIntro2, zhiHuiShengHuoImageUrl2 and
     * zhiHuiShengHuoVideoUrl2.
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
    /**
     * Indexes 0, 1, 5, 6 and 7 just repeat the title at the same index; only indexes 2 to 4 add a
     * description.
     */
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
    /**
     * Indexes 5 to 7 come from wopai/, the folder woPaiVideoUrl1 also uses for its first three
     * videos.
     */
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
     * Not all links end in .mp4: index 2 ends in .mpg and index 3 in .avi. Indexes 5 to 7 are
     * empty strings.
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
    /**
     * Titles only; this class holds no image, intro or video array with the suffix 3.
     */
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
}
