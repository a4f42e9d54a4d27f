/*
 * Stand-in for ButterKnife's OnClick annotation, declared with both element names the app's code
 * uses: @OnClick({ids}) and @OnClick(a = {ids}). The listeners are set by the *_ViewBinding classes.
 */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnClick {
    int[] value() default {};

    int[] a() default {};
}
