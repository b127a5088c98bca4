// Stand-in for the Alipay SDK, whose pay screen cannot be had here. payV2 answers as the SDK's
// result map: unpaid ("6001") unless a test calls setResultStatus("9000"); an empty order "4000".
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String s_resultStatus = "6001";

    /** The status of the next answers to a non-empty order: only a test sets it. */
    public static void setResultStatus(String resultStatus) {
        s_resultStatus = resultStatus;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<String, String>();
        String status = TextUtils.isEmpty(orderInfo) ? "4000" : s_resultStatus;
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? orderInfo : "");
        result.put("memo", "stand-in answer " + status);
        return result;
    }

    public String getVersion() {
        return "alipay stand-in 1.0";
    }
}
