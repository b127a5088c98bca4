/*
 * Default analytics plugin with empty bodies, created by reflection in PluginAction. PluginAction
 * calls init once with its stored activity and then forwards onResume and onPause to the instance.
 * These three instance methods are the only ones a subclass can override.
 */
package com.evlavio.zmbase.plugin;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Only init, onResume and onPause are instance methods. The rest are static, so a subclass can
 * only hide them, and a call through this type always runs these empty bodies.
 */
public class ZMUmengAnalyticsBase {
    /**
     * Receives the activity from PluginAction.init; if PluginAction.init has not run first, this
     * is null.
     */
    public void init(Context context) {
    }

    public static void setLogEnable(boolean value) {
    }

    public static void setEncryptEnable(boolean value) {
    }

    public static void setScenarioType(Object etype) {
    }

    public static void onProfilesSignIn(String provider, String id) {
    }

    public static void onProfilesSignOff() {
    }

    public static void analyticsPageBegan(String pageName) {
    }

    public static void analyticsPageEnd(String pageName) {
    }

    public static void analyticsEventCount(String eventId) {
    }

    public static void analyticsEventCount(String eventId, String label) {
    }

    public static void analyticsEventCount(String eventId, String[] keys, String[] values) {
    }

    public static void analyticsEventCount(String eventId, HashMap map) {
    }

    public static void analyticsTimeEventBegan(String eventId) {
    }

    public static void onEventValue(String type, Map<String, String> param, int value) {
    }

    public static void onkillProcess() {
    }

    public static void startLevel(String level) {
    }

    public static void failLevel(String level) {
    }

    public static void finishLevel(String level) {
    }

    public static void pay(double money, double coin, int source) {
    }

    public static void exchange(double currencyAmount, String currencyType, double virtualAmount, int channel, String orderId) {
    }

    public static void buy(String item, int number, double price) {
    }

    public static void use(String item, int number, double price) {
    }

    public static void setLevel(int level) {
    }

    /**
     * Called from PluginAction.onResume, and only when an analytics plugin instance was created.
     */
    public void onResume() {
    }

    /**
     * Called from PluginAction.onPause under the same condition.
     */
    public void onPause() {
    }

}
