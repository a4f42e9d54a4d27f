/*
 * Bundles one call-history load result: a success flag, three TelModel lists, and a map from
 * string keys to TelHisParentBean groups. Callers read the parts back through the getters.
 */
package com.quavoro.dxb.bean;

import java.util.List;
import java.util.Map;

public class TableCallHisBean {

    /**
     * Starts false, so a result that no caller marks as successful reads as failed.
     */
    private boolean mIsSuccess;
    private List<TelModel> mModels;
    private List<TelModel> mWxModels;
    private List<TelModel> mScModels;
    private Map<String, TelHisParentBean> mBeanMap;

    public boolean isSuccess() {
        return mIsSuccess;
    }

    public void setSuccess(boolean success) {
        mIsSuccess = success;
    }

    public List<TelModel> getModels() {
        return mModels;
    }

    public List<TelModel> getWxModels() {
        return mWxModels;
    }

    public List<TelModel> getScModels() {
        return mScModels;
    }

    /**
     * Replaces all three lists in one call; pass the current list for any list you don't mean to
     * change, since passing null clears it.
     */
    public void setModels(List<TelModel> models,List<TelModel> wxModels,List<TelModel> scModels) {
        mModels = models;
        mWxModels = wxModels;
        mScModels = scModels;
    }

    public Map<String, TelHisParentBean> getBeanMap() {
        return mBeanMap;
    }

    public void setBeanMap(Map<String, TelHisParentBean> beanMap) {
        mBeanMap = beanMap;
    }
}
