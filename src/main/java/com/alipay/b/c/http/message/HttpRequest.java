/*
 * Holds the request target on top of the shared header and body storage, starting at "*" and never
 * letting it become null.
 */
package com.alipay.b.c.http.message;

public class HttpRequest extends BasicHttpMessage implements MutableHttpRequest {
    private String resource = "*";

    @Override
    public void setResource(String resource) throws IllegalArgumentException {
        if (resource == null) {
            throw new IllegalArgumentException("http resource descriptor must not be null");
        }
        this.resource = resource;
    }

    @Override
    public String getResource() {
        return resource;
    }
}
