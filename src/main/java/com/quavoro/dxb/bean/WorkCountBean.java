/*
 * One day of call statistics. NetOptionHelper names it as the result type of getCallHisRecord,
 * which nothing calls, so no field is read.
 */
package com.quavoro.dxb.bean;

public class WorkCountBean {
}
