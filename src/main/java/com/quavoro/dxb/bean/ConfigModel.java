/*
 * One industry name from the backend's list (NetBean.datas, key value), stored through greenDAO so
 * the industry choices are there offline; BaseApplication keeps the same names as its HangYe list.
 */
package com.quavoro.dxb.bean;

public class ConfigModel {

    private Long id;
    private String value;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Takes every column in table order; the DAO builds rows read from the database with it.
     */
    public ConfigModel(Long id, String value) {
        this.id = id;
        this.value = value;
    }

    public ConfigModel() {
    }
}
