/*
 * Marker annotation for types, kept at runtime so it can be found through reflection.
 */
package com.quavoro.dxb.helper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface BindEventBus {
}
