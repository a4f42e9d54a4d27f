/*
 * Models a team as the top row of a two-level expandable list whose child rows are
 * EmployeeUserBean members. The team row always reports item type and level 0, and members report
 * TYPE_LEVEL_1, so a multi-type adapter can pick a layout for each row. The team can be sent
 * through a Parcel, but only its seven scalar fields travel. MemberList is left out of both the
 * Parcel and the copy constructor.
 */
package com.quavoro.dxb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Expanded state and sub items live in the library base class; nothing here copies MemberList into
 * them.
 */
public class EmployeeBean extends AbstractExpandableItem<EmployeeUserBean> implements Parcelable,MultiItemEntity {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    private String Id;
    private String Teamname;
    private String Companyid;
    private String Teammangerid;
    private String Companycreatemanid;
    private String TeamMangerName;
    private int TeamMemberCount;
    private List<EmployeeUserBean> MemberList;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTeamname() {
        return Teamname;
    }

    public void setTeamname(String teamname) {
        Teamname = teamname;
    }

    public String getCompanyid() {
        return Companyid;
    }

    public void setCompanyid(String companyid) {
        Companyid = companyid;
    }

    public String getTeammangerid() {
        return Teammangerid;
    }

    public void setTeammangerid(String teammangerid) {
        Teammangerid = teammangerid;
    }

    public String getCompanycreatemanid() {
        return Companycreatemanid;
    }

    public void setCompanycreatemanid(String companycreatemanid) {
        Companycreatemanid = companycreatemanid;
    }

    public String getTeamMangerName() {
        return TeamMangerName;
    }

    public void setTeamMangerName(String teamMangerName) {
        TeamMangerName = teamMangerName;
    }

    public int getTeamMemberCount() {
        return TeamMemberCount;
    }

    public void setTeamMemberCount(int teamMemberCount) {
        TeamMemberCount = teamMemberCount;
    }

    public List<EmployeeUserBean> getMemberList() {
        return MemberList;
    }

    public void setMemberList(List<EmployeeUserBean> memberList) {
        MemberList = memberList;
    }

    /**
     * Leaves every String field null and TeamMemberCount at 0.
     */
    public EmployeeBean(){

    }

    /**
     * Copies the seven scalar fields but not MemberList or the base class's sub items, so the copy
     * starts with no members. A null bean throws NullPointerException.
     */
    public EmployeeBean(EmployeeBean bean) {
        this.Id = bean.getId();
        this.Teamname = bean.getTeamname();
        this.Companyid = bean.getCompanyid();
        this.Teammangerid = bean.getTeammangerid();
        this.Companycreatemanid = bean.getCompanycreatemanid();
        this.TeamMangerName = bean.getTeamMangerName();
        this.TeamMemberCount = bean.getTeamMemberCount();
    }

    /**
     * Always TYPE_LEVEL_0, matching the fixed level 0 returned below.
     */
    @Override
    public int getItemType() {
        return TYPE_LEVEL_0;
    }


    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six strings and then one int, in a fixed order that the Parcel constructor must read
     * back identically. The members are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.Teamname);
        dest.writeString(this.Companyid);
        dest.writeString(this.Teammangerid);
        dest.writeString(this.Companycreatemanid);
        dest.writeString(this.TeamMangerName);
        dest.writeInt(this.TeamMemberCount);
    }

    /**
     * Reads in the same order as writeToParcel; reordering either side would put values into the
     * wrong fields. MemberList comes back null.
     */
    protected EmployeeBean(Parcel in) {
        this.Id = in.readString();
        this.Teamname = in.readString();
        this.Companyid = in.readString();
        this.Teammangerid = in.readString();
        this.Companycreatemanid = in.readString();
        this.TeamMangerName = in.readString();
        this.TeamMemberCount = in.readInt();
    }

    /**
     * Required by Parcelable to rebuild beans and arrays of beans from a Parcel.
     */
    public static final Creator<EmployeeBean> CREATOR = new Creator<EmployeeBean>() {
        @Override
        public EmployeeBean createFromParcel(Parcel source) {
            return new EmployeeBean(source);
        }

        @Override
        public EmployeeBean[] newArray(int size) {
            return new EmployeeBean[size];
        }
    };
}
