/*
 * Exposes Umeng analytics and game statistics as static methods, so native or Java code can call
 * them without an instance. init configures the SDK, turns off automatic activity duration
 * tracking and selects the game scenario. It also stores the Context in m_context, which the
 * event, scenario and process calls read. onResume and onPause report session changes from the
 * plugin instance, while page, profile, level and purchase calls go straight to MobclickAgent or
 * UMGameAgent.
 */
package com.evlavio.zmbase;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.evlavio.zmbase.plugin.ZMUmengAnalyticsBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps Umeng analytics. Methods that need a Context do nothing until init has set m_context. The
 * level and purchase methods call UMGameAgent with no such check.
 */
public class ZMUmengUtils extends ZMUmengAnalyticsBase {

    /**
     * This field is static, so it is shared by every instance, and the most recent init replaces
     * it.
     */
    public static Context m_context = null;

    @Override
    public void init(Context context) {
        super.init(context);
        m_context = context;
        // 1 is passed as the device-type argument. m_context is assigned before setScenarioType
        // below, otherwise that call would be skipped.
        UMConfigure.init(context, 1, "YOUR_UMENG_PUSH_SECRET");
        //关闭Activity时长的自动统计
        MobclickAgent.openActivityDurationTrack(false);
        //设置为游戏场景
        setScenarioType(MobclickAgent.EScenarioType.E_DUM_GAME);

    }

    public static void setLogEnable(boolean value) {
        UMConfigure.setLogEnabled(value);
    }

    public static void setEncryptEnable(boolean value) {
        UMConfigure.setEncryptEnabled(value);
    }

    public static void setScenarioType(MobclickAgent.EScenarioType etype) {
        if (m_context != null) {
            MobclickAgent.setScenarioType(m_context, etype);
        }
    }

    public static void onProfilesSignIn(String Provider, String ID) {
        //ID 唯一标记   Provider 登录提供商
        MobclickAgent.onProfileSignIn(Provider, ID);
    }

    public static void onProfilesSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    public static void analyticsPageBegan(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void analyticsPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    public static void analyticsEventCount(String eventId) {
        if (m_context != null) {
            MobclickAgent.onEvent(m_context, eventId);
        }
    }

    public static void analyticsEventCount(String eventId, String label) {
        if (m_context != null) {
            MobclickAgent.onEvent(m_context, eventId, label);
        }
    }

    /**
     * Keys and values are paired by index. For example, keys {"a","b"} with values {"1","2"} send
     * {a=1, b=2}. With mismatched lengths nothing is sent and no error is raised, and a repeated
     * key keeps its last value.
     */
    public static void analyticsEventCount(String eventId, String[] keys, String[] values) {
        if (keys.length == values.length) {
            HashMap<String, String> uAppMap = new HashMap<String, String>();
            for (int i = 0; i < keys.length; i++) {
                uAppMap.put(keys[i], values[i]);
            }
            analyticsEventCount(eventId, uAppMap);
        }
    }

    /**
     * The map is passed through without copying or type checks, and nothing is sent before init.
     */
    public static void analyticsEventCount(String eventId, HashMap map) {
        if (m_context != null) {
            MobclickAgent.onEvent(m_context, eventId, map);
        }
    }

    public static void analyticsTimeEventBegan(String eventId) {
    }

    /**
     * ID, the attribute map and du are forwarded unchanged, but only after init.
     */
    public static void onEventValue(String ID, Map<String, String> m, int du) {
        if (m_context != null) {
            MobclickAgent.onEventValue(m_context, ID, m, du);
        }
    }

    public static void onkillProcess() {
        if (m_context != null) {
            MobclickAgent.onKillProcess(m_context);
        }
    }

    //游戏统计接口
    public static void startLevel(String level) { UMGameAgent.startLevel(level);}
    public static void failLevel(String level) {
        UMGameAgent.failLevel(level);
    }

    public static void finishLevel(String level) {
        UMGameAgent.finishLevel(level);
    }

    public static void pay(double money, double coin, int source) {
        UMGameAgent.pay(money, coin, source);
    }

    public static void exchange(double currencyAmount, String currencyType, double virtualAmount, int channel, String oriderId) {
        UMGameAgent.exchange(currencyAmount, currencyType, virtualAmount, channel, oriderId);
    }

    public static void buy(String item, int number, double price) {
        UMGameAgent.buy(item, number, price);
    }

    public static void use(String item, int number, double price) {
        UMGameAgent.use(item, number, price);
    }

    public static void setLevel(int level) {
        UMGameAgent.setPlayerLevel(level);
    }

    /**
     * Session tracking depends on init: calls made before it are skipped, not queued.
     */
    @Override
    public void onResume() {
        if (m_context != null) {
            MobclickAgent.onResume(m_context);
        }
    }

    @Override
    public void onPause() {
        if (m_context != null) {
            MobclickAgent.onPause(m_context);
        }
    }
}
