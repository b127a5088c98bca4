/*
 * Runs QQ or WeChat login through the social SDK's OAuth flow and reports the outcome to a
 * SocialCallbackInterface. login records the callback and login type in fields and starts
 * authorization with this object as listener. The listener methods then read those fields, so a
 * second login started before the first finishes takes over its callback. init must run first so
 * that m_activity is set.
 */
package com.evlavio.zmbase;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evlavio.zmbase.plugin.UMengLoginUtilsBase;

import java.util.Map;

public class UMengLoginUtils extends UMengLoginUtilsBase implements UMAuthListener {

    SocialCallbackInterface m_callback = null;
    int m_loginType = 0;
    Activity m_activity = null;
    public UMShareAPI umShareAPI = null;

    public void init(Activity activity) {
        super.init(activity);
        m_activity = activity;
    }

    /**
     * 判断是否安装QQ应用(2)或微信应用(3)
     * @return true表示安装了该应用
     */
    @Override
    public boolean isInstall(int loginType) {
        // Types other than the QQ and WeChat constants report false without asking the SDK.
        return ZMAndroidManager.LOGIN_TYPE_QQ == loginType ? UMShareAPI.get(m_activity).isInstall(m_activity, SHARE_MEDIA.QQ) :
                (ZMAndroidManager.LOGIN_TYPE_WECHAT == loginType ? UMShareAPI.get(m_activity).isInstall(m_activity, SHARE_MEDIA.WEIXIN) : false);
    }

    public SHARE_MEDIA getShareMedia(int type) {
        // Any type other than the QQ constant maps to WeChat.
        return (ZMAndroidManager.LOGIN_TYPE_QQ == type) ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN;
    }

    @Override
    public void login(int type, SocialCallbackInterface interfaceCallback) {
        //设置进行社交活动标志位
        ZMAndroidManager.getManager().GonativeSetExitAppType(ZMAndroidManager.NATIVE_EXIT_APP_LOGIN);
        m_callback = interfaceCallback;
        m_loginType = type;
        umShareAPI = UMShareAPI.get(m_activity);
        umShareAPI.doOauthVerify(m_activity, getShareMedia(type), this);
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // Keys missing from the result map reach the callback as a null uid or name.
        String uid = map.get("uid");
        String nickName = map.get("name");
        m_callback.loginCallback(ZMAndroidManager.NATIVE_RESULT_SUCC, uid, nickName);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // On failure and on cancel, the openId slot carries the login type as text, for example
        // "2" for type 2, and accessId carries a message.
        m_callback.loginCallback(ZMAndroidManager.NATIVE_RESULT_ERROR, String.valueOf(m_loginType), "授权失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        m_callback.loginCallback(ZMAndroidManager.NATIVE_RESULT_USER_CANCEL, String.valueOf(m_loginType), "取消授权");
    }
}
