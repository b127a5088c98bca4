// Start example: does the host's part and no more. Robolectric launches AppActivity; then, as the
// game's C++ side does, it calls the static entry points, lets the main looper run, and the native
// stand-in (ShadowZMAndroidManager) prints what reached the game. Run alone:
//     mvn -q test -Dtest=GameHost
package com.evlavio.duoduo.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evlavio.zmbase.PSNetwork;
import com.evlavio.zmbase.ShadowZMAndroidManager;
import com.evlavio.zmbase.ZMAndroidManager;
import com.evlavio.zmbase.ZMUmengUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameHost {

    @Test
    public void run() throws InterruptedException {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();

        System.out.println("internet connection status: " + PSNetwork.getInternetConnectionStatus());
        System.out.println("Alipay supported: " + ZMAndroidManager.isSupportAliPay());
        ZMAndroidManager.startAliPay("subject=gold&total_amount=6.00");
        ZMAndroidManager.login(3);
        ZMAndroidManager.shareText(1, "hello");
        ZMUmengUtils.analyticsEventCount("game_start");
        // Robolectric's clock starts near 0, a phone's at the date: move it past the first 2 s.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        ZMAndroidManager.onBackKeyRelease();
        ZMAndroidManager.onBackKeyRelease();

        // Alipay answers on its own thread; its result reaches the game through the main looper.
        for (int i = 0; i < 500 && !ShadowZMAndroidManager.calls.contains("nativeSetExitAppType[3]"); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
