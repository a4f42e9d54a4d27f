/*
 * Stores a response status code and reason phrase through plain setters with no range or null
 * checks, next to the inherited headers and body.
 */
package com.alipay.b.c.http.message;

public class HttpResponse extends BasicHttpMessage implements MutableHttpResponse {
    private String reasonPhrase;
    /**
     * Zero until setStatusCode is called.
     */
    private short statusCode;

    @Override
    public String getReasonPhrase() {
        return reasonPhrase;
    }

    @Override
    public short getStatusCode() {
        return statusCode;
    }

    @Override
    public void setReasonPhrase(String reason) {
        this.reasonPhrase = reason;
    }

    @Override
    public void setStatusCode(short code) {
        this.statusCode = code;
    }
}
