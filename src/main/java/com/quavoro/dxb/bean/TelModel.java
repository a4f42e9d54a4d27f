/*
 * Models one phone number's call record. Flags, times and lengths are kept as strings, alongside
 * several counters and a timestamp. As a Parcelable it can be passed between components. As a
 * MultiItemEntity it reports TYPE_LEVEL_1, which places it below TelHisParentBean headers, which
 * report 0. writeToParcel, the Parcel constructor and the 21-argument constructor all list the
 * fields in one shared order, and any new field must be added at the same position in all three.
 */
package com.quavoro.dxb.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TelModel implements Parcelable, MultiItemEntity {
    /**
     * TYPE_LEVEL_0 equals the literal 0 returned by TelHisParentBean.getItemType; TYPE_LEVEL_1 is
     * what getItemType here returns.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * id is a boxed Long and may be null; it is parceled with writeValue so that a null survives
     * the round trip.
     */
    private Long id;
    /**
     * Yes/no values such as isCollect, isCall, isSafeCall and isCallLengthRight are Strings, and
     * nothing in this class parses or validates them.
     */
    private String isCollect;//是否收藏
    private String status;
    private String callTime;//拨打时间
    /**
     * callTime and callLength are also Strings, so any arithmetic on them must parse them first.
     */
    private String callLength;//通话长度
    private String isCall;
    private String toSubmit;
    private String upId;
    private String groupName;
    private String tel;
    private String createTime;
    private String createMan;
    private String isSafeCall;//是否进行了安全通话
    private String deadTelFlag;
    private String isCallLengthRight;//是否通话时长达标
    private String isCanExportByMaster;

    public String getTaskCreateMan() {
        return taskCreateMan;
    }

    public void setTaskCreateMan(String taskCreateMan) {
        this.taskCreateMan = taskCreateMan;
    }

    /**
     * taskCreateMan is declared after its getter and setter, but in the parcel it is the 17th
     * value, written right after isCanExportByMaster.
     */
    private String taskCreateMan;
    private int collectNum;
    private int resetNum;
    private int recentCallNum;
    /**
     * pkTimestamp is a primitive long; it is 0 until set and is the last value written and read.
     */
    private long pkTimestamp;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public String getCallLength() {
        return callLength;
    }

    public void setCallLength(String callLength) {
        this.callLength = callLength;
    }

    public String getIsCall() {
        return isCall;
    }

    public void setIsCall(String isCall) {
        this.isCall = isCall;
    }

    public String getToSubmit() {
        return toSubmit;
    }

    public void setToSubmit(String toSubmit) {
        this.toSubmit = toSubmit;
    }

    public String getUpId() {
        return upId;
    }

    public void setUpId(String upId) {
        this.upId = upId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateMan() {
        return createMan;
    }

    public void setCreateMan(String createMan) {
        this.createMan = createMan;
    }


    public String getDeadTelFlag() {
        return deadTelFlag;
    }

    public void setDeadTelFlag(String deadTelFlag) {
        this.deadTelFlag = deadTelFlag;
    }

    public String getIsCallLengthRight() {
        return isCallLengthRight;
    }

    public void setIsCallLengthRight(String isCallLengthRight) {
        this.isCallLengthRight = isCallLengthRight;
    }

    public String getIsCanExportByMaster() {
        return isCanExportByMaster;
    }

    public void setIsCanExportByMaster(String isCanExportByMaster) {
        this.isCanExportByMaster = isCanExportByMaster;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getResetNum() {
        return resetNum;
    }

    public void setResetNum(int resetNum) {
        this.resetNum = resetNum;
    }

    public int getRecentCallNum() {
        return recentCallNum;
    }

    public void setRecentCallNum(int recentCallNum) {
        this.recentCallNum = recentCallNum;
    }

    public long getPkTimestamp() {
        return pkTimestamp;
    }

    public void setPkTimestamp(long pkTimestamp) {
        this.pkTimestamp = pkTimestamp;
    }

    @Override
    public int getItemType() {
        // Every record reports TYPE_LEVEL_1, whatever its field values.
        return TYPE_LEVEL_1;
    }

    /**
     * CREATOR rebuilds an instance by handing the Parcel to the protected constructor, and
     * newArray returns an array of nulls.
     */
    public static final Creator<TelModel> CREATOR = new Creator<TelModel>() {
        @Override
        public TelModel createFromParcel(Parcel in) {
            return new TelModel(in);
        }

        @Override
        public TelModel[] newArray(int size) {
            return new TelModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, and a null id writes only a null tag,
        // which readValue turns back into null.
        dest.writeValue(this.id);
        dest.writeString(this.isCollect);
        dest.writeString(this.status);
        dest.writeString(this.callTime);
        dest.writeString(this.callLength);
        dest.writeString(this.isCall);
        dest.writeString(this.toSubmit);
        dest.writeString(this.upId);
        dest.writeString(this.groupName);
        dest.writeString(this.tel);
        dest.writeString(this.createTime);
        dest.writeString(this.createMan);
        // isSafeCall is written 13th, between createMan and deadTelFlag, even though its accessors
        // sit further down the class; the reader must take it at the same position.
        dest.writeString(this.isSafeCall);
        dest.writeString(this.deadTelFlag);
        dest.writeString(this.isCallLengthRight);
        dest.writeString(this.isCanExportByMaster);
        dest.writeString(this.taskCreateMan);
        // The four primitives come last, in the order collectNum, resetNum, recentCallNum,
        // pkTimestamp. Each write method must match its read method, for example pkTimestamp uses
        // writeLong and readLong.
        dest.writeInt(this.collectNum);
        dest.writeInt(this.resetNum);
        dest.writeInt(this.recentCallNum);
        dest.writeLong(this.pkTimestamp);
    }

    public String getIsSafeCall() {
        return isSafeCall;
    }

    public void setIsSafeCall(String isSafeCall) {
        this.isSafeCall = isSafeCall;
    }

    protected TelModel(Parcel in) {
        // readValue returns an Object, so the cast to Long depends on writeToParcel having written
        // a Long or a null at this position.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.isCollect = in.readString();
        this.status = in.readString();
        this.callTime = in.readString();
        this.callLength = in.readString();
        this.isCall = in.readString();
        this.toSubmit = in.readString();
        this.upId = in.readString();
        this.groupName = in.readString();
        this.tel = in.readString();
        this.createTime = in.readString();
        this.createMan = in.readString();
        this.isSafeCall = in.readString();
        this.deadTelFlag = in.readString();
        this.isCallLengthRight = in.readString();
        this.isCanExportByMaster = in.readString();
        this.taskCreateMan = in.readString();
        this.collectNum = in.readInt();
        this.resetNum = in.readInt();
        this.recentCallNum = in.readInt();
        this.pkTimestamp = in.readLong();
    }

    /**
     * The arguments follow the parcel order exactly: id, then sixteen Strings, then three ints and
     * pkTimestamp. Since most arguments are Strings, swapping two of them still compiles and
     * silently stores values in the wrong fields, so check each position when calling.
     */
    public TelModel(Long id, String isCollect, String status, String callTime, String callLength, String isCall, String toSubmit, String upId, String groupName, String tel, String createTime, String createMan, String isSafeCall, String deadTelFlag, String isCallLengthRight, String isCanExportByMaster, String taskCreateMan, int collectNum, int resetNum, int recentCallNum, long pkTimestamp) {
        this.id = id;
        this.isCollect = isCollect;
        this.status = status;
        this.callTime = callTime;
        this.callLength = callLength;
        this.isCall = isCall;
        this.toSubmit = toSubmit;
        this.upId = upId;
        this.groupName = groupName;
        this.tel = tel;
        this.createTime = createTime;
        this.createMan = createMan;
        this.isSafeCall = isSafeCall;
        this.deadTelFlag = deadTelFlag;
        this.isCallLengthRight = isCallLengthRight;
        this.isCanExportByMaster = isCanExportByMaster;
        this.taskCreateMan = taskCreateMan;
        this.collectNum = collectNum;
        this.resetNum = resetNum;
        this.recentCallNum = recentCallNum;
        this.pkTimestamp = pkTimestamp;
    }

    /**
     * Leaves every reference field null and every primitive 0, including pkTimestamp.
     */
    public TelModel() {
    }
}
