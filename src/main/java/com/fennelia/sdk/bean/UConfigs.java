/*
 * Collects fixed server base addresses, a key string and request paths as static final String
 * constants, which Java copies into callers at build time. Most bases with ports end in a slash
 * while every path starts with one, so plain concatenation of URL_CONNECTION1 and USER_VERIFY
 * gives a double slash, whereas URL_IP and USER_VERIFY give a single one.
 */
package com.fennelia.sdk.bean;

public class UConfigs
{
    public static final String URL_CONNECTION1 = "http://third.sdk.gamehub.example:5689/";
    public static final String URL_CONNECTION2 = "http://api.sdkvendor.example:1688/";
    public static final String URL_CONNECTION3 = "http://third.sdk.gamehub.example:7687/";
    public static final String URL_CONNECTION4 = "http://api.sdkvendor.example:4686/";
    public static final String URL_CONNECTIONA = "http://203.0.113.10:8699/";
    public static final String URL_CONNECTIONB = "http://203.0.113.10:8677/";
    public static final String URL_CONNECTIONC = "http://203.0.113.10:8666/";
    public static final String URL_CONNECTIONS = "http://api.sdkvendor.example:8980";
    public static final String URL_KEY = "fcxxff";
    public static final String URL_BACKUP_7681 = "http://third.sdk.gamehub.example:7681/";
    public static final String URL_BACKUP_5682 = "http://third.sdk.gamehub.example:5682/";
    public static final String URL_DEVELOPER = "http://developer.gamehub.example:7083/";
    public static final String URL_PORTAL = "http://portal.gamehub.example:6683/";
    public static final String URL_IP = "http://203.0.113.20:8980";

    /**
     * Holds the same value as URL_KEY, but as a separate constant, so changing one leaves the
     * other as it was.
     */
    public static final String PAY_LOGING = "fcxxff";
    /**
     * Paths carry no host, so they only work when appended to one of the bases.
     */
    public static final String UPDATE_VERSION = "/api/checkGameUpdate.html";
    public static final String USER_VERIFY = "/user/verifyAccount.html";
    public static final String PAY_ORDERS = "/pay/getOrderID.html";
    public static final String PAY_MSDK_ORDER_NO = "/pay/getOrderNo.html";
    public static final String PAY_MSDK_ORDER_URL = "/pay/getOrderUrl.html";

    public static final String LEVELFLOW_LOG = "/log/levelFlow.html";
}
