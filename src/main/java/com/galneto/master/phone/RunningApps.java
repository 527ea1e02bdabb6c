/*
 * Shows the running apps from HomeScreen.pidList and marks every app not on the ignore list as
 * selected. A cool-down click kills the selected apps' background processes while a timed fan
 * animation plays, then shows the new temperature and moves on to CoolingTips. onCreate binds
 * views, loads animations and ads, registers the battery receiver and schedules the list's entry
 * animations on one shared Handler. It then drops ignored apps from pidList and trims appIndexes
 * to match. onClick waits, swaps the list for the fan view and calls coolDown, which posts the
 * remaining steps at fixed delays from 500 to 12500 ms. Temperatures are shown in the unit picked
 * by the "tempunit" preference but stored in Celsius, and onDestroy removes all pending steps,
 * releases the sound and unregisters the receiver.
 */
package com.galneto.master.phone;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a.a.a.a.a;
import com.galneto.master.phone.adapter.RunningAppsAdapter;
import com.galneto.master.phone.model.AppInfo;
import com.galneto.master.phone.utils.CommonUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * In this activity the selected running apps are ended on coolDown click.
 * Temperature fans animation is shown in this activity.
 */
public class RunningApps extends android.support.v7.a.e implements View.OnClickListener, Animation.AnimationListener
{
    //These global variables will initialize from different points of this activity
    ImageView snowImage, fanImage, fanBg, tickImage;
    private ImageView shadowImage;
    private TextView appsText, noOfAppsText, tempText, tempUnitText;
    TextView pleaseWaitText, killingMsg;
    TextView coolDownText;
    private TextView titleText;
    private TextView descriptionText, boostText;
    TextView memoryCleanText;
    private RelativeLayout backLayout;
    RelativeLayout cardsLayout1, coolDownLayout;
    private RelativeLayout headLayout;
    RelativeLayout animationLayout, tempMainLayout;
    private RelativeLayout transparentLayout;
    RelativeLayout mainLayout, tickLayout;
    /**
     * Static, so it is shared by every instance of this activity; setUpRunnable in onCreate sets
     * it true again once the adapter is attached.
     */
    public static boolean isRunning = true;
    /**
     * Holds the temperature in the unit currently displayed, not necessarily Celsius, which is why
     * coolDownRunnable converts it back when "tempunit" is 2.
     */
    public float temperature = 0;
    boolean soundEnabled;
    com.google.android.gms.ads.j interstitialAd;
    Context context;
    AdView bannerAd, secondAd;
    Animation rotateAnim, spareAnim, fadeInAnim, toMiddleAnim, bottomTopAnim, shakeAnim, growAnim, topBottomFadeInAnim;
    private Animation fromMiddleAnim;
    private Animation heartbeatAnim;
    Animation downAnim;
    /**
     * One Handler, created with the activity, runs every delayed step on the thread that built the
     * activity, so onDestroy can drop all pending steps with a single call.
     */
    private Handler handler = new Handler();
    private String tempUnitSymbol;
    /**
     * Filled at the end of onCreate with the AppInfo entries whose package is on the ignore list;
     * each of them is then removed from pidList.
     */
    public ArrayList ignoredApps = new ArrayList();
    private ActivityManager activityManager;
    private float lastTemp;
    /**
     * Positions in pidList counted as selected; its size decides whether a cool-down click does
     * anything and gives the number shown in the killing message.
     */
    ArrayList appIndexes = new ArrayList();
    a animAdapter;
    private Format dateFormat = new SimpleDateFormat("dd-MM-yyyy, HH:mm:ss aa");
    /**
     * Flipped each time fromMiddleAnim ends; decides whether the next end of toMiddleAnim swaps in
     * the tick or the fan image.
     */
    boolean toggleState = true;
    RunningAppsAdapter runningAdapter;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    MediaPlayer fanSound;
    ListView runningList;
    int appCount;
    /**
     * Set when a cool-down starts, so further clicks during the sequence are ignored.
     */
    boolean coolingDown;

    /**
     * This method shows temperature on TextView in the selected unit and stores it.
     */
    public void showTemperature(float temp)
    {
        // Unit 2 means Fahrenheit; 1 and any other value, including the default 0, show Celsius.
        // With unit 2 the displayed value is celsiusToFahrenheit(temp) with °F, and that converted
        // value is what temperature and lastTemp keep.
        int tempVal = prefs.getInt("tempunit", 0);

        if (tempVal == 1)
        {
            tempUnitSymbol = "°C";
            temperature = temp;
        }
        else if (tempVal == 2)
        {
            tempUnitSymbol = "°F";
            temperature = CommonUtils.celsiusToFahrenheit(temp);
        }
        else
        {
            tempUnitSymbol = "°C";
            temperature = temp;
        }
        lastTemp = temperature;

        // Concatenating with an empty string prints the float in its default form, for example
        // 30.0.
        tempText.setText(temperature + "");
        tempUnitText.setText(tempUnitSymbol + "");
        // The stored value stays in Celsius, as every reader of "tempValue" converts from it.
        prefsEditor.putFloat("tempValue", temp);
        prefsEditor.commit();
    }

    //This method ends(kill) selected running apps.
    public void coolDown(float temp)
    {
        // Records when this cool-down happened, in milliseconds under "time" and in
        // CommonUtils.nowSeconds() under "unixTime", and sets "tempVal" to 1, all committed before
        // any app is killed.
        long curTime = System.currentTimeMillis();
        prefsEditor.putLong("time", curTime);
        prefsEditor.putLong("unixTime", CommonUtils.nowSeconds());
        prefsEditor.putInt("tempVal", 1);
        prefsEditor.commit();

        //After a removal the next app moves into index i, so i is only advanced for kept apps.
        for (int i = 0; i < HomeScreen.pidList.size(); )
        {
            if (HomeScreen.pidList.get(i).isSelected())
            {
                // Only the package's background processes are ended. The entry then leaves
                // pidList, and the adapter built over HomeScreen.pidList is told to refresh after
                // each removal.
                activityManager.killBackgroundProcesses(HomeScreen.pidList.get(i).getPackageName());
                HomeScreen.pidList.remove(i);
                runningAdapter.notifyDataSetChanged();
            }
            else
            {
                i++;
            }
        }


        // The steps below are posted in source order but run by delay: 500 list back, 1500 fan
        // spin, 1600 snow pulse, 5000 app icons, 6500 fan stopped, 7500 list hidden, 7700
        // temperature, 8700 overlay ended, 12500 leave.
        Runnable rotateFanRunnable = () -> fanImage.startAnimation(rotateAnim);
        handler.postDelayed(rotateFanRunnable, 1500);

        Runnable hideListRunnable = () -> {

            runningList.clearAnimation();
            cardsLayout1.setVisibility(View.GONE);
            cardsLayout1.clearAnimation();
            runningList.setVisibility(View.GONE);
            transparentLayout.startAnimation(topBottomFadeInAnim);
            transparentLayout.setVisibility(View.GONE);
            appLayout.setVisibility(View.GONE);
            tempMainLayout.setVisibility(View.VISIBLE);

        };
        handler.postDelayed(hideListRunnable, 7500);

        Runnable showListRunnable = () -> {

            transparentLayout.setVisibility(View.VISIBLE);
            runningList.setVisibility(View.VISIBLE);
            cardsLayout1.setVisibility(View.VISIBLE);
            cardsLayout1.setAnimation(topBottomFadeInAnim);
        };
        // Runs first, 500 ms in, bringing the list and cards back into view before the fan starts
        // spinning.
        handler.postDelayed(showListRunnable, 500);

        Runnable showAppsRunnable = () -> {

            transparentLayout.startAnimation(topBottomFadeInAnim);
            transparentLayout.setVisibility(View.GONE);
            appLayout.setAnimation(topBottomFadeInAnim);
            appLayout.setVisibility(View.VISIBLE);

        };
        // At 5000 ms the overlay fades out and the row of app icons set up in onCreate fades in.
        handler.postDelayed(showAppsRunnable, 5000);

        Runnable heartbeatRunnable = () -> snowImage.startAnimation(heartbeatAnim);
        handler.postDelayed(heartbeatRunnable, 1600);

        Runnable stopAnimRunnable = () -> {

            runningList.clearAnimation();
            cardsLayout1.setVisibility(View.GONE);
            cardsLayout1.clearAnimation();
            runningList.setVisibility(View.GONE);
            transparentLayout.startAnimation(topBottomFadeInAnim);
            transparentLayout.setVisibility(View.GONE);
            appLayout.setVisibility(View.GONE);
            tempMainLayout.setVisibility(View.VISIBLE);

            fanImage.clearAnimation();
            fanImage.setVisibility(View.GONE);
            killingMsg.setVisibility(View.GONE);
            pleaseWaitText.setVisibility(View.GONE);
            fanBg.clearAnimation();
            fanBg.setVisibility(View.GONE);

            if (prefs.getBoolean("soundchk", true))
            {
                fanSound.stop();
            }
        };
        // Hides the same layouts that hideListRunnable hides at 7500 ms, one second earlier. It
        // also removes the fan views and stops the looping sound.
        handler.postDelayed(stopAnimRunnable, 6500);

        // temp is the Celsius value passed to coolDown, so showTemperature converts it again for
        // display and stores it as it is.
        Runnable tempRunnable = () -> showTemperature(temp);
        handler.postDelayed(tempRunnable, 7700);

        Runnable endAnimationRunnable = () -> {

            // At 8700 ms, after the temperature is shown, the fan overlay and the banner ad are
            // hidden and only the temperature block stays.
            shakeAnim.cancel();
            fanImage.clearAnimation();
            animationLayout.setVisibility(View.GONE);
            animationLayout.clearAnimation();
            tempText.clearAnimation();
            tempUnitText.clearAnimation();
            bannerAd.setVisibility(View.GONE);
            tempMainLayout.setVisibility(View.VISIBLE);
        };
        handler.postDelayed(endAnimationRunnable, 8700);

        Runnable openTipsRunnable = new OpenCoolingTipsRunnable(this);
        // Last step of the sequence; 12500 ms after coolDown started it leaves this activity for
        // the cooled result on CoolingTips.
        handler.postDelayed(openTipsRunnable, 12500);

    }

    /**
     * This method open GraphActivity. Called on back button click.
     */
    public void openGraphActivity()
    {
        // finish() removes this activity, so going back from GraphActivity does not return here;
        // the transition slides the screens to the right.
        Intent intent = new Intent(context, GraphActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }

    /**
     * This method change temperature unit value when shared preference value is change.
     */
    public void convertTempUnit()
    {
        // temp stays null when the display already matches the preferred unit, so temperature only
        // changes when a conversion really happened.
        Float temp = null;
        if (tempText != null)
        {
            // Works from the displayed text, not the stored value. If the text is empty, as during
            // a cool-down, and the unit differs, Float.valueOf throws NumberFormatException, which
            // onResume catches and logs.
            String text = tempText.getText().toString();
            String unitText = tempUnitText.getText().toString();

            // Example: a display of "86.0" with "°F" and unit set to 1 becomes
            // fahrenheitToCelsius(86.0) shown with °C; with unit 2 the same display is left
            // unchanged.
            int tempVal = prefs.getInt("tempunit", 0);
            if (tempVal == 1)
            {
                if (!unitText.equals("°C"))
                {
                    temp = CommonUtils.fahrenheitToCelsius(Float.valueOf(text));
                    tempText.setText(temp + "");
                    tempUnitText.setText("°C");
                }
                tempUnitSymbol = "°C";
            }
            else if (tempVal == 2)
            {
                if (!unitText.equals("°F"))
                {
                    temp = CommonUtils.celsiusToFahrenheit(Float.valueOf(text));
                    tempText.setText(temp + "");
                    tempUnitText.setText("°F");
                }
                tempUnitSymbol = "°F";
            }
            else
            {
                tempUnitSymbol = null;
            }

            if (temp != null)
            {
                temperature = temp;
            }
        }
    }

    //This method returns the sum of the counts of all selected apps.
    public float getSelectedMemoryTotal()
    {
        // Each position in appIndexes is looked up in pidList and its count added. A position past
        // the end of pidList, possible after coolDown removes entries, throws; the catch logs it
        // and skips that position, so the total covers only positions still in range.
        float memoryTotal = 0;
        for (int i = 0; i < appIndexes.size(); i++)
        {
            try
            {
                memoryTotal += HomeScreen.pidList.get((int) appIndexes.get(i)).getCount();
            }
            catch (Exception e)
            {
                Log.e("", "" + e.getMessage());
            }
        }
        return memoryTotal;
    }

    //This method called when any animation ends on any animation layout.
    @Override
    public void onAnimationEnd(Animation animation)
    {
        try
        {
            // Only toMiddleAnim and fromMiddleAnim have this activity as listener, so the else
            // branch runs when fromMiddleAnim ends.
            if (animation == toMiddleAnim)
            {
                // With toggleState true the turned fan becomes the tick, and the tick layout, the
                // cleaned message and the sound stop follow at 1000, 1800 and 2600 ms. Sequence:
                // true gives tick, fromMiddle end sets false, the next toMiddle end gives the fan
                // image.
                if (toggleState)
                {
                    fanBg.setVisibility(View.GONE);
                    fanImage.setImageResource(R.drawable.tick);
                    Runnable showTickRunnable = () -> tickLayout.setVisibility(View.VISIBLE);
                    handler.postDelayed(showTickRunnable, 1000);

                    Runnable showCleanedRunnable = () -> memoryCleanText.setVisibility(View.VISIBLE);
                    handler.postDelayed(showCleanedRunnable, 1800);

                    Runnable stopSoundRunnable = () -> {

                        // The sound is only started when "soundchk" is on, so it is only stopped
                        // under the same check.
                        if (prefs.getBoolean("soundchk", true))
                        {
                            fanSound.stop();
                        }
                    };
                    handler.postDelayed(stopSoundRunnable, 2600);

                }
                else
                {
                    fanImage.setImageResource(R.drawable.fan_image);
                }

                // Clears the finished half turn and plays fromMiddleAnim, so the swapped image
                // turns back into view.
                fanImage.clearAnimation();
                fanImage.setAnimation(fromMiddleAnim);
                fanImage.startAnimation(fromMiddleAnim);
            }
            else
            {
                toggleState = !toggleState;
            }

        }
        catch (Exception e)
        {
            Log.e("Exception", "RunningApps onAnimationEnd: " + e.getMessage());
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }

    @Override
    public void onAnimationStart(Animation animation)
    {

    }

    @Override
    public void onBackPressed()
    {
        // openGraphActivity already starts GraphActivity and finishes this activity before the
        // default back handling runs.
        openGraphActivity();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.coolDownLay:
                try
                {
                    // The count is read now; the work itself starts 1000 ms later, and coolDown
                    // runs about 2000 ms after the click.
                    appCount = appIndexes.size();

                    Runnable prepareRunnable = () -> {

                        // With nothing in appIndexes, or a cool-down already running, the click
                        // does nothing. appCount was taken at click time, so the message uses the
                        // count from before this 1000 ms wait.
                        if (appIndexes.size() != 0 && !coolingDown)
                        {
                            coolingDown = true;
                            runningList.setVisibility(View.GONE);
                            transparentLayout.setVisibility(View.GONE);
                            tickLayout.setVisibility(View.GONE);
                            cardsLayout1.setVisibility(View.GONE);
                            cardsLayout1.clearAnimation();
                            transparentLayout.clearAnimation();
                            fanImage.setVisibility(View.VISIBLE);
                            fanBg.setVisibility(View.VISIBLE);
                            shadowImage.setVisibility(View.GONE);
                            headLayout.setVisibility(View.GONE);
                            headLayout.clearAnimation();
                            animationLayout.setVisibility(View.VISIBLE);
                            animationLayout.startAnimation(fadeInAnim);
                            tempText.setText("");
                            tempUnitText.setText("");
                            killingMsg.setVisibility(View.VISIBLE);
                            tempMainLayout.setVisibility(View.GONE);
                            killingMsg.setText("Killing " + appCount + " apps");
                            killingMsg.setVisibility(View.VISIBLE);
                            pleaseWaitText.setVisibility(View.VISIBLE);

                            if (prefs.getBoolean("soundchk", true))
                            {
                                fanSound.setLooping(true);
                                fanSound.start();
                            }


                            Runnable coolDownRunnable = () -> {

                                // Compares the current temperature with the stored "temp"
                                // preference. Only a higher current value leads to coolDown;
                                // otherwise the screen goes straight to GraphActivity.
                                float tempo = prefs.getFloat("temp", 0);

                                if (temperature > tempo)
                                {
                                    // coolDown expects Celsius. Units 0 and 1 already display
                                    // Celsius; with unit 2 the displayed Fahrenheit value is
                                    // converted first, and temperature itself is overwritten with
                                    // the Celsius result.
                                    if (prefs.getInt("tempunit", 0) == 0 || prefs.getInt("tempunit", 0) == 1)
                                    {
                                        coolDown(temperature);
                                    }
                                    else
                                    {
                                        temperature = CommonUtils.fahrenheitToCelsius(temperature);
                                        coolDown(temperature);
                                    }
                                }
                                else
                                {
                                    openGraphActivity();
                                }

                            };
                            handler.postDelayed(coolDownRunnable, 1000);

                        }
                    };
                    handler.postDelayed(prepareRunnable, 1000);
                }
                catch (Exception e)
                {
                    Log.e("Exception", "RunningApps coolDownButton: " + e.getMessage());
                }
                break;
            case R.id.settingLay:
                // Opening settings also finishes this activity, so it is built anew when shown
                // again.
                Intent intent = new Intent(context, SettingActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
                break;
            case R.id.backlay:
                openGraphActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;
        // prefs and prefsEditor are set before any other step; showTemperature, coolDown and
        // onCreate's own writes all go through this one editor.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefsEditor = prefs.edit();
        // Created once for each activity instance; onClick starts it looping and onDestroy
        // releases it.
        fanSound = MediaPlayer.create(getApplicationContext(), R.raw.fan_sound);
        prefsEditor.putInt("layout", 0);
        prefsEditor.commit();
        SettingActivity.runningAppsMode = true;
        setContentView(R.layout.activity_running_list);
        context = this;

        // The settings button is wired outside the try, so it still works if later view setup
        // throws.
        settingLayout = findViewById(R.id.settingLay);
        settingLayout.setOnClickListener(this);

        try
        {
            tickImage = findViewById(R.id.tickImage);
            fanBg = findViewById(R.id.fanBg);
            shadowImage = findViewById(R.id.shadowimg);
            headLayout = findViewById(R.id.headlay);
            backLayout = findViewById(R.id.backlay);
            runningList = findViewById(R.id.runningList);
            mainLayout = findViewById(R.id.mainLay);
            coolDownLayout = findViewById(R.id.coolDownLay);
            animationLayout = findViewById(R.id.animation_lay);
            noOfAppsText = findViewById(R.id.noOfApps);
            snowImage = findViewById(R.id.snowImage);
            fanImage = findViewById(R.id.fanImg);
            bannerAd = findViewById(R.id.bannerAd);
            secondAd = findViewById(R.id.Ads1);
            transparentLayout = findViewById(R.id.tranparent);
            tickLayout = findViewById(R.id.tickLay);
            cardsLayout1 = findViewById(R.id.cardsLay1);

            // Shows the count of all pidList entries, taken before the ignored apps are removed at
            // the end of onCreate.
            noOfAppsText.setText(HomeScreen.pidList.size() + "");
            appLayout = findViewById(R.id.appLay);
            tempMainLayout = findViewById(R.id.tempMainLay);
            appImage1 = findViewById(R.id.appImg1);
            appImage2 = findViewById(R.id.appImg2);
            appImage3 = findViewById(R.id.appImg3);
            appImage4 = findViewById(R.id.appImg4);

            // Shows the icons of the first four entries in pidList. With fewer, the rest stay empty.
            if (HomeScreen.pidList.size() > 0) appImage1.setImageDrawable(HomeScreen.pidList.get(0).getIcon());
            if (HomeScreen.pidList.size() > 1) appImage2.setImageDrawable(HomeScreen.pidList.get(1).getIcon());
            if (HomeScreen.pidList.size() > 2) appImage3.setImageDrawable(HomeScreen.pidList.get(2).getIcon());
            if (HomeScreen.pidList.size() > 3) appImage4.setImageDrawable(HomeScreen.pidList.get(3).getIcon());

            appsText = findViewById(R.id.appsText);
            boostText = findViewById(R.id.boostTextView);
            titleText = findViewById(R.id.textView);
            coolDownText = findViewById(R.id.textView13);
            tempText = findViewById(R.id.tempText);
            tempUnitText = findViewById(R.id.tempUnitTextView);
            descriptionText = findViewById(R.id.desText);
            pleaseWaitText = findViewById(R.id.pleaseWaitText);
            killingMsg = findViewById(R.id.killingMsg);
            memoryCleanText = findViewById(R.id.memoryCleanMsg);

            appsText.setTypeface(App.labelTypeface);
            boostText.setTypeface(App.labelTypeface);
            noOfAppsText.setTypeface(App.labelTypeface);
            titleText.setTypeface(App.labelTypeface);
            coolDownText.setTypeface(App.buttonTypeface);
            tempText.setTypeface(App.temperatureTypeface);
            tempUnitText.setTypeface(App.temperatureTypeface);
            descriptionText.setTypeface(App.labelTypeface);
            pleaseWaitText.setTypeface(App.labelTypeface);
            killingMsg.setTypeface(App.labelTypeface);
            memoryCleanText.setTypeface(App.labelTypeface);
            // When the banner loads it becomes visible and "adLoaded" is saved through a separate
            // editor.
            bannerAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                    try
                    {
                        SharedPreferences.Editor prefsEditor = prefs.edit();
                        prefsEditor.putBoolean("adLoaded", true);
                        prefsEditor.commit();
                        bannerAd.setVisibility(View.VISIBLE);
                    }
                    catch (Exception e)
                    {
                        Log.e("Exception", "RunningApps onAdLoaded: " + e.getMessage());
                    }
                }
            });
            bannerAd.a(new com.google.android.gms.ads.f().a());

            secondAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                    secondAd.setVisibility(View.VISIBLE);
                }
            });
            secondAd.a(new com.google.android.gms.ads.f().a());

            interstitialAd = new com.google.android.gms.ads.j(this);
            interstitialAd.a(getString(R.string.interserial_id));

            //Requesting ad loading
            interstitialAd.a(new com.google.android.gms.ads.f().a());

            // set the ad listener
            interstitialAd.a(new AdListener()
            {

                @Override
                public void onAdClosed()
                {
                    interstitialAd.a(new com.google.android.gms.ads.f().a());
                }
            });
            //This listen the clicks on cooldown layout.
            coolDownLayout.setOnClickListener(this);

            //Registers a BroadcastReceiver to receive the battery status changes.
            context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));


            rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate);
            topBottomFadeInAnim = AnimationUtils.loadAnimation(context, R.anim.topbottom_fadein);
            growAnim = AnimationUtils.loadAnimation(context, R.anim.grow_from_middle);
            fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
            shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
            downAnim = AnimationUtils.loadAnimation(this, R.anim.down_from_middle);
            bottomTopAnim = AnimationUtils.loadAnimation(this, R.anim.bottomtop);
            toMiddleAnim = AnimationUtils.loadAnimation(this, R.anim.to_middle);
            toMiddleAnim.setAnimationListener(this);
            fromMiddleAnim = AnimationUtils.loadAnimation(this, R.anim.from_middle);
            heartbeatAnim = AnimationUtils.loadAnimation(this, R.anim.heartbeat);
            fromMiddleAnim.setAnimationListener(this);

            // Used by coolDown for killBackgroundProcesses, which needs the
            // KILL_BACKGROUND_PROCESSES permission.
            activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);

            runningAdapter = new RunningAppsAdapter(this, R.layout.running_item, HomeScreen.pidList);

            // Entry sequence for the list, all timed from this point: 100 ms slide in, 600 ms
            // adapter attached, 1200 ms cards and overlay slide out, 2000 ms list slides right,
            // 3500 ms cards and overlay slide back in.
            Runnable cardRunnable = () -> {

                // spareAnim is reloaded in each step, so each step starts a new animation object
                // instead of restarting a shared one.
                spareAnim = AnimationUtils.loadAnimation(context, R.anim.push_left_in);
                runningList.startAnimation(spareAnim);
                cardsLayout1.startAnimation(spareAnim);
            };
            handler.postDelayed(cardRunnable, 100);

            Runnable alertRunnable = () -> {

                spareAnim = AnimationUtils.loadAnimation(context, R.anim.push_left_out);
                cardsLayout1.startAnimation(spareAnim);
                cardsLayout1.setVisibility(View.GONE);
                transparentLayout.startAnimation(spareAnim);
                transparentLayout.setVisibility(View.GONE);
            };
            handler.postDelayed(alertRunnable, 1200);

            Runnable slideOutRunnable = () -> {

                spareAnim = AnimationUtils.loadAnimation(context, R.anim.push_right_out);
                runningList.startAnimation(spareAnim);
            };
            handler.postDelayed(slideOutRunnable, 2000);

            Runnable slideInRunnable = () -> {

                spareAnim = AnimationUtils.loadAnimation(context, R.anim.push_left_in);
                runningList.startAnimation(spareAnim);
                cardsLayout1.startAnimation(spareAnim);
                cardsLayout1.setVisibility(View.VISIBLE);
                transparentLayout.setVisibility(View.VISIBLE);
            };
            handler.postDelayed(slideInRunnable, 3500);

            Runnable setUpRunnable = () -> {

                // Runs after onCreate has returned, by which time the ignored apps have already
                // left pidList, so the list never shows them.
                runningList.setAdapter(runningAdapter);
                isRunning = true;
            };
            handler.postDelayed(setUpRunnable, 600);

            // Item clicks go to RunningAppsItemClickListener, which receives this activity.
            runningList.setOnItemClickListener(new RunningAppsItemClickListener(this));
            backLayout.setOnClickListener(this);
            // Lollipop and later draw the header's shadow with elevation; older versions show the
            // shadow image instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                headLayout.setElevation(10);
            }
            else
            {
                shadowImage.setVisibility(View.VISIBLE);
            }

            // Positions are recorded before the ignored apps are removed below, which drops one
            // position for each removal.
            for (int i = 0; i < HomeScreen.pidList.size(); i++)
            {
                // Example: five apps give positions 0 to 4.
                appIndexes.add(i);
            }

        }
        catch (Exception e)
        {
            Log.e("Exception", "RunningApps: " + e.getMessage());
        }

        // This loop and the next run outside the try, so they run even when view setup failed.
        // Apps for which containsPackage returns 1 go to ignoredApps, and every other app is marked
        // selected.
        for (int i = 0; i < HomeScreen.pidList.size(); i++)
        {
            AppInfo info = HomeScreen.pidList.get(i);
            if (CommonUtils.containsPackage(IgnoreListActivity.ignoreAppList, info.getPackageName()) == 1)
            {
                ignoredApps.add(info);
            }
            else
            {
                HomeScreen.pidList.get(i).setSelected(true);
            }
        }

        for (int j = 0; j < ignoredApps.size(); j++)
        {
            try
            {
                // Removal by object finds the same AppInfo in pidList, whatever position it now
                // has.
                AppInfo info = (AppInfo) ignoredApps.get(j);
                HomeScreen.pidList.remove(info);
                // Integer.valueOf selects remove(Object), dropping the value equal to the new size
                // rather than an index. Example: five apps with two ignored: sizes become 4 then
                // 3, so 4 and 3 go and appIndexes ends as 0, 1, 2.
                appIndexes.remove(Integer.valueOf(HomeScreen.pidList.size()));
                // runningAdapter is null if view setup failed; both removals above still happen,
                // and the catch logs the exception and moves on to the next ignored app.
                runningAdapter.notifyDataSetChanged();
            }
            catch (Exception e)
            {
                Log.e("", "" + e.getMessage());
            }
        }
    }
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Drops the steps still pending, such as a cool-down left with Back, and the fan sound.
		handler.removeCallbacksAndMessages(null);
		if (fanSound != null)
		{
			fanSound.release();
		}
		try
		{
			// Registration sits inside onCreate's try and may never have happened; unregistering a
			// receiver that was never registered throws IllegalArgumentException, which is caught
			// here.
			unregisterReceiver(batteryReceiver);
		}
		catch (Exception ex)
		{
			Log.e("Exception", "RunningApps onDestroy: " + ex.getMessage());
		}
	}

    @Override
    protected void onResume()
    {
        super.onResume();
        try
        {
            // Re-applies the "tempunit" preference to the displayed temperature each time the
            // activity comes to the front.
            convertTempUnit();
        }
        catch (Exception e)
        {
            Log.e("Exception", "RunningApps onResume: " + e.getMessage());
        }
    }
	
	@Override
	protected void onStart()
	{
		super.onStart();
	}
	
    @Override
    protected void onStop()
    {
        super.onStop();
    }

    /**
     * Initialized with the field declarations, before onCreate runs, so registerReceiver and
     * unregisterReceiver always get a non-null receiver built with this activity.
     */
    public BroadcastReceiver batteryReceiver = new BatteryTempReceiver(this);
	
	/**
	 * These four hold the icons of the first four pidList entries, set in onCreate.
	 */
	private ImageView appImage1 ;
	private ImageView appImage2 ;
	private ImageView appImage3 ;
	private ImageView appImage4 ;
	/**
	 * Row of app icons; coolDown fades it in at 5000 ms and hides it again at 6500 ms.
	 */
	private RelativeLayout appLayout ;
	private RelativeLayout settingLayout ;
}
