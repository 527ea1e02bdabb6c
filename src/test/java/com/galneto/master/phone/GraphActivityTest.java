/*
 * Checks GraphActivity under Robolectric in four areas: the temperature reading in either unit and
 * its suppression right after a cool-down, the two-press back exit, the lifetime of the CPU arc's
 * animator thread, and the RAM arc's target. Time is moved by idling the main looper or by
 * StartApp.pass. StartApp.host is called before each screen is built.
 */
package com.galneto.master.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.time.Duration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GraphActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private static String text(GraphActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A plain, non-sticky broadcast; idling the looper lets the screen's receiver handle it before
     * the asserts.
     */
    private void battery(int tenths) {
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", tenths));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheBatteryTemperatureInTheChosenUnitUnlessJustCooled() {
        long tenMinutesAgo = System.currentTimeMillis() - 600000;
        // Unit 2 is Fahrenheit, and a cool-down ten minutes back no longer hides the reading. 36.5
        // times 9/5 plus 32 is 97.7.
        prefs.edit().putInt("tempunit", 2).putLong("time", tenMinutesAgo).commit();
        StartApp.host(app, 365);
        GraphActivity activity = Robolectric.buildActivity(GraphActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The sticky broadcast: 36.5 °C shown in Fahrenheit.
        assertEquals("97.7", text(activity, R.id.tempValue));
        assertEquals("°F", text(activity, R.id.tempUnitTextView));
        assertEquals(app.getString(R.string.temperature_not_ok), text(activity, R.id.textView10));

        prefs.edit().putInt("tempunit", 1).commit();
        battery(400);
        assertEquals("40.0", text(activity, R.id.tempValue));
        assertEquals("°C", text(activity, R.id.tempUnitTextView));
        // The shown reading is also saved as "tempValue".
        assertEquals(40.0f, prefs.getFloat("tempValue", 0), 0);

        // Cooled down just now: the reading is not shown and the text says all is well.
        prefs.edit().putLong("time", System.currentTimeMillis()).commit();
        // 450 tenths would read 45.0, so the unchanged 40.0 proves the new reading was skipped.
        battery(450);
        assertEquals("40.0", text(activity, R.id.tempValue));
        assertEquals(app.getString(R.string.temperature_ok), text(activity, R.id.textView10));
    }

    @Test
    public void backLeavesOnlyWhenPressedTwiceWithinTwoSeconds() {
        StartApp.host(app, 300);
        GraphActivity activity = Robolectric.buildActivity(GraphActivity.class).setup().get();

        activity.onBackPressed();
        assertEquals(app.getString(R.string.back_press), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cpuArcAnimatorRunsOnOneThreadThatEndsWithTheScreen() throws Exception {
        StartApp.host(app, 300);
        // Animator threads already alive are taken out, so only the ones this screen starts are
        // counted.
        Set<Thread> earlier = animatorThreads();
        ActivityController<GraphActivity> controller = Robolectric.buildActivity(GraphActivity.class).setup();
        // Past the 3 s start task, which starts the animator once more.
        StartApp.pass(3300);
        Set<Thread> animators = animatorThreads();
        animators.removeAll(earlier);
        // Starting again at 3 s must not leave a second animator running.
        assertEquals(1, animators.size());

        controller.pause().stop().destroy();
        Thread animator = animators.iterator().next();
        // Destroying the screen must end the thread within two seconds.
        animator.join(2000);
        assertFalse(animator.isAlive());
    }

    /**
     * A thread counts when any frame of its stack is in TemperatureAnimator. The set keeps it
     * once, however many such frames it has.
     */
    private static Set<Thread> animatorThreads() {
        Set<Thread> threads = new HashSet<>();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().equals(TemperatureAnimator.class.getName())) {
                    threads.add(thread.getKey());
                }
            }
        }
        return threads;
    }

    @Test
    public void ramArcClimbsToTheUsedShareOfMemory() throws Exception {
        // The total comes from /proc/meminfo (MB) and the free part from ActivityManager.
        BufferedReader in = new BufferedReader(new FileReader("/proc/meminfo"));
        // Reads the first line of /proc/meminfo, MemTotal in kB, on the machine running the test.
        int totalKb = Integer.parseInt(in.readLine().split("\\s+")[1]);
        in.close();
        int totalMb = totalKb / 1024;
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = totalKb * 1024L;
        // Free memory is set to three quarters of the total, so about a quarter is used. For
        // example, 7812 MB total gives 5859 MB free and exactly 25 percent.
        info.availMem = totalMb * 1048576L / 4 * 3;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        float usedPercent = ((float) totalMb - info.availMem / 1048576L) * 100.0F / totalMb;
        // Rounded up, so 25.1 percent used expects 26.
        int expected = (int) Math.ceil(usedPercent);

        StartApp.host(app, 300);
        GraphActivity activity = Robolectric.buildActivity(GraphActivity.class).setup().get();
        // Steps 100 ms at a time for up to 10 s until the arc reaches the target, then waits 500
        // ms more so an overshoot would fail.
        for (int waited = 0; waited < 10000 && activity.ramArcProgress.progress < expected; waited += 100) {
            StartApp.pass(100);
        }
        StartApp.pass(500);
        assertEquals(expected, activity.ramArcProgress.progress);
    }
}
