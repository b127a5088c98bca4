/*
 * Runs Alipay payments for the game and reports the outcome through ZMAndroidManager. gotoPay
 * calls the blocking PayTask.payV2 on a new thread and posts its result map to a handler created
 * in init. That handler turns the status into a pay success or failure notification on the thread
 * that ran init. init must therefore run before gotoPay, on a thread with a looper.
 */
package com.evlavio.zmbase;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.evlavio.zmbase.plugin.ZMAliPayBase;

import java.util.Map;

/**
 * 支付宝支付功能
 */
public class ZMAliPayPlugin extends ZMAliPayBase {

    public static final int ALI_PAY_FLAG = 1;
    private static Handler m_handler = null;

    /**
     * 初始化支付类
     */
    public void init(Activity activity) {
        super.init(activity);
        // The handler is static, so the most recent init decides which thread handles results for
        // every instance.
        m_handler = new Handler() {

            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case ALI_PAY_FLAG: {
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        // Only the status string 9000 counts as success here; every other status
                        // is reported as NATIVE_RESULT_FAILED with an empty second message.
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            ZMAndroidManager.m_manager.GonativeNotifyResult(ZMAndroidManager.NATIVE_MSG_PAY, ZMAndroidManager.NATIVE_RESULT_SUCC, "充值成功", "");
                        } else {
                            ZMAndroidManager.m_manager.GonativeNotifyResult(ZMAndroidManager.NATIVE_MSG_PAY, ZMAndroidManager.NATIVE_RESULT_FAILED, "充值失败", "");
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
    }

    /**
     * 从字符串中取出 name={...} 形式的参数值
     */
    private String getValue(String content, String name) {
        String needStr = name + "={";
        // The value runs from just after the first name={ up to the last closing brace in content.
        // For content resultStatus={9000} and name resultStatus, the result is 9000.
        return content.substring(content.indexOf(needStr) + needStr.length(), content.lastIndexOf("}"));
    }

    @Override
    public void gotoPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(m_activity);
                // The second argument true asks the SDK to show its loading UI; payV2 returns only
                // after the payment flow ends.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = ALI_PAY_FLAG;
                msg.obj = result;
                // The result goes to the handler rather than being processed here, because this
                // code runs on the worker thread.
                m_handler.sendMessage(msg);
                //设置进行支付活动标志位
                ZMAndroidManager.m_manager.GonativeSetExitAppType(ZMAndroidManager.NATIVE_EXIT_APP_PAY);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 显示支付库版本号
     */
    public void showSDKVersion() {
        // Without an activity from init, nothing is shown.
        if (m_activity != null) {
            PayTask alipay = new PayTask(m_activity);
            String version = alipay.getVersion();
            Toast.makeText(m_activity, version, Toast.LENGTH_SHORT).show();
        }
    }
}
