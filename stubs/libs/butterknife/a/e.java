/*
 * Stand-in for ButterKnife's internal Utils under its obfuscated name; each method hands on to
 * butterknife.internal.Utils.
 */
package butterknife.a;

import android.view.View;

import butterknife.internal.Utils;

public final class e {
    private e() {
    }

    /** findRequiredView */
    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** findRequiredViewAsType */
    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /** castView */
    public static <T> T c(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
