/*
 * Declares an empty annotation that is kept only in source and discarded at compile time.
 */
package com.quavoro.dxb.group.bean.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GroupTaskTypeEnum {
}
