/*
 * One recharge offer from the backend's list: Value is the amount shown (it may end in "元"), Key
 * the line under it, ConfigType the config name whose last character the recharge screen copies
 * into Type ("0" for a normal offer, anything else for a hot one). shouldBold is set by the app
 * alone, for its own "其他" entry that expands the list; it is not in the JSON.
 */
package com.quavoro.dxb.bean;

public class CheapMessageBean {

    private String Key;
    private String Value;
    private String Type;
    private String ConfigType;
    private boolean shouldBold;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        this.Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getConfigType() {
        return ConfigType;
    }

    public boolean isShouldBold() {
        return shouldBold;
    }

    public void setShouldBold(boolean shouldBold) {
        this.shouldBold = shouldBold;
    }
}
