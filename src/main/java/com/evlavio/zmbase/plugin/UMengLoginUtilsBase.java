/*
 * Default login plugin whose methods do nothing; isInstall returns false for every login type
 * unless a subclass overrides it.
 */
package com.evlavio.zmbase.plugin;

import android.app.Activity;

import com.evlavio.zmbase.SocialCallbackInterface;

public class UMengLoginUtilsBase {
    public void init(Activity activity)
    {

    }

    public void login(int loginType, SocialCallbackInterface callback) {

    }

    public boolean isInstall(int loginType) {
        return false;
    }
}
