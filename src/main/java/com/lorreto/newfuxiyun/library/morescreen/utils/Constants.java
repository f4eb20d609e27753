/*
 * Holds process-wide static state for the multi-screen link, the session and the region, alongside
 * fixed endpoint bases, relative API paths and string event keys. MorescreenFun writes the binding
 * flag and token, and reads the smart and vcode targets for every message it sends.
 * MorescreenFun's picture helpers use areaSource to choose among the region-specific base URLs.
 * The relative paths carry no host and only form a request once a caller joins them to one of the
 * base URLs. All mutable fields are plain statics with no synchronization.
 */
package com.lorreto.newfuxiyun.library.morescreen.utils;

public class Constants {
    /**
     * Set true by MorescreenFun.bindMorescreen when the bind reply carries its success result
     * code, and set false by disconnectMorescreen. This flag lives only in memory, while the
     * persisted copy is kept under the IS_BIND preference key.
     */
    public static boolean BIND_MORESCREEN =false; //是否绑定多屏互动
    /**
     * Read by every MorescreenFun message helper, together with BIND_MORESCREEN_SMART, as the
     * target passed to sendMorescreenMessage.
     */
    public static String BIND_MORESCREEN_VCODE ="";
    public static String BIND_MORESCREEN_GATEWAY ="";
    public static String BIND_MORESCREEN_SMART ="";
    public static String BIND_MORESCREEN_AREA_CODE ="";
    /**
     * Filled from the bind reply's access token on a successful bind and reset to an empty string
     * on a successful disconnect.
     */
    public static String BIND_MORESCREEN_TOKEN ="";
    public static String Log_First="";
    public static String Log_Third="";
    public static String Log_Seconed;
    public static String ChaoXingNavId="";
    //区分标识
    public static String operateSystem = "0";
    public static String AreaCode = "27";
    public static String BusiDomain = "20";
    public static String Termi = "1";
    /**
     * MorescreenFun compares this with "0851" and "022" to pick the GUIZHOU_ or TIANJIN_ image
     * bases. Any other value takes the generic branch, which builds on API_BASE_HTTP_URL or
     * API_IMAGE_URL.
     */
    public static String areaSource = "";
    public static String prodCode = "dstsgTV";
    public static String SystemVersion = "1.0.0.0.0.SC-GZGD-APAD.0.0_Release";
    public static String SystemMAC = "D4-3A-2E-C6-2E-D6";
    public static String accountId = "";
    public static String SmartCard = "";
    public static String termiCode = "dstsgTV.ott";
    public static String starttime = "";
    public static String endtime = "";
    public static String ORDER_STATUS = "";

    public static final Boolean IS_ORDER_SUCCESS =false;

    /**
     * This is the preference key under which the bound state is stored, not the state itself. Its
     * value is the key's own name.
     */
    public static String IS_BIND = "IS_BIND";//是否绑定多屏
    public static final String GANSU_API_BASE_URL = "http://10.117.223.5/";
    public static final String GANSU_API_CHAO_URL = "http://10.117.223.5";
    public static final String GANSU_API_CHAO_COVER_URL = "http://10.117.223.5:8080/dvbImg/";
    public static final String GANSU_API_COLLECT_OR_HIS_URL = "http://10.117.223.5:51317/pub-csm/";
    public static final String GANSU_MORESCREEN_URL = "http://10.117.223.5:10044/phone/socketio/";
    /**
     * Mutable base used by the fallback branches of the MorescreenFun picture helpers, which
     * append "picture" or "cover" directly to it, so it is expected to end with "/".
     */
    public static String API_BASE_HTTP_URL = "";
    public static String API_CHAO_URL = "";//超星字典源数据
    public static String API_COLLECT_OR_HIS_URL = "";
    /**
     * Prefix that getPic puts in front of the text after "acms" for areas other than "0851" and
     * "022".
     */
    public static final String API_IMAGE_URL = "http://10.117.223.5:8080/dvbImg/";
    public static String BASE_MORESCREEN_URL = "";
    /**
     * Paths without a leading slash, such as CateURL, pair with the *_API_BASE_URL values, which
     * end in "/". Chaoxing paths, such as GET_CHAOXING_DATA, start with "/" and pair with the
     * *_API_CHAO_URL values, which have no trailing slash.
     */
    public static final String GUIZHOU_API_BASE_URL = "http://10.68.57.21:51317/";
    public static final String GUIZHOU_API_CHAO_URL = "http://10.68.57.21:51317";
    public static final String GUIZHOU_API_CHAO_COVER_URL = "http://10.68.57.21:51314/chaoxingCover/cover/";
    public static final String GUIZHOU_API_CHAO_READ_IMG_URL = "http://10.68.57.21:51314/chaoxingImg/image/";
    public static final String GUIZHOU_API_COLLECT_OR_HIS_URL = "http://10.68.57.21:51317/kit/";
    public static final String GUIZHOU_MORESCREEN_URL = "http://10.68.57.21:51317/proxy/socketio/";
    public static final String TIANJIN_API_BASE_URL = "http://203.0.113.81:51317/";
    public static final String TIANJIN_API_CHAO_URL = "http://203.0.113.81:51317";
    public static final String TIANJIN_API_CHAO_COVER_URL = "http://203.0.113.81:51317/chaoxingCover/cover/";
    public static final String TIANJIN_API_CHAO_READ_IMG_URL = "http://203.0.113.81:51317/chaoxingImg/image/";
    public static final String TIANJIN_API_COLLECT_OR_HIS_URL = "http://203.0.113.81:51317/kit/";
    public static final String TIANJIN_MORESCREEN_URL = "http://203.0.113.81:51317/proxy/socketio/";

    public static final int REQUEST_CODE = 1001;
    public static final String CateURL = "api/data/cate";  //分类接口
    /**
     * A static final initializer runs once, at class initialization. This value therefore keeps
     * whatever API_BASE_HTTP_URL held at that moment, and later assignments to the base do not
     * change it. OrderProjectURL behaves the same way.
     */
    public static final String CategoryIdURL = API_BASE_HTTP_URL + "api/data/cate";
    public static final String NavigationURL = "api/setup/nav";  //获取导航接口
    public static final String NavigationContentURL = "api/data/channel";  //获取导航分类内容
    public static final String TopicURL = "api/data/topic";  //获取专题内容
    public static final String SearchURL = "api/search/v1"; //搜索接口
    public static final String ContentIntroURL = "api/data/asset"; //内容详情简介
    public static final String ContentDetailsInfoURL = "api/data/asset-part";  //内容详情数据信息
    public static final String VideoGuangGaoURL = "api/advert/v1"; //广告接口
    public static final String OrderProjectURL = API_BASE_HTTP_URL+ "api/vip/list";  //产品包月接口
    public static final String AddHisRecordsURL = "consumer/history/v1/insert";  //添加观看记录
    public static final String SelectHisRecordsURL = "consumer/history/v1/selectlist";  //查询观看记录(分页)
    public static final String DeleteHisRecordsURL = "consumer/history/v1/deleteByIds";  //删除观看记录
    public static final String CleanHisRecordsURL = "consumer/history/v1/delete/accountId";  // 清空所有观看记录
    /**
     * Ends with "contentId=", so the caller appends the content id. It differs from
     * SelectHisRecordsURL only in the case of its first letter.
     */
    public static final String selectHisRecordsURL = "consumer/history/v1/findById?contentId=";  //查询点播内容是否有记录
    public static final String GanSu_VoicedURL = "yuyin/quick/v2/media";  //语音播报
    public static final String GuiZhou_VoicedURL = "xaudio/quick/v2/media";  //语音播报
    public static final String SelectAllCollectURL = "consumer/collectCon/v1/cSearchCollectCon"; //查询所有的收藏内容
    public static final String CancelCollectURL = "consumer/collectCon/v1/removeCollect";  //取消收藏
    public static final String InsertCollectURL = "consumer/collectCon/v1/insertContent";  //添加收藏
    public static final String EmptyAllCollectURL = "consumer/collectCon/v1/delete/accountId"; //清空所有收藏
    /**
     * The trailing "/" means an identifier is appended as the last path segment.
     */
    public static final String SelectCollectStatusURL = "consumer/collectCon/v1/status/"; //查询收藏状态
    /**
     * The trailing "?" expects the caller to append a query string.
     */
    public static final String DISCONNECT_MORESCREEN_URL = "h1/disconnect?"; //断开多屏互动
    public static final String SEND_MORESCREEN_MESSAGE_URL = "h1/sendmsg"; //发送指令到盒子
    public static final String BIND_MORESCREEN_URL = "h1/connect"; //绑定多屏互动
    public static final String GANSU_GET_MORESCREEN_VIDEO_PLAY_LINK = "http://10.117.223.5:8080/playUrl/gansu-import/vodPlay?providerID=947";
    public static final String GUIZHOU_GET_MORESCREEN_VIDEO_PLAY_LINK = "http://10.117.223.5:8080/playUrl/gansu-import/vodPlay?providerID=947";
    /**
     * Event keys like this one hold their own name as their value, so two keys can only clash if
     * their names are equal.
     */
    public static final String EXIT_VIDEO_PLAY = "EXIT_VIDEO_PLAY"; //退出视频播放
    /**
     * Unrelated to the string keys. It differs from REQUEST_CODE (1001) by one, so the two integer
     * codes stay distinct.
     */
    public static final int TO_MORESCREEN_HOMEPAGE = 1000;
    public static final String JZVD_START_PLAY = "JZVD_START_PLAY"; //从上次观看位置播放
    public static final String CLEAN_HISTORY_RECORDS = "CLEAN_HISTORY_RECORDS"; //清空所有观看记录
    public static final String DELETE_HISTORY_RECORDS = "DELETE_HISTORY_RECORDS"; //删除观看记录
    public static final String CLEAN_COLLECT_RECORDS = "CLEAN_COLLECT_RECORDS"; //清空所有收藏记录
    public static final String DELETE_COLLECT_RECORDS = "DELETE_COLLECT_RECORDS"; //删除收藏记录
    public static final String JZVD_IS_FULL_SCREEN = "JZVD_IS_FULL_SCREEN"; //手动点击跳转全屏
    public static final String EXIT_JZVD_PLAY = "EXIT_JZVD_PLAY"; //视频播放结束
    public static final String GET_QR_COODE = "api/support/qrcode";//获取二维码
    /**
     * Ends with "?" for query parameters, like DISCONNECT_MORESCREEN_URL.
     */
    public static final String GET_ORDER_RECORDS = "pay/guizhou/v3/getOrderList?"; //新版订单查询
    public static final String JZVD_CURRENT_PLAY_INDEX = "JZVD_CURRENT_PLAY_INDEX"; //查看视频播放进度
    public static final String JZVD_CUT_CHAPT = "JZVD_CUT_CHAPT"; //切集
    public static final String JZVD_IS_PLAY_COMPLETE = "JZVD_IS_PLAY_COMPLETE"; //播放完成
    public static final String GET_TAB_FOCUS = "GET_TAB_FOCUS"; //切换tab焦点

    public static final String SEARCH_CHAOXING_DATA = "api/search/v1/chaoxing"; //搜索接口 超星电子书
    /**
     * Leading "/" pairs with the *_API_CHAO_URL bases, for example GUIZHOU_API_CHAO_URL +
     * GET_CHAOXING_DATA gives ".../51317/chaoxing".
     */
    public static final String GET_CHAOXING_DATA = "/chaoxing"; //获取超星数据接口 超星电子书
    public static final String GUIZHOU_GET_CHAOXING_DATA = "/chaoxing/search/"; //获取超星数据接口 超星电子书 贵州的
    public static final String GET_CHAOXING_RECOMMED = "/chaoxing/search/9/"; //获取超星推荐数据接口
    /**
     * The three reading and detail paths end with "basicTitleUrl=", so the caller appends the
     * book's title URL. The detail paths differ only in the segment "/detail/1" versus
     * "/detail/0".
     */
    public static final String GET_CHAOXING_CONTENT = "/chaoxing/reading?basicTitleUrl="; //获取超星电子书名接口
    public static final String GET_CHAOXING_MENU = "/chaoxing/detail/1?basicTitleUrl="; //获取超星电子书章节接口
    public static final String GET_CHAOXING_DETAIL = "/chaoxing/detail/0?basicTitleUrl="; //获取超星内容详情接口
}
