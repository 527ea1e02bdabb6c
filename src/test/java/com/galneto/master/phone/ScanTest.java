/*
 * Robolectric tests of the scan-and-cool flow. HomeScreen's background scan fills the static
 * HomeScreen.pidList from running services, or from running tasks below API 21. RunningApps kills
 * the selected entries and leads to CoolingTips and then GraphActivity. AlreadyOptimize routes by
 * the age of the last cool-down, stored under the "time" preference. setUp resets the static lists
 * and hosts the app with a 36.5 °C battery before each test. scan mixes real sleeps with scheduled
 * time because the scan runs off the main thread, while idle advances only the main looper's
 * clock.
 */
package com.galneto.master.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.galneto.master.phone.db.IgnoreListStore;
import com.galneto.master.phone.model.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private Application app;
    /**
     * Default shared preferences: the same store whose "time", "tempunit" and "layout" keys the
     * screens are checked against.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // pidList and ignoreAppList are static, so entries from an earlier test would otherwise
        // carry over into this one.
        HomeScreen.pidList.clear();
        IgnoreListActivity.ignoreAppList = new ArrayList();
        // 365 tenths is a 36.5 °C battery, the figure the cooled temperature must later fall
        // below.
        StartApp.host(app, 365);
    }

    /**
     * Five installed packages run services. The scan must drop the repeated org.one, the ignored
     * package, the app's own package and the uninstalled process, and keep the order of the rest.
     */
    @Test
    public void scanListsRunningAppsButIgnoredAndOwnThenOpensRunningAppsOrAlreadyOptimize() throws Exception {
        List<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
        for (String pkg : new String[]{"org.one", "org.two", "org.ignored", "org.three", "org.four"}) {
            // substring(4) strips "org.", so the labels are "one", "two", "ignored" and so on.
            install(pkg, pkg.substring(4));
            services.add(service(pkg));
        }
        // A second org.one at index 1, between the first org.one and org.two, checks that a
        // package is listed once.
        services.add(1, service("org.one"));
        // The app's own process and a process with no installed package must both be left out.
        services.add(service(app.getPackageName()));
        services.add(service("org.not.installed"));
        // The shadowed ActivityManager returns this list from getRunningServices.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(services);
        // Stored through IgnoreListStore while the static ignoreAppList is empty, so the scan can
        // only learn of it from the store.
        new IgnoreListStore(app).addPackage("org.ignored");

        Intent next = scan();
        assertEquals(RunningApps.class.getName(), next.getComponent().getClassName());
        assertEquals("[org.one, org.two, org.three, org.four]", packages(HomeScreen.pidList));
        // The label comes from the nonLocalizedLabel set in install.
        assertEquals("two", HomeScreen.pidList.get(1).getLabel().toString());
        // The last listed app (index 3, org.four) must start out selected.
        assertTrue(HomeScreen.pidList.get(3).isSelected());

        // A cool-down 60 s ago: the scan still runs (the list starts empty again) but leads elsewhere.
        prefs.edit().putLong("time", System.currentTimeMillis() - 60000).commit();
        // Same services, but the recent cool-down sends the scan to AlreadyOptimize.
        next = scan();
        assertEquals(AlreadyOptimize.class.getName(), next.getComponent().getClassName());
        assertEquals(4, HomeScreen.pidList.size());
    }

    /**
     * Below API 21 the scan reads running tasks. org.one is both a running process and a task, yet
     * it must appear once.
     */
    @Test
    public void scanBelowApi21ListsEachRunningTaskOnce() throws Exception {
        install("org.one", "one");
        install("org.two", "two");
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Arrays.asList(new ActivityManager.RunningAppProcessInfo("org.one", 101, null)));
        shadowOf(am).setTasks(Arrays.asList(task("org.one"), task("org.two")));
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field that ReflectionHelpers overwrites. The finally block
        // restores it, so later tests in the same sandbox see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        try {
            assertEquals(RunningApps.class.getName(), scan().getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals("[org.one, org.two]", packages(HomeScreen.pidList));
    }

    /**
     * Four apps are shown on RunningApps and the second is deselected. Cool-down kills three and
     * stamps "time". After the animation it hands the cooled temperature to CoolingTips, and from
     * there to GraphActivity.
     */
    @Test
    public void coolDownKillsTheSelectedAppsAndShowsTheCooledTemperatureOnTheTipsAndTheDashboard() {
        RunningApps running = runningApps(4).get();
        // Advances the main looper 600 ms so work posted during creation has run before the list
        // is read.
        idle(600);
        ListView list = running.findViewById(R.id.runningList);
        assertEquals("two", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.itemLabel)).getText().toString());

        // Tapping row 1 (org.two) toggles its selection off.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertFalse(HomeScreen.pidList.get(1).isSelected());
        long before = System.currentTimeMillis();
        running.findViewById(R.id.coolDownLay).performClick();
        idle(2000);
        // Four apps minus the deselected one gives 3.
        assertEquals("Killing 3 apps", ((TextView) running.findViewById(R.id.killingMsg)).getText().toString());
        // coolDown drops each app from pidList as it kills it; the shadow keeps the last one killed.
        assertEquals("[org.two]", packages(HomeScreen.pidList));
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // org.four, the last of the three kills, shows the kills follow list order and skip
        // org.two.
        assertEquals("org.four", shadowOf(am).getBackgroundPackage());
        // The cool-down writes its start time under "time", the value the scan and AlreadyOptimize
        // later compare against.
        assertTrue(prefs.getLong("time", 0) >= before);

        // 12.5 s more covers the rest of the cool-down before CoolingTips opens.
        idle(12500);
        Intent next = shadowOf(running).getNextStartedActivity();
        assertEquals(CoolingTips.class.getName(), next.getComponent().getClassName());
        assertTrue(running.isFinishing());

        CoolingTips tips = Robolectric.buildActivity(CoolingTips.class, next).setup().get();
        String cooled = ((TextView) tips.findViewById(R.id.CooledTemTxt)).getText().toString();
        // Must be below the 36.5 °C battery set in setUp.
        assertTrue(cooled, Float.parseFloat(cooled) < 36.5f);
        tips.findViewById(R.id.okButton).performClick();
        next = shadowOf(tips).getNextStartedActivity();
        assertEquals(GraphActivity.class.getName(), next.getComponent().getClassName());
        GraphActivity graph = Robolectric.buildActivity(GraphActivity.class, next).setup().get();
        // Lets the dashboard's posted work run before its temperature label is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The dashboard must show the same cooled figure as the tips screen.
        assertEquals(cooled, ((TextView) graph.findViewById(R.id.tempValue)).getText().toString());
    }

    /**
     * Two quick taps with only two apps must start a single cool-down: one "Killing 2 apps"
     * message and one CoolingTips.
     */
    @Test
    public void coolDownOfFewerThanFourAppsRunsOnceThoughTappedTwice() {
        RunningApps running = runningApps(2).get();
        idle(600);
        running.findViewById(R.id.coolDownLay).performClick();
        running.findViewById(R.id.coolDownLay).performClick();
        idle(2000);
        assertEquals("Killing 2 apps", ((TextView) running.findViewById(R.id.killingMsg)).getText().toString());
        idle(12500);
        assertEquals(CoolingTips.class.getName(), shadowOf(running).getNextStartedActivity().getComponent().getClassName());
        // The second tap must not start a second CoolingTips.
        assertNull(shadowOf(running).getNextStartedActivity());
    }

    /**
     * Back pressed 5 s into the cool-down opens GraphActivity. Once the screen is destroyed, the
     * pending hand-off to CoolingTips must not fire.
     */
    @Test
    public void backDuringTheCoolDownOpensOnlyTheDashboard() {
        ActivityController<RunningApps> controller = runningApps(4);
        RunningApps running = controller.get();
        idle(600);
        running.findViewById(R.id.coolDownLay).performClick();
        idle(5000);
        running.onBackPressed();
        assertEquals(GraphActivity.class.getName(), shadowOf(running).getNextStartedActivity().getComponent().getClassName());
        // Runs the rest of the lifecycle so the remaining 12.5 s of scheduled work meets a
        // destroyed screen.
        controller.pause().stop().destroy();
        idle(12500);
        assertNull(shadowOf(running).getNextStartedActivity());
    }

    /**
     * tempunit 2 selects Fahrenheit. 380 tenths is 38.0 °C, and 38.0 × 9 / 5 + 32 = 100.4.
     */
    @Test
    public void runningAppsInFahrenheitShowsASteadyFigureWhileTheBatteryIsSteady() {
        prefs.edit().putInt("tempunit", 2).commit();
        // Posted as sticky so the reading is already there when the screen is created.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 380));
        RunningApps running = runningApps(4).get();
        TextView shown = running.findViewById(R.id.tempText);
        assertEquals("100.4", shown.getText().toString());

        // A plain broadcast with the same reading reaches the running screen, and the figure must
        // not drift.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 380));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100.4", shown.getText().toString());
    }

    /**
     * 100 s and 115 s since the last cool-down fall on either side of the 110 s in the name. The
     * newer goes to the dashboard and leaves "layout" unset; the older goes to the tips and stores
     * layout 1.
     */
    @Test
    public void alreadyOptimizeGoesToTheDashboardUnder110sAndToTheTipsPastIt() {
        prefs.edit().putLong("time", System.currentTimeMillis() - 100000).commit();
        AlreadyOptimize recent = Robolectric.buildActivity(AlreadyOptimize.class).setup().get();
        recent.findViewById(R.id.actionBtn).performClick();
        assertEquals(GraphActivity.class.getName(), shadowOf(recent).getNextStartedActivity().getComponent().getClassName());
        assertTrue(recent.isFinishing());
        // -1 is only the default passed here, so this checks that "layout" was never written.
        assertEquals(-1, prefs.getInt("layout", -1));

        prefs.edit().putLong("time", System.currentTimeMillis() - 115000).commit();
        AlreadyOptimize older = Robolectric.buildActivity(AlreadyOptimize.class).setup().get();
        older.findViewById(R.id.actionBtn).performClick();
        assertEquals(CoolingTips.class.getName(), shadowOf(older).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, prefs.getInt("layout", 0));
    }

    /** Opens RunningApps on the first count of four scanned apps. */
    private static ActivityController<RunningApps> runningApps(int count) {
        // subList(0, count) keeps the first count names in order, and substring(4) drops "org."
        // for the label.
        for (String pkg : Arrays.asList("org.one", "org.two", "org.three", "org.four").subList(0, count)) {
            AppInfo info = new AppInfo();
            info.setPackageName(pkg);
            info.setLabel(pkg.substring(4));
            HomeScreen.pidList.add(info);
        }
        // setup() runs create, start, resume and visible, after pidList is already filled.
        return Robolectric.buildActivity(RunningApps.class).setup();
    }

    /** Opens HomeScreen and lets its background scan run until it starts the next screen. */
    private static Intent scan() throws InterruptedException {
        // Frames wait for the clock: the cooler's animation restarts itself when it ends, which an
        // unpaused choreographer replays forever within one idle.
        ShadowChoreographer.setPaused(true);
        // Building HomeScreen through setup is what sets its scan going.
        Activity home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        Intent next = null;
        // Up to 100 steps of 100 ms give the scan 10 s of real and scheduled time to start the
        // next screen.
        for (int i = 0; i < 100 && next == null; i++) {
            StartApp.pass(100);
            next = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull(next);
        // HomeScreen must finish itself when it hands over.
        assertTrue(home.isFinishing());
        return next;
    }

    /**
     * Registers the package with the shadow PackageManager. nonLocalizedLabel is returned as the
     * label without any string resource.
     */
    private void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static ActivityManager.RunningServiceInfo service(String process) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.process = process;
        // The pid is 100 plus the name length: org.one gives 107, and names of equal length share
        // a pid.
        info.pid = 100 + process.length();
        return info;
    }

    private static ActivityManager.RunningTaskInfo task(String pkg) {
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.topActivity = new ComponentName(pkg, pkg + ".Main");
        // The task id is the package name's length, 7 for both org.one and org.two.
        info.id = pkg.length();
        return info;
    }

    private static String packages(List<AppInfo> apps) {
        List<String> names = new ArrayList<>();
        for (AppInfo info : apps) {
            names.add(info.getPackageName());
        }
        // List.toString gives the "[a, b]" form the assertions compare against.
        return names.toString();
    }

    /** Scheduled time in 100 ms steps, so that tasks posted by tasks also come due on time. */
    private static void idle(long ms) {
        // Rounds up to whole steps: a 250 ms request runs three steps, 300 ms in all.
        for (long done = 0; done < ms; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
