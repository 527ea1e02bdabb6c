/*
 * Checks that the ignore list persists across store instances: packages added through one store
 * are read back in insertion order by a second store, and removals made through the second store
 * are seen by the first.
 */
package com.galneto.master.phone.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galneto.master.phone.model.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IgnoreListStoreTest {

    @Test
    public void addedPackagesAreReadBackUntilRemoved() {
        IgnoreListStore store = new IgnoreListStore(RuntimeEnvironment.getApplication());
        assertTrue(store.getIgnoredApps().isEmpty());
        store.addPackage("org.one");
        store.addPackage("org.two");

        // A second store over the same database sees what the first one wrote.
        IgnoreListStore reader = new IgnoreListStore(RuntimeEnvironment.getApplication());
        assertEquals("[org.one, org.two]", packages(reader.getIgnoredApps()));
        reader.removePackage("org.one");
        // Removing a package that was never added must not throw or change the list, as the next
        // assertion confirms.
        reader.removePackage("org.absent");
        assertEquals("[org.two]", packages(store.getIgnoredApps()));
    }

    /**
     * Collects package names in list order and uses ArrayList.toString, so assertions compare
     * against strings like "[org.one, org.two]".
     */
    private static String packages(List<AppInfo> apps) {
        List<String> names = new ArrayList<>();
        for (AppInfo info : apps) {
            names.add(info.getPackageName());
        }
        return names.toString();
    }
}
