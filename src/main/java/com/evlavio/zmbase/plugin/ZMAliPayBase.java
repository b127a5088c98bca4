/*
 * Default payment plugin: init stores the activity in a static field shared by every instance, and
 * the other methods do nothing.
 */
package com.evlavio.zmbase.plugin;

import android.app.Activity;

public class ZMAliPayBase {
    public static Activity m_activity = null;

    public void init(Activity activity) {
        m_activity = activity;
    }

    public void showSDKVersion() {

    }

    public void gotoPay(String info) {

    }
}
