/*
 * Represents a team member row reported as TYPE_LEVEL_1; otherwise it behaves exactly like
 * UserBean.
 */
package com.quavoro.dxb.bean;

import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EmployeeUserBean extends UserBean implements Parcelable,MultiItemEntity{
    @Override
    public int getItemType() {
        return EmployeeBean.TYPE_LEVEL_1;
    }
}
