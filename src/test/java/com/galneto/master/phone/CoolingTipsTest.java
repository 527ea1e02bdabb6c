/*
 * Runs CoolingTips under Robolectric with its settings preset: "layout" 0 gives the cooled view, 1
 * gives the detect view, and "tempunit" 1 shows Celsius. Each test advances the main looper past
 * the screen's delayed work before reading texts. It then clicks and checks which activity was
 * started next.
 */
package com.galneto.master.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CoolingTipsTest {

    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Each call takes the next started intent off the shadow's queue, so consecutive clicks are
     * checked one by one.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void cooledModeShowsTheSavedTemperatureLessAnOffsetAndOkOpensTheDashboard() {
        prefs.edit().putInt("layout", 0).putInt("tempunit", 1).putFloat("tempValue", 40f).commit();
        Activity tips = Robolectric.buildActivity(CoolingTips.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        // The screen saves the cooled reading it showed, so the offset is read back rather than
        // predicted. It must be one of six half-degree steps; for example, 40 less 1.5 gives
        // "38.5".
        float offset = 40f - prefs.getFloat("Cooled_Temp", 0);
        assertTrue("offset " + offset, Arrays.asList(0.5f, 1f, 1.5f, 2f, 2.5f, 3f).contains(offset));
        assertEquals(String.valueOf(40f - offset), ((TextView) tips.findViewById(R.id.CooledTemTxt)).getText().toString());
        assertEquals("°C", ((TextView) tips.findViewById(R.id.cooledUnitTxt)).getText().toString());

        tips.findViewById(R.id.okButton).performClick();
        assertEquals(GraphActivity.class.getName(), next(tips));
        // In cooled mode, OK also finishes the tips screen.
        assertTrue(tips.isFinishing());
    }

    @Test
    public void detectModeShowsTheBatteryTemperatureAndOkOpensHomeScreen() {
        prefs.edit().putInt("layout", 1).putInt("tempunit", 1).commit();
        // The broadcast is sticky, so a receiver registered during setup still gets 412 tenths,
        // shown as 41.2.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 412));
        Activity tips = Robolectric.buildActivity(CoolingTips.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertEquals("41.2", ((TextView) tips.findViewById(R.id.TemTxt)).getText().toString());
        assertEquals("°C", ((TextView) tips.findViewById(R.id.unitTxt)).getText().toString());

        tips.findViewById(R.id.okButton).performClick();
        assertEquals(HomeScreen.class.getName(), next(tips));
    }

    @Test
    public void cardsOpenHelpRateOpensTheStoreAndSettingsRowOpensSettings() {
        Activity tips = Robolectric.buildActivity(CoolingTips.class).setup().get();
        // Every "see more" card leads to Help. Calling next() after each click keeps the intents
        // from piling up.
        for (int id : new int[]{R.id.smartDeviceWorksSeeMoreLay, R.id.causeOverHeatSeeMoreLay,
                R.id.damageOverHeatSeeMoreLay, R.id.phoneTempSeeMoreLay}) {
            tips.findViewById(id).performClick();
            assertEquals(Help.class.getName(), next(tips));
        }

        tips.findViewById(R.id.ratethoi).performClick();
        Intent rate = shadowOf(tips).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens a view intent on this package's store page rather than an activity of the
        // app.
        assertEquals("https://play.google.com/store/apps/details?id=com.galneto.master.phone", rate.getDataString());

        tips.findViewById(R.id.settingLay).performClick();
        assertEquals(SettingActivity.class.getName(), next(tips));
    }
}
