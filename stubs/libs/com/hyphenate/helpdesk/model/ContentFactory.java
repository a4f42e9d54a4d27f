/*
 * Stand-in for the Hyphenate helpdesk ContentFactory: makes the visitor info that goes with a chat.
 */
package com.hyphenate.helpdesk.model;

public class ContentFactory {

    /** A visitor info starting with the given nick name (which may be null). */
    public static VisitorInfo createVisitorInfo(String nickName) {
        return new VisitorInfo().nickName(nickName);
    }
}
