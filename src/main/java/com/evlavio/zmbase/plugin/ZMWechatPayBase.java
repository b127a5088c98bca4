/*
 * Default payment plugin: init keeps the activity in a protected per-instance field for subclasses
 * to use. The other methods do nothing, and both checks report false unless a subclass overrides
 * them.
 */
package com.evlavio.zmbase.plugin;

import android.app.Activity;
import android.content.Intent;

public class ZMWechatPayBase {

    protected Activity m_activity = null;
    public void init(Activity activity) {
        m_activity = activity;
    }

    public void unregisterApp() {

    }

    public void gotoPay(String partnerId, String prepayId, String nonceStr,
                        String timeStamp, String packageValue, String sign) {

    }

    public void handleIntent(Intent intent, Object handler) {

    }


    public boolean checkSupportWXPay() {
        return false;
    }

    public boolean checkWXAPPInstalled() {
        return false;
    }
}
