/*
 * Describes one team task: its Id, team member id, team nickname, task name, creator, comment and
 * assign time, two counts (mTotalCount and mIsCallCount), a done flag and a list of
 * GroupTaskTelBean phone entries. The outer class and the nested GroupTaskTelBean are both
 * Parcelable. The outer writeToParcel stores the phone list first as a typed list, and it is
 * rebuilt through the nested CREATOR. The counts are plain fields set by callers and nothing here
 * recomputes them from the list, so the two can differ.
 */
package com.quavoro.dxb.group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @function: 团队任务
 */

public class GroupTaskBean implements Parcelable {

    private String Id;
    private String Teammemberid;
    private String TeamNickName;
    private String Taskname;
    private String Createman;
    private String Comment;
    private String Assigntime;
    private int mTotalCount;
    private int mIsCallCount;
    private boolean mIsDone;
    /**
     * May be null. writeTypedList and createTypedArrayList both handle a null list, so a task
     * without phone entries still comes back from a parcel with a null list.
     */
    private List<GroupTaskTelBean> mTaskTelBean;

    public List<GroupTaskTelBean> getTaskTelBean() {
        return mTaskTelBean;
    }

    public void setTaskTelBean(List<GroupTaskTelBean> taskTelBean) {
        mTaskTelBean = taskTelBean;
    }

    /**
     * One phone entry within a task: an int creator, the owning task id, a string mIsCall and the
     * number itself, parcelled in the order mCreateMan, mTaskId, mIsCall, mTel.
     */
    public static class GroupTaskTelBean implements Parcelable {
        private int mCreateMan;
        private String mTaskId;
        /**
         * Stored as a String, not a boolean; this class gives its values no meaning.
         */
        private String mIsCall;
        private String mTel;

        public void setTel(String tel) {
            mTel = tel;
        }

        public void setTaskId(String taskId) {
            mTaskId = taskId;
        }

        public void setCreateMan(int createMan) {
            mCreateMan = createMan;
        }

        public String getIsCall() {
            return mIsCall;
        }

        public void setIsCall(String isCall) {
            mIsCall = isCall;
        }

        public String getTaskId() {
            return mTaskId;
        }

        public String getTel() {
            return mTel;
        }

        public int getCreateMan() {
            return mCreateMan;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.mCreateMan);
            dest.writeString(this.mTaskId);
            dest.writeString(this.mIsCall);
            dest.writeString(this.mTel);
        }

        public GroupTaskTelBean() {
        }

        /**
         * The read order mirrors writeToParcel above. Changing only one side corrupts every entry
         * in the outer task's list.
         */
        protected GroupTaskTelBean(Parcel in) {
            this.mCreateMan = in.readInt();
            this.mTaskId = in.readString();
            this.mIsCall = in.readString();
            this.mTel = in.readString();
        }

        public static final Creator<GroupTaskTelBean> CREATOR = new Creator<GroupTaskTelBean>() {
            @Override
            public GroupTaskTelBean createFromParcel(Parcel source) {
                return new GroupTaskTelBean(source);
            }

            @Override
            public GroupTaskTelBean[] newArray(int size) {
                return new GroupTaskTelBean[size];
            }
        };
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getTaskName() {
        return Taskname;
    }

    public void setTaskName(String taskName) {
        Taskname = taskName;
    }

    public String getAssignTime() {
        return Assigntime;
    }

    public void setAssignTime(String assignTime) {
        Assigntime = assignTime;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    public int getIsCallCount() {
        return mIsCallCount;
    }

    public void setIsCallCount(int isCallCount) {
        mIsCallCount = isCallCount;
    }

    /**
     * The task id accessors read and write the field named Id.
     */
    public String getTaskId() {
        return Id;
    }

    public void setTaskId(String taskId) {
        Id = taskId;
    }

    public String getTeamNickName() {
        return TeamNickName;
    }

    public void setTeamNickName(String teamNickName) {
        TeamNickName = teamNickName;
    }

    public String getCreateMan() {
        return Createman;
    }

    public void setCreateMan(String createMan) {
        Createman = createMan;
    }

    public String getTeamMemberId() {
        return Teammemberid;
    }

    public void setTeamMemberId(String teamMemberId) {
        Teammemberid = teamMemberId;
    }

    public boolean isDone() {
        return mIsDone;
    }

    /**
     * Setting done leaves both counts unchanged; the flag and the counts are kept separately.
     */
    public void setDone(boolean done) {
        mIsDone = done;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written before the other fields, so the Parcel constructor must also read it
        // first. Each element is flattened by GroupTaskTelBean.writeToParcel.
        dest.writeTypedList(this.mTaskTelBean);
        dest.writeString(this.Id);
        dest.writeString(this.Comment);
        dest.writeString(this.Taskname);
        dest.writeString(this.Assigntime);
        dest.writeString(this.TeamNickName);
        dest.writeString(this.Createman);
        dest.writeString(this.Teammemberid);
        dest.writeInt(this.mTotalCount);
        dest.writeInt(this.mIsCallCount);
        // Stored as a byte, 1 for true and 0 for false.
        dest.writeByte(this.mIsDone ? (byte) 1 : (byte) 0);
    }

    public GroupTaskBean() {
    }

    protected GroupTaskBean(Parcel in) {
        // createTypedArrayList rebuilds each element through GroupTaskTelBean.CREATOR and returns
        // a new ArrayList, or null if a null list was written.
        this.mTaskTelBean = in.createTypedArrayList(GroupTaskTelBean.CREATOR);
        this.Id = in.readString();
        this.Comment = in.readString();
        this.Taskname = in.readString();
        this.Assigntime = in.readString();
        this.TeamNickName = in.readString();
        this.Createman = in.readString();
        this.Teammemberid = in.readString();
        this.mTotalCount = in.readInt();
        this.mIsCallCount = in.readInt();
        this.mIsDone = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GroupTaskBean> CREATOR = new Parcelable.Creator<GroupTaskBean>() {
        @Override
        public GroupTaskBean createFromParcel(Parcel source) {
            return new GroupTaskBean(source);
        }

        @Override
        public GroupTaskBean[] newArray(int size) {
            return new GroupTaskBean[size];
        }
    };
}
