/*
 * Holds one team record: its Id and Teamname, the Companyid, Teammangerid and Companycreatemanid
 * strings, the TeamMangerName and a member count. The accessors are plain getters and setters with
 * no validation, so strings stay null and TeamMemberCount stays 0 until set.
 */
package com.quavoro.dxb.group.bean;

/**
 * @function: 团队对象
 */

public class TeamBean {

    private String Id;
    private String Teamname;
    private String Companyid;
    private String Teammangerid;
    private String Companycreatemanid;
    private String TeamMangerName;
    /**
     * An int rather than a list, so it is a stored number that nothing here keeps in step with any
     * actual list of members.
     */
    private int TeamMemberCount;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getTeamname() {
        return Teamname;
    }

    public void setTeamname(String Teamname) {
        this.Teamname = Teamname;
    }

    public String getCompanyid() {
        return Companyid;
    }

    public void setCompanyid(String Companyid) {
        this.Companyid = Companyid;
    }

    public String getTeammangerid() {
        return Teammangerid;
    }

    public void setTeammangerid(String Teammangerid) {
        this.Teammangerid = Teammangerid;
    }

    public String getCompanycreatemanid() {
        return Companycreatemanid;
    }

    public void setCompanycreatemanid(String Companycreatemanid) {
        this.Companycreatemanid = Companycreatemanid;
    }

    public String getTeamMangerName() {
        return TeamMangerName;
    }

    public void setTeamMangerName(String TeamMangerName) {
        this.TeamMangerName = TeamMangerName;
    }

    public int getTeamMemberCount() {
        return TeamMemberCount;
    }

    public void setTeamMemberCount(int TeamMemberCount) {
        this.TeamMemberCount = TeamMemberCount;
    }
}
