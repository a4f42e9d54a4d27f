/*
 * Keeps headers in a case-insensitive sorted map and keeps the body as a plain reference; the
 * request and response classes inherit all of this storage.
 */
package com.alipay.b.c.http.message;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

public class BasicHttpMessage implements MutableHttpMessage {
    /**
     * Keys ignore case, so setting "content-type" after "Content-Type" replaces the value but
     * keeps the first spelling as the header name.
     */
    private TreeMap<String, String> headers = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    private byte[] body;

    @Override
    public Iterator<String> getHeaderNames() {
        Set<String> set = Collections.unmodifiableSet(headers.keySet());
        return set.iterator();
    }

    @Override
    public String getHeader(String headerName) {
        String value = headers.get(headerName);
        // A missing header and a header stored with a null value both read as "", so callers need
        // hasHeader to tell them apart.
        return value == null ? "" : value;
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    public void setBody(byte[] body) {
        this.body = body;
    }

    @Override
    public void setHeader(String headerName, String value) {
        headers.put(headerName, value);
    }

    @Override
    public boolean hasHeader(String headerName) {
        return headers.containsKey(headerName);
    }
}
