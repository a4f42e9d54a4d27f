/*
 * One notice of the exchange circle. NetOptionHelper names it as the result type of
 * getExchangeMsgList and getExchangeNotReadCount, which nothing calls, so no field is read.
 */
package com.quavoro.dxb.bean;

public class IndustryExchargeTipModel {
}
