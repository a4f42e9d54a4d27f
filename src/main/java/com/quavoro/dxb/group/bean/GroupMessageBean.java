/*
 * Carries one message record: Createman and Touserid strings, an int Flag, title, content,
 * Infotype and Createtime strings, and two booleans, IsRead and IsFromReceiver. It implements
 * Parcelable so a message can be put into an Intent or Bundle. writeToParcel and the Parcel
 * constructor handle the fields in the same order. The public no-argument constructor leaves every
 * field at null, 0 or false, ready for the setters to fill.
 */
package com.quavoro.dxb.group.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @function: 消息bean
 */

public class GroupMessageBean implements Parcelable {
    private int Id;
    private String Createman;
    private String Touserid;
    private int Flag;
    private String Content;
    private String Title;
    private String Infotype;
    private String Createtime;
    private boolean IsRead;
    private boolean IsFromReceiver;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getCreateman() {
        return Createman;
    }

    public void setCreateman(String createman) {
        Createman = createman;
    }

    public String getTouserid() {
        return Touserid;
    }

    public void setTouserid(String touserid) {
        Touserid = touserid;
    }

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getInfotype() {
        return Infotype;
    }

    public void setInfotype(String infotype) {
        Infotype = infotype;
    }

    public String getCreatetime() {
        return Createtime;
    }

    public void setCreatetime(String createtime) {
        Createtime = createtime;
    }

    /**
     * The two booleans use isRead/setRead and isFromReceiver/setFromReceiver accessor names, which
     * drop the Is prefix of the field names.
     */
    public boolean isRead() {
        return IsRead;
    }

    public void setRead(boolean read) {
        IsRead = read;
    }

    public boolean isFromReceiver() {
        return IsFromReceiver;
    }

    public void setFromReceiver(boolean fromReceiver) {
        IsFromReceiver = fromReceiver;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: Id, Createman, Touserid, Flag, Content, Title,
        // Infotype, Createtime, IsRead, IsFromReceiver. Adding or moving a field needs the same
        // change in the Parcel constructor.
        dest.writeInt(this.Id);
        dest.writeString(this.Createman);
        dest.writeString(this.Touserid);
        dest.writeInt(this.Flag);
        dest.writeString(this.Content);
        dest.writeString(this.Title);
        dest.writeString(this.Infotype);
        dest.writeString(this.Createtime);
        // Each boolean is stored as one byte, 1 for true and 0 for false; the reader maps any
        // nonzero byte back to true.
        dest.writeByte(this.IsRead ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsFromReceiver ? (byte) 1 : (byte) 0);
    }

    public GroupMessageBean() {
    }

    protected GroupMessageBean(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. A mismatch would shift every later
        // value; for example, Flag would be read from the bytes of a string.
        this.Id = in.readInt();
        this.Createman = in.readString();
        this.Touserid = in.readString();
        this.Flag = in.readInt();
        this.Content = in.readString();
        this.Title = in.readString();
        this.Infotype = in.readString();
        this.Createtime = in.readString();
        this.IsRead = in.readByte() != 0;
        this.IsFromReceiver = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GroupMessageBean> CREATOR = new Parcelable.Creator<GroupMessageBean>() {
        @Override
        public GroupMessageBean createFromParcel(Parcel source) {
            return new GroupMessageBean(source);
        }

        @Override
        public GroupMessageBean[] newArray(int size) {
            return new GroupMessageBean[size];
        }
    };
}
