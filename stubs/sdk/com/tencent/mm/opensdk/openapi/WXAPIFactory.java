// Stand-in for the WeChat SDK, which needs the WeChat app and cannot be had here. WeChat counts as
// installed when the package com.tencent.mm is, at that package's version code. It answers a pay
// request as on a phone: it starts <the context's package>.wxapi.WXPayEntryActivity with the answer
// in the intent's extras. The answer is unpaid (ERR_USER_CANCEL) unless a test calls setPayErrCode.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    public static final String EXTRA_TYPE = "wx_command_type";
    public static final String EXTRA_ERR_CODE = "wx_err_code";
    public static final String EXTRA_OPEN_ID = "wx_open_id";
    public static final String EXTRA_CODE = "wx_auth_code";

    private static int s_payErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    /** The errCode of WeChat's next pay answers: only a test sets it. */
    public static void setPayErrCode(int errCode) {
        s_payErrCode = errCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApi(context);
    }

    private static class WXApi implements IWXAPI {
        private final Context m_context;
        private String m_appId = null;

        WXApi(Context context) {
            m_context = context;
        }

        private PackageInfo wechat() {
            try {
                return m_context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        @Override
        public boolean registerApp(String appId) {
            m_appId = appId;
            return isWXAppInstalled();
        }

        @Override
        public void unregisterApp() {
            m_appId = null;
        }

        @Override
        public boolean isWXAppInstalled() {
            return wechat() != null;
        }

        @Override
        public int getWXAppSupportAPI() {
            PackageInfo info = wechat();
            return info == null ? 0 : info.versionCode;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (wechat() == null || m_appId == null) {
                return false;
            }
            Intent answer = new Intent();
            answer.setClassName(m_context, m_context.getPackageName() + ".wxapi.WXPayEntryActivity");
            answer.putExtra(EXTRA_TYPE, ConstantsAPI.COMMAND_PAY_BY_WX);
            answer.putExtra(EXTRA_ERR_CODE, s_payErrCode);
            m_context.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            BaseResp resp;
            if (intent.getIntExtra(EXTRA_TYPE, 0) == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_CODE);
                resp = auth;
            } else {
                resp = new PayResp();
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
            resp.openId = intent.getStringExtra(EXTRA_OPEN_ID);
            handler.onResp(resp);
            return true;
        }
    }
}
