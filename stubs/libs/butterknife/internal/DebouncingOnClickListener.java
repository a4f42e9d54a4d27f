/*
 * Stand-in for ButterKnife's DebouncingOnClickListener: a click listener that passes a click on to
 * doClick only when no other such click went through in the same main-looper turn. A click leaves a
 * marker message on the main looper; until the looper has handled it, further clicks are ignored.
 */
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static Handler sHandler;

    @Override
    public final void onClick(View v) {
        Looper main = Looper.getMainLooper();
        if (sHandler == null || sHandler.getLooper() != main) {
            sHandler = new Handler(main);
        }
        if (sHandler.hasMessages(0)) {
            return;
        }
        sHandler.sendEmptyMessage(0);
        doClick(v);
    }

    public abstract void doClick(View v);
}
