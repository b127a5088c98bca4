/*
 * Robolectric tests of login and sharing through ZMAndroidManager and the login and share plugins,
 * plus WXEntryActivity's handling of WeChat sign-in answers. Installed apps are simulated with
 * Game.install. The account that UMShareAPI returns is set for each test and cleared after it.
 * Outcomes are checked as recorded nativeNotifyResult calls: message type 2 for login and 1 for
 * share, then ret, then the account or the platform number with a message.
 */
package com.evlavio.zmbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.evlavio.duoduo.android.AppActivity;
import com.evlavio.duoduo.android.wxapi.WXEntryActivity;
import com.evlavio.zmbase.plugin.PluginAction;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void launch() {
        controller = Game.launch();
        activity = controller.get();
    }

    @After
    public void noAccount() {
        // setAccount is static, so clearing it stops a signed-in account from carrying over into
        // the next test.
        UMShareAPI.setAccount(null, null);
    }

    @Test
    public void wechatLoginGivesTheAccountToTheGame() {
        Game.install(activity, "com.tencent.mm", 1);
        UMShareAPI.setAccount("uid-1", "Ann");
        // Login type 3, with WeChat installed and an account set, sets exit type 1 and then
        // reports ret 0 with the uid and the name.
        ZMAndroidManager.login(3);
        Game.assertSent("nativeSetExitAppType[1]", "nativeNotifyResult[2, 0, uid-1, Ann]");
    }

    @Test
    public void loginFailsWithoutTypeOrAppAndIsCancelledWithoutAccount() {
        // Type 0 fails at once with ret -3; type 2 without its app also gets ret -3, with 授权失败 as
        // data2.
        ZMAndroidManager.login(0);
        Game.assertSent("nativeNotifyResult[2, -3, 登录类型为none, ]");
        ZMAndroidManager.login(2);
        Game.assertSent("nativeNotifyResult[2, -3, 2, 授权失败]");
        // isInstall(2) turns true only once com.tencent.mobileqq is installed, and types 1 and 3
        // stay false with only that package present.
        assertFalse(PluginAction.getUmengLoginPlugin().isInstall(2));

        Game.install(activity, "com.tencent.mobileqq", 1);
        assertTrue(PluginAction.getUmengLoginPlugin().isInstall(2));
        assertFalse(PluginAction.getUmengLoginPlugin().isInstall(3));
        assertFalse(PluginAction.getUmengLoginPlugin().isInstall(1));
        // With QQ present but no account set, login reports ret -1 as a cancel.
        ZMAndroidManager.login(2);
        Game.assertSent("nativeNotifyResult[2, -1, 2, 取消授权]");
    }

    @Test
    public void shareTextReachesThePlatformAndTheGame() {
        Game.install(activity, "com.tencent.mm", 1);
        // Share type 1 with WeChat installed sets exit type 2, then reports ret 0 with the type as
        // data1.
        ZMAndroidManager.shareText(1, "hello");
        Game.assertSent("nativeSetExitAppType[2]", "nativeNotifyResult[1, 0, 1, ]");
    }

    @Test
    public void shareTypesMapToPlatformsAndTypeNoneIsAnError() {
        Game.install(activity, "com.tencent.mm", 1);
        ZMAndroidManager.shareText(0, "hello");
        ZMAndroidManager.sharePic(0, "pic.png");
        ZMAndroidManager.shareWeb(0, "http://example.com", "title", "", "text");
        // Type 0 is an error for text, picture and web shares alike, so the same ret -3 call must
        // be recorded three times. Collections.frequency counts duplicates, which assertSent
        // cannot.
        assertEquals(3, Collections.frequency(ShadowZMAndroidManager.calls, "nativeNotifyResult[1, -3, 0, 0]"));

        ZMAndroidManager.shareText(2, "hello");
        ZMAndroidManager.shareText(5, "hello");
        ZMAndroidManager.shareText(7, "hello");
        ZMAndroidManager.shareText(8, "hello");
        // With only WeChat installed, types 2 and 5 succeed, while 7 and 8 fail with ret -2 and
        // name QQ and QZONE as not installed.
        Game.assertSent("nativeNotifyResult[1, 0, 2, ]", "nativeNotifyResult[1, 0, 5, ]",
                "nativeNotifyResult[1, -2, 7, QQ is not installed]", "nativeNotifyResult[1, -2, 8, QZONE is not installed]");
    }

    @Test
    public void sharePictureAndWebPage() throws IOException {
        Game.install(activity, "com.tencent.mm", 1);
        File picture = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 300x200 PNG is written first so that the thumbnail and picture-share paths
            // read an actual file.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Asked for 150x150, the 300-wide picture comes back 150 wide.
        assertEquals(150, UmengShareUtils.getImageThumbnail(picture.getPath(), 150, 150).getWidth());

        ZMAndroidManager.sharePic(2, picture.getPath());
        ZMAndroidManager.shareWeb(1, "http://example.com", "title", picture.getPath(), "text");
        // An empty image path on a web share is accepted here; type 7 still fails because QQ is
        // missing.
        ZMAndroidManager.shareWeb(7, "http://example.com", "title", "", "text");
        Game.assertSent("nativeNotifyResult[1, 0, 2, ]", "nativeNotifyResult[1, 0, 1, ]",
                "nativeNotifyResult[1, -2, 7, QQ is not installed]");

        // Disallowing invalid image data makes decoding the absent file fail, and that reaches the
        // game as ret -2 with the bad-path message.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        ZMAndroidManager.sharePic(1, new File(activity.getCacheDir(), "missing.png").getPath());
        Game.assertSent("nativeNotifyResult[1, -2, 1, 图片路径不能用]");
    }

    @Test
    public void activityResultAndDestroyReachTheShareClient() {
        assertTrue(PluginAction.getUmengSharePlugin() instanceof UmengShareUtils);
        // requestCode 7 and RESULT_OK (-1) must reach the share client, which logs them under
        // UMShareAPI.
        shadowOf(activity).callOnActivityResult(7, Activity.RESULT_OK, new Intent());
        assertTrue(Game.logs("UMShareAPI").contains("onActivityResult 7 -1"));
        // Driving the lifecycle through to destroy must make the share client log release.
        controller.pause().stop().destroy();
        assertTrue(Game.logs("UMShareAPI").contains("release"));
    }

    /**
     * Builds a sign-in answer in the form the client's handleIntent reads: command type SENDAUTH,
     * the given errCode, and a fixed openid and code.
     */
    private static Intent wechatAuthAnswer(int errCode) {
        return new Intent().putExtra(WXAPIFactory.EXTRA_TYPE, ConstantsAPI.COMMAND_SENDAUTH).putExtra(WXAPIFactory.EXTRA_ERR_CODE, errCode)
                .putExtra(WXAPIFactory.EXTRA_OPEN_ID, "openid-1").putExtra(WXAPIFactory.EXTRA_CODE, "code-1");
    }

    @Test
    public void wechatCallbackScreenShowsTheAnswer() {
        Robolectric.buildActivity(WXEntryActivity.class, wechatAuthAnswer(BaseResp.ErrCode.ERR_OK)).setup();
        // On success the screen toasts the openid and the code, and the success toast comes last.
        assertTrue(ShadowToast.showedToast("openid = openid-1"));
        assertTrue(ShadowToast.showedToast("code = code-1"));
        assertEquals("WXEntryActivity成功", ShadowToast.getTextOfLatestToast());

        // ERR_USER_CANCEL maps to the cancel toast and ERR_AUTH_DENIED to the failure toast.
        Robolectric.buildActivity(WXEntryActivity.class, wechatAuthAnswer(BaseResp.ErrCode.ERR_USER_CANCEL)).setup();
        assertEquals("WXEntryActivity取消", ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(WXEntryActivity.class, wechatAuthAnswer(BaseResp.ErrCode.ERR_AUTH_DENIED)).setup();
        assertEquals("WXEntryActivity失败", ShadowToast.getTextOfLatestToast());
    }
}
