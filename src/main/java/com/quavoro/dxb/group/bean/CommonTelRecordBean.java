/*
 * Holds one call-record entry: a string Id, an int Totalnum, a string Timescapes, an int Userid,
 * an int Teamorcompany and three name strings. It has only getters and setters, with no checks or
 * derived values, so each field stays null or zero until it is set.
 */
package com.quavoro.dxb.group.bean;

/**
 * @function: 通话记录
 */

public class CommonTelRecordBean {

    private String Id;
    /**
     * Int fields default to 0, so an unset Totalnum, Userid or Teamorcompany reads as zero, which
     * looks the same as a real zero value.
     */
    private int Totalnum;
    private String Timescapes;
    private int Userid;
    private int Teamorcompany;
    private String nickname;
    private String teamnickname;
    private String teamname;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public int getTotalnum() {
        return Totalnum;
    }

    public void setTotalnum(int totalnum) {
        Totalnum = totalnum;
    }

    public String getTimescapes() {
        return Timescapes;
    }

    public void setTimescapes(String timescapes) {
        Timescapes = timescapes;
    }

    public int getUserid() {
        return Userid;
    }

    public void setUserid(int userid) {
        Userid = userid;
    }

    public int getTeamorcompany() {
        return Teamorcompany;
    }

    public void setTeamorcompany(int teamorcompany) {
        Teamorcompany = teamorcompany;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTeamnickname() {
        return teamnickname;
    }

    public void setTeamnickname(String teamnickname) {
        this.teamnickname = teamnickname;
    }

    public String getTeamname() {
        return teamname;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }
}
