/*
 * Robolectric tests of ServiceReader, the service whose CPU figures GraphActivity shows. One test
 * binds the dashboard to a hosted reader and checks its label against the reader's first figure.
 * The other drives the reader through its refresh and stop broadcasts. Both first wait for the
 * polling thread to produce one figure and then halt it, so later counts change only through the
 * test.
 */
package com.galneto.master.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ServiceReaderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Ends the reader's polling once it holds a figure, so that only the test takes readings. */
    private static void stopPollingAfterFirstFigure(ServiceReader reader) throws InterruptedException {
        // Waits in real time, up to 5 s in 20 ms steps, because the figure comes from a background
        // thread.
        for (int waited = 0; waited < 5000 && reader.getCpuUsage().isEmpty(); waited += 20) {
            Thread.sleep(20);
        }
        // The 50 ms sleep after clearing readerThread gives the poller time to stop before the
        // test counts figures.
        reader.readerThread = null;
        Thread.sleep(50);
    }

    @Test
    public void dashboardShowsTheCpuShareFromTwoReadingsOfProcStat() throws Exception {
        ServiceReader reader = StartApp.host(app, 300);
        GraphActivity activity = Robolectric.buildActivity(GraphActivity.class).setup().get();
        stopPollingAfterFirstFigure(reader);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        // The dashboard must bind to the very instance that host registered.
        assertSame(reader, activity.graphService);
        float cpu = reader.getCpuUsage().get(0);
        assertTrue("cpu " + cpu, cpu >= 0 && cpu <= 100);
        // textView9 stays invisible by design; its text holds the rounded figure.
        assertEquals(cpu, Integer.parseInt(activity.textView9.getText().toString()), 1f);

        // The draw loop reposts itself: the label is written again one interval later.
        activity.textView9.setText("");
        // Waiting exactly drawInterval shows one repost happens within that interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(activity.drawInterval));
        assertEquals(cpu, Integer.parseInt(activity.textView9.getText().toString()), 1f);
    }

    @Test
    public void refreshBroadcastTakesAReadingAndStopBroadcastStopsTheService() throws Exception {
        ServiceReader reader = Robolectric.buildService(ServiceReader.class).create().get();
        stopPollingAfterFirstFigure(reader);
        int figures = reader.getCpuUsage().size();

        // One refresh broadcast must add exactly one figure without stopping the service.
        app.sendBroadcast(new Intent(ServiceReader.ACTION_REFRESH));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(figures + 1, reader.getCpuUsage().size());
        assertFalse(shadowOf(reader).isStoppedBySelf());

        // ACTION_STOP must make the service stop itself.
        app.sendBroadcast(new Intent(ServiceReader.ACTION_STOP));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(reader).isStoppedBySelf());
    }
}
