/*
 * Checks that Help shows its overheating image within a second. It also checks that both the
 * on-screen back layout and the back key start CoolingTips and finish Help.
 */
package com.galneto.master.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void backButtonAndBackKeyOpenCoolingTips() {
        Activity help = Robolectric.buildActivity(Help.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.VISIBLE, help.findViewById(R.id.consequenceOverHeatImgHelp).getVisibility());

        help.findViewById(R.id.Helpbacklay).performClick();
        // The started intent is read without idling, so the click must start it at once.
        assertEquals(CoolingTips.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        assertTrue(help.isFinishing());

        // A fresh Help is built because the first one is already finishing.
        Activity other = Robolectric.buildActivity(Help.class).setup().get();
        other.onBackPressed();
        assertEquals(CoolingTips.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }
}
