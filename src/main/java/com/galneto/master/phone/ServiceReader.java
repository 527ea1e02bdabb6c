package com.galneto.master.phone;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reads the CPU usage from /proc/stat every interval ms on readerThread while it runs. Readings
 * are kept newest first, at most ten of them.
 */
public class ServiceReader extends Service {

    public static final String ACTION_REFRESH = "actionRefresh";
    public static final String ACTION_UPDATE = "actionUpdate";
    public static final String ACTION_STOP = "actionStop";

    Thread readerThread;
    int interval = 1000;
    private List<Float> cpuUsage = new CopyOnWriteArrayList<Float>();
    // Totals of the previous reading; 0 until the first one, which only stores them.
    private long lastTotal, lastIdle;
    private Handler handler = new Handler(Looper.getMainLooper());
    private BroadcastReceiver refreshReceiver = new ServiceReaderRefreshReceiver(this);
    private BroadcastReceiver updateReceiver = new ServiceReaderUpdateReceiver(this);
    private BroadcastReceiver stopReceiver = new ServiceReaderStopReceiver(this);

    /**
     * The aggregate "cpu" line holds user, nice, system, idle, iowait, irq, softirq and steal in
     * ticks. Busy share = (total - idle - iowait) / total over the ticks since the last reading.
     */
    synchronized void read() {
        try {
            BufferedReader in = new BufferedReader(new FileReader("/proc/stat"), 8192);
            String[] fields = in.readLine().split("\\s+");
            in.close();
            long total = 0;
            for (int i = 1; i < fields.length && i <= 8; i++) {
                total += Long.parseLong(fields[i]);
            }
            long idle = Long.parseLong(fields[4]) + Long.parseLong(fields[5]);
            if (lastTotal != 0) {
                long totalDelta = total - lastTotal;
                cpuUsage.add(0, 100f * (totalDelta - (idle - lastIdle)) / Math.max(1, totalDelta));
                if (cpuUsage.size() > 10) {
                    cpuUsage.remove(cpuUsage.size() - 1);
                }
            }
            lastTotal = total;
            lastIdle = idle;
        } catch (IOException e) {
            handler.post(new ServiceReaderErrorToast(this, e));
        }
    }

    List<Float> getCpuUsage() {
        return cpuUsage;
    }

    void refresh() {
        read();
    }

    // Starts a new polling thread; one already running ends, since readerThread no longer points
    // at it.
    void update() {
        readerThread = new Thread(new ServiceReaderPollTask(this));
        readerThread.start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH));
        registerReceiver(updateReceiver, new IntentFilter(ACTION_UPDATE));
        registerReceiver(stopReceiver, new IntentFilter(ACTION_STOP));
        update();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        readerThread = null;
        unregisterReceiver(refreshReceiver);
        unregisterReceiver(updateReceiver);
        unregisterReceiver(stopReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceReaderBinder(this);
    }
}
