/*
 * Stand-in for the Hyphenate helpdesk VisitorInfo: who the visitor is (name, nick name, company,
 * e-mail, phone, description), passed to the chat screen as an extra.
 */
package com.hyphenate.helpdesk.model;

import java.io.Serializable;

public class VisitorInfo implements Serializable {

    private String mName;
    private String mNickName;
    private String mCompanyName;
    private String mEmail;
    private String mPhone;
    private String mDescription;

    public VisitorInfo name(String name) {
        mName = name;
        return this;
    }

    public VisitorInfo nickName(String nickName) {
        mNickName = nickName;
        return this;
    }

    public VisitorInfo companyName(String companyName) {
        mCompanyName = companyName;
        return this;
    }

    public VisitorInfo email(String email) {
        mEmail = email;
        return this;
    }

    public VisitorInfo phone(String phone) {
        mPhone = phone;
        return this;
    }

    public VisitorInfo description(String description) {
        mDescription = description;
        return this;
    }
}
