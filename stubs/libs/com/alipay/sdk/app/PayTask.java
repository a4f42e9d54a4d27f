/*
 * Stand-in for the Alipay mobile-pay SDK's PayTask (billing). A plain stand-in: there is no
 * Alipay app or host here, so every payment comes back as cancelled by the user
 * (resultStatus "6001"); it never reports a payment as made ("9000").
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays the order described by orderInfo and returns the outcome as resultStatus, memo and
     * result. Here the outcome is always "6001" (not paid).
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "Alipay is not available here; the payment was not made");
        result.put("result", "");
        return result;
    }
}
