/*
 * Stand-in for greenrobot EventBus's Subscribe annotation under its obfuscated name: a = threadMode,
 * b = sticky. org.greenrobot.eventbus.c_2 finds the methods that carry it.
 */
package org.greenrobot.eventbus;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface j {
    /** threadMode */
    ThreadMode a() default ThreadMode.POSTING;

    /** sticky: when true, the last sticky event of a matching type is delivered on register. */
    boolean b() default false;
}
