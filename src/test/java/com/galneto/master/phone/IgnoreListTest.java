/*
 * Drives AddIgnoreListActivity and IgnoreListActivity against a real IgnoreListStore and four
 * packages installed through the shadow PackageManager. The first test follows packages from the
 * add screen into the store and the ignore list, and back out again. The second shows how stored
 * packages that aren't installed appear. Rows are read by asking the adapter for each view, and
 * taps go through performItemClick.
 */
package com.galneto.master.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IgnoreListTest {
    private Application app;
    private IgnoreListStore store;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        store = new IgnoreListStore(app);
        // The static list is reset so contents from an earlier test can't leak in.
        IgnoreListActivity.ignoreAppList = new ArrayList();
        for (String name : new String[]{"Alpha", "Beta", "Gamma", "Delta"}) {
            PackageInfo info = new PackageInfo();
            // Packages are named org.alpha to org.delta and labelled with the plain name, which is
            // what the ignore list shows.
            info.packageName = "org." + name.toLowerCase();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    @Test
    public void addedAppsShowOnTheIgnoreListAndRemovedOnesLeaveStoreAndList() {
        // Already stored, so the add screen must leave it out, as it does this app's own package.
        store.addPackage("org.delta");
        AddIgnoreListActivity add = Robolectric.buildActivity(AddIgnoreListActivity.class).setup().get();
        idle();
        List<String> offered = packages(add.appInfos);
        assertFalse(offered.contains("org.delta"));
        assertFalse(offered.contains(app.getPackageName()));
        ListView appList = add.findViewById(R.id.appList);
        View actionButton = add.findViewById(R.id.actionBtn);

        int beta = offered.indexOf("org.beta");
        tap(appList, beta);
        // A second tap on the same row clears its selection, leaving nothing picked and the button
        // disabled.
        tap(appList, beta);
        assertFalse(actionButton.isEnabled());
        tap(appList, offered.indexOf("org.alpha"));
        tap(appList, offered.indexOf("org.gamma"));
        assertTrue(actionButton.isEnabled());
        actionButton.performClick();
        // The existing row comes first, then the picks in tap order.
        assertEquals("[org.delta, org.alpha, org.gamma]", packages(store.getIgnoredApps()).toString());
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(IgnoreListActivity.class.getName(), next.getComponent().getClassName());

        // Built from the intent the add screen started, as a user would arrive.
        IgnoreListActivity ignore = Robolectric.buildActivity(IgnoreListActivity.class, next).setup().get();
        idle();
        ListView ignoreList = ignore.findViewById(R.id.ignoreList);
        View empty = ignore.findViewById(R.id.emptyListTxt);
        assertEquals("[Delta, Alpha, Gamma]", labels(ignoreList).toString());

        // Position 1 is Alpha. Removing it leaves the store and the rows in the same order.
        tap(ignoreList, 1);
        ignore.findViewById(R.id.removeBtn).performClick();
        assertEquals("[org.delta, org.gamma]", packages(store.getIgnoredApps()).toString());
        assertEquals("[Delta, Gamma]", labels(ignoreList).toString());
        assertEquals(View.GONE, empty.getVisibility());

        tap(ignoreList, 0);
        tap(ignoreList, 1);
        ignore.findViewById(R.id.removeBtn).performClick();
        assertTrue(store.getIgnoredApps().isEmpty());
        assertEquals(0, ignoreList.getAdapter().getCount());
        // With nothing left, the empty text shows in place of the list.
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void uninstalledAppsAreListedUnderTheirPackageNames() {
        store.addPackage("org.gone");
        store.addPackage("org.beta");
        store.addPackage("org.lost");
        IgnoreListActivity ignore = Robolectric.buildActivity(IgnoreListActivity.class).setup().get();
        idle();
        ListView ignoreList = ignore.findViewById(R.id.ignoreList);
        // Installed Beta gets its label; the other two fall back to their package names.
        assertEquals("[org.gone, Beta, org.lost]", labels(ignoreList).toString());
        // The missing package at position 2 has no icon.
        assertNull(IgnoreListActivity.ignoreAppList.get(2).getIcon());
    }

    private static void tap(ListView list, int position) {
        // The row view is built fresh for the click, and the id passed is just the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static List<String> labels(ListView list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            labels.add(((TextView) row.findViewById(R.id.itemLabel)).getText().toString());
        }
        return labels;
    }

    private static List<String> packages(List<AppInfo> apps) {
        List<String> names = new ArrayList<>();
        for (AppInfo info : apps) {
            names.add(info.getPackageName());
        }
        return names;
    }

    private static void idle() {
        // 100 ms covers the add screen's delayed start task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
