/*
 * Holds one configuration entry made of company id, team id, key and value. The getters for the
 * ids and the key never return null: a null or empty value comes back as "" or, for the team,
 * "-1". The value is returned as stored.
 */
package com.quavoro.dxb.bean;

import android.text.TextUtils;

public class CompanyConfigBean {

    private String mCompanyId;
    private String mTeamId;
    private String mKey;
    private String mValue;

    public String getCompanyId() {
        return TextUtils.isEmpty(mCompanyId) ? "" : mCompanyId;
    }

    public void setCompanyId(String companyId) {
        mCompanyId = companyId;
    }

    /**
     * A null or empty team id and an explicit "-1" look the same to callers.
     */
    public String getTeamId() {
        return TextUtils.isEmpty(mTeamId) ? "-1" : mTeamId;
    }

    public void setTeamId(String teamId) {
        mTeamId = teamId;
    }

    public String getKey() {
        return TextUtils.isEmpty(mKey) ? "" : mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        mValue = value;
    }

}
