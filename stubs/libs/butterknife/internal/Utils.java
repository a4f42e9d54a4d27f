/*
 * Stand-in for ButterKnife's internal Utils, which the *_ViewBinding classes call to look up and
 * cast views.
 */
package butterknife.internal;

import android.content.res.Resources;
import android.view.View;

public final class Utils {
    private Utils() {
    }

    /** Returns the view with the id under source, or throws IllegalStateException naming it. */
    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) {
            return view;
        }
        throw new IllegalStateException("Required view '" + getResourceEntryName(source, id)
                + "' with ID " + id + " for " + who + " was null.");
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    /** Casts view to cls, or throws IllegalStateException naming the view when it has another type. */
    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View '" + getResourceEntryName(view, id) + "' with ID " + id
                    + " for " + who + " was of the wrong type (" + view.getClass().getName()
                    + ", wanted " + cls.getName() + ").", e);
        }
    }

    private static String getResourceEntryName(View view, int id) {
        try {
            return view.getContext().getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
