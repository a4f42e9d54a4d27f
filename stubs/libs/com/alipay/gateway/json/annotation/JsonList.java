/*
 * Stand-in for the gateway's @JsonList annotation (the library is not available): names
 * the JSON key of the list a reply field is read from.
 */
package com.alipay.gateway.json.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonList {
    String value();
}
