/*
 * Gathers app-wide values as static fields: request parameters, log step holders, server and API
 * addresses with paths built from them, event and storage keys, and date-time patterns. Non-final
 * fields are shared mutable state that any class can reassign, while derived values are computed
 * once from their sources, so reassigning a source afterwards does not update them. Initializing
 * Constant also calls FileUtils.getCachePath() once to build BOOK_CACHE_PATH, which ends with a
 * file separator so a file name can be appended directly.
 */
package com.lorreto.newfuxiyun.config;

import com.lorreto.newfuxiyun.utils.FileUtils;

import java.io.File;

public class Constant {




	public  static  String channel = "红色基因"; //渠道

	public static String module = "分类";  // 模块

	public static String special= "";  // 专题

	public static String accountId = ""; // 用户ID csId

	public static String termiType = "0"; // 终端类型 0：未知; 1：Android; 2：IOS; 3：ANDROID_PAD; 4：IOS_PAD; 5：ANDROID_TV; 6：IOS_TV; 7：WEB; 8：ANDROID_HELPER; 9：IOS_HELPER

	public static String starttime = ""; // 开始时间

	public static String endtime = ""; // 结束时间

	public static String operateSystem="3";//请求参数  操作系统类型
//	1 = 移动终端
//	2 = PC终端
//	3 = 盒子

	public static String prodCode="fxcloud2.0";//请求参数  权限编号

	public static String areaSource = "010";

	public static String termiCode="fxcloud2.0.app";

	/**
	 * Log_First, Log_Seconed and Log_Third are independent mutable holders; setting one neither
	 * clears nor resets the others.
	 */
	public static String Log_First = "";  // 日志第一步(页面类型)

	public static String Log_Seconed = "";  // 日志第二步(用户行为)

	public static String Log_Third = "";  // 日志第三步(模块)

	public static String Referer = "portal.example";  // 页面跳转来源



	public static class Param {
		public static String IP = "10.12.11.79";
		public static String PORT = "11400";
	}

	public static class Server {
		public static final int SUCCESS_CODE = 0;

		public static final int TIME_OUT = 16;

		/**
		 * Param.IP and Param.PORT are not final, so this is concatenated when Server is first
		 * initialized; a change to them made before that is picked up here, one made after is not.
		 */
		public static final String ROOT_URL = "http://" + Param.IP + ":" + Param.PORT + "/";
	}

	/** The device channel that the older TV screens check (e.g. whether it names a projector). */
	public static String passage = "";

	/**
	 * Copied from prodCode and termiCode when Constant initializes; since these are separate
	 * references to immutable Strings, later reassigning prodCode or termiCode leaves these two
	 * unchanged.
	 */
	public static String payProdCode = prodCode;
	public static String paytermiCode = termiCode;
	public static String APK_VERSION = "";

	/** Agreement and about pages. */
	public static final String privacyUrl = "http://api.service.example:51317/h5/privacy.html";
	public static final String serviceUrl = "http://api.service.example:51317/h5/service.html";
	public static final String vipServiceUrl = "http://api.service.example:51317/h5/vip-service.html";
	public static final String aboutUsUrl = "http://api.service.example:51317/h5/about.html";

	/** LiveBus keys of the repositories' results; each is its own name. */
	public static final String EVENT_KEY_IS_REGISTERED = "EVENT_KEY_IS_REGISTERED";
	public static final String EVENT_KEY_REGISTER = "EVENT_KEY_REGISTER";
	public static final String EVENT_KEY_NEED_TWO_FACTOR = "EVENT_KEY_NEED_TWO_FACTOR";
	public static final String EVENT_KEY_RESET_PASSWORD = "EVENT_KEY_RESET_PASSWORD";
	public static final String EVENT_KEY_USER_INFO = "EVENT_KEY_USER_INFO";
	public static final String EVENT_KEY_GET_USER_INFO = "EVENT_KEY_GET_USER_INFO";
	public static final String EVENT_KEY_LOGIN = "EVENT_KEY_LOGIN";
	public static final String EVENT_KEY_GET_LOGIN_VERIFY = "EVENT_KEY_GET_LOGIN_VERIFY";
	public static final String EVENT_KEY_LOGIN_TWO_FACTOR = "EVENT_KEY_LOGIN_TWO_FACTOR";
	public static final String EVENT_KEY_CHOICE_INDEX = "EVENT_KEY_CHOICE_INDEX";
	public static final String EVENT_KEY_CHOICE_CATALOG_NAME = "EVENT_KEY_CHOICE_CATALOG_NAME";
	public static final String EVENT_KEY_CHOICE_CONTENT_DETAILS = "EVENT_KEY_CHOICE_CONTENT_DETAILS";
	public static final String EVENT_KEY_CHOICE_PANORAMA_DETAILS = "EVENT_KEY_CHOICE_PANORAMA_DETAILS";
	public static final String EVENT_KEY_CHOICE_BOOK_AND_LISTEN_DETAILS = "EVENT_KEY_CHOICE_BOOK_AND_LISTEN_DETAILS";
	public static final String EVENT_KEY_LOOKSHOW_SUB_CATEGORY = "EVENT_KEY_LOOKSHOW_SUB_CATEGORY";
	public static final String EVENT_KEY_LOOKSHOW_CATEGORY_IMAGE = "EVENT_KEY_LOOKSHOW_CATEGORY_IMAGE";
	public static final String EVENT_KEY_ONLINE_SUB_CATEGORY = "EVENT_KEY_ONLINE_SUB_CATEGORY";
	public static final String EVENT_KEY_ONLINE_CATEGORY_IMAGE = "EVENT_KEY_ONLINE_CATEGORY_IMAGE";

	/**
	 * Typed Object rather than String, so it is not a compile-time constant and cannot serve as a
	 * switch case label.
	 */
	public static final Object EVENT_KEY_MAIN = "EVENT_KEY_MAIN";
	public static int EVENT_KEY_ENDTIME = 1;
	public final static Object EVENT_KEY_WORK_STATE = "EVENT_KEY_WORK_STATE";

	public static final int MSG_SELECTOR = 1;
	/**
	 * HH is the 24-hour field, so afternoon hours appear as 13 to 23 and no AM/PM marker is
	 * printed.
	 */
	public static final String FORMAT_TIME = "HH:mm";
	public static final String SHARED_SAVE_BILLBOARD = "billboard";
	public static final String SHARED_SAVE_BOOK_SORT = "book_sort";
	public static final String ISEDITCONTENT = "ISEDITCONTENT";


	/**
	 * Final and built only from literals, so this and the paths concatenated from it are
	 * compile-time constants inlined into the classes that read them; changing it requires
	 * recompiling those classes too.
	 */
	public static final String API_BASE_HTTP_URL = "http://api.vendor.example:51317/";//线上接口


	/**内容介绍接口路径*/
	public static final String ContentIntroURL = API_BASE_HTTP_URL + "api/data/asset";
	/**内容详细讲解里面的图片描述接口路径*/
	public static final String ContentDetailsInfoURL = API_BASE_HTTP_URL + "api/data/asset-part";
	/**获取视频课程广告图*/
	public static final String VideoGuangGaoURL = API_BASE_HTTP_URL + "api/advert/v1";

	/**获取视频课程播放地址*/
	public static final String GET_VIDEO_PLAY_LINK = API_BASE_HTTP_URL + "ai/platform/vod/getMediaPlayUrl";


	//电子书下载缓存目录
	public static String BOOK_CACHE_PATH = FileUtils.getCachePath()+File.separator+"book_cache"+File.separator;

	/**
	 * A compile-time constant, so reading it does not by itself initialize Constant or run the
	 * cache-path lookup.
	 */
	public final static  String LISTENDATA="LISTENDATA";

	/**电子书转换网页后的格式化时间*/
	public static final String FORMAT_BOOK_DATE = "yyyy-MM-dd'T'HH:mm:ss";
}
