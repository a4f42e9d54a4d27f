/*
 * Holds the push-message permission string under the company application's package.
 */
package com.quavoro.dxb;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.quavoro.dxb.company.permission" +
                ".JPUSH_MESSAGE";
    }
}
