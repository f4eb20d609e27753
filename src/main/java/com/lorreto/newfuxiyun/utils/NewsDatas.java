/*
 * Holds groups of parallel static arrays of titles, intro texts, cover images and video URLs, each
 * URL built at class initialization from one of two base strings. Items in a group line up by
 * index: videoName4[0], videoIntro4[0], imageUrl4[0] and videoUrl4[0] describe one item. The news
 * and video groups have eight entries each, and the culture video pair has sixteen. ListenDatas
 * reads imageUrl4, videoName4, videoUrl4, imageNewsUrl1, newsName1 and newsImageUrl1 through
 * getters that do no bounds checks.
 */
package com.lorreto.newfuxiyun.utils;

public class NewsDatas {
    /**
     * Holds the same value as ListenDatas.BASE_URL_IP_IMAGE but is a separate field. Reassigning
     * either leaves the other unchanged, and it also leaves every URL already built here
     * unchanged.
     */
    public static String BASE_URL_IP_IMAGE = "http://203.0.113.10:8035/guangxi/ibook/image/";
    private static String BASE_URL_IP_VIDEO = "http://203.0.113.10:8035/guangxi/ibook/video/";

    /**
     * Sixteen video URLs parallel to cultureHomeRecVideoCovers, each index sharing a file stem
     * under wenhuayule. For example, index 3 is dulaerge01 both as .mp4 here and as .png there.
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
     * Eight covers: indices 0 to 2 lie under kangyiqing and 3 to 7 under homepage, matching
     * videoName4 entry for entry.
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

    /**
     * Entries 3 to 7 repeat the matching videoName4 titles word for word, so only indices 0 to 2
     * carry a longer text.
     */
    public static String[] videoIntro4 = {"宾阳山歌唱防疫,众志成城战疫情! 万众一心,抗击疫情!广西宾阳县融媒体中心制作！",
            "湖北加油!中国加油! MV《等那樱花盛开》,献给无数个为疫情奋斗的英雄,献给武汉,献给我们爱的人! ",
            "快板演出，当我们的生命受到威胁的时候，党和国家用最快最有效的方法，解决我们的危机，消灭病毒的侵害",
            "疑似或确诊患者及家属如何调整心态", "孕妇该如何居家预防", "崇左《拒绝野味 珍爱生命》", "横县 《返工工作这样预防“新冠”》",
            "横县公益MV《春暖花会开》"};

    /**
     * Same eight slots as imageUrl4, read through ListenDatas.getVideoUrl4. Only indices 0 to 2
     * are built on the video base.
     */
    public static String[] videoUrl4 = {BASE_URL_IP_VIDEO + "kangyiqing/bingyangkangjiyiqing.mp4",
            BASE_URL_IP_VIDEO + "kangyiqing/dengnayinhuashengkai.mp4",
            BASE_URL_IP_VIDEO + "kangyiqing/morangshengmingshoudaoweixie.mp4", "", "", "", "",
            ""};

    public static String[] newsName1 = {"“六个新”概括“十四五”中国经济社会发展主要目标", "实现2035年远景目标，有三件事情特别重要",
            "五中全会释放未来中国发展重要信号", "2020政府工作报告“三农”工作目标",
            "读懂十九届五中全会《建议》的三条主线", "法学专家解读民法典七大亮点", "鹿心社将脱贫攻坚喻为一场战斗", "旅游者怎么处理与旅行社的纠纷？"};

    /**
     * Holds the same eight strings, in the same order, as newsName1.
     */
    public static String[] newsIntro1 = {"“六个新”概括“十四五”中国经济社会发展主要目标", "实现2035年远景目标，有三件事情特别重要",
            "五中全会释放未来中国发展重要信号", "2020政府工作报告“三农”工作目标",
            "读懂十九届五中全会《建议》的三条主线", "法学专家解读民法典七大亮点", "鹿心社将脱贫攻坚喻为一场战斗", "旅游者怎么处理与旅行社的纠纷？"};

    /**
     * Returned by ListenDatas.getNewsUrl1. Indices 0 to 4 are .jpg files under zhengcebangshou,
     * and indices 5 to 7 match imageNewsUrl1 exactly.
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

    /**
     * Returned by ListenDatas.getNewsImageUrl1 alongside newsName1. Every entry is a .png, and
     * only indices 5 to 7 match newsImageUrl1.
     */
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
     * Covers for the group with newsName2, newsIntro2 and newsVideoUrl2, eight entries each. Index
     * 7 reuses lyzzmcl.png, the same cover and title as index 7 of the first news group.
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

    /**
     * Only indices 0 to 2 hold a summary. The other five repeat the newsName2 titles.
     */
    public static String[] newsIntro2 = {"不想家中被小偷“光顾”，南宁警察为您支招，让违法犯罪分子绝无可乘之机。",
            "15岁的王光明为了去网吧玩游戏，伙同小伙伴盗卖村民稻谷，父亲知道后对其拳脚相加……就在他心怀怨恨，欲离家打工时，当地民警对父子二人进行了耐心的教育，王光明终于放下心结，改过自新并回到父亲身边。",
            "一次大街上的偶遇，小玉看到昔日大学舍友欢欢摇身一变成了“白富美”，心生羡慕的她跟随欢欢投资“高额收益”的“金融项目”，还为此抵押房屋，不惜与丈夫闹翻……可等待她的真的是高额回报吗？",
            "超过保质期的房屋漏水，谁应承担责任", "工伤保险是自己埋单吗？",
            "购买到质量不合格的商品房可以退吗", "老板拖欠工资怎么办？",
            "旅游者怎么处理与旅行社的纠纷？"};

    /**
     * Only indices 0 to 2 are built on the video base, matching the three zhengcebangshou covers
     * at the same positions in imageNewsUrl2.
     */
    public static String[] newsVideoUrl2 = {BASE_URL_IP_VIDEO + "zhengcebangshou/fangzeiji.mp4",
            BASE_URL_IP_VIDEO + "zhengcebangshou/guangminghuicheng.mp4",
            BASE_URL_IP_VIDEO + "zhengcebangshou/meilidexianjing.mp4", "", "", "", "", ""};

    /**
     * Parallel to newsName3. Its first three paths and titles equal ListenDatas.listenSBCovers and
     * listenSBNames, so editing one copy leaves the other as it was.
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
}
