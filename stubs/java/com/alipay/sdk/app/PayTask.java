/*
 * Stand-in for the Alipay payment SDK's PayTask (the Alipay SDK and its app are a billing service,
 * not served). Not the real SDK: no payment is ever made, every order answers unpaid (resultStatus
 * 6001, the user left without paying).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        return result;
    }
}
