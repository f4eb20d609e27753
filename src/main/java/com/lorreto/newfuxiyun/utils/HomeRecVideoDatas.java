/*
 * Fills fixed-size public static arrays with titles, intro texts, video URLs and cover URLs for
 * several home page lists. All the filling happens inside static blocks, which run once, in
 * textual order, when the class is first initialized. Each list is a set of parallel arrays read
 * by the same index, so a row is the values at one position across its arrays. Both base URL
 * prefixes are declared above the first static block, so they are already assigned when the blocks
 * concatenate them. The arrays are shared and mutable, so a write through any of them is visible
 * to every reader.
 */
package com.lorreto.newfuxiyun.utils;

// Static names, intros, video URLs and cover image URLs for the home page video lists.
public class HomeRecVideoDatas {

    /**
     * Sized 8 to match the eight rows the first static block assigns. Any index of 8 or above
     * throws ArrayIndexOutOfBoundsException, and enlarging the array without assigning the new
     * slots leaves them null.
     */
    public static String videoName2[] = new String[8];
    public static String videoIntrod2[] = new String[8];
    public static String videoUrl2[] = new String[8];
    /**
     * Must stay above the static blocks that read it. A static block that names a static field
     * before its declaration does not compile, and because this field is not final it gets its
     * value only when its own initializer runs.
     */
    private static String BASE_URL_IP_VIDEO = "http://203.0.113.10:8035/guangxi/ibook/video/";
    public static String BASE_URL_IP_IMAGE = "http://203.0.113.10:8035/guangxi/ibook/image/";

    /**
     * The third list has four arrays of eight slots each, filled in the same static block as the
     * second list, after it.
     */
    public static String videoName3[] = new String[8];
    public static String videoIntro3[] = new String[8];
    public static String videoUrl3[] = new String[8];
    public static String imageUrl3[] = new String[8];

    static {
        // Rows 0 to 2 of the second list get full video paths in the kangyiqing folder. Each row
        // sets its URL, name and intro together, so a new row needs all three assignments.
        videoUrl2[0] = BASE_URL_IP_VIDEO + "kangyiqing/daihuaguandebingdu.mp4";
        videoName2[0] = "带花冠的病毒你为什么那么坏";
        videoIntrod2[0] = "就新型冠状病毒感染的肺炎答小朋友二十问，这个寒假，小朋友们不能畅快地和伙伴们玩耍，不能外出享受美食美景，看着大人们忙碌的身影，小朋友们对此既失望又疑惑。新型冠状病毒，对这个突然闯入我们生活的敌人，小朋友们一定有很多的疑问，在此我们就替大家问问冠状病毒，看它怎么说？";

        videoUrl2[1] = BASE_URL_IP_VIDEO + "kangyiqing/mianduibingduwomennengzuoshenme.mp4";
        videoName2[1] = "面对新型冠状病毒我们能做什么";
        videoIntrod2[1] = "最近的新型冠状病毒可谓是肆虐全国，那么面对这场突如其来的新型冠状病毒,我们应该做些什么呢?";


        videoUrl2[2] = BASE_URL_IP_VIDEO + "kangyiqing/yufangzhinan.mp4";
        videoName2[2] = "新冠肺炎公众预防指南之一";
        videoIntrod2[2] = "新型冠状病毒感染的肺炎是一种新发疾病，根据目前对该疾病的认识制定本指南，适用于疾病流行期间公众个人预防指导。";

        // From this row through row 7 the video URL is an empty string and the intro repeats the
        // title. Row 7 is the one exception, where the title ends in a question mark that the
        // intro omits.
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


        // Rows 0 to 2 of the third list use the same video paths as rows 0 to 2 of
        // resistHomeRecVideoUrls.
        videoUrl3[0] = BASE_URL_IP_VIDEO + "kangyiqing/limingdenadaoguang.mp4";
        videoName3[0] = "《黎明的那道光》";
        videoIntro3[0] = "沙画文艺战疫，病毒不光怕药物，更怕我们众志成城，团结一致的决心。向奋战在一线的所有工作人员致敬！";

        videoUrl3[1] = BASE_URL_IP_VIDEO + "kangyiqing/zhijing.mp4";
        videoName3[1] = "《致敬》";
        videoIntro3[1] = "多少亲情毅然割舍、多少困难坚强忍耐、多少艰险无所畏惧，阻击战的路上大爱见证着时代的英雄！";

        videoUrl3[2] = BASE_URL_IP_VIDEO + "kangyiqing/zhongzhichengchengkandayi.mp4";
        videoName3[2] = "曲艺《众志成城抗大“疫”》";
        videoIntro3[2] = "鼠年的春节，注定不平凡。新型冠状病毒感染的肺炎疫情蔓延，让团聚选择了等待，让坚守成为常态。在这场没有硝烟的战斗中，演员们演绎了一场全民抗击疫情的“大合唱”";

        // Rows 3 to 7 of the third list have empty video URLs, and each intro repeats its title.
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


        // Covers for the third list are assigned last. Rows 0 to 2 use the same paths as rows 0 to
        // 2 of resistHomeRecVideoCovers, and rows 3 to 7 come from the homepage folder.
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
     * The resist list has nine rows, so its names, covers and URLs each hold 9 slots. Keep all
     * three sizes equal, because callers pair them by index.
     */
    public static String resistHomeRecVideoNames[] = new String[9];
    public static String resistHomeRecVideoCovers[] = new String[9];
    public static String resistHomeRecVideoUrls[] = new String[9];

    static {
        // Rows 3 to 5 repeat the titles of rows 0 to 2 of the second list, and rows 3 to 5 of
        // resistHomeRecVideoUrls point to the same files as rows 0 to 2 of videoUrl2.
        resistHomeRecVideoNames[0] = "《黎明的那道光》";
        resistHomeRecVideoNames[1] = "《致敬》";
        resistHomeRecVideoNames[2] = "曲艺《众志成城抗大“疫”》";
        resistHomeRecVideoNames[3] = "带花冠的病毒你为什么那么坏";
        resistHomeRecVideoNames[4] = "面对新型冠状病毒我们能做什么";
        resistHomeRecVideoNames[5] = "新冠肺炎公众预防指南之一";
        resistHomeRecVideoNames[6] = "宾阳抗击疫情山歌";
        resistHomeRecVideoNames[7] = "区广电局公益MV《等那樱花盛开》";
        resistHomeRecVideoNames[8] = "壮语版《莫让生命受威胁》快板";

        // Every cover in this list comes from the kangyiqing folder under the image prefix.
        resistHomeRecVideoCovers[0] = BASE_URL_IP_IMAGE + "kangyiqing/limindenadaoguang.png";
        resistHomeRecVideoCovers[1] = BASE_URL_IP_IMAGE + "kangyiqing/zhijing.png";
        resistHomeRecVideoCovers[2] = BASE_URL_IP_IMAGE + "kangyiqing/zhongzhichencheng.png";
        resistHomeRecVideoCovers[3] = BASE_URL_IP_IMAGE + "kangyiqing/daihuaguandebingdu.png";
        resistHomeRecVideoCovers[4] = BASE_URL_IP_IMAGE + "kangyiqing/mianduibingdunengzuoshenme.png";
        resistHomeRecVideoCovers[5] = BASE_URL_IP_IMAGE + "kangyiqing/yufangzhinan.png";
        resistHomeRecVideoCovers[6] = BASE_URL_IP_IMAGE + "kangyiqing/bingyangkangjiyiqing.png";
        resistHomeRecVideoCovers[7] = BASE_URL_IP_IMAGE + "kangyiqing/dengnayinhuashengkai.png";
        resistHomeRecVideoCovers[8] = BASE_URL_IP_IMAGE + "kangyiqing/morangshengmingshoudaoweixie.png";

        // Each video path comes from the kangyiqing folder under the video prefix, listed in the
        // same order as the names above.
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
     * The name array holds sixteen slots and the intro array eighteen, and the block below assigns
     * every slot of both. A change to the number of rows means updating both the array sizes and
     * the assignments.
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

        // Intros 0 to 2 are full paragraphs. Every intro from index 5 through 15 repeats the name
        // at the same index.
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
        // Indexes 16 and 17 repeat the texts at 14 and 15. The name array has no index 16 or 17,
        // so a loop bounded by the name array's length never reaches them.
        cultureHomeRecVideoIntrod[16] = "《广西手册》-三江侗族大歌";
        cultureHomeRecVideoIntrod[17] = "《广西手册》-壮族三月三";
    }

}
