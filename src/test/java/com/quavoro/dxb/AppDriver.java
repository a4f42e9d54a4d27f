package com.quavoro.dxb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavoro.dxb.base.BaseApplication;
import com.quavoro.dxb.bean.UserBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubs.server.BackendServer;

/**
 * Drives the app under Robolectric as the system would: one backend stand-in server and mail host
 * for the whole test run, reached through the JVM proxy and mail settings; activities started from
 * the screens the app asks for; the main looper run while the app's background work (HTTP,
 * database, workers) finishes.
 */
public final class AppDriver {
    private static BackendServer sServer;
    /** The screens launched in this test that the system has not destroyed yet. */
    private static final List<ActivityController<?>> sScreens = new ArrayList<>();
    private static long sLastStep;
    private static long sLastUptime;

    private AppDriver() {
    }

    /**
     * The backend stand-in, started on first use and set as the JVM's HTTP proxy, and its mail host
     * set as JavaMail's SMTP server.
     */
    public static synchronized BackendServer server() {
        if (sServer == null) {
            try {
                sServer = new BackendServer().start().useAsProxy().useAsMailHost();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return sServer;
    }

    /**
     * Makes the stand-in server's user row paid (test code's doing alone: the server makes every
     * account expired) and stores it as the app's logged-in user, as a login leaves it.
     */
    public static UserBean signInPaid(Map<String, Object> row) {
        row.put("ExpireTime", "2099-01-01 00:00:00");
        UserBean user = new Gson().fromJson(new Gson().toJson(row), UserBean.class);
        BaseApplication.getInstance().setUser(user);
        return user;
    }

    /**
     * Creates, starts and resumes the activity for the intent, then lets it settle. The app's alert
     * sound (ToastUtils.showInfo) is registered with Robolectric's media player, which plays only
     * what it was told of.
     */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        server();
        if (SystemClock.uptimeMillis() <= sLastUptime || sLastStep == 0) {
            // A new test: its looper clock starts afresh.
            sLastStep = System.currentTimeMillis();
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.quavoro_music_worn),
                new ShadowMediaPlayer.MediaInfo());
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent);
        sScreens.add(screen);
        T activity = screen.setup().get();
        settle();
        return activity;
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds. The looper turns at
     * least once, as it does between two taps on a device, so a tap after the wait is not taken for
     * a double tap.
     */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            do {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                step();
            } while (!condition.call());
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for a while, so that replies of the app's requests arrive and are handled. */
    public static void settle() {
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) {
            step();
        }
    }

    /**
     * Lets about 20 ms pass on the wall clock for the app's background threads, moves the looper's
     * clock on by the same time (so timers, delayed messages and the app's System.currentTimeMillis
     * checks agree), runs what became due on the main thread and destroys the screens that have
     * finished, as the system does.
     */
    private static void step() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        long now = System.currentTimeMillis();
        long passed = Math.max(1, now - sLastStep);
        sLastStep = now;
        ShadowLooper.idleMainLooper(passed, TimeUnit.MILLISECONDS);
        sLastUptime = SystemClock.uptimeMillis();
        for (Iterator<ActivityController<?>> it = sScreens.iterator(); it.hasNext(); ) {
            ActivityController<?> screen = it.next();
            if (screen.get().isFinishing()) {
                it.remove();
                screen.close();
            }
        }
    }

    /**
     * The next screen the app asked to start (waiting for it), or null when none came. The system's
     * permission prompts are passed over: a test answers them by granting permissions beforehand.
     * The looper turns at least once, as in {@link #waitFor}.
     */
    public static Intent nextStarted(long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        step();
        while (true) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                continue;
            }
            if (intent != null || System.currentTimeMillis() > end) {
                return intent;
            }
            step();
        }
    }

    /** Starts the screen the app asked for last (waiting up to ten seconds) and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStarted(10000);
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
        }
        return launch(expected, intent);
    }

    /** The texts the activity shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
