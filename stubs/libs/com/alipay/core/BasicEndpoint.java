/*
 * Stand-in for the client core's BasicEndpoint (com.alipay.core; the library is not available): a
 * Endpoint given as a plain string.
 */
package com.alipay.core;

public class BasicEndpoint implements Endpoint {

    private final String value;

    public BasicEndpoint(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
