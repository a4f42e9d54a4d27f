/*
 * Where a number pool in TableStore stands: the pool's key (a city code or a company id), the id
 * of the next row to take and the total rows. When the read fails TableStoreDao sets totalNum to
 * -10086 and an errorInfo text for the screen.
 */
package com.quavoro.dxb.bean;

public class SysDataARecord {

    private String pkCityCode;
    private long currentId;
    private long totalNum;
    private String errorInfo;

    public String getPkCityCode() {
        return pkCityCode;
    }

    public void setPkCityCode(String pkCityCode) {
        this.pkCityCode = pkCityCode;
    }

    public long getCurrentId() {
        return currentId;
    }

    public void setCurrentId(long currentId) {
        this.currentId = currentId;
    }

    public long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
