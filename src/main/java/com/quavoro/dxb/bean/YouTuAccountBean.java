/*
 * One OCR service account read from TableStore; DataInitWorker stores the list as JSON.
 */
package com.quavoro.dxb.bean;

public class YouTuAccountBean {

    private String app_id;
    private String secret_id;
    private String secret_key;
    private String qq;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setSecret_id(String secret_id) {
        this.secret_id = secret_id;
    }

    public void setSecret_key(String secret_key) {
        this.secret_key = secret_key;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}
