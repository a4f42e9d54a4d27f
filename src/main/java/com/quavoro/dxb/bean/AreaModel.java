/*
 * One area (city) the user can pick as home area, stored through greenDAO in the AreaModel table.
 * The backend sends the list in NetBean.datas with the keys name and code; createTime, the moment
 * the row was fetched in epoch milliseconds, and the row id are set by the app.
 */
package com.quavoro.dxb.bean;

public class AreaModel {

    private Long id;
    private String name;
    private String code;
    private long createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Takes every column in table order; the DAO builds rows read from the database with it.
     */
    public AreaModel(Long id, String name, String code, long createTime) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.createTime = createTime;
    }

    public AreaModel() {
    }
}
