/*
 * Plain holder for a company's Companyid, CompanyName and an int Createman, read and written
 * through getters and setters with no validation; strings stay null and Createman stays 0 until
 * set.
 */
package com.quavoro.dxb.group.bean;

/**
 * @function: 我的 所在公司
 */

public class CompanyBean {
    private String Companyid;
    private String CompanyName;
    private int Createman;

    public String getCompanyid() {
        return Companyid;
    }

    public void setCompanyid(String companyid) {
        Companyid = companyid;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public int getCreateman() {
        return Createman;
    }

    public void setCreateman(int createman) {
        Createman = createman;
    }
}
