/*
 * Finds plugin classes by name through PluginCallManager, creates them by reflection and keeps one
 * instance of each in static fields shared by the whole app. init stores the activity and creates
 * the analytics plugin at once, while the share and login plugins are created on the first call to
 * their getter. Every plugin's init receives m_activity, so init must run before any getter. The
 * lifecycle methods forward to a plugin only when one exists, and do nothing otherwise.
 */
package com.evlavio.zmbase.plugin;

import android.app.Activity;
import android.content.Intent;

public class PluginAction
{
    /**
     * Set only by init and passed to each plugin's init; a plugin created before init runs
     * receives null.
     */
    static public Activity  	m_activity = null;

    //友盟
    static public ZMUmengAnalyticsBase    m_um_analytics = null;

    /**
     * Both stay null until their getter runs, and stay null if the named class cannot be loaded.
     */
    static private UmengShareUtilsBase      m_um_share = null;
    static private UMengLoginUtilsBase    m_um_login = null;

    public static void init(Activity activity)
    {
        m_activity = activity;

        initUmengAnalytics();
    }

    public static void onResume() {
        if (m_um_analytics != null) {
            m_um_analytics.onResume();
        }
    }

    public static void onPause() {
        if (m_um_analytics != null) {
            m_um_analytics.onPause();
        }
    }

    /**
     * Activity results go only to the share plugin; the login plugin is never given them.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (m_um_share != null) {
            m_um_share.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void onDestroy() {
        if (m_um_share != null) {
            m_um_share.onDestroy();
        }
    }

    public static void initUmengAnalytics() {
        // getPlugin returns null when the class is absent, so m_um_analytics stays null and
        // onResume and onPause forward nothing.
        Class<?> cls = PluginCallManager.getPlugin("com.evlavio.zmbase.ZMUmengUtils");
        if (cls != null) {
            try {
                // newInstance needs a public no-argument constructor, and the cast throws
                // ClassCastException unless the loaded class extends ZMUmengAnalyticsBase.
                m_um_analytics = (ZMUmengAnalyticsBase) cls.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            m_um_analytics.init(m_activity);
        }
    }

    public static void initUmengShare() {
        Class<?> cls = PluginCallManager.getPlugin("com.evlavio.zmbase.UmengShareUtils");
        if (cls != null) {
            try {
                m_um_share = (UmengShareUtilsBase) cls.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            m_um_share.init(m_activity);
        }
    }

    public static void initUmengLogin() {
        Class<?> cls = PluginCallManager.getPlugin("com.evlavio.zmbase.UMengLoginUtils");
        if (cls != null) {
            try {
                m_um_login = (UMengLoginUtilsBase) cls.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            m_um_login.init(m_activity);
        }
    }

    /**
     * When the class is missing, each call runs initUmengShare again and returns null again,
     * because getPlugin caches only classes it found.
     */
    public static UmengShareUtilsBase getUmengSharePlugin() {
        if (m_um_share != null) {
            return m_um_share;
        } else {
            initUmengShare();
            return m_um_share;
        }
    }

    public static UMengLoginUtilsBase getUmengLoginPlugin() {
        if (m_um_login != null) {
            return m_um_login;
        } else {
            initUmengLogin();
            return m_um_login;
        }
    }
}
