/*
 * Stand-in for the Hyphenate helpdesk TicketListResponse: one page of left messages, read from
 * JSON with Gson by the caller.
 */
package com.hyphenate.helpdesk.domain;

import java.util.List;

public class TicketListResponse {

    private List<TicketEntity> entities;

    public List<TicketEntity> getEntities() {
        return entities;
    }
}
