package com.evlavio.zmbase;

public class SocialCallbackInterface {
	
	/**
	 * 社交平台的回调接口：登录接口（给C++层）
	 * @param result 参照ZMAndroidManager中NATIVE_RESULT_USER_CANCEL
	 * @param openId 成功时为用户uid，失败时为登录类型
	 * @param accessId 成功时为用户名，失败时为错误信息
	 */
	public void loginCallback(int result, String openId, String accessId){};
	
	
	/**
	 * 社交平台回调接口：分享接口（给C++层）
	 * @param result 参照ZMAndroidManager中NATIVE_RESULT_USER_CANCEL
	 * @param shareType 分享的平台
	 * @param errorMsg 携带的错误信息，不携带时为空
	 */
	public void ShareCompelete(int result, int shareType, String errorMsg){};
}
