/*
 * Holds the main Activity in a static field that init sets, and returns fixed app identifiers for
 * third-party platforms as constant strings; onActivityResult does nothing.
 */
package com.evlavio.zmbase;

import android.app.Activity;
import android.content.Intent;

/**
 * 设备相关信息与第三方平台的应用标识
 */
public class ZMAndroidDevice {

    /**
     * Null until init runs; it is package-private, so other classes in this package can read it
     * directly.
     */
    static Activity m_activity = null;

    /**
     * 初始化与Activity相关信息
     * @param activity 主Activity
     */
    public static void init(Activity activity){
        m_activity = activity;
    }

    /**
     * 主Activity的返回结果，本模块没有启动需要返回结果的Activity
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static String getWXAppID() {
        return "YOUR_WX_APP_ID";
    }

    public static String getWXSercet() {
        return "YOUR_WX_SECRET";
    }

    public static String getQQAPPID() {
        return "YOUR_QQ_APP_ID";
    }
}
