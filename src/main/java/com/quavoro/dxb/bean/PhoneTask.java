/*
 * A dialling task with its creation time, "yyyy-MM-dd HH:mm", by which
 * CommenUtils.invertOrderList2 sorts tasks newest first.
 */
package com.quavoro.dxb.bean;

public class PhoneTask {

    private String creatTime;

    public String getCreatTime() {
        return creatTime;
    }
}
