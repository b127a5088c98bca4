package com.evlavio.zmbase;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.evlavio.duoduo.android.AppActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** What the tests share: the program's launch, a phone's apps, and what reached the game. */
final class Game {

    /** Launches AppActivity as Android does, and forgets what earlier tests sent to the game. */
    static ActivityController<AppActivity> launch() {
        ShadowZMAndroidManager.calls.clear();
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    static void install(Activity activity, String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /** Runs the main looper until a call that another thread starts reaches the game. */
    static void await(String call) throws InterruptedException {
        for (int i = 0; i < 500 && !ShadowZMAndroidManager.calls.contains(call); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertSent(call);
    }

    static void assertSent(String... calls) {
        for (String call : calls) {
            assertTrue(call + " in " + ShadowZMAndroidManager.calls, ShadowZMAndroidManager.calls.contains(call));
        }
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
