/*
 * Receives WeChat open SDK callbacks for this package, both by extending the social library's
 * WeChat callback activity and by handling responses itself. On creation it builds an IWXAPI
 * client and registers the app id. onResp turns each response into short toasts: the openid, the
 * auth code for login responses, and a status word chosen from the error code.
 */
package com.evlavio.duoduo.android.wxapi;

import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// If creating or registering the client throws NullPointerException, the activity
			// closes and the whole process exits.
			api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
			api.registerApp("YOUR_WX_APP_ID");
		}catch (NullPointerException ex){
			this.finish();
			System.exit(0);
		}
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {
		Toast.makeText(this, "openid = " + baseResp.openId, Toast.LENGTH_SHORT).show();

		String tip = "";
		if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH){
			tip = "code = " + ((SendAuth.Resp) baseResp).code;
			Toast.makeText(this,tip, Toast.LENGTH_SHORT).show();
		}

		switch (baseResp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			tip = "成功";
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			tip = "取消";
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			tip = "失败";
			break;
		default:
			tip = "未知错误";
			break;
		}

		Toast.makeText(this, WXEntryActivity.class.getSimpleName() + tip, Toast.LENGTH_SHORT).show();
	}
}
