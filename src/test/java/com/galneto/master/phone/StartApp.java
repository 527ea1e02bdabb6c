package com.galneto.master.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Starts the app with Robolectric as its host (README: the start command). It does the host's
 * part only, then launches SplashActivity, lets 2.7 s pass and prints the texts and arc figures
 * that the opened screen shows. Surefire's default patterns leave it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        host(app, 365);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        pass(2700);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(GraphActivity.class, next).setup().get();
        pass(3500);

        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    /**
     * The host's part: the raw sounds are known to the media player, the battery's sticky
     * broadcast is posted, and ServiceReader is created so that binding to it connects.
     */
    static ServiceReader host(Application app, int batteryTenths) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", batteryTenths));
        ServiceReader reader = Robolectric.buildService(ServiceReader.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ServiceReader.class), reader.onBind(null));
        return reader;
    }

    /** Lets real and scheduled time pass together, so that threads and posted tasks both run. */
    static void pass(long millis) throws InterruptedException {
        for (long done = 0; done < millis; done += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ArcProgress && view.isShown()) {
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + ": " + ((ArcProgress) view).progress);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
