// Stand-in for Umeng's share SDK (see UMShareAPI): keeps the platforms' keys.
package com.umeng.socialize;

public class PlatformConfig {
    public static String weixinId = null;
    public static String weixinSecret = null;
    public static String qqId = null;
    public static String qqKey = null;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setQQZone(String id, String key) {
        qqId = id;
        qqKey = key;
    }
}
