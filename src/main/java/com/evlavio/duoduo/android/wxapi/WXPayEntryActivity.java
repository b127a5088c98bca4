/*
 * Receives WeChat payment results and forwards them to the game through ZMAndroidManager. Incoming
 * intents, whether at creation or when the activity is reused, go to the manager's WeChat client,
 * which calls back onResp on this handler. onResp reports success, cancel or failure with
 * GonativeNotifyResult, shows a toast and finishes the activity.
 */
package com.evlavio.duoduo.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.evlavio.zmbase.ZMAndroidManager;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    @Override
    public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		try {
			// A null manager or WeChat client raises NullPointerException here, which ends both
			// the activity and the process.
			ZMAndroidManager.m_manager.getM_wechat().handleIntent(getIntent(), this);
		}catch (NullPointerException ex){
			this.finish();
			System.exit(0);
		}
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent consistent with the intent being handled.
		// The activity finishes after handling whether or not it succeeded.
		setIntent(intent);
		try {
			ZMAndroidManager.m_manager.m_wechat.handleIntent(intent, this);
		}catch (NullPointerException ex){
			Log.e(WXPayEntryActivity.class.getSimpleName(), "onNewIntent: null point");
		}
		this.finish();
	}

	@Override
	public void onReq(BaseReq baseReq) {
	}

	@Override
	public void onResp(BaseResp baseResp) {
		try {
			// Responses of other types send no result but still reach the finish call below.
			if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
				if (baseResp.errCode == BaseResp.ErrCode.ERR_OK){
					ZMAndroidManager.m_manager.GonativeNotifyResult(ZMAndroidManager.NATIVE_MSG_PAY, ZMAndroidManager.NATIVE_RESULT_SUCC, "充值成功", "充值成功");
					Toast.makeText(this, "充值成功", Toast.LENGTH_SHORT).show();
				}else if (BaseResp.ErrCode.ERR_USER_CANCEL == baseResp.errCode){
					ZMAndroidManager.m_manager.GonativeNotifyResult(ZMAndroidManager.NATIVE_MSG_PAY, ZMAndroidManager.NATIVE_RESULT_USER_CANCEL, "用户取消", "用户取消");
					Toast.makeText(this, "用户取消", Toast.LENGTH_SHORT).show();
				}else {
					ZMAndroidManager.m_manager.GonativeNotifyResult(ZMAndroidManager.NATIVE_MSG_PAY, ZMAndroidManager.NATIVE_RESULT_FAILED, "充值失败", "充值失败");
					Toast.makeText(this, "充值失败", Toast.LENGTH_SHORT).show();
				}
			}
		}catch (UnsatisfiedLinkError error){
			this.finish();
			System.exit(0);
		}
		this.finish();
	}

}
