/*
 * One contact of the phone's address book offered for import: the name and the phone number. The
 * import screen keeps the chosen ones by identity in a map. It has a greenDAO table of its own.
 */
package com.quavoro.dxb.bean;

public class MContactInfo {

    private Long id;
    private String name;
    private String phoneNum;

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

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * Takes every column in table order; the DAO builds rows read from the database with it.
     */
    public MContactInfo(Long id, String name, String phoneNum) {
        this.id = id;
        this.name = name;
        this.phoneNum = phoneNum;
    }

    public MContactInfo() {
    }
}
