/*
 * Implements the WeChat payment plugin that ZMAndroidManager creates by class name. init creates
 * and registers one static IWXAPI, shared by all instances. gotoPay builds a PayReq from its
 * arguments and sends it, setting the native exit type to payment when the send succeeds. Every
 * other method delegates to that same IWXAPI, so init must run before any of them.
 */
package com.evlavio.zmbase;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evlavio.zmbase.plugin.ZMWechatPayBase;

public class ZMWechatPlugin extends ZMWechatPayBase {

    public static IWXAPI m_wechat = null;

    @Override
    public void init(Activity activity) {
        super.init(activity);
        // Because the field is static, the API object is created and registered only once per
        // process, even if init runs again.
        if (m_wechat == null) {
            m_wechat = WXAPIFactory.createWXAPI(m_activity,ZMAndroidDevice.getWXAppID());
            // 将app 注册到微信
            m_wechat.registerApp(ZMAndroidDevice.getWXAppID());
        }
    }

    @Override
    public void unregisterApp() {
        m_wechat.unregisterApp();
    }

    @Override
    public void gotoPay(String partnerId, String prepayId, String nonceStr, String timeStamp, String packageValue, String sign) {
        // This request is registered and sent with this literal app id, whereas init registered
        // the id returned by ZMAndroidDevice.getWXAppID().
        String _wechatID = "YOUR_WECHAT_APP_ID";
        m_wechat.registerApp(_wechatID);
        PayReq req = new PayReq();
        req.appId = _wechatID;
        req. partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        req.sign = sign;
        // The exit type changes only when sendReq returns true.
        if (m_wechat.sendReq(req)) {
            ZMAndroidManager.m_manager.GonativeSetExitAppType(ZMAndroidManager.NATIVE_EXIT_APP_PAY);
        }
    }

    @Override
    public void handleIntent(Intent intent, Object obj) {
        // obj must implement IWXAPIEventHandler, or the cast throws ClassCastException.
        m_wechat.handleIntent(intent,(IWXAPIEventHandler)obj);
    }

    @Override
    public boolean checkSupportWXPay() {
        return m_wechat.getWXAppSupportAPI()>=570425345;
    }

    @Override
    public boolean checkWXAPPInstalled() {
        return m_wechat.isWXAppInstalled();
    }
}
