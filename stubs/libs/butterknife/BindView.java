/*
 * Stand-in for ButterKnife's BindView annotation. The app's code writes it both as @BindView(id)
 * and as @BindView(a = id), so both element names are declared. The binding itself is done by the
 * generated-style *_ViewBinding classes of the app, not by reading this annotation.
 */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    /** The view id, when written as @BindView(id). */
    int value() default -1;

    /** The view id, when written as @BindView(a = id). */
    int a() default -1;
}
