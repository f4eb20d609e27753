/*
 * Holds fixed titles, intro texts, image links and video links for several content lists as public
 * static arrays. Arrays that share a suffix number line up by index, so index i picks one item
 * across them. Each link is joined once, when the class is initialized, from one of two base
 * addresses and a relative path. Callers read the arrays directly, and since the arrays are
 * neither final nor copied, a change one caller makes to an element is seen by every other reader.
 */
package com.lorreto.newfuxiyun.utils;

public class TuoPinDatas {

    /**
     * Base for each image link below; it ends with a slash, so each relative path starts without
     * one. Although it is public and not final, reassigning it later changes no array here,
     * because the links were joined when the class was initialized.
     */
    public static String BASE_URL_IP_IMAGE = "http://203.0.113.10:8035/guangxi/ibook/image/"; //图片域名
    /**
     * This field is private, so other classes only ever see finished video links. It must stay
     * above the arrays. They read it as TuoPinDatas.BASE_URL_IP_VIDEO, a qualified name that still
     * compiles if the field is moved below them, but then the joins would run first and every link
     * would begin with "null".
     */
    private static String BASE_URL_IP_VIDEO = "http://203.0.113.10:8035/guangxi/ibook/video/"; //视频域名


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
     * Indexes 0 to 2 hold links, one for each of the first three texts of newsIntro3. Indexes 3 to
     * 7 are empty strings, so a reader gets a non-null String with no link in it and has to test
     * for emptiness, not null.
     */
    public static String[] newsVideoUrl3 = {  //新闻视频路径
            TuoPinDatas.BASE_URL_IP_VIDEO + "zhengcebangshou/shuaishang.mp4",
            TuoPinDatas.BASE_URL_IP_VIDEO + "zhengcebangshou/nongcunhezuoshe.mp4",
            TuoPinDatas.BASE_URL_IP_VIDEO + "zhengcebangshou/zenyangjihuo.mp4",
            "",
            "",
            "",
            "",
            ""
    };

    /**
     * Titles of the first list; index i goes with index i of tuoPinImageUrl1 and tuoPiniVideoUrl1,
     * which also have eight entries.
     */
    public static String[] tuoPinName1 = {"八渡笋之乡","农产品上行 多渠道助力","上林-多产业发展助推乡村振兴","平安归来",
            "四季广西系列作品 春分","四季广西系列作品 冬游","四季广西系列作品 隔空撩","四季广西系列作品 秋养"};  //脱贫攻坚系列
    public static String[] tuoPinIntro1 = {"广西田林：“八渡笋之乡”借力科技谋升级 脱贫致富之路越走越宽 ",
            "农产品上行，顾名思义，简单来说就是指把农产品放到网上卖,上是指线上,也就是电商。是以农村电商为媒介，帮助本地特色农产品打开多种销售渠道",
            "上林-上林县紧紧围绕脱贫攻坚和乡村振兴战略工作，多举措抓好产业发展，实现产业振兴，助推乡村振兴，取得阶段性成效。",
            "","","","","","",""
    };
    /**
     * Indexes 0 to 2 point under tuopingongjian/ and share their file stem with the video at the
     * same index; for example, index 0 ends in badusunzhixiang in both arrays. Indexes 3 to 7
     * point under homepage/.
     */
    public static String[] tuoPinImageUrl1 = {  //脱贫攻坚系列展示图
            TuoPinDatas.BASE_URL_IP_IMAGE + "tuopingongjian/badusunzhixiang.png",  //badusunzhixiang.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "tuopingongjian/duoqudaozhuli.png",  //duoqudaozhuli.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "tuopingongjian/duochanyefazhan.png",  //duochanyefazhan.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian1.png",  //tuopingongjian1.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian2.png",  //tuopingongjian2.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian3.png",  //tuopingongjian3.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian4.png",  //tuopingongjian4.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian5.png"  //tuopingongjian5.png
    };

    /**
     * Indexes 2 to 7 all hold the same duochanyefazhan link, so the last six items of this list
     * open one video.
     */
    public static String[] tuoPiniVideoUrl1 = {TuoPinDatas.BASE_URL_IP_VIDEO + "tuopingongjian/badusunzhixiang.mp4",  //脱贫攻坚系列视频
            TuoPinDatas.BASE_URL_IP_VIDEO + "tuopingongjian/duoqudaozhuli.mp4",
            TuoPinDatas.BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            TuoPinDatas.BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            TuoPinDatas.BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            TuoPinDatas.BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            TuoPinDatas.BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4",
            TuoPinDatas.BASE_URL_IP_VIDEO + "tuopingongjian/duochanyefazhan.mp4"};


    public static String[] tuoPinName2 = {"为了那片土地","农产品上行 咱们的王书记",
            "东山再起","新长征路上的青春之歌 记广西优秀共产党员黄文秀",
            "壮美广西","广西世居民族服饰展示 （上篇）","苗族刺绣 —百鸟衣","壮族爱情使者 —绣球"};  //脱贫攻坚系列
    /**
     * Only the first three entries carry text; the last five are empty strings.
     */
    public static String[] tuoPinIntro2 = {"在北海市铁山港区，陈立新斥巨资创办农民专业种养合作社，先后与7个行政村的村民合作社合作，并与周边农户签定合作发展努比亚山羊协议，带领村民群众脱贫致富。",
            "柳州市柳江区龙团村第一书记王明到贫困村后，带领村干部走家串户做动员工作，联系上级单位，争取资金，为村里解决了长期困扰村民的用水问题。",
            "东山村是北海市唯一一个少数民族村庄。2003年异地安置建村以来，村党支部充分发挥战斗堡垒作用，带领来自大化的特困户移民不畏艰辛、克服困难、勇于开拓、寻求发展道路，实现了壮瑶和谐共处。",
            "","","","",""
    };
    public static String[] tuoPinImageUrl2 = {  //脱贫攻坚系列展示图
            TuoPinDatas.BASE_URL_IP_IMAGE + "tuopingongjian/wlnptd.png",  //wlnptd.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "tuopingongjian/zmdlsj.png",  //zmdlsj.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "tuopingongjian/dszq.png",  //dszq.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian6.png",  //tuopingongjian6.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian7.png",  //tuopingongjian7.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian8.png",  //tuopingongjian8.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian9.png",  //tuopingongjian9.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian10.png"  //tuopingongjian10.png
    };

    /**
     * Same pattern as tuoPiniVideoUrl1 for the first three entries, but indexes 3 to 7 are empty
     * strings rather than repeated links.
     */
    public static String[] tuoPiniVideoUrl2 = {TuoPinDatas.BASE_URL_IP_VIDEO + "tuopingongjian/wlnptd.mp4",  //脱贫攻坚系列视频
            TuoPinDatas.BASE_URL_IP_VIDEO + "tuopingongjian/zmdlsj.mp4",
            TuoPinDatas.BASE_URL_IP_VIDEO + "tuopingongjian/dszq.mp4",
            "",
            "",
            "",
            "",
            ""
    };


    public static String[] tuoPinName3 = {"山清水秀，风情靖西","荷美覃塘，荷田飘香","活力龙城瓜果香",
            "壮族亮布","办公场所预防指南","防疫小知识 -正确洗手","防疫小知识-居家用品消毒","防疫小知识-日常消毒"};  //脱贫攻坚系列
    /**
     * Entries 3 to 7 repeat, word for word, the titles at the same indexes of tuoPinName3.
     */
    public static String[] tuoPinIntro3 = {"靖西市海升现代柑橘产业（核心）示范区通过龙头企业牵头，让贫困户参与扶贫产业，加快脱贫致富步伐。目前在北、上、广、深各大区域设置分销渠道，实现产销对接一条龙服务，逐步形成产地优势，加快拉动靖西的农业发展。",
            " 贵港市“荷美覃塘”是以具有一千多年种植历史的国家农产品地理标志认证产品——覃塘莲藕为主导产业的现代农业示范区。这里土地肥沃，山清水秀，来自八方的游客都会到此品尝著名的“荷花宴”。",
            "晋航农业生态园位于风景秀丽，休闲旅游资源丰富的柳江县进德镇四连村屯兵屯。这里四季盛产多种生态果蔬（哈密瓜，甜瓜，葡萄，西瓜、草莓、四季瓜菜等），有香猪，自养土鸡土鸭，还有烧烤，钓鱼，棋牌，红薯窑，土鸡窑，让你吃得好，玩得好。",
            "壮族亮布","办公场所预防指南","防疫小知识 -正确洗手","防疫小知识-居家用品消毒","防疫小知识-日常消毒"
    };
    public static String[] tuoPinImageUrl3 = {  //脱贫攻坚系列展示图
            TuoPinDatas.BASE_URL_IP_IMAGE + "tuopingongjian/sqsxfeqjx.png",  //sqsxfeqjx.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "tuopingongjian/hmqthmpx.png",  //hmqthmpx.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "tuopingongjian/hllcggx.png",  //hllcggx.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian11.png",  //tuopingongjian11.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian12.png",  //tuopingongjian12.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian13.png",  //tuopingongjian13.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian14.png",  //tuopingongjian14.png
            TuoPinDatas.BASE_URL_IP_IMAGE + "homepage/tuopingongjian15.png"  //tuopingongjian15.png
    };

    public static String[] tuoPiniVideoUrl3 = {TuoPinDatas.BASE_URL_IP_VIDEO + "tuopingongjian/sqsxfeqjx.mp4",  //脱贫攻坚系列视频
            TuoPinDatas.BASE_URL_IP_VIDEO + "tuopingongjian/hmqthmpx.mp4",
            TuoPinDatas.BASE_URL_IP_VIDEO + "tuopingongjian/hllcggx.mp4",
            "",
            "",
            "",
            "",
            ""
    };




    /**
     * Titles only: this class has no intro, image or video array with the suffix 4, so an index
     * here selects nothing else in this class.
     */
    public static String[] tuoPinName4 = {"土地流转之后  粮食补贴发给谁？","农村孩子上学有优惠政策，你知道几个",
            "注意！广西农村建房最多450平-千万别超标","含姜片不能预防 新型冠状病毒",
            "疾控专家教你配置消毒液","快递包裹能取吗？ 还能愉快地网购吗？","如何提高抵抗力","私家车出行如何预防感染"};
}
