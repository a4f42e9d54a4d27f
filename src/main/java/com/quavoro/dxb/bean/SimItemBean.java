/*
 * One row of a plain choice list: an id the click handler switches on and the title shown.
 */
package com.quavoro.dxb.bean;

public class SimItemBean {

    private int id;
    private String title;

    public SimItemBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
