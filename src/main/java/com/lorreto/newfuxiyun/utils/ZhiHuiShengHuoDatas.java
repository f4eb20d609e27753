/*
 * Holds fixed content for list sections numbered 3 to 6, each kept as parallel String arrays of
 * eight entries: titles, intro texts, video addresses and picture addresses, where one index
 * across the arrays of one section describes one item. Video and picture addresses are built by
 * putting one of the two server prefixes in front of a relative path when the class initializes.
 * Not every section has all four arrays: section 3 has no title array and section 6 no video
 * array.
 */
package com.lorreto.newfuxiyun.utils;

public class ZhiHuiShengHuoDatas {

    /**
     * Public and reassignable, but each picture array below copies this prefix into its strings
     * once, at class initialization, so assigning it later changes no entry already built; it must
     * stay declared above the arrays, which read it by simple name.
     */
    public static String BASE_URL_IP_IMAGE="http://203.0.113.10:8035/guangxi/ibook/image/";//IP地址图片前缀
    /**
     * Only this class reads the video prefix; like the picture prefix, it is joined into the video
     * arrays once, at class initialization.
     */
    private static String BASE_URL_IP_VIDEO="http://203.0.113.10:8035/guangxi/ibook/video/";//IP地址视频前缀

    /**
     * Intro texts for section 3; index i pairs with zhiHuiShengHuoVideoUrl3[i] and
     * zhiHuiShengHuoImageUrl3[i].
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
     * Only the first three of the eight entries hold a video address; entries 3 to 7 are empty
     * strings, so those items have a picture but no video.
     */
    public static String zhiHuiShengHuoVideoUrl3[]={BASE_URL_IP_VIDEO+"zhihuishenghuo/bhqdbbx.mp4",
            BASE_URL_IP_VIDEO+"zhihuishenghuo/sspzgsy.mp4",
            BASE_URL_IP_VIDEO+"zhihuishenghuo/bdj.mp4","","","","",""};
    /**
     * Entry 0 is the picture prefix followed by zhihuishenghuo/bhqdbbx.png, sharing its base name
     * with video entry 0; entries 3 to 7 come from the wenhuayule and homepage folders.
     */
    public static String zhiHuiShengHuoImageUrl3[]={BASE_URL_IP_IMAGE+"zhihuishenghuo/bhqdbbx.png",
            BASE_URL_IP_IMAGE+"zhihuishenghuo/sspzgsy.png",BASE_URL_IP_IMAGE+"zhihuishenghuo/bdj.png",
            BASE_URL_IP_IMAGE+"wenhuayule/lgjdcs.png",BASE_URL_IP_IMAGE+"wenhuayule/ddfh.png"
            ,BASE_URL_IP_IMAGE+"wenhuayule/sysdllzgsh.png",BASE_URL_IP_IMAGE+"homepage/ertongleyuan7.png",BASE_URL_IP_IMAGE+"homepage/ertongleyuan1.png"};


    /**
     * Section 4 titles; from index 3 on, the intro array repeats each title word for word as its
     * text.
     */
    public static String zhiHuiShengHuoName4[] = {"巧用柚子皮", "清洁遥控器之妙招","如何清洗荞麦枕头","办公场所预防指南",
            "防疫小知识 -正确洗手","防疫小知识-居家用品消毒","公众出行怎么做？","含姜片不能预防 新型冠状病毒？"};
    public static String zhiHuiShengHuoIntro4[] = {"柚子的营养成份特别高,同时柚子皮也有一定的功效与价值。但对柚子皮的具体功效与价值," +
            "许多人都是不了解的。因此,在处理柚子皮的时候都不知道该怎么办。下面我们就来了解一下柚子皮的各种妙用吧。",
            "家用遥控器真的不少，像电视机、冷气、DVD播放器等等，教你如何清洁家里的遥控器",
            "荞麦枕头是用荞麦壳当作填充物的枕头，对调理人的脏腑和改善睡眠具有一定的益处。由于荞麦枕头长期使用会沉积下头皮汗液和脱皮细胞，故而需要定期清洗和晾晒来避免潮湿发霉和生虫。荞麦枕头使用久了怎么清洗呢？让我来教你正确的小窍门吧！",
            "办公场所预防指南",
            "防疫小知识 -正确洗手","防疫小知识-居家用品消毒","公众出行怎么做？","含姜片不能预防 新型冠状病毒？"};
    /**
     * As in section 3, entries 3 to 7 are empty strings, so only the first three items have a
     * video.
     */
    public static String zhiHuiShengHuoVideoUrl4[]={BASE_URL_IP_VIDEO+"zhihuishenghuo/qyyzp.mp4",
            BASE_URL_IP_VIDEO+"zhihuishenghuo/qjykqzmz.mp4"
            ,BASE_URL_IP_VIDEO+"zhihuishenghuo/rhqxqmzt.mp4","","","","",""};
    /**
     * Aligned by index with the titles; the first three pictures share their base names with the
     * three videos, for example qyyzp.png and qyyzp.mp4.
     */
    public static String zhiHuiShengHuoImageUrl4[]={BASE_URL_IP_IMAGE+"zhihuishenghuo/qyyzp.png",
            BASE_URL_IP_IMAGE+"zhihuishenghuo/qjykqzmz.png",BASE_URL_IP_IMAGE+"zhihuishenghuo/rhqxqmzt.png",
            BASE_URL_IP_IMAGE+"homepage/bgcsyfzn.png",BASE_URL_IP_IMAGE+"homepage/fyxzszqxs.png"
            ,BASE_URL_IP_IMAGE+"homepage/fyxzsjjxd.png",BASE_URL_IP_IMAGE+"homepage/gzcxzmz.png",BASE_URL_IP_IMAGE+"homepage/hjpbnyfxgbd.png"};


    /**
     * Section 5 titles; intro entries 3 to 7 repeat these titles word for word.
     */
    public static String zhiHuiShengHuoName5[] = {"广西壮汉双语教学改革稳步推行", "普及高中教育按下“快进键”","优质教育进农村",
            "2020政府工作报告“三农”工作目标","读懂十九届五中全会《建议》的三条主线",
            "法学专家解读民法典七大亮点","鹿心社将脱贫攻坚喻为一场战斗","五中全会释放未来中国发展重要信号"};
    public static String zhiHuiShengHuoIntro5[] = {"随着现代拼音壮文的推广使用，广西从上世纪80年代开始开展壮汉双语教育。壮汉双语教育改革发展取得显著成绩，积极推动了壮族地区农村基础教育发展，促进壮族教育和文化事业的繁荣，为提高壮族人民素质发挥了积极的作用。",
            "习近平总书记在党的十九大报告中再一次明确，要“普及高中阶段教育，努力让每个孩子都能享有公平而有质量的教育”。",
            "实施乡村振兴战略，就要优先发展乡村教育事业。教育既承载着传播知识、塑造文明乡风的功能，更为乡村建设提供了人才支撑，在乡村振兴中具有不可替代的基础性作用。",
            "2020政府工作报告“三农”工作目标","读懂十九届五中全会《建议》的三条主线",
            "法学专家解读民法典七大亮点","鹿心社将脱贫攻坚喻为一场战斗","五中全会释放未来中国发展重要信号"};
    /**
     * Entries 3 to 7 are empty strings; entry 0 shares its base name, syjxggwbtx, with picture
     * entry 0.
     */
    public static String zhiHuiShengHuoVideoUrl5[]={BASE_URL_IP_VIDEO+"zhihuishenghuo/syjxggwbtx.mp4",
            BASE_URL_IP_VIDEO+"zhihuishenghuo/qjykqzmz.mp4",
            BASE_URL_IP_VIDEO+"zhihuishenghuo/rhqxqmzt.mp4","","","","",""};
    /**
     * Picture entry 3 is a .jpg under zhengcebangshou; the other seven are .png files.
     */
    public static String zhiHuiShengHuoImageUrl5[]={BASE_URL_IP_IMAGE+"zhihuishenghuo/syjxggwbtx.png",
            BASE_URL_IP_IMAGE+"zhihuishenghuo/pjgzjyaxkjj.png",BASE_URL_IP_IMAGE+"zhihuishenghuo/yzjyjnc.png",
            BASE_URL_IP_IMAGE+"zhengcebangshou/wuzhongquanhui1.jpg",BASE_URL_IP_IMAGE+"homepage/sannong.png",
            BASE_URL_IP_IMAGE+"homepage/quanhuijianyi.png",BASE_URL_IP_IMAGE+"homepage/fxzjjdmfd.png",BASE_URL_IP_IMAGE+"homepage/lxsjtpgjywyczd.png"};

    /**
     * Section 6 has titles, intros and pictures but no video array, so none of its items carries a
     * video address here.
     */
    public static String zhiHuiShengHuoName6[] = {"柳宗元与醋血鸭", "周孟中与横县鱼生","广西美食从糯米开始",
            "切花非洲菊高效栽培技术（一）","切花非洲菊高效栽培技术（二）",
            "高接换种 改良果树","含姜片不能预防 新型冠状病毒","疑似或确诊患者及家属如何调节心态"};
    /**
     * Entries 3 to 7 repeat the matching title word for word.
     */
    public static String zhiHuiShengHuoIntro6[] = {"醋血鸭在全州流传了上千年,它的历史竟还跟柳宗元有关",
            "横县鱼生的传说","广西人用糯米做出来的这些美食,外省人看了都要流口水","切花非洲菊高效栽培技术（一）",
            "切花非洲菊高效栽培技术（二）",
            "高接换种 改良果树","含姜片不能预防 新型冠状病毒","疑似或确诊患者及家属如何调节心态"};
    /**
     * Eight pictures, one per title; entries 3 to 5 come from the tuopingongjian folder and the
     * last two from homepage.
     */
    public static String zhiHuiShengHuoImageUrl6[]={BASE_URL_IP_IMAGE+"zhihuishenghuo/lzy.png",
            BASE_URL_IP_IMAGE+"zhihuishenghuo/zmz.png",
            BASE_URL_IP_IMAGE+"zhihuishenghuo/gzmscnmks.png",
            BASE_URL_IP_IMAGE+"tuopingongjian/qhfzj1.png",
            BASE_URL_IP_IMAGE+"tuopingongjian/qhfzj2.png",
            BASE_URL_IP_IMAGE+"tuopingongjian/gjhz.png",
            BASE_URL_IP_IMAGE+"homepage/tuopingongjian21.png",BASE_URL_IP_IMAGE+"homepage/tuopingongjian22.png"};



}
