/*
 * The reply of the empty-number check, read with fastjson: a code (0 for success), a message and
 * the checked numbers sorted into six categories: cm silent, tj stopped, fx risky, sh real, kw
 * stock and kh empty numbers. Every category lists entries of the same shape, a mobile number, so
 * all six use ShBean. The data part is Serializable because the detail screen receives it in an
 * Intent. fastjson fills the fields through the setters.
 */
package com.quavoro.dxb.bean;

import java.io.Serializable;
import java.util.List;

public class KongPhoneTelBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A category the reply leaves out stays null.
         */
        private List<ShBean> cm;
        private List<ShBean> tj;
        private List<ShBean> fx;
        private List<ShBean> sh;
        private List<ShBean> kw;
        private List<ShBean> kh;

        public List<ShBean> getCm() {
            return cm;
        }

        public void setCm(List<ShBean> cm) {
            this.cm = cm;
        }

        public List<ShBean> getTj() {
            return tj;
        }

        public void setTj(List<ShBean> tj) {
            this.tj = tj;
        }

        public List<ShBean> getFx() {
            return fx;
        }

        public void setFx(List<ShBean> fx) {
            this.fx = fx;
        }

        public List<ShBean> getSh() {
            return sh;
        }

        public void setSh(List<ShBean> sh) {
            this.sh = sh;
        }

        public List<ShBean> getKw() {
            return kw;
        }

        public void setKw(List<ShBean> kw) {
            this.kw = kw;
        }

        public List<ShBean> getKh() {
            return kh;
        }

        public void setKh(List<ShBean> kh) {
            this.kh = kh;
        }

        public static class ShBean implements Serializable {

            private String mobile;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
