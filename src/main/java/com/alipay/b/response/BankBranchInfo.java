/*
 * Response model describing a bank branch: bank code and name, branch name, and the city and
 * province it sits in. Each field maps to its JSON key through @JsonField and is exposed by an
 * unvalidated getter/setter pair. Nothing here sets defaults, so any field not filled stays null.
 */
package com.alipay.b.response;

import com.alipay.gateway.BaseResponse;
import com.alipay.gateway.json.annotation.JsonField;

public class BankBranchInfo extends BaseResponse {

    private static final long serialVersionUID = 2279657243652186248L;

    /**
     * 银行编码
     */
    @JsonField(value = "bank_code")
    private String bankCode;

    /**
     * 银行名称
     */
    @JsonField(value = "bank_name")
    private String bankName;

    /**
     * 支行名称
     */
    @JsonField(value = "branch_name")
    private String branchName;

    /**
     * 支行所在城市
     */
    @JsonField(value = "city")
    private String city;

    /**
     * 支行所在省份
     */
    @JsonField(value = "prov")
    private String prov;

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    /**
     * Stores the value as given; there is no check that the province and city belong together.
     */
    public void setProv(String prov) {
        this.prov = prov;
    }

    public String getProv() {
        return prov;
    }
}
