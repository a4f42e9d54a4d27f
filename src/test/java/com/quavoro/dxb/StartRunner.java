package com.quavoro.dxb;

import android.app.Activity;
import android.content.Intent;

import com.quavoro.dxb.activity.AdsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The start: launches the manifest's launcher (the splash, AdsActivity) with the app's
 * Application against the backend stand-in and its mail host (AppDriver starts both and points the
 * app at them), and prints each screen it reaches (its class and the texts it shows) until the app
 * stops asking for a new one.
 * Run it with: mvn -B test -Dtest=StartRunner
 */
@RunWith(AppTestRunner.class)
public class StartRunner {

    @Test
    public void start() {
        Activity screen = AppDriver.launch(AdsActivity.class, new Intent());
        for (int i = 0; i < 10 && screen != null; i++) {
            System.out.println("== " + screen.getClass().getName() + " " + AppDriver.texts(screen));
            Intent next = AppDriver.nextStarted(8000);
            screen = next == null ? null : launch(next);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return AppDriver.launch(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
