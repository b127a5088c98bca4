/*
 * Robolectric tests of ZMAndroidManager's two pay paths. With Alipay, the answer follows PayTask's
 * result status. With WeChat, WXAPIFactory's client starts WXPayEntryActivity with the answer in
 * its intent. Before each test the cached plugins are cleared and the activity is launched anew.
 * Afterwards both SDK classes' static settings are put back to unpaid answers so they cannot leak
 * into later tests. Results are checked as the nativeSetExitAppType and nativeNotifyResult calls
 * that the shadow records.
 */
package com.evlavio.zmbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.evlavio.duoduo.android.AppActivity;
import com.evlavio.duoduo.android.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private AppActivity activity;

    @Before
    public void launch() {
        // The plugins are kept once made; each test makes them anew with its own activity.
        ZMAndroidManager.m_manager.m_alipay = null;
        ZMAndroidManager.m_manager.m_wechat = null;
        ZMWechatPlugin.m_wechat = null;
        activity = Game.launch().get();
    }

    @After
    public void unpaid() {
        // Status 6001 and ERR_USER_CANCEL are the unpaid defaults that the next test expects.
        PayTask.setResultStatus("6001");
        WXAPIFactory.setPayErrCode(BaseResp.ErrCode.ERR_USER_CANCEL);
    }

    /** Starts a WeChat pay as the game does and returns WeChat's answer, or null when none came. */
    private Intent payByWechat() {
        // These six strings only need to reach the client: its sendReq ignores the request's
        // fields and answers from setPayErrCode alone.
        ZMAndroidManager.startPay("1900000109", "wx201410272009395522657a690389285100", "5K8264ILTKCH16CQ2502SI8ZNMTM67VS",
                "1412000000", "Sign=WXPay", "C380BEC2BFD727A4B6845133519F3AD6");
        // The answer intent is looked for among the activities started from the launched activity;
        // the result is null when none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void alipayPaidOrderReachesTheGame() throws InterruptedException {
        assertTrue(ZMAndroidManager.isSupportAliPay());
        PayTask.setResultStatus("9000");
        ZMAndroidManager.startAliPay("subject=gold&total_amount=6.00");
        // await is needed because the Alipay answer comes from another thread and reaches the game
        // through the main looper; status 9000 gives ret 0.
        Game.await("nativeSetExitAppType[3]");
        Game.await("nativeNotifyResult[3, 0, 充值成功, ]");
    }

    @Test
    public void alipayUnpaidOrEmptyOrderFails() throws InterruptedException {
        ZMAndroidManager.startAliPay("subject=gold&total_amount=6.00");
        // The default status 6001 gives ret -2.
        Game.await("nativeNotifyResult[3, -2, 充值失败, ]");

        // Both cases send the same call, so the list is cleared to keep the next await from
        // matching the earlier failure.
        ShadowZMAndroidManager.calls.clear();
        PayTask.setResultStatus("9000");
        // PayTask answers 4000 to an empty order even with 9000 set, so this case fails too.
        ZMAndroidManager.startAliPay("");
        Game.await("nativeNotifyResult[3, -2, 充值失败, ]");

        ZMAndroidManager.m_manager.getM_aliPay().showSDKVersion();
        assertEquals(new PayTask(activity).getVersion(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatPaidAnswerReachesTheGame() {
        // Installing com.tencent.mm makes the client report WeChat as installed, and the version
        // code becomes its supported API level.
        Game.install(activity, "com.tencent.mm", 570425345);
        assertTrue(ZMAndroidManager.isSupportWechatPay());
        WXAPIFactory.setPayErrCode(BaseResp.ErrCode.ERR_OK);
        Intent answer = payByWechat();
        Game.assertSent("nativeSetExitAppType[3]");
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());

        // Building WXPayEntryActivity with the answer delivers it as on a phone; ERR_OK reaches
        // the game as ret 0 with matching text.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        Game.assertSent("nativeNotifyResult[3, 0, 充值成功, 充值成功]");
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatUnpaidAndOtherAnswersReachTheGameThroughEitherEntry() {
        Game.install(activity, "com.tencent.mm", 570425345);
        // The default pay errCode, ERR_USER_CANCEL, reaches the game as ret -1.
        Robolectric.buildActivity(WXPayEntryActivity.class, payByWechat()).setup();
        Game.assertSent("nativeNotifyResult[3, -1, 用户取消, 用户取消]");
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());

        WXAPIFactory.setPayErrCode(-1);
        Intent answer = payByWechat();
        // The activity starts with an intent that holds no answer, and the answer arrives through
        // newIntent, so the second entry is covered; errCode -1 maps to ret -2.
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent(activity, WXPayEntryActivity.class)).setup().newIntent(answer);
        Game.assertSent("nativeNotifyResult[3, -2, 充值失败, 充值失败]");
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatAbsentOrUnregisteredSendsNothing() {
        assertFalse(ZMAndroidManager.isSupportWechatPay());
        assertFalse(ZMAndroidManager.m_manager.getM_wechat().checkWXAPPInstalled());
        // Without the WeChat package, no answer activity is started and exit type 3 is never set.
        assertNull(payByWechat());
        assertFalse(ShadowZMAndroidManager.calls.contains("nativeSetExitAppType[3]"));

        Game.install(activity, "com.tencent.mm", 570425345);
        assertTrue(ZMAndroidManager.m_manager.getM_wechat().checkWXAPPInstalled());
        // unregisterApp clears the client's app id, so sendReq refuses even though WeChat is
        // installed.
        ZMAndroidManager.m_manager.getM_wechat().unregisterApp();
        assertFalse(ZMWechatPlugin.m_wechat.sendReq(new PayReq()));
    }
}
