/*
 * Stand-in for ButterKnife's entry class. bind finds the *_ViewBinding class written for the
 * target's class (or, when that class has none, for the nearest superclass that has one) and
 * constructs it with the target and the root view, which binds the views and listeners.
 */
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
    private ButterKnife() {
    }

    /** Binds an activity against its window's decor view. */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /** Binds any target (e.g. a fragment) against the given root view. */
    public static Unbinder bind(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("java.")) {
                break;
            }
            Class<?> binding;
            try {
                binding = Class.forName(name + "_ViewBinding", true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                return (Unbinder) binding.getConstructor(cls, View.class).newInstance(target, source);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException("Unable to create binding instance.", cause);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create binding instance of " + binding.getName(), e);
            }
        }
        return new Unbinder() {
            @Override
            public void unbind() {
            }
        };
    }
}
