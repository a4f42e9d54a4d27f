package com.quavoro.dxb.bean.annotation;

import static org.junit.Assert.assertEquals;

import com.quavoro.dxb.bean.DxbEnum;

import org.junit.Test;

/** The texts the recharge screens and the charge log show for a payment status. */
public class PayStatusTest {

    @Test
    public void eachStatusHasItsText() {
        assertEquals("支付成功", PayStatus.getDes(DxbEnum.PAY_STATUS_SUCCESS));
        assertEquals("支付结果确认中", PayStatus.getDes(DxbEnum.PAY_STATUS_WAIT));
        assertEquals("支付失败", PayStatus.getDes(DxbEnum.PAY_STATUS_FAILURE));
        assertEquals("支付已取消", PayStatus.getDes(DxbEnum.PAY_STATUS_GIVEUP));
        assertEquals("未安装支付应用", PayStatus.getDes(DxbEnum.PAY_STATUS_UNINSTALLED));
        assertEquals("支付失败", PayStatus.getDes(-1));
    }
}
