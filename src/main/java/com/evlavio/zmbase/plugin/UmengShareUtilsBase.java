/*
 * Default share plugin with empty bodies, which never invoke the callback. PluginAction creates a
 * subclass by reflection and forwards activity results and onDestroy to it.
 */
package com.evlavio.zmbase.plugin;

import android.app.Activity;
import android.content.Intent;

import com.evlavio.zmbase.SocialCallbackInterface;

public class UmengShareUtilsBase {
    /**
     * Class.newInstance in PluginAction requires this public no-argument constructor.
     */
    public UmengShareUtilsBase() {

    }

    public void init(Activity activity)
    {

    }

    public void shareText(int shareType, String shareText, SocialCallbackInterface callback) {
    }

    public void shareImage(int shareType, String imagePath, SocialCallbackInterface callback) {
    }

    public void shareWeb(int shareType, String url, String title, String thumb, String description, SocialCallbackInterface callback) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

    }

    public void onDestroy()
    {

    }
}
