/*
 * One seven-digit mobile number segment of the user's area with its province and city, copied from
 * TableStore's Sys_Tel_Position table (whose row id becomes pkId, the key) into greenDAO, so the
 * dial list can tell local numbers from others by their first seven digits. TableStoreDao fills the
 * segment through setTel, which hands on to setTelSegment.
 */
package com.quavoro.dxb.bean;

public class TelPositionModel {

    private Long pkId;
    private String telSegment;
    private String province;
    private String city;

    public Long getPkId() {
        return pkId;
    }

    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

    public String getTelSegment() {
        return telSegment;
    }

    public void setTelSegment(String telSegment) {
        this.telSegment = telSegment;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setTel(String tel) {
        setTelSegment(tel);
    }

    /**
     * Takes every column in table order; the DAO builds rows read from the database with it.
     */
    public TelPositionModel(Long pkId, String telSegment, String province, String city) {
        this.pkId = pkId;
        this.telSegment = telSegment;
        this.province = province;
        this.city = city;
    }

    public TelPositionModel() {
    }
}
