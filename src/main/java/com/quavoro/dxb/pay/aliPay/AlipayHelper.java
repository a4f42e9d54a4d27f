/*
 * Starts an Alipay app payment for an order the backend has created and reports how it ended.
 * init keeps the paying screen; testAppPay builds the order info (order number, subject and
 * amount in yuan) and hands it to the Alipay SDK's PayTask on a background thread. The SDK's
 * resultStatus becomes one of DxbEnum's PAY_STATUS_ values and reaches the recharge screens as
 * event 25 on the event bus, unless the screen has been destroyed meanwhile. Only "9000" counts
 * as paid. The order info is not signed here: the app holds no usable Alipay key.
 */
package com.quavoro.dxb.pay.aliPay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.quavoro.dxb.bean.DxbEnum;
import com.quavoro.dxb.bean.EventBean;
import com.quavoro.dxb.helper.EventBusHelper;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 支付宝支付
 */
public class AlipayHelper {
    private static final int EVENT_PAY_RESULT = 25;

    /**
     * The helper of the screen that called init last; testAppPay pays through it.
     */
    private static AlipayHelper sInstance;

    private Activity mActivity;

    /**
     * Set by the screen's onDestroy; a result that arrives afterwards is dropped.
     */
    private volatile boolean mIsDestroy;

    private AlipayHelper(Activity activity) {
        mActivity = activity;
    }

    public static AlipayHelper init(Activity activity) {
        sInstance = new AlipayHelper(activity);
        return sInstance;
    }

    public void setmIsDestroy(boolean isDestroy) {
        mIsDestroy = isDestroy;
    }

    /**
     * Pays yuan (e.g. 50.0) for the order orderNo through the screen given to init; does nothing
     * before init.
     */
    public static void testAppPay(String orderNo, String subject, double yuan) {
        final AlipayHelper helper = sInstance;
        if (helper == null) {
            return;
        }
        final String orderInfo;
        try {
            orderInfo = buildOrderInfo(orderNo, subject, yuan);
        } catch (Exception e) {
            helper.sendResult(DxbEnum.PAY_STATUS_FAILURE);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(helper.mActivity).payV2(orderInfo, true);
                helper.sendResult(toPayStatus(result.get("resultStatus")));
            }
        }).start();
    }

    /**
     * The app-pay request: method, charset, version and timestamp, with the order itself in
     * biz_content as JSON; each value URL-encoded.
     */
    private static String buildOrderInfo(String orderNo, String subject, double yuan) throws Exception {
        JSONObject biz = new JSONObject();
        biz.put("out_trade_no", orderNo);
        biz.put("subject", subject);
        biz.put("total_amount", String.format(Locale.US, "%.2f", yuan));
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        return "biz_content=" + URLEncoder.encode(biz.toString(), "UTF-8")
                + "&charset=utf-8"
                + "&method=alipay.trade.app.pay"
                + "&timestamp=" + URLEncoder.encode(timestamp, "UTF-8")
                + "&version=1.0";
    }

    /**
     * "9000" paid, "8000" and "6004" still being confirmed, "6001" given up, anything else failed.
     */
    private static int toPayStatus(String resultStatus) {
        if ("9000".equals(resultStatus)) {
            return DxbEnum.PAY_STATUS_SUCCESS;
        } else if ("8000".equals(resultStatus) || "6004".equals(resultStatus)) {
            return DxbEnum.PAY_STATUS_WAIT;
        } else if ("6001".equals(resultStatus)) {
            return DxbEnum.PAY_STATUS_GIVEUP;
        }
        return DxbEnum.PAY_STATUS_FAILURE;
    }

    private void sendResult(int status) {
        if (mIsDestroy) {
            return;
        }
        EventBusHelper.sendEvent(new EventBean<>(EVENT_PAY_RESULT, status));
    }
}
