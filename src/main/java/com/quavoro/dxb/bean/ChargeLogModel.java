/*
 * One order the backend opens for a payment, returned in NetBean.data: the amount in fen (ColdNum;
 * the pay screens divide it by 100 for yuan) and the order number handed to the payment SDK. Field
 * names are the JSON keys.
 */
package com.quavoro.dxb.bean;

public class ChargeLogModel {

    private int ColdNum;
    private String OrderNo;

    public int getColdNum() {
        return ColdNum;
    }

    public String getOrderNo() {
        return OrderNo;
    }
}
