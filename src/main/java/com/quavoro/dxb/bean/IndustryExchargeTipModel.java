/*
 * One unread notice of the exchange circle, from the backend's unread-message list: someone
 * (NickName) liked or commented on (Type "赞" or "评论", with the comment in MtContent) the
 * user's post InfoId, whose text is InfoContent. The exchange screen counts these for its
 * message badge and lists them in its drawer; a tap opens the post.
 */
package com.quavoro.dxb.bean;

public class IndustryExchargeTipModel {

    private String InfoId;
    private String Type;
    private String NickName;
    private String MtContent;
    private String InfoContent;
    private String CreateTime;

    public String getInfoId() {
        return InfoId;
    }

    public String getType() {
        return Type;
    }

    public String getNickName() {
        return NickName;
    }

    public String getMtContent() {
        return MtContent;
    }

    public String getInfoContent() {
        return InfoContent;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
