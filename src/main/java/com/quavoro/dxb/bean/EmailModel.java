/*
 * One entry of the backend's mail list. NetOptionHelper names it as the result type of
 * getEmailList, which nothing calls, so no field is read.
 */
package com.quavoro.dxb.bean;

public class EmailModel {
}
