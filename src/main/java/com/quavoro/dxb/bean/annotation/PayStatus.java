/*
 * Turns a payment result code, one of DxbEnum's PAY_STATUS_ values, into the text the recharge
 * screens show. A code outside that range reads as a failure.
 */
package com.quavoro.dxb.bean.annotation;

import com.quavoro.dxb.bean.DxbEnum;

public class PayStatus {

    public static String getDes(int status) {
        switch (status) {
            case DxbEnum.PAY_STATUS_SUCCESS:
                return "支付成功";
            case DxbEnum.PAY_STATUS_WAIT:
                return "支付结果确认中";
            case DxbEnum.PAY_STATUS_GIVEUP:
                return "支付已取消";
            case DxbEnum.PAY_STATUS_UNINSTALLED:
                return "未安装支付应用";
            default:
                return "支付失败";
        }
    }
}
