/*
 * The outcome of a clean-up or download pass over the dial list: whether it completed, the numbers
 * it touched, and notInit when the number-location data it needs has not been fetched yet.
 */
package com.quavoro.dxb.bean;

import java.util.List;

public class TelOptionBean {

    private boolean complete;
    private List<TelModel> models;
    private boolean notInit;

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public List<TelModel> getModels() {
        return models;
    }

    public void setModels(List<TelModel> models) {
        this.models = models;
    }

    public boolean isNotInit() {
        return notInit;
    }

    public void setNotInit(boolean notInit) {
        this.notInit = notInit;
    }
}
