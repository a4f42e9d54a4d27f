/*
 * Stand-in for the Hyphenate helpdesk TicketEntity: one left message as the service lists it,
 * read from JSON with Gson by the caller (subject, content, status.name, updated_at).
 */
package com.hyphenate.helpdesk.domain;

public class TicketEntity {

    private String subject;
    private String content;
    private StatusBean status;
    private String updated_at;

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public StatusBean getStatus() {
        return status;
    }

    /** The last update time as ISO 8601 text. */
    public String getUpdated_at() {
        return updated_at;
    }

    /** The handling state of a left message. */
    public static class StatusBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
