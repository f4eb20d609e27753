package com.lorreto.newfuxiyun.utils;

/**
 * Values shared at run time by the login, real-name and request helpers.
 */
public class Constants {
    /** The account id sent in the accountId header of some requests; cleared on logout. */
    public static String accountId = "";
    /** Tokens of the real-name (face) check; null until that check has handed them out. */
    public static String verify_token;
    public static String access_token;
    /** The device channel (manufacturer or HarmonyOS), sent as the passage header. */
    public static String passage = "";
    /** Sent as the navmajor header by AddHeaderInterceptor. */
    public static String IS_NAVMAJOR = "";
    public static String APK_CURRENT_VERSION = "";
    public static String LOCAL_ACCOUNT_ID = "";
    /** Enterprise certification status: "1", "2" or "3" once known. */
    public static String RENZHENG_STATUS = "";
}
