/*
 * The number-segment reply of the number-pool service, read with fastjson: a code (0 for success)
 * and the segments of the user's area, each with its carrier ("移动", "联通", "电信" or another),
 * the seven-digit segment and how often it was downloaded. fastjson fills the fields through the
 * setters.
 */
package com.quavoro.dxb.bean;

import java.util.List;

public class CityNumberSegmentBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String operator;
        private String num;
        private int download;

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public int getDownload() {
            return download;
        }

        public void setDownload(int download) {
            this.download = download;
        }
    }
}
