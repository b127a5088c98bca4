/*
 * Robolectric tests of AppActivity's start-up and of the calls the manager relays to the game's
 * native side, which the shadow records in ShadowZMAndroidManager.calls for Game.assertSent to
 * check. They cover how launch wires up the manager, the analytics plugin and the splash image,
 * the two-press exit on the back key, and the config and exit-type calls.
 */
package com.evlavio.zmbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evlavio.duoduo.android.AppActivity;
import com.evlavio.zmbase.lib.R;
import com.evlavio.zmbase.plugin.PluginAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startSetsUpThePartsAndShowsTheSplashUntilTheGameIsReady() throws InterruptedException {
        AppActivity activity = Game.launch().get();
        assertSame(activity, ZMAndroidManager.getManager().m_activity);
        assertTrue(PluginAction.m_um_analytics instanceof ZMUmengUtils);
        assertSame(activity, ZMUmengUtils.m_context);
        assertTrue(Game.logs("UMConfigure").contains("init 1 YOUR_UMENG_PUSH_SECRET"));

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The splash ImageView is expected as the first child of the content view's first child.
        ImageView splash = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(R.mipmap.bg, shadowOf(splash.getDrawable()).getCreatedFromResId());

        // onGameinitFinish is called from another thread, as the game would call it. After join,
        // the main looper is idled so that any work posted back to it runs before the content view
        // is checked to be empty.
        Thread game = new Thread(ZMAndroidManager::onGameinitFinish);
        game.start();
        game.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void backKeyHintsFirstAndExitsOnASecondPress() {
        Game.launch();
        // Robolectric's clock starts near 0, a phone's at the date: move it past the first 2 s.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        // The first press must show the hint toast and must not send the message whose type is
        // 20003.
        ZMAndroidManager.onBackKeyRelease();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowZMAndroidManager.calls.toString().contains("20003"));

        // A second press, with the clock not advanced in between, must send the exit notification.
        ZMAndroidManager.onBackKeyRelease();
        Game.assertSent("nativeNotifyResult[20003, 0, 退出游戏, 退出游戏]");
    }

    @Test
    public void configAndExitTypeReachTheGame() {
        Game.launch();
        // Each relayed call must reach the game with its arguments unchanged, booleans included;
        // NATIVE_EXIT_APP_USER arrives as 0.
        ZMAndroidManager.getManager().GonativePutConfig("sound", "on", true);
        ZMAndroidManager.getManager().GonativePutFileConfig("user.cfg", "name", "Ann", false);
        ZMAndroidManager.getManager().GonativeSetExitAppType(ZMAndroidManager.NATIVE_EXIT_APP_USER);
        Game.assertSent("nativePutConfig[sound, on, true]", "nativePutFileConfig[user.cfg, name, Ann, false]",
                "nativeSetExitAppType[0]");
    }
}
