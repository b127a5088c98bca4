// Stand-in for Umeng's share and sign-in SDK, which is not served and whose platforms' apps cannot
// be had here. A platform counts as installed when its app's package is. A sign-in gives the account
// that a test set with setAccount, and is cancelled while none is set. Activity results and release
// are logged under "UMShareAPI".
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI s_api = null;
    private static Map<String, String> s_account = null;

    /** The account that the next sign-ins give, or null to cancel them: only a test sets it. */
    public static void setAccount(String uid, String name) {
        s_account = null;
        if (uid != null) {
            s_account = new HashMap<String, String>();
            s_account.put("uid", uid);
            s_account.put("name", name);
        }
    }

    public static UMShareAPI get(Context context) {
        if (s_api == null) {
            s_api = new UMShareAPI();
        }
        return s_api;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (!isInstall(activity, platform)) {
            listener.onError(platform, 0, new IllegalStateException(platform + " is not installed"));
        } else if (s_account != null) {
            listener.onComplete(platform, 0, new HashMap<String, String>(s_account));
        } else {
            listener.onCancel(platform, 0);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("UMShareAPI", "onActivityResult " + requestCode + " " + resultCode);
    }

    public void release() {
        Log.i("UMShareAPI", "release");
        s_api = null;
    }
}
