/*
 * The payment settings: which of Alipay and WeChat Pay are offered (1 for on) and the WeChat app
 * id, secret, API key, merchant id and notify URL, with the Alipay partner, keys and notify URL.
 * The backend returns it in NetBean.data; BaseApplication keeps it as JSON and fills defaults
 * (kept in their hidden form) when none is stored. Field names are the JSON keys.
 */
package com.quavoro.dxb.bean;

public class PayConfigBean {

    private int AliPay;
    private int WxPay;
    private String AppId;
    private String AppSecret;
    private String AppKey;
    private String MchId;
    private String Notifyurl;
    private String Partner;
    private String PrivateKey;
    private String PublicKey;
    private String Alipaynotifyurl;

    public void setAliPay(int aliPay) {
        this.AliPay = aliPay;
    }

    public void setWxPay(int wxPay) {
        this.WxPay = wxPay;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getAppSecret() {
        return AppSecret;
    }

    public void setAppSecret(String appSecret) {
        this.AppSecret = appSecret;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        this.AppKey = appKey;
    }

    public String getMchId() {
        return MchId;
    }

    public void setMchId(String mchId) {
        this.MchId = mchId;
    }

    public String getNotifyurl() {
        return Notifyurl;
    }

    public void setNotifyurl(String notifyurl) {
        this.Notifyurl = notifyurl;
    }

    public void setPartner(String partner) {
        this.Partner = partner;
    }

    public void setPrivateKey(String privateKey) {
        this.PrivateKey = privateKey;
    }

    public void setPublicKey(String publicKey) {
        this.PublicKey = publicKey;
    }

    public void setAlipaynotifyurl(String alipaynotifyurl) {
        this.Alipaynotifyurl = alipaynotifyurl;
    }

    public boolean isWxpayEnble() {
        return WxPay == 1;
    }

    public boolean isAlipayEnble() {
        return AliPay == 1;
    }
}
