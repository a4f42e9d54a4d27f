/*
 * One number of a dialling task read back from the task table, with its empty-number and good-
 * number flags ("0" or "1").
 */
package com.quavoro.dxb.bean;

public class KongTelBean {

    private String isDeadTel;
    private String isGoodTel;
    private TelModel telModel;

    public void setIsDeadTel(String isDeadTel) {
        this.isDeadTel = isDeadTel;
    }

    public void setIsGoodTel(String isGoodTel) {
        this.isGoodTel = isGoodTel;
    }

    public void setTelModel(TelModel telModel) {
        this.telModel = telModel;
    }

    public TelModel getTelModel() {
        return telModel;
    }
}
