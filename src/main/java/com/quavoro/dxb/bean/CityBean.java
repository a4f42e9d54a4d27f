/*
 * Where the company's (or team's) shared number pool stands, returned in NetBean.data: the id of
 * the next row to hand out and how many rows remain (the name Rmaining is the JSON key as the
 * backend spells it).
 */
package com.quavoro.dxb.bean;

public class CityBean {

    private long CurrentId;
    private long Rmaining;

    public long getCurrentId() {
        return CurrentId;
    }

    public long getRmaining() {
        return Rmaining;
    }
}
