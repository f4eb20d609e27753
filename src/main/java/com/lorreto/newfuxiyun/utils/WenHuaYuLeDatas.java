/*
 * Supplies the fixed data behind several media lists. Each list has a titles array plus image
 * links, video links and sometimes intro texts at the same indexes, all public static arrays that
 * callers read directly. Links are joined once, during class initialization, from a base address
 * and a relative path. The two base fields must therefore be declared first: they are read here by
 * simple name, and the compiler rejects such a read above the declaration. Arrays of one list
 * share a suffix number, or the classicVideo prefix, and within each such group the arrays have
 * equal length.
 */
package com.lorreto.newfuxiyun.utils;

public class WenHuaYuLeDatas {

    /**
     * Image base, ending with a slash. It is a separate field from the same-named field in the
     * other data classes, so reassigning it leaves those fields, and every array already built
     * here, unchanged.
     */
    public static String BASE_URL_IP_IMAGE = "http://203.0.113.10:8035/guangxi/ibook/image/";
    //视频URL
    private static String BASE_URL_IP_VIDEO = "http://203.0.113.10:8035/guangxi/ibook/video/";

    /**
     * Eight entries: three video files under zhihuishenghuo/, then five empty strings, which are
     * non-null but hold no link.
     */
    public static String[] zhiHuiShengHuoVideoUrl6 = new String[]{
            BASE_URL_IP_VIDEO + "zhihuishenghuo/lzy.mp4",
            BASE_URL_IP_VIDEO + "zhihuishenghuo/zmz.mp4",
            BASE_URL_IP_VIDEO + "zhihuishenghuo/gzmscnmks.mp4", "", "", "", "", ""};

    /**
     * Twelve titles, the longest numbered list here; index i matches index i of wenHuaYuLeintro1,
     * wenHuaYuLeImageUrl1 and wenHuaYuLeVideoUrl1.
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
     * Only indexes 0 to 4 have text; indexes 5 to 11 are empty strings, so the last seven titles
     * come with no intro.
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

    /**
     * Indexes 0 to 4 use wenhuayule/ files whose stems match the video links at the same indexes,
     * for example dulaerge01 at index 0. Indexes 5 to 11 use homepage/ images.
     */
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
     * Indexes 5 to 11 all point to the same tuopingongjian/duochanyefazhan file that TuoPinDatas
     * also uses, so those seven titles open one video.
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

    /**
     * Indexes 3 to 7 reuse homepage/ertongleyuan1 to 5, the same images wenHuaYuLeImageUrl1 holds
     * at indexes 6 to 10.
     */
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
     * Three links, then five empty strings, so only the first three titles of this list have a
     * video.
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
     * Three texts, then five empty strings, matched by index to the titles in wenHuaYuLeName3.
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
     * With wenHuaYuLeImageUrl4 and wenHuaYuLeVideoUrl4, this forms the only group here with no
     * empty entry. Each image stem matches the video stem at its index, for example liusanjie at
     * index 0.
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
     * Only indexes 5 and 7 hold a longer description; every other entry repeats the title text at
     * the same index of classicVideoNames.
     */
    public static String[] classicVideoIntrods = new String[]{
            "鸡毛信”", "红蜻蜓上集", "红蜻蜓下集", "月香上集", "月香下集", "《古刹钟声》是朱文顺执导的一部经典的反特题材的老电影，主要讲述了抗日战争时期，八路军由一具尸体展开搜捕敌人的线索，最终在古刹中将敌人一网打尽的故事", "锦上添花", "该片根据张乐平创作的同名漫画改编，通过孤儿三毛在旧上海的种种遭遇，展现了旧社会广大城市流浪儿童的不幸命运 。", "乱世佳人（上）", "乱世佳人（下）", "罗马假日", "王子复仇记"
    };

    /**
     * Covers live under jingdianyinxiang/; for indexes 0 to 7 each cover shares its stem with the
     * video link at the same index.
     */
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
     * Indexes 8 to 11 are empty strings, so the last four classic titles have a cover but no video
     * link.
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

}
