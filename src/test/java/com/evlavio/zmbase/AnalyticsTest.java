/*
 * Robolectric tests that drive ZMUmengUtils through the calls the game makes. They check what
 * reaches each analytics client by reading, through Game.logs, the log messages recorded under the
 * tags UMConfigure, MobclickAgent and UMGameAgent. Each test first launches AppActivity with
 * Game.launch, which clears the recorded native calls and runs the activity's setup. The
 * assertions compare exact message strings, so a change in how a call is logged breaks them.
 */
package com.evlavio.zmbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evlavio.duoduo.android.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void gameCallsReachTheAnalyticsClient() {
        Game.launch();
        ZMUmengUtils.setLogEnable(true);
        ZMUmengUtils.setEncryptEnable(false);
        ZMUmengUtils.onProfilesSignIn("WX", "uid-1");
        ZMUmengUtils.onProfilesSignOff();
        ZMUmengUtils.analyticsPageBegan("shop");
        ZMUmengUtils.analyticsPageEnd("shop");
        ZMUmengUtils.analyticsEventCount("open");
        ZMUmengUtils.analyticsEventCount("open", "menu");
        ZMUmengUtils.analyticsEventCount("prize", new String[] {"kind"}, new String[] {"gold"});
        // Here the key array is longer than the value array. The assertions below expect no logged
        // event to contain count, so this call must not log a map built from the extra key.
        ZMUmengUtils.analyticsEventCount("prize", new String[] {"kind", "count"}, new String[] {"gold"});
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("kind", "gem");
        ZMUmengUtils.analyticsEventCount("prize", map);
        ZMUmengUtils.onEventValue("spend", Collections.singletonMap("kind", "gold"), 30);
        ZMUmengUtils.onkillProcess();

        // assertEquals needs exactly these three messages in this order: the init from launch,
        // then the two setters in the order they were called above.
        assertEquals(Arrays.asList("init 1 YOUR_UMENG_PUSH_SECRET", "setLogEnabled true", "setEncryptEnabled false"),
                Game.logs("UMConfigure"));
        List<String> agent = Game.logs("MobclickAgent");
        // containsAll ignores both order and extra messages, such as the onResume that launch
        // logs.
        assertTrue(agent.containsAll(Arrays.asList("openActivityDurationTrack false", "setScenarioType E_DUM_GAME",
                "onProfileSignIn WX uid-1", "onProfileSignOff", "onPageStart shop", "onPageEnd shop", "onEvent open",
                "onEvent open menu", "onEvent prize {kind=gold}", "onEvent prize {kind=gem}",
                "onEventValue spend {kind=gold} 30", "onKillProcess")));
        // Checks the mismatched-array call: a key with no value must not appear in any logged
        // event.
        assertFalse(agent.toString().contains("count"));
    }

    @Test
    public void levelsAndPurchasesReachTheGameAgent() {
        Game.launch();
        ZMUmengUtils.startLevel("1-1");
        ZMUmengUtils.failLevel("1-1");
        ZMUmengUtils.finishLevel("1-1");
        ZMUmengUtils.setLevel(2);
        ZMUmengUtils.pay(6.0, 60.0, 2);
        ZMUmengUtils.exchange(6.0, "CNY", 60.0, 2, "order-1");
        ZMUmengUtils.buy("sword", 1, 30.0);
        ZMUmengUtils.use("potion", 2, 5.0);
        // This is an exact list, so each call yields exactly one message, in call order. Doubles
        // appear in Java's default form, so 6.0 rather than 6.
        assertEquals(Arrays.asList("startLevel 1-1", "failLevel 1-1", "finishLevel 1-1", "setPlayerLevel 2",
                "pay 6.0 60.0 2", "exchange 6.0 CNY 60.0 2 order-1", "buy sword 1 30.0", "use potion 2 5.0"),
                Game.logs("UMGameAgent"));
    }

    @Test
    public void resumeAndPauseReachTheAnalyticsClient() {
        ActivityController<AppActivity> controller = Game.launch();
        // Setup already resumes the activity, so onResume is logged before any explicit call,
        // while onPause appears only after controller.pause.
        assertTrue(Game.logs("MobclickAgent").contains("onResume"));
        assertFalse(Game.logs("MobclickAgent").contains("onPause"));
        controller.pause();
        assertTrue(Game.logs("MobclickAgent").contains("onPause"));
    }
}
