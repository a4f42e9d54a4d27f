/*
 * One order the backend opens for a payment, returned in NetBean.data: the amount in fen (ColdNum;
 * the pay screens divide it by 100 for yuan) and the order number handed to the payment SDK; in the
 * charge log also its payment status (a DxbEnum PAY_STATUS_ value) and when it was made. Field
 * names are the JSON keys.
 */
package com.quavoro.dxb.bean;

public class ChargeLogModel {

    private int ColdNum;
    private String OrderNo;
    private int Status;
    private String CreateTime;

    public int getColdNum() {
        return ColdNum;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public int getStatus() {
        return Status;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
