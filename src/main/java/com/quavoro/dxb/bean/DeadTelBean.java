/*
 * The reply of the empty-number check service. NetOptionHelper names it as the result type of its
 * getKongTel calls, which nothing calls, so no field of the reply is read.
 */
package com.quavoro.dxb.bean;

public class DeadTelBean {
}
