/*
 * Stand-in for the Hyphenate helpdesk NewTicketBody: the JSON body of a left message (its content
 * and its creator), written with Gson by the caller.
 */
package com.hyphenate.helpdesk.domain;

public class NewTicketBody {

    private String content;
    private CreatorBean creator;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreator(CreatorBean creator) {
        this.creator = creator;
    }

    /** Who left the message. */
    public static class CreatorBean {
        private String name;
        private String phone;

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
