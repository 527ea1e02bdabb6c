/*
 * Shows a cooling-tips screen with a temperature card, and picks one of two layouts from the
 * stored "layout" preference. With layout 0 it reads the stored "tempValue", subtracts a random
 * offset taken from tempOffsets, saves the result as "Cooled_Temp" and shows it through
 * showTemperature; any other value switches the main button to detect-apps mode. Delayed animation
 * tasks run on main-thread handlers after set delays. onClick sends the help panels, settings,
 * main button and rating link to other screens, and every target except the rating link also
 * finishes this one. The battery receiver is registered in onResume and removed in onStop.
 */
package com.galneto.master.phone;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galneto.master.phone.utils.CommonUtils;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.Random;

public class CoolingTips extends Activity implements View.OnClickListener{

    private boolean animating = true;
    private RelativeLayout settingLayout;
    public float savedTemp = 0f;
    int layoutMode;
    private TextView cpuHotText, tempText, cooledTempText, textView9, textView10;
    private TextView cpuHotLabel;
    private TextView cpuHotSubText;
    Context context;
    private RelativeLayout coolerLayout, cooledTempLayout;
    private TextView unitText, insText, optimizedText, littleText;
    private RelativeLayout smartDeviceWorksSeeMoreLayout;
    private RelativeLayout phoneTempSeeMoreLayout;
    private RelativeLayout causeOverHeatSeeMoreLayout;
    private RelativeLayout damageOverHeatSeeMoreLayout;
    int backPressCount;
    private View includeView;
    Animation growAnimation, rotateAnimation, bottomTopAnimation;
    private Animation postToLeftAnimation;
    ImageView smartDeviceWorksImage, snowImage;
    ImageView causeOverheatImage;
    ImageView damageOverHeatImage, causeOfOverHeatImage;
    private TextView textView11, textView12, textView13, textView14, textView8;
    AdView adView;
    LinearLayout optimizedLayout, littleHighLayout;
    private boolean detectAppsMode = false;
    Button button;
    public float temperature = 0;
    private float cooledValue;
    float lastTemperature;
    private boolean tempVisible = true;
    Float tempCache = 0f;
    private String unitSymbol;
    /**
     * The offsets are in degrees Celsius and are indexed by random.nextInt(6), which yields 0 to
     * 5, so every entry can be picked and no index is out of range.
     */
    private double[] tempOffsets = new double[]{0.5, 1.0, 1.5, 2.0, 2.5, 3.0};
    long lastTime, currentTime, elapsedTime;

    private Random random = new Random();
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    NativeExpressAdView thirdAdView, nativeExpressAdViewLarge;
    Handler handler = new Handler();
    /**
     * Built with this activity, registered for ACTION_BATTERY_CHANGED in onResume and unregistered
     * in onStop.
     */
    public BroadcastReceiver batteryInfoReceiver = new CoolingTipsBatteryReceiver(this);
    private TextView cooledUnitText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }


    public void initViews() {
        //initializing context
        context = this;


        // The default preferences hold the keys this screen reads and writes: "layout",
        // "tempValue", "tempunit" and "Cooled_Temp". GraphActivity reads "tempValue" from the same
        // store.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
        // The theme has to be applied before setContentView inflates the layout, or the inflated
        // views would not pick it up.
        context.setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_cooling_tips);


        growAnimation = AnimationUtils.loadAnimation(this, R.anim.grow_from_middle);
        bottomTopAnimation = AnimationUtils.loadAnimation(this, R.anim.bottomtop);

        textView9 = findViewById(R.id.textView9);
        textView10 = findViewById(R.id.textView10);
        textView11 = findViewById(R.id.textView11);
        textView12 = findViewById(R.id.textView12);
        textView13 = findViewById(R.id.textView13);
        textView14 = findViewById(R.id.textView14);
        textView8 = findViewById(R.id.textView8);

        //smart device here
        smartDeviceWorksImage = findViewById(R.id.smartDeviceWorksImg);
        causeOverheatImage = findViewById(R.id.causeOverheatImg);
        damageOverHeatImage = findViewById(R.id.damageOverHeatImg);
        causeOfOverHeatImage = findViewById(R.id.causeOfOverHeatImg);
        postToLeftAnimation = AnimationUtils.loadAnimation(context, R.anim.postoleft);
        smartDeviceWorksSeeMoreLayout = findViewById(R.id.smartDeviceWorksSeeMoreLay);
        causeOverHeatSeeMoreLayout = findViewById(R.id.causeOverHeatSeeMoreLay);
        damageOverHeatSeeMoreLayout = findViewById(R.id.damageOverHeatSeeMoreLay);
        phoneTempSeeMoreLayout = findViewById(R.id.phoneTempSeeMoreLay);

        //set on click listeners on 4 views
        smartDeviceWorksSeeMoreLayout.setOnClickListener(this);
        causeOverHeatSeeMoreLayout.setOnClickListener(this);
        damageOverHeatSeeMoreLayout.setOnClickListener(this);
        phoneTempSeeMoreLayout.setOnClickListener(this);

        settingLayout = findViewById(R.id.settingLay);
        settingLayout.setOnClickListener(this);
        // Resets the static SettingActivity.runningAppsMode flag every time this screen builds its
        // views.
        SettingActivity.runningAppsMode = false;
        button = findViewById(R.id.ratethoi);
        button.setOnClickListener(this);
        new Handler().postDelayed(new CoolingTipsFadeInAnimTask(this), 2000);

        // From here on, button refers to the okButton, so the later setText and setTypeface calls
        // act on it and not on the rating button.
        button = findViewById(R.id.okButton);
        button.setOnClickListener(this);
        new Handler().postDelayed(new CoolingTipsFadeInAnimTask(this), 2000);
        includeView = findViewById(R.id.includeId);


        cpuHotLabel = includeView.findViewById(R.id.cpuhotTxt);
        snowImage = includeView.findViewById(R.id.snowImage);
        cooledTempLayout = includeView.findViewById(R.id.cooledTempLay);
        littleHighLayout = includeView.findViewById(R.id.littleHigh_Layout);
        littleHighLayout.setVisibility(View.GONE);
        optimizedLayout = includeView.findViewById(R.id.optimized_Layout);
        coolerLayout = includeView.findViewById(R.id.coolerLay);
        optimizedLayout.setVisibility(View.GONE);
        cpuHotText = includeView.findViewById(R.id.cpuhotTxt);
        tempText = includeView.findViewById(R.id.TemTxt);
        cooledTempText = includeView.findViewById(R.id.CooledTemTxt);
        cooledUnitText = includeView.findViewById(R.id.cooledUnitTxt);

        unitText = includeView.findViewById(R.id.unitTxt);
        littleText = includeView.findViewById(R.id.littleTxt);
        cpuHotSubText = includeView.findViewById(R.id.cpuhotTxt);
        optimizedText = includeView.findViewById(R.id.optTxt);
        insText = includeView.findViewById(R.id.insTxt);
        // A missing "layout" key reads as 0 and selects the cooling branch below.
        layoutMode = prefs.getInt("layout", 0);


        if (layoutMode == 0) {
            detectAppsMode = false;
            button.setText(getResources().getString(R.string.ok));
            optimizedLayout.setVisibility(View.VISIBLE);
            int randomNumber = random.nextInt(6);
            // Appending "f" gives text such as "1.5f", which Float.valueOf accepts because a float
            // suffix is allowed; for index 2 the result is 1.5f.
            float randomTemp = Float.valueOf(tempOffsets[randomNumber] + "f");

            savedTemp = prefs.getFloat("tempValue", 0);
            // The key defaults to 0, so an unset value and a stored 0 both skip the
            // cooled-temperature display.
            if (savedTemp != 0) {
                cooledValue = savedTemp;
                cooledValue = cooledValue - randomTemp;
                double tempDouble;
                // Truncates to two decimals rather than rounding: with savedTemp 37.456 and offset
                // 0.5, cooledValue is about 36.956, times 100 is about 3695.6, floor gives 3695
                // and the shown value is 36.95. The unrounded cooledValue is what gets saved as
                // "Cooled_Temp".
                tempDouble = cooledValue * 100;
                tempDouble = Math.floor(tempDouble) / 100;
                editor.putFloat("Cooled_Temp", cooledValue);
                // commit writes synchronously, so the value is stored before it is displayed.
                editor.commit();
                showTemperature(CommonUtils.formatDecimal(tempDouble));
            }
            // Both tasks run on the main thread, and the cancel task is queued to run 1100 ms
            // after the rotate task.
            includeView.postDelayed(new CoolingTipsRotateAnimTask(this), 600);
            handler.postDelayed(new CoolingTipsCancelAnimTask(this), 1700);

        } else {
            // Any nonzero layout value puts the main button into detect-apps mode, and onClick
            // later reads this flag to choose HomeScreen.
            detectAppsMode = true;
            button.setText(getResources().getString(R.string.detect_apps));
            littleHighLayout.setVisibility(View.VISIBLE);
        }

        // Runs in both modes, after the branch above has set which layout is visible.
        startAnimations();

        //overall text views here
        cpuHotText.setTypeface(App.labelTypeface);
        tempText.setTypeface(App.bodyTypeface);
        cooledUnitText.setTypeface(App.bodyTypeface);
        cooledTempText.setTypeface(App.bodyTypeface);
        unitText.setTypeface(App.bodyTypeface);
        littleText.setTypeface(App.labelTypeface);
        cpuHotSubText.setTypeface(App.labelTypeface);
        optimizedText.setTypeface(App.labelTypeface);
        insText.setTypeface(App.labelTypeface);
        textView9.setTypeface(App.headingTypeface);
        textView10.setTypeface(App.bodyTypeface);
        textView11.setTypeface(App.headingTypeface);
        textView12.setTypeface(App.bodyTypeface);
        textView13.setTypeface(App.headingTypeface);
        textView14.setTypeface(App.bodyTypeface);
        button.setTypeface(App.labelTypeface);
        textView8.setTypeface(App.labelTypeface);


        nativeExpressAdViewLarge = findViewById(R.id.NativeLarge);
        nativeExpressAdViewLarge.setAdListener(new CoolingTipsSecondAdListener(this));

        //load the native ad
        nativeExpressAdViewLarge.a(new com.google.android.gms.ads.f().a());
    }


    /**
     * Expects Celsius. A tempunit of 2 converts to Fahrenheit, while 1 and every other value keep
     * Celsius, and the result is also stored in the temperature and unitSymbol fields. The current
     * and cooled readouts get the same text. Any exception is logged and not rethrown.
     */
    public void showTemperature(float celsius) {
        try {
            int tempUnitMode = prefs.getInt("tempunit", 0);
            if(tempUnitMode==1){
                unitSymbol = "°C";
                temperature = celsius;
            }else if(tempUnitMode==2){
                unitSymbol = "°F";
                temperature = CommonUtils.celsiusToFahrenheit(celsius);
            }else{
                unitSymbol = "°C";
                temperature = celsius;
            }
            // Concatenating a float prints it as Float.toString does, so 36.95f shows as "36.95".
            tempText.setText(temperature+"");
            unitText.setText(unitSymbol+"");
            cooledTempText.setText(temperature+"");
            cooledUnitText.setText(unitSymbol+"");
        } catch (Exception e) {
            Log.e("Exception", "RunningApps batteryInfoReceiver: " + e.getMessage());
        }
    }


    public void startAnimations() {
        // The new Handler binds to the calling thread's looper, which is the main thread when
        // called from initViews, so the starter task runs there after 1.5 seconds.
        new Handler().postDelayed(new CoolingTipsAnimStarterTask(this), 1500);

    }


    /**
     * Finishing right after starting Help removes this screen from the back stack, so going back
     * from Help does not return here.
     */
    public void openHelp() {
        Intent i = new Intent(context, Help.class);
        startActivity(i);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        this.finish();
    }

    //on back pressed listener
    @Override
    public void onBackPressed() {
        // The first press only shows the toast. The exit happens when the count reaches 2, and the
        // count is then set back to 0. A reset task thread is started on every press, the second
        // one included.
        backPressCount++;
        if (backPressCount == 1) {
            Toast.makeText(getApplicationContext(), "Press again to exit", Toast.LENGTH_SHORT).show();
        }
        Thread resetCounterTask = new Thread(new CoolingTipsResetDelayTask(this));
        resetCounterTask.start();
        if (backPressCount == 2) {
            backPressCount = 0;
            super.onBackPressed();
        }
    }

    //on click listener method
    @Override
    public void onClick(View view) {
        // Only the listed ids are handled; a click from any other view falls through with no
        // effect.
        switch (view.getId()) {
            case R.id.settingLay:
                Intent i = new Intent(context, SettingActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
                break;

            case R.id.okButton:
                // initViews fixed detectAppsMode from the "layout" preference: a nonzero value
                // goes to HomeScreen and 0 goes to GraphActivity.
                if (detectAppsMode) {
                    startActivity(new Intent(context, HomeScreen.class));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    finish();
                } else {
                    startActivity(new Intent(context, GraphActivity.class));
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    finish();
                }
                break;

            // All four see-more panels lead to the same Help screen.
            case R.id.smartDeviceWorksSeeMoreLay:
                openHelp();
                break;

            case R.id.causeOverHeatSeeMoreLay:
                openHelp();
                break;

            case R.id.damageOverHeatSeeMoreLay:
                openHelp();
                break;

            case R.id.phoneTempSeeMoreLay:
                openHelp();
                break;

            case R.id.ratethoi:
                openAppRating();
                break;
        }
    }

    public void openAppRating() {
        // ACTION_VIEW with a web store link lets the system choose a handler, such as a browser or
        // the store app. Unlike the other targets, this screen is not finished.
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.galneto.master.phone"));
        startActivity(rateIntent);

    }



    @Override
    protected void onResume() {
        super.onResume();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the latest battery
        // state to the receiver at once and then each later change.
        context.registerReceiver(batteryInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // currently registered; that exception is printed and ignored.
            unregisterReceiver(batteryInfoReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
