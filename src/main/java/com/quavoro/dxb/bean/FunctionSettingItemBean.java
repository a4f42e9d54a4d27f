/*
 * One row of a settings list: an id the click handler switches on, the title on the left and the
 * value on the right. getInstance gives a new row and the setters return the row, so a row is
 * built in one chain.
 */
package com.quavoro.dxb.bean;

public class FunctionSettingItemBean {

    private int id;
    private String leftTitle;
    private String rightTitle;

    public static FunctionSettingItemBean getInstance() {
        return new FunctionSettingItemBean();
    }

    public int getId() {
        return id;
    }

    public FunctionSettingItemBean setId(int id) {
        this.id = id;
        return this;
    }

    /**
     * Read by FunctionSettingAdapter for the left text of the row.
     */
    public String getLeftTitle() {
        return leftTitle;
    }

    public FunctionSettingItemBean setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
        return this;
    }

    /**
     * Null for a row built without a right title.
     */
    public String getRightTitle() {
        return rightTitle;
    }

    public FunctionSettingItemBean setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
        return this;
    }
}
