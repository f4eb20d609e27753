/*
 * Holds a fixed media catalogue as static arrays of titles, cover-image URLs, and audio or video
 * URLs. Each URL is built once, when the class initializes, by joining a relative path to one of
 * four base strings. Arrays that belong together are parallel, so the item at index i of a names
 * array goes with index i of its covers and media arrays. Every int-position getter returns one
 * array element by index, from this class or from another *Datas class. None of the getters checks
 * bounds, so a position outside 0 to length-1, including a negative one, throws
 * ArrayIndexOutOfBoundsException.
 */
package com.lorreto.newfuxiyun.utils;

/**
 * Only static members, so callers read fields and getters as ListenDatas.x without making an
 * instance.
 */
public class ListenDatas {

    /**
     * Root for every audio path below: listenSB, listenNCHZ and the per-book episode arrays all
     * join file names straight onto it, with no sub-folder.
     */
    private static String BASE_URL_IP_AUDIO = "http://203.0.113.10:8035/guangxi/ibook/audio/";
    /**
     * Public and not final, but each array below copies its value into finished strings during
     * class initialization. Assigning it later therefore changes none of those URLs. NewsDatas
     * keeps a separate field with the same value.
     */
    public static String BASE_URL_IP_IMAGE = "http://203.0.113.10:8035/guangxi/ibook/image/";
    private static String BASE_URL_IP_VIDEO = "http://203.0.113.10:8035/guangxi/ibook/video/";
    /**
     * Unlike the other three bases it has no trailing slash, which is why every homepageRecommUrl2
     * path starts with "/", for example base + "/catalog/...".
     */
    private static String BASE_URL_IP_EBOOK_IMAGE = "http://203.0.113.11:80/lorreto";

    //抗疫情
    public static final String[] kangYiQingTabNames = {"防护","科普","“艺”心战役作品展播", "广电在行动"};
    /**
     * Valid positions are 0 to 3, one for each of the four tab titles. The final modifier fixes
     * only the array reference, so its elements can still be reassigned.
     */
    public static String getKangYiQingMenuList(int position) {
        return kangYiQingTabNames[position];
    }


    //智慧生活
    public static String[] zhiHuiShengHuoVideoUrl1 = new String[]{
      BASE_URL_IP_VIDEO + "zhihuishenghuo/fayinzhangai_malian1.mp4",
      BASE_URL_IP_VIDEO + "zhihuishenghuo/fayinzhangai_malian2.mp4",
      "",
      "",
      "",
      "",
      "",
      "",
    };
    /**
     * The array has eight slots, so positions 0 to 7 are accepted. Only slots 0 and 1 are built on
     * the video base.
     */
    public static String getZhiHuiShengHuoUrl1(int position) {
        return zhiHuiShengHuoVideoUrl1[position];
    }

    //智网掌阅
    public static String[] zhiWangIntro2 = new String[]{
      "农药对农田土壤的影响有哪些方面","蔬菜叶黄，这是什么原因造成的呢？我们应该怎样正确的去解决，下面就来一起了解一下吧！","给养牛灌油都有哪些好处？很多人都不知道！"
    };

    /**
     * Parallel to zhiWangIntro2 and zhiWangVideoUrl2, all three entries long. Index i names one
     * item whose .png and .mp4 share a file stem, for example nydnttrdyx at index 0.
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

    /**
     * Second parallel set of three with zhiWangImageUrl3 and zhiWangVideoUrl3. It pairs titles
     * with .png covers and .avi videos under the same folder.
     */
    public static String[] zhiWangName3 = new String[]{
            "养猪十年 只赚不赔","一亩虾塘为啥能挣25万","仡佬族村寨欢乐多"
    };
    public static String[] zhiWangImageUrl3 = new String[]{
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/yzsn.png",
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/ynxt.png",
            BASE_URL_IP_IMAGE + "zhiwangzhangyue/huanleduo.png",
    };

    /**
     * Index 1 joins the base with "zhiwangzhangyue/ynxt.avi", matching cover ynxt.png at the same
     * index of zhiWangImageUrl3.
     */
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
     * One of four parallel twenty-entry arrays, with homepageRecommName2, shelfConid and
     * homepageRecommUrl2. The ids are strings here but ints in shelfConid, so index 0 pairs "118"
     * with 11933 for the first title. Adding a book means appending to all four at the same
     * position.
     */
    public static String[] shelfConArgsId = new String[]{"118","117","127","126","129","128","151","157","147","153",
        "158","150","155","143","142","141","140","139","138","137"
    };
    /**
     * Values fall from 11933, but they are not contiguous: 11932 is followed by 11927. An id
     * therefore cannot be worked out from its index and must be read from the array.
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
     * The three covers line up with listenSBNames and the audio in listenSB. The same three paths
     * and titles also open NewsDatas.imageNewsUrl3 and newsName3.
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
     * Parallel to listenZNNames and listenNCHZ, three entries each, so index 2 gives the
     * zygxncjfzd450p cover and audio.
     */
    public static String[] listenZNCovers = new String[]{
            BASE_URL_IP_IMAGE + "tuopingongjian/tdlzzh.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/nchzsxyyhzc.png",
            BASE_URL_IP_IMAGE + "tuopingongjian/zygxncjfzd450p.png",
    };
    /**
     * Audio formats are mixed: index 0 is a .wav, while indices 1 and 2 are .mp3.
     */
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
     * One cover for each of the eight listenZYNames entries, in the same order. The episode arrays
     * that follow are declared in that order too, from listenBLSMY for index 0 to listenZFZDR for
     * index 7.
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
     * The episode lists differ in length: 8, 2, 3, 7, 14, 7, 2 and 2 parts for the eight books.
     * Any track index has to be bounded by the chosen array's own length, not by a count shared
     * between books.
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
    /**
     * Fourteen parts, numbered xiangyu1 to xiangyu14, the longest episode list here. Valid indices
     * are 0 to 13.
     */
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
     * This and every getter down to the end of the class returns another class's array element
     * unchanged. The length of that target array alone sets the valid positions.
     */
    public static String getImageUrl1(int position) {
        return ContentDatas.imageUrl1[position];
    }

    public static String getVideoName1(int position) {
        return ContentDatas.videoName1[position];
    }

    public static String getVideoUrl1(int position) {
        return ContentDatas.videoUrl1[position];
    }

    /**
     * The image for set 2 comes from ContentDatas, while getVideoName2 and getVideoUrl2 read
     * HomeRecVideoDatas.
     */
    public static String getImageUrl2(int position) {
        return ContentDatas.imageUrl2[position];
    }

    public static String getVideoName2(int position) {
        return HomeRecVideoDatas.videoName2[position];
    }

    public static String getVideoUrl2(int position) {
        return HomeRecVideoDatas.videoUrl2[position];
    }

    public static String getImageUrl3(int position) {
        return HomeRecVideoDatas.imageUrl3[position];
    }

    public static String getVideoName3(int position) {
        return HomeRecVideoDatas.videoName3[position];
    }

    public static String getVideoUrl3(int position) {
        return HomeRecVideoDatas.videoUrl3[position];
    }

    /**
     * Reads NewsDatas.imageUrl4, which has eight entries, so positions 0 to 7 are valid.
     * getVideoName4 and getVideoUrl4 read the parallel eight-entry videoName4 and videoUrl4.
     */
    public static String getImageUrl4(int position) {
        return NewsDatas.imageUrl4[position];
    }

    public static String getVideoName4(int position) {
        return NewsDatas.videoName4[position];
    }

    public static String getVideoUrl4(int position) {
        return NewsDatas.videoUrl4[position];
    }

    /**
     * Returns the .png cover from NewsDatas.imageNewsUrl1 at the same index as the title from
     * getNewsName1.
     */
    public static String getNewsImageUrl1(int position) {
        return NewsDatas.imageNewsUrl1[position];
    }

    public static String getNewsName1(int position) {
        return NewsDatas.newsName1[position];
    }

    /**
     * Reads NewsDatas.newsImageUrl1, not imageNewsUrl1. Its indices 0 to 4 hold .jpg image paths,
     * and indices 5 to 7 equal imageNewsUrl1's.
     */
    public static String getNewsUrl1(int position) {
        return NewsDatas.newsImageUrl1[position];
    }

    public static String getTuoPinName1(int position) {
        return TuoPinDatas.tuoPinName1[position];
    }

    public static String getTuoPinImageUrl1(int position) {
        return TuoPinDatas.tuoPinImageUrl1[position];
    }

    public static String getTuoPiniVideoUrl1(int position) {
        return TuoPinDatas.tuoPiniVideoUrl1[position];
    }

    /**
     * The GuoKai getters use two classes: the name and image come from GetRichDatas, while the
     * video URL and getGuoKaiName4 come from GuoKaiDatas.
     */
    public static String getGuoKaiHangName1(int position) {
        return GetRichDatas.guoKaiName1[position];
    }

    public static String getGuoKaiImageUrl1(int position) {
        return GetRichDatas.guoKaiImageUrl1[position];
    }

    public static String getGuoKaiVideoUrl1(int position) {
        return GuoKaiDatas.guoKaiVideoUrl1[position];
    }

    public static String getGuoKaiName4(int position) {
        return GuoKaiDatas.guoKaiName4[position];
    }

    /**
     * The WoPai name and image come from GuoKaiDatas, but the video URL comes from
     * WisdomVideoDatas.
     */
    public static String getWoPaiHangName1(int position) {
        return GuoKaiDatas.woPaiName1[position];
    }

    public static String getWoPaiImageUrl1(int position) {
        return GuoKaiDatas.woPaiImageUrl1[position];
    }

    public static String getWoPaiVideoUrl1(int position) {
        return WisdomVideoDatas.woPaiVideoUrl1[position];
    }

    public static String getZhiHuiShengHuoName1(int position) {
        return WisdomVideoDatas.zhiHuiShengHuoName1[position];
    }

    public static String getZhiHuiShengHuoImageUrl1(int position) {
        return WisdomVideoDatas.zhiHuiShengHuoImageUrl1[position];
    }

    public static String getWenHuaYuLeName1(int position) {
        return WenHuaYuLeDatas.wenHuaYuLeName1[position];
    }

    /**
     * Returns an entry of wenHuaYuLeImageUrl1, the image array, with the video URL coming from
     * getWenHuaYuLeVideoUrl1.
     */
    public static String getWenHuaYuLeUrl1(int position) {
        return WenHuaYuLeDatas.wenHuaYuLeImageUrl1[position];
    }

    public static String getWenHuaYuLeVideoUrl1(int position) {
        return WenHuaYuLeDatas.wenHuaYuLeVideoUrl1[position];
    }

    public static String getJingDianYinXiangHangName1(int position) {
        return JingDianYinXiangDatas.jingDianYinXiangName1[position];
    }

    public static String getjingDianYinXiangImageUrl1(int position) {
        return JingDianYinXiangDatas.jingDianYinXiangImageUrl1[position];
    }

    public static String getjingDianYinXiangVideoUrl1(int position) {
        return JingDianYinXiangDatas.jingDianYinXiangVideoUrl1[position];
    }

    /**
     * Reads the "3" arrays of JingDianYinXiangDatas, while the getters above with a 1 in their
     * names read the "1" arrays.
     */
    public static String getJingDianYinXiangName(int position) {
        return JingDianYinXiangDatas.jingDianYinXiangName3[position];
    }

    public static String getJingDianYinXiangUrl(int position) {
        return JingDianYinXiangDatas.jingDianYinXiangImageUrl3[position];
    }

}
