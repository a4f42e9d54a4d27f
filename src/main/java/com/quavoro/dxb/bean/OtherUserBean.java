/*
 * The profile a QQ or WeChat sign-in hands back: the open id, the platform's name, the nickname,
 * the city and the avatar URL. LoginActivity stores it as JSON under QQ_WX_USER and the security-
 * centre screens read it back to show which account is bound.
 */
package com.quavoro.dxb.bean;

public class OtherUserBean {

    private String OpenID;
    private String Platform;
    private String Name;
    private String City;
    private String Img;

    public String getOpenID() {
        return OpenID;
    }

    public void setOpenID(String openID) {
        this.OpenID = openID;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String platform) {
        this.Platform = platform;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setCity(String city) {
        this.City = city;
    }

    public void setImg(String img) {
        this.Img = img;
    }
}
