/*
 * One feedback message. NetOptionHelper names it as the result type of sendOption and
 * getOpinionMsgList, which nothing calls, so no field is read.
 */
package com.quavoro.dxb.bean;

public class OpintionModel {
}
