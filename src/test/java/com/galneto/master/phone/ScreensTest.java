package com.galneto.master.phone;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.galneto.master.phone.model.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    // Ad views that no screen looks up (their listeners are never set).
    private static final List<String> NEVER_LOOKED_UP = Arrays.asList("bannerAdView", "secondAdView", "adView", "thirdAdView");

    /**
     * Opens every screen and checks that each view field its onCreate fills from findViewById is
     * set: a missing id or a view of another class leaves it null (or throws out of setup), also
     * where onCreate catches the exception. Rows of the lists are bound through running_item.
     */
    @Test
    public void everyScreenFindsEveryViewItLooksUp() throws Exception {
        // HomeScreen restarts its cooler animation whenever it ends; frames must wait for the clock.
        ShadowChoreographer.setPaused(true);
        StartApp.host(RuntimeEnvironment.getApplication(), 300);
        // RunningApps shows the first four scanned apps.
        for (int i = 0; i < 4; i++) {
            AppInfo info = new AppInfo();
            info.setPackageName("app" + i);
            HomeScreen.pidList.add(info);
        }
        Class<?>[] screens = {RunningApps.class, SplashActivity.class, GraphActivity.class, HomeScreen.class,
                AlreadyOptimize.class, CoolingTips.class, Help.class, SettingActivity.class,
                IgnoreListActivity.class, AddIgnoreListActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            for (Field field : screen.getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())
                        && !NEVER_LOOKED_UP.contains(field.getName())) {
                    field.setAccessible(true);
                    assertNotNull(screen.getSimpleName() + "." + field.getName(), field.get(activity));
                }
            }
            if (activity instanceof RunningApps) {
                ListView list = ((RunningApps) activity).runningList;
                assertNotNull(list.getAdapter().getView(0, null, list));
            }
        }
    }
}
