/*
 * Robolectric tests of the automatic temperature check. NotificationReceiver starts
 * TempStatusService, which reads the sticky battery broadcast. When the battery is hot, the
 * service posts notification 1 with the temperature in the chosen unit and stops itself.
 * runService turns notifications on, selects Fahrenheit and stamps a cool-down 16 minutes back
 * before starting the service, then drains the main looper.
 */
package com.galneto.master.phone.autocool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galneto.master.phone.R;
import com.galneto.master.phone.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TempStatusServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private TempStatusService runService(int batteryTenths) {
        // tempunit 2 is Fahrenheit. "time" is the last cool-down stamp, here 16 minutes old.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notify", true).putInt("tempunit", 2)
                .putLong("time", System.currentTimeMillis() - 16 * 60 * 1000).commit();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", batteryTenths));
        // startCommand(0, 1) means no flags and start id 1.
        TempStatusService service = Robolectric.buildService(TempStatusService.class).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void receiverStartsTheServiceWhichPostsTheHotBatteryAndStops() {
        // Calls onReceive directly. The receiver only starts the service, so the service is run by
        // hand below.
        new NotificationReceiver().onReceive(app, new Intent());
        assertEquals(TempStatusService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        TempStatusService service = runService(412);
        Notification notification = shadowOf(notifications).getNotification(1);
        // The RemoteViews are inflated into a throwaway FrameLayout so their texts can be read.
        View shown = notification.contentView.apply(app, new FrameLayout(app));
        // 412 tenths is 41.2 °C, and 41.2 × 1.8 + 32 = 106.16.
        assertEquals("106.16", ((TextView) shown.findViewById(R.id.tempText)).getText().toString());
        assertEquals("°F", ((TextView) shown.findViewById(R.id.unitTxt)).getText().toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void postsNothingAtOrBelowThirtyFiveDegrees() {
        // 350 tenths is exactly 35.0 °C, which must post nothing and leave the service running.
        TempStatusService service = runService(350);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        assertFalse(shadowOf(service).isStoppedBySelf());
    }
}
