/*
 * Holds one user's account, company, team and counter values as plain fields with getters and
 * setters, and lets the whole record pass between Android components as a Parcel. writeToParcel
 * flattens the fields in a fixed sequence: thirty-six strings, then twelve ints, then one double.
 * The Parcel constructor, reached through CREATOR, reads them back in exactly that sequence. The
 * no-argument constructor leaves every String null, every int 0 and Money 0.0 until the setters
 * fill them.
 */
package com.quavoro.dxb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBean implements Parcelable {

    /**
     * The fields are declared in the same order that writeToParcel writes them and the Parcel
     * constructor reads them. Any new field should go in the matching position in all three places
     * so the orders stay aligned.
     */
    private String Beta;
    private String Id;
    private String Mobile;
    private String Password;
    private String NickName;
    private String Sex;
    private String UserType;
    private String Industry;
    private String ImgHead;
    private String EmailAccount;
    private String EmailPassword;
    private String ExpireTime;
    private String Token;
    private String AreaName;
    private String CreateMan;
    private String CreateTime;
    private String SelfInviteCode;
    private String UseInviteCode;
    private String BeginNum;
    private String EndNum;
    private String ColdSum;
    private String SignNum;
    private String CurrentTime;
    private String AreaCode;
    private String State;
    private String Openid;
    private String Angent;
    private String CompanyCreateMan;
    private String Companyid;
    private String CompanyName;
    private String CompanyImgHead;
    private String Teamnickname;
    private String OldMoblie;
    private String Teamid;
    private String Teamname;
    private String TeamMemberType;
    /**
     * The int and double fields have no null state. A record built by the no-argument constructor
     * and never filled reports 0 for each of them, and callers cannot tell that apart from a real
     * zero.
     */
    private int Addcompanyflag;
    private int Companymanger;
    private int CompanyMaxNum;
    private int CompanyCurrentNum;
    private int UserLevel;
    private int DelFlag;
    private int ColdNum;
    private int TagNum;
    private int LiveDegree;
    private int BeginLiveDegree;
    private int EndLiveDegree;
    private int TeamMemberCount;
    private double Money;

    public String getBeta() {
        return Beta;
    }

    public void setBeta(String Beta) {
        this.Beta = Beta;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }

    public String getIndustry() {
        return Industry;
    }

    public void setIndustry(String Industry) {
        this.Industry = Industry;
    }

    public String getImgHead() {
        return ImgHead;
    }

    public void setImgHead(String ImgHead) {
        this.ImgHead = ImgHead;
    }

    public String getEmailAccount() {
        return EmailAccount;
    }

    public void setEmailAccount(String EmailAccount) {
        this.EmailAccount = EmailAccount;
    }

    public String getEmailPassword() {
        return EmailPassword;
    }

    public void setEmailPassword(String EmailPassword) {
        this.EmailPassword = EmailPassword;
    }

    public String getExpireTime() {
        return ExpireTime;
    }

    public void setExpireTime(String ExpireTime) {
        this.ExpireTime = ExpireTime;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getCreateMan() {
        return CreateMan;
    }

    public void setCreateMan(String CreateMan) {
        this.CreateMan = CreateMan;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getSelfInviteCode() {
        return SelfInviteCode;
    }

    public void setSelfInviteCode(String SelfInviteCode) {
        this.SelfInviteCode = SelfInviteCode;
    }

    public String getUseInviteCode() {
        return UseInviteCode;
    }

    public void setUseInviteCode(String UseInviteCode) {
        this.UseInviteCode = UseInviteCode;
    }

    public String getBeginNum() {
        return BeginNum;
    }

    public void setBeginNum(String BeginNum) {
        this.BeginNum = BeginNum;
    }

    public String getEndNum() {
        return EndNum;
    }

    public void setEndNum(String EndNum) {
        this.EndNum = EndNum;
    }

    public String getColdSum() {
        return ColdSum;
    }

    public void setColdSum(String ColdSum) {
        this.ColdSum = ColdSum;
    }

    public String getSignNum() {
        return SignNum;
    }

    public void setSignNum(String SignNum) {
        this.SignNum = SignNum;
    }

    public String getCurrentTime() {
        return CurrentTime;
    }

    public void setCurrentTime(String CurrentTime) {
        this.CurrentTime = CurrentTime;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getOpenid() {
        return Openid;
    }

    public void setOpenid(String Openid) {
        this.Openid = Openid;
    }

    public String getAngent() {
        return Angent;
    }

    public void setAngent(String Angent) {
        this.Angent = Angent;
    }

    public String getCompanyCreateMan() {
        return CompanyCreateMan;
    }

    public void setCompanyCreateMan(String CompanyCreateMan) {
        this.CompanyCreateMan = CompanyCreateMan;
    }

    public String getCompanyid() {
        return Companyid;
    }

    public void setCompanyid(String Companyid) {
        this.Companyid = Companyid;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String CompanyName) {
        this.CompanyName = CompanyName;
    }

    /**
     * Unlike every other getter here, this one never returns null: a missing value comes back as
     * an empty string, so callers can skip the null check. The field itself stays null, and so
     * does what writeToParcel sends for it.
     */
    public String getCompanyImgHead() {
        return CompanyImgHead == null ? "" : CompanyImgHead;
    }

    public void setCompanyImgHead(String CompanyImgHead) {
        this.CompanyImgHead = CompanyImgHead;
    }

    public String getTeamnickname() {
        return Teamnickname;
    }

    public void setTeamnickname(String Teamnickname) {
        this.Teamnickname = Teamnickname;
    }

    public String getOldMoblie() {
        return OldMoblie;
    }

    public void setOldMoblie(String OldMoblie) {
        this.OldMoblie = OldMoblie;
    }

    public String getTeamid() {
        return Teamid;
    }

    public void setTeamid(String Teamid) {
        this.Teamid = Teamid;
    }

    public String getTeamname() {
        return Teamname;
    }

    public void setTeamname(String Teamname) {
        this.Teamname = Teamname;
    }

    public String getTeamMemberType() {
        return TeamMemberType;
    }

    public void setTeamMemberType(String TeamMemberType) {
        this.TeamMemberType = TeamMemberType;
    }

    public int getAddcompanyflag() {
        return Addcompanyflag;
    }

    public void setAddcompanyflag(int Addcompanyflag) {
        this.Addcompanyflag = Addcompanyflag;
    }

    public int getCompanymanger() {
        return Companymanger;
    }

    public void setCompanymanger(int Companymanger) {
        this.Companymanger = Companymanger;
    }

    public int getCompanyMaxNum() {
        return CompanyMaxNum;
    }

    public void setCompanyMaxNum(int CompanyMaxNum) {
        this.CompanyMaxNum = CompanyMaxNum;
    }

    public int getCompanyCurrentNum() {
        return CompanyCurrentNum;
    }

    public void setCompanyCurrentNum(int CompanyCurrentNum) {
        this.CompanyCurrentNum = CompanyCurrentNum;
    }

    public int getUserLevel() {
        return UserLevel;
    }

    public void setUserLevel(int UserLevel) {
        this.UserLevel = UserLevel;
    }

    public int getDelFlag() {
        return DelFlag;
    }

    public void setDelFlag(int DelFlag) {
        this.DelFlag = DelFlag;
    }

    public int getColdNum() {
        return ColdNum;
    }

    public void setColdNum(int ColdNum) {
        this.ColdNum = ColdNum;
    }

    public int getTagNum() {
        return TagNum;
    }

    public void setTagNum(int TagNum) {
        this.TagNum = TagNum;
    }

    public int getLiveDegree() {
        return LiveDegree;
    }

    public void setLiveDegree(int LiveDegree) {
        this.LiveDegree = LiveDegree;
    }

    public int getBeginLiveDegree() {
        return BeginLiveDegree;
    }

    public void setBeginLiveDegree(int BeginLiveDegree) {
        this.BeginLiveDegree = BeginLiveDegree;
    }

    public int getEndLiveDegree() {
        return EndLiveDegree;
    }

    public void setEndLiveDegree(int EndLiveDegree) {
        this.EndLiveDegree = EndLiveDegree;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double Money) {
        this.Money = Money;
    }

    public int getTeamMemberCount() {
        return TeamMemberCount;
    }

    public void setTeamMemberCount(int TeamMemberCount) {
        this.TeamMemberCount = TeamMemberCount;
    }

    /**
     * Leaves every field at its Java default; it is used when the record is filled through setters
     * rather than from a Parcel.
     */
    public UserBean() {
    }

    /**
     * Returns 0 because the record writes only strings and numbers and puts no file descriptors
     * into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order: the thirty-six strings first, then the twelve ints,
     * then Money last. A Parcel carries no field names, so the Parcel constructor must read back
     * the same types in the same order. The flags argument is not consulted, and a null string is
     * written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Beta);
        dest.writeString(this.Id);
        dest.writeString(this.Mobile);
        dest.writeString(this.Password);
        dest.writeString(this.NickName);
        dest.writeString(this.Sex);
        dest.writeString(this.UserType);
        dest.writeString(this.Industry);
        dest.writeString(this.ImgHead);
        dest.writeString(this.EmailAccount);
        dest.writeString(this.EmailPassword);
        dest.writeString(this.ExpireTime);
        dest.writeString(this.Token);
        dest.writeString(this.AreaName);
        dest.writeString(this.CreateMan);
        dest.writeString(this.CreateTime);
        dest.writeString(this.SelfInviteCode);
        dest.writeString(this.UseInviteCode);
        dest.writeString(this.BeginNum);
        dest.writeString(this.EndNum);
        dest.writeString(this.ColdSum);
        dest.writeString(this.SignNum);
        dest.writeString(this.CurrentTime);
        dest.writeString(this.AreaCode);
        dest.writeString(this.State);
        dest.writeString(this.Openid);
        dest.writeString(this.Angent);
        dest.writeString(this.CompanyCreateMan);
        dest.writeString(this.Companyid);
        dest.writeString(this.CompanyName);
        dest.writeString(this.CompanyImgHead);
        dest.writeString(this.Teamnickname);
        dest.writeString(this.OldMoblie);
        dest.writeString(this.Teamid);
        dest.writeString(this.Teamname);
        dest.writeString(this.TeamMemberType);
        // The ints start right after the last string, TeamMemberType. TeamMemberCount is written
        // after EndLiveDegree even though its accessors sit after Money's, because the write order
        // follows the declarations, not the accessor order.
        dest.writeInt(this.Addcompanyflag);
        dest.writeInt(this.Companymanger);
        dest.writeInt(this.CompanyMaxNum);
        dest.writeInt(this.CompanyCurrentNum);
        dest.writeInt(this.UserLevel);
        dest.writeInt(this.DelFlag);
        dest.writeInt(this.ColdNum);
        dest.writeInt(this.TagNum);
        dest.writeInt(this.LiveDegree);
        dest.writeInt(this.BeginLiveDegree);
        dest.writeInt(this.EndLiveDegree);
        dest.writeInt(this.TeamMemberCount);
        // Money is written last as a double, so it must also be the final value read. A reader
        // that is one slot off for any earlier field will not get this value back correctly.
        dest.writeDouble(this.Money);
    }

    /**
     * Rebuilds a record from a Parcel produced by writeToParcel, reading each value in the
     * identical sequence. For example, if Addcompanyflag were read before TeamMemberType, that int
     * read would consume the bytes of a string. Every later field, including all the ints and
     * Money, would then be taken from the wrong position.
     */
    protected UserBean(Parcel in) {
        this.Beta = in.readString();
        this.Id = in.readString();
        this.Mobile = in.readString();
        this.Password = in.readString();
        this.NickName = in.readString();
        this.Sex = in.readString();
        this.UserType = in.readString();
        this.Industry = in.readString();
        this.ImgHead = in.readString();
        this.EmailAccount = in.readString();
        this.EmailPassword = in.readString();
        this.ExpireTime = in.readString();
        this.Token = in.readString();
        this.AreaName = in.readString();
        this.CreateMan = in.readString();
        this.CreateTime = in.readString();
        this.SelfInviteCode = in.readString();
        this.UseInviteCode = in.readString();
        this.BeginNum = in.readString();
        this.EndNum = in.readString();
        this.ColdSum = in.readString();
        this.SignNum = in.readString();
        this.CurrentTime = in.readString();
        this.AreaCode = in.readString();
        this.State = in.readString();
        this.Openid = in.readString();
        this.Angent = in.readString();
        this.CompanyCreateMan = in.readString();
        this.Companyid = in.readString();
        this.CompanyName = in.readString();
        this.CompanyImgHead = in.readString();
        this.Teamnickname = in.readString();
        this.OldMoblie = in.readString();
        this.Teamid = in.readString();
        this.Teamname = in.readString();
        this.TeamMemberType = in.readString();
        // This first readInt must pair with the first writeInt, Addcompanyflag, and each later
        // read pairs with the next write in turn.
        this.Addcompanyflag = in.readInt();
        this.Companymanger = in.readInt();
        this.CompanyMaxNum = in.readInt();
        this.CompanyCurrentNum = in.readInt();
        this.UserLevel = in.readInt();
        this.DelFlag = in.readInt();
        this.ColdNum = in.readInt();
        this.TagNum = in.readInt();
        this.LiveDegree = in.readInt();
        this.BeginLiveDegree = in.readInt();
        this.EndLiveDegree = in.readInt();
        this.TeamMemberCount = in.readInt();
        this.Money = in.readDouble();
    }

    /**
     * Android's Parcelable mechanism looks up this public static field by name to recreate
     * UserBean instances. Renaming it or making it non-static would stop the record from being
     * rebuilt from a Parcel.
     */
    public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the values in write order.
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            // Returns an array of the requested length with every slot null; the mechanism fills
            // it when an array of UserBean is read from a Parcel.
            return new UserBean[size];
        }
    };
}
