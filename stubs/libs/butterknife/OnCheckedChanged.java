/*
 * Stand-in for ButterKnife's OnCheckedChanged annotation, with both element names (value and a).
 * The listener is set by the *_ViewBinding classes.
 */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnCheckedChanged {
    int[] value() default {};

    int[] a() default {};
}
