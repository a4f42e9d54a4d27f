/*
 * Stand-in for ButterKnife's OnTextChanged annotation, declared with both element-name forms the
 * app's code uses: (value = id, callback = ...) and (a = id, b = ...). The watchers are set by the
 * *_ViewBinding classes.
 */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnTextChanged {
    int[] value() default {};

    Callback callback() default Callback.TEXT_CHANGED;

    int[] a() default {};

    Callback b() default Callback.TEXT_CHANGED;

    /** Which TextWatcher method the annotated method stands for. */
    enum Callback {
        TEXT_CHANGED,
        AFTER_TEXT_CHANGED
    }
}
