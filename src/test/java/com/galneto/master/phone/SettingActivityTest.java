/*
 * Robolectric tests of the settings screen. Each row either flips a default-preference key or
 * opens another screen. The notification row also sets or cancels a repeating alarm. Back leads to
 * RunningApps or CoolingTips depending on the static SettingActivity.runningAppsMode flag.
 */
package com.galneto.master.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galneto.master.phone.autocool.NotificationReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Returns the class name of the next started activity; throws NullPointerException if none was
     * started.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsFlipSoundUnitAndNotificationsAndScheduleTheAlarm() {
        // Known starting values, so each click's flip can be checked in both directions.
        prefs.edit().putBoolean("soundchk", true).putInt("tempunit", 1).putBoolean("notify", false).commit();
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.soundLay).performClick();
        assertFalse(prefs.getBoolean("soundchk", true));
        settings.findViewById(R.id.soundLay).performClick();
        assertTrue(prefs.getBoolean("soundchk", false));

        settings.findViewById(R.id.temUnitlay).performClick();
        // tempunit alternates between 1 and 2 on each click.
        assertEquals(2, prefs.getInt("tempunit", 0));
        settings.findViewById(R.id.temUnitlay).performClick();
        assertEquals(1, prefs.getInt("tempunit", 0));

        long before = System.currentTimeMillis();
        // Turning notifications on schedules exactly one alarm.
        settings.findViewById(R.id.alarmLay).performClick();
        assertTrue(prefs.getBoolean("notify", false));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_FIFTEEN_MINUTES, alarm.interval);
        // The first trigger lies at least one 15-minute interval after the click, not at once.
        assertTrue(alarm.triggerAtTime >= before + AlarmManager.INTERVAL_FIFTEEN_MINUTES);
        // The PendingIntent is a broadcast aimed at NotificationReceiver, which starts
        // TempStatusService.
        assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
        assertEquals(NotificationReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // A second click clears notify and cancels the alarm.
        settings.findViewById(R.id.alarmLay).performClick();
        assertFalse(prefs.getBoolean("notify", true));
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void rowsOpenIgnoreListAndMailAndBackReturnsAsTheModeSays() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ignoreListLay).performClick();
        assertEquals(IgnoreListActivity.class.getName(), next(settings));

        settings.findViewById(R.id.feedbackLay).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());

        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so the screen must show its toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        settings.findViewById(R.id.feedbackLay).performClick();
        assertEquals("Please Install app for email", ShadowToast.getTextOfLatestToast());
        // Turned back off so later starts in this test are recorded without needing resolution.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // runningAppsMode is static and read when back is pressed. It is set to false again before
        // the next case.
        SettingActivity.runningAppsMode = true;
        settings.onBackPressed();
        assertEquals(RunningApps.class.getName(), next(settings));
        SettingActivity.runningAppsMode = false;
        // The on-screen back row follows the same flag: false leads to CoolingTips.
        settings.findViewById(R.id.backlay).performClick();
        assertEquals(CoolingTips.class.getName(), next(settings));
    }
}
