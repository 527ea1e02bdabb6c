/*
 * Shows CPU and RAM arc gauges and a temperature readout, fed by the ServiceReader service and by
 * tasks that share this activity's fields. onCreate loads the ad and views and queues two slide-up
 * tasks and StartThreadTask at 0.5, 2 and 3 seconds. It then compares the stored "time" preference
 * with the current time to pick the OK or not-OK message, and registers the battery receiver.
 * onStart binds to ServiceReader and starts the temperature and progress threads, and onResume
 * starts the service and posts drawTask. onPause removes the posted tasks and stops the service,
 * and onDestroy unregisters the receiver and unbinds.
 */
package com.galneto.master.phone;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galneto.master.phone.utils.CommonUtils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class GraphActivity extends android.support.v7.a.e implements View.OnClickListener{

    /**
     * Stays 0 until setCpuLabel first succeeds, then becomes 1, so the CPU arc is set only once.
     */
    int cpuDone = 0;
    public  int ramProgress = 0;
    public double tempValue = 0;
    public float tempFloat = 0;
    Handler handler = new Handler();
    int progressMax = 5000;
    /**
     * US symbols keep a dot as the decimal separator whatever the device locale. setCpuLabel
     * parses the formatted text with Float.parseFloat, which would reject a comma as in "42,5".
     */
    DecimalFormatSymbols symbol = DecimalFormatSymbols.getInstance(Locale.US);
    private DecimalFormat bigNumberFormat = new DecimalFormat("##,###,##0", symbol);
    private DecimalFormat decimalFormat = new DecimalFormat("##0.0", symbol);
    private DecimalFormat shortFormat = new DecimalFormat("0.#", symbol);
    TextView textView9, textView10;
    Intent serviceIntent;
    private String cpuValueString;
    private float cpuFloat;
    private int cpuRounded;
    LinearLayout firstSlideView;
    private TextView textView, textView9b, tempUnitText, tempValueText, detectInsText;
    ArcProgress ramArcProgress, cpuArcProgress;
    private String tempUnitString;
    Animation slideAnimation, blinkAnimation;
    public int currentProgress;

    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    private long availableMemory;
    int totalMemoryMb;
    float usedMemory, usedMemoryPercent;
    boolean progressRunning;

    float tempRecent, cooledTemp, tempLast, tempBackup;
    Button detectAppsButton;

    AdView bannerAdView;
    NativeExpressAdView nativeExpressAdViewMedium, secondAdView;

    ServiceReader graphService;
    long savedTime, currentTime, elapsedTime;

    /**
     * Static, so the last CPU value plus 10 is shared by every instance and outlives this
     * activity.
     */
    public static int lastCpuLabelValue = 0;
    boolean bound;

    /**
     * Posted in onResume and removed in onPause and onDestroy.
     */
    Runnable drawTask = new GraphActivityDrawTask(this);
    int drawInterval = 1000;

    Runnable postUiTask = new PostUiUpdateTask(this);
    int backPressCount;
    int batteryTemp;

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver batteryReceiver = new BatteryInfoReceiver(this);

    Runnable progressTask = new GraphActivityProgressTask(this);
    Runnable temperatureTask = new TemperatureAnimator(this);
    /** The one thread that runs temperatureTask: a newer start replaces it, onDestroy clears it. */
    volatile Thread temperatureThread;



    /**
     * Wraps the value in SetCpuProgressTask and runs it on the UI thread, so callers on any thread
     * can update the CPU view.
     */
    void showProgress(final int progressValue) {
        runOnUiThread(new SetCpuProgressTask(this, progressValue));
    }


    /**
     * Displays the first entry of cpuUsage rounded to an integer. For example, 42.46 formats to
     * "42.5", which rounds to 43 on screen. The arc and lastCpuLabelValue get that value plus 10,
     * here 53. The arc is set only on the first call because of cpuDone. An empty list throws, and
     * the exception is caught and logged.
     */
    void setCpuLabel(TextView textView1, TextView cpuLabel, List cpuUsage, List... x)
    {

        try {
            cpuValueString = decimalFormat.format(cpuUsage.get(0));
            cpuFloat = Float.parseFloat(cpuValueString);
            cpuRounded = Math.round(cpuFloat);
            cpuLabel.setText(cpuRounded+"");

            cpuRounded = cpuRounded+10;

            if(cpuDone==0){
                cpuArcProgress.setProgress(cpuRounded);
                cpuDone = 1;
            }

            lastCpuLabelValue = cpuRounded;

        } catch (Exception e) {
            Log.e("Exception", "setTextLabelCPU Exception: " + e.getMessage());
        }

    }

    /**
     * Expects Celsius: a tempunit of 2 converts to Fahrenheit, and 1 or any other value keeps
     * Celsius. The result overwrites tempFloat, so after a Fahrenheit call that field no longer
     * holds the Celsius value read from preferences. Exceptions are logged and not rethrown.
     */
    public void showTemperature(float celsius) {
        try {
            int tempUnitMode = prefs.getInt("tempunit", 0);
            if(tempUnitMode==1){
                tempUnitString = "°C";
                tempFloat = celsius;
            }else if(tempUnitMode==2){
                tempUnitString = "°F";
                tempFloat = CommonUtils.celsiusToFahrenheit(celsius);
            }else{
                tempUnitString = "°C";
                tempFloat = celsius;
            }
            tempValueText.setText(tempFloat+"");
            tempUnitText.setText(tempUnitString+"");
        } catch (Exception e) {
            Log.e("Exception", "RunningApps batteryInfoReceiver: " + e.getMessage());
        }
    }

    //this one is for available memory, in MB
    public long getAvailableMemory() {
        try {

            // availMem is in bytes, and dividing by 1048576 (1024 times 1024) gives whole MiB, so
            // 3221225472 bytes becomes 3072. On an exception the method returns whatever
            // availableMemory last held, which is 0 before any success.
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);
            availableMemory = mi.availMem / 1048576L;
        } catch (Exception e) {
            Log.e("Exception", "GraphActivity onStart: " + e.getMessage());
        }
        return availableMemory;
    }

    //this one is for total-memory, -1 if it cannot be read
    public float getTotalMemory() {
        float mb = -1f;
        FileReader fstream;
        try {
            fstream = new FileReader("/proc/meminfo");
            BufferedReader in = new BufferedReader(fstream, 8192);

            // The first line holds the total memory in kB
            String load = in.readLine();

            // A line such as "MemTotal: 3891472 kB" splits on whitespace with the number at index
            // 1, and integer division by 1024 turns 3891472 kB into 3800.
            String[] memInfoFields = load.split("\\s+");
            totalMemoryMb = Integer.valueOf(memInfoFields[1]) / 1024;

            // On success the value is also kept in totalMemoryMb; only an IOException reaches the
            // fallback return below.
            in.close();
            return totalMemoryMb;
        }catch (IOException e ) {
        }
        return mb;
    }


    /**
     * Bound in onStart with flags 0 and unbound in onDestroy.
     */
    private ServiceConnection serviceConnection =  new GraphServiceConnection(this);


    @Override
    public void onBackPressed() {
        try {
            // The first press shows a toast, and the second exits and zeroes the count. Each press
            // also posts ResetCounterTask to run two seconds later on the main handler.
            backPressCount++;
            if (backPressCount == 1) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.back_press), Toast.LENGTH_SHORT).show();
            }
            handler.postDelayed(new ResetCounterTask(this),2000);


            if (backPressCount == 2) {
                backPressCount = 0;
                super.onBackPressed();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detectApps:
                // Opens the home screen after an 800 ms delay through the main handler.
                handler.postDelayed(new OpenHomeScreenTask(this),800);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);

        //context
        context = this;

        //native ad on graph activities
        nativeExpressAdViewMedium = findViewById(R.id.NativeMedium);
        // The listener is set before the load request so that it receives that load's callbacks.
        nativeExpressAdViewMedium.setAdListener(new GraphThirdAdListener(this));

        //native ad on graph activities
        nativeExpressAdViewMedium.a(new com.google.android.gms.ads.f().a());

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();

        detectInsText = findViewById(R.id.detectIns);
        tempUnitText = findViewById(R.id.tempUnitTextView);
        textView9 = findViewById(R.id.textView9);
        cpuArcProgress = findViewById(R.id.arc_progress);
        ramArcProgress = findViewById(R.id.ram_progrees);
        detectAppsButton = findViewById(R.id.detectApps);
        firstSlideView = findViewById(R.id.mainCardsLay);

        //onClick
        detectAppsButton.setOnClickListener(this);

        // textView9 and textView9b both come from R.id.textView9, so this hides the same view that
        // gets the heading typeface below.
        textView9.setVisibility(View.INVISIBLE);
        textView = findViewById(R.id.textView);
        textView9b = findViewById(R.id.textView9);
        tempValueText = findViewById(R.id.tempValue);
        tempUnitText = findViewById(R.id.tempUnitTextView);
        textView10 = findViewById(R.id.textView10);
        textView.setTypeface(App.labelTypeface);
        textView9b.setTypeface(App.headingTypeface);
        tempValueText.setTypeface(App.bodyTypeface);
        tempUnitText.setTypeface(App.bodyTypeface);
        textView10.setTypeface(App.labelTypeface);
        detectInsText.setTypeface(App.labelTypeface);

        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.bottomtop);
        blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);

        // Timeline from creation: first slide-up at 500 ms, second at 2000 ms and StartThreadTask
        // at 3000 ms, all on the main thread.
        handler.postDelayed(new SlideUpFirstViewTask(this), 500);
        handler.postDelayed(new SlideUpSecondViewTask(this), 2000);
        handler.postDelayed(new StartThreadTask(this), 3000);

        try {
            // A missing "time" key reads as 0, which makes elapsedTime the full current epoch time
            // and always selects the not-OK branch.
            savedTime = prefs.getLong("time", 0);
            currentTime = System.currentTimeMillis();
            elapsedTime = currentTime - savedTime;
            tempFloat = prefs.getFloat("tempValue", 0);



            // Within two minutes of the stored time, a nonzero stored temperature is copied to
            // tempValue and drawn through postUiTask. Otherwise it is shown directly through
            // showTemperature. In both branches a stored 0 skips the temperature and only sets the
            // message.
            if(elapsedTime<120000){//120000 msec is 2 mins = 2*60*1000
                 if(tempFloat != 0){
                    tempValue = tempFloat;
                    handler.post(postUiTask);
                }
                textView10.setText(getResources().getString(R.string.temperature_ok));
            }else{
                // Reads the same key again and gets the same value as above.
                tempFloat = prefs.getFloat("tempValue", 0);

                if(tempFloat != 0){
                    tempRecent = tempFloat;
                    tempValue = tempRecent;
                    showTemperature(tempFloat);
                }
                textView10.setText(getResources().getString(R.string.temperature_not_ok));
            }
            // Registration sits inside the try, so an exception above leaves the receiver
            // unregistered; the unregisterReceiver call in onDestroy then throws, and its catch
            // logs it.
            context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        temperatureThread = null;

        try{
            // All four cleanups share one try: if one of them throws, the calls after it are
            // skipped and only the message is logged.
            handler.removeCallbacks(drawTask);
            unregisterReceiver(batteryReceiver);
            unbindService(serviceConnection);
            stopService(serviceIntent);
        }catch (Exception e){
            Log.e("Exception", "GraphActivity onDestroy: " + e.getMessage());

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            handler.removeCallbacks(drawTask);
            handler.removeCallbacks(postUiTask);
            // stopService matches the service by component, so a fresh intent stops the same
            // ServiceReader that serviceIntent names.
            stopService(new Intent(context, ServiceReader.class));
        } catch (Exception e) {
            Log.e("Exception", "GraphActivity onPause");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try{
            // Removing first keeps this call from queuing a second copy of drawTask when one is
            // already pending.
            handler.removeCallbacks(drawTask);
            startService(new Intent(this, ServiceReader.class));
            handler.post(drawTask);
        }catch (Exception e){
            Log.e("Exception", "GraphActivity onResume: " + e.getMessage());
        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        try {
            serviceIntent = new Intent(this, ServiceReader.class);
            // Flags 0 means the bind does not create the service; the connection is made once
            // onResume, which follows onStart, starts ServiceReader.
            bindService(serviceIntent, serviceConnection, 0);

            // A new thread running temperatureTask is started on every onStart, replacing the last.
            temperatureThread = new Thread(temperatureTask);
            temperatureThread.start();
            // Unlike temperatureThread, the progress thread is not kept in a field, so nothing
            // here can later clear or replace it.
            new Thread(progressTask).start();
        } catch (Exception e) {
            Log.e("Exception", "GraphActivity onStart: " + e.getMessage());
        }

    }

    @Override
    protected void onStop() {
        // Only defers to the superclass; the receiver and the service binding stay until
        // onDestroy.
        super.onStop();
    }
}
