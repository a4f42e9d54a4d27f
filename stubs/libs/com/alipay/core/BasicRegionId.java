/*
 * Stand-in for the client core's BasicRegionId (com.alipay.core; the library is not available): a
 * RegionId given as a plain string.
 */
package com.alipay.core;

public class BasicRegionId implements RegionId {

    private final String value;

    public BasicRegionId(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
