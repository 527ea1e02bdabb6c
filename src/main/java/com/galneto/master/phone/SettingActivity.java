/*
 * Settings screen backed by the default SharedPreferences: sound on/off under "soundchk",
 * notifications on/off under "notify" and the temperature unit under "tempunit". onCreate binds
 * the views, restores each option's highlight from the preferences and registers the screen as
 * click listener for the rows. onClick flips a setting, opens store or email intents, or navigates
 * away and finishes. Turning notifications on schedules a repeating alarm that broadcasts to
 * NotificationReceiver, and turning them off cancels it. The public static tempUnit uses 1 for the
 * degree option and 0 for fahrenheit, while the stored "tempunit" uses 1 and 2.
 */
package com.galneto.master.phone;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galneto.master.phone.autocool.NotificationReceiver;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.Calendar;

public class SettingActivity extends android.support.v7.a.e implements View.OnClickListener {

    Context context;
    /**
     * Every change goes through the single editor below and is committed at once.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private String androidVersion;
    private String deviceModel;
    private RelativeLayout backLay;
    private RelativeLayout rateUsLay;
    private RelativeLayout aboutUsLay;
    private RelativeLayout moreAppsLay;
    private RelativeLayout feedbackLay;
    private RelativeLayout soundLay;
    private RelativeLayout tempUnitLay;
    private RelativeLayout alarmLay;
    private RelativeLayout notifyOnLay;
    private RelativeLayout notifyOffLay;
    private RelativeLayout degreeLay;
    private RelativeLayout fahrenheitLay;
    private RelativeLayout soundOnLay;
    private RelativeLayout soundOffLay;
    private RelativeLayout ignoreListLay;
    private CheckBox checkBox;
    AdView adView;
    /**
     * Read once in onCreate with a default of true; later toggles update the preferences but not
     * this field.
     */
    private boolean soundEnabled;
    private TextView fahrenheitTxt;
    private TextView degreeTxt;
    private TextView soundOnTxt;
    private TextView soundOffTxt;
    private TextView textView8;
    private TextView tempTxt;
    private TextView notifyOnTxt;
    private TextView notifyOffTxt;
    private TextView notifyTxt;
    private TextView textView11;
    private TextView moreAppTxt;
    private TextView feedbackTxt;
    private TextView soundTxt;
    private TextView ignoreTxt;
    /**
     * The "tempunit" value read in onCreate: 1 or 2 selects an option, and anything else,
     * including the default 0, falls back to the degree option.
     */
    private int savedTempUnit;
    /**
     * Starts at 1 before onCreate runs; every branch that writes "tempunit" updates it in the same
     * step (stored 1 gives 1, stored 2 gives 0).
     */
    public static int tempUnit = 1;
    /**
     * Only read in returnToMainScreen: true opens RunningApps and false opens CoolingTips.
     */
    public static boolean runningAppsMode = false;
    NativeExpressAdView nativeAdView;

    /**
     * Starts RunningApps or CoolingTips according to runningAppsMode with a push-right transition,
     * then finishes this screen. Any exception is swallowed, so a failed start leaves the user on
     * this screen.
     */
    public void returnToMainScreen()
    {
        try
        {
            Intent mainScreen = runningAppsMode
                    ? new Intent(context, RunningApps.class)
                    : new Intent(context, CoolingTips.class);


            startActivity(mainScreen);
            // Called right after startActivity so that the transition applies to that launch.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            finish();
        }
        catch(Exception e)
        {

        }
    }

    /**
     * Highlights the On option, dims Off and commits "soundchk" as true. onCreate also calls it,
     * so restoring the screen writes the same value back.
     */
    public void selectSoundOn()
    {
        soundOnLay.setBackgroundResource(R.drawable.enable_border);
        soundOnTxt.setTextColor(getResources().getColor(R.color.listitem));
        soundOffLay.setBackgroundResource(R.drawable.disable_border);
        soundOffTxt.setTextColor(getResources().getColor(R.color.colorPrimaryText));
        prefsEditor.putBoolean("soundchk", true);
        prefsEditor.commit();
    }

    /**
     * Mirror of selectSoundOn: highlights Off, dims On and commits "soundchk" as false.
     */
    public void selectSoundOff()
    {
        soundOffLay.setBackgroundResource(R.drawable.enable_border);
        soundOffTxt.setTextColor(getResources().getColor(R.color.listitem));
        soundOnLay.setBackgroundResource(R.drawable.disable_border);
        soundOnTxt.setTextColor(getResources().getColor(R.color.colorPrimaryText));
        prefsEditor.putBoolean("soundchk", false);
        prefsEditor.commit();
    }

    /**
     * Highlights On, commits "notify" as true and then schedules the alarm. onCreate calls this
     * whenever the setting is already on, so each opening of the screen reschedules the alarm and
     * moves its first firing to 15 minutes after that moment.
     */
    public void selectNotifyOn()
    {
        notifyOnLay.setBackgroundResource(R.drawable.enable_border);
        notifyOnTxt.setTextColor(getResources().getColor(R.color.listitem));
        notifyOffLay.setBackgroundResource(R.drawable.disable_border);
        notifyOffTxt.setTextColor(getResources().getColor(R.color.colorPrimaryText));
        prefsEditor.putBoolean("notify", true);
        prefsEditor.commit();
        scheduleNotificationAlarm();
    }

    @Override
    public void onBackPressed()
    {

        // Default back handling runs first; returnToMainScreen then still starts the chosen main
        // screen and finishes this one.
        super.onBackPressed();

        returnToMainScreen();
    }

    @Override
    public void onClick(View v)
    {
        // Every case returns; aboutuslay is registered for clicks in onCreate but matches no case,
        // so tapping it does nothing.
        switch (v.getId())
        {
            case R.id.backlay:
                returnToMainScreen();
                return;
            case R.id.RateUslay:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.galneto.master.phone")));
                return;
            case R.id.moreappsLay:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Publisher&hl=en_GB")));
                return;
            // Builds an email intent whose subject is "Feedback - ", then app_ver, then model and
            // release in brackets; e.g. app_ver "1.2" on model X running 9 gives "Feedback - 1.2
            // [X-9]".
            case R.id.feedbackLay:
                try
                {
                    this.androidVersion = Build.VERSION.RELEASE;
                    this.deviceModel = Build.MODEL;
                    Intent feedbackIntent = new Intent(Intent.ACTION_SEND);
                    // message/rfc822 limits the choice of handlers to apps that accept email
                    // messages.
                    feedbackIntent.setType("message/rfc822");
                    feedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                    StringBuilder sb = new StringBuilder();
                    sb.append("Feedback - ").append(getResources().getString(R.string.app_ver));
                    sb.append(" [").append(this.deviceModel).append("-").append(this.androidVersion).append("]");
                    feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, sb.toString());
                    feedbackIntent.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(feedbackIntent);
                    return;
                }
                catch (Exception e)
                {
                    Toast.makeText(this.context, "Please Install app for email", Toast.LENGTH_LONG).show();
                    return;
                }
            // Finishing after the start removes this screen from the back stack.
            case R.id.ignoreListLay:
                startActivity(new Intent(context, IgnoreListActivity.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
                return;
            case R.id.soundLay:
                // onCreate always commits "soundchk" through selectSoundOn or selectSoundOff, so a
                // value is stored by the time of any click and the false default is not reached
                // here.
                if (this.prefs.getBoolean("soundchk", false))
                {
                    selectSoundOff();
                    return;
                }
                selectSoundOn();
                return;
            case R.id.alarmLay:
                // selectNotifyOn and selectNotifyOff also schedule or cancel the alarm, so the
                // stored flag and the alarm change together.
                if (this.prefs.getBoolean("notify", false))
                {
                    selectNotifyOff();
                    return;
                }
                selectNotifyOn();
                return;
            case R.id.temUnitlay:
                // tempUnit 0 (fahrenheit selected) switches to the degree option, storing 1 and
                // setting tempUnit to 1; any other value switches to fahrenheit, storing 2 and
                // setting tempUnit to 0. These branches set plain colours, whereas onCreate uses
                // the border drawables.
                if (tempUnit == 0)
                {
                    this.degreeLay.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                    this.degreeTxt.setTextColor(getResources().getColor(R.color.listitem));
                    this.fahrenheitLay.setBackgroundColor(getResources().getColor(R.color.disable));
                    this.fahrenheitTxt.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                    prefsEditor.putInt("tempunit", 1);
                    prefsEditor.commit();
                    tempUnit = 1;
                    return;
                }
                this.fahrenheitLay.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                this.fahrenheitTxt.setTextColor(getResources().getColor(R.color.listitem));
                this.degreeLay.setBackgroundColor(getResources().getColor(R.color.disable));
                this.degreeTxt.setTextColor(getResources().getColor(R.color.colorPrimaryText));
                prefsEditor.putInt("tempunit", 2);
                prefsEditor.commit();
                tempUnit = 0;
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        this.context = this;
        // Default shared preferences keyed to this app; the editor made from them is kept for
        // every later write.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.prefsEditor = this.prefs.edit();
        this.backLay = findViewById(R.id.backlay);
        this.rateUsLay = findViewById(R.id.RateUslay);
        this.aboutUsLay = findViewById(R.id.aboutuslay);
        this.checkBox = findViewById(R.id.checkBox);
        this.moreAppsLay = findViewById(R.id.moreappsLay);
        this.feedbackLay = findViewById(R.id.feedbackLay);
        this.ignoreListLay = findViewById(R.id.ignoreListLay);
        this.soundLay = findViewById(R.id.soundLay);
        this.tempUnitLay = findViewById(R.id.temUnitlay);
        this.soundOnLay = findViewById(R.id.soundOnLay);
        this.soundOffLay = findViewById(R.id.soundOffLay);
        this.fahrenheitLay = findViewById(R.id.farronLay);
        this.degreeLay = findViewById(R.id.degreeLay);
        this.alarmLay = findViewById(R.id.alarmLay);
        this.notifyOnLay = findViewById(R.id.notifyOnLay);
        this.notifyOffLay = findViewById(R.id.notifyOffLay);
        this.notifyOnTxt = findViewById(R.id.notifyOnTxt);
        this.notifyOffTxt = findViewById(R.id.notifyOffTxt);
        this.notifyTxt = findViewById(R.id.notifyTxt);
        this.textView8 = findViewById(R.id.textView8);
        this.textView11 = findViewById(R.id.textView11);
        this.moreAppTxt = findViewById(R.id.moreappTxt);
        this.feedbackTxt = findViewById(R.id.feedbackTxt);
        this.ignoreTxt = findViewById(R.id.ignoreTxt);
        this.soundTxt = findViewById(R.id.soundTxt);
        this.soundOnTxt = findViewById(R.id.soundOnTxt);
        this.soundOffTxt = findViewById(R.id.soundOffTxt);
        this.tempTxt = findViewById(R.id.temptxt);
        this.fahrenheitTxt = findViewById(R.id.faroonTxt);
        this.degreeTxt = findViewById(R.id.degreeTxt);
        this.notifyOnTxt.setTypeface(App.lightTypeface);
        this.notifyOffTxt.setTypeface(App.lightTypeface);
        this.notifyTxt.setTypeface(App.lightTypeface);
        this.textView8.setTypeface(App.lightTypeface);
        this.textView11.setTypeface(App.lightTypeface);
        this.moreAppTxt.setTypeface(App.lightTypeface);
        this.feedbackTxt.setTypeface(App.lightTypeface);
        this.ignoreTxt.setTypeface(App.lightTypeface);
        this.soundTxt.setTypeface(App.lightTypeface);
        this.soundOnTxt.setTypeface(App.lightTypeface);
        this.soundOffTxt.setTypeface(App.lightTypeface);
        this.tempTxt.setTypeface(App.lightTypeface);
        this.fahrenheitTxt.setTypeface(App.lightTypeface);
        this.degreeTxt.setTypeface(App.lightTypeface);
        // Sound defaults to on when it was never stored, while notifications default to off.
        this.soundEnabled = this.prefs.getBoolean("soundchk", true);
        if (this.soundEnabled)
        {
            selectSoundOn();
        }
        else
        {
            selectSoundOff();
        }
        if (this.prefs.getBoolean("notify", false))
        {
            selectNotifyOn();
        }
        else
        {
            selectNotifyOff();
        }
        // Unknown or missing values are normalised: a stored 0, or anything other than 1 or 2,
        // takes the last branch, which writes 1 back and sets tempUnit to 1.
        this.savedTempUnit = prefs.getInt("tempunit", 0);
        if (savedTempUnit == 1)
        {
            this.degreeLay.setBackgroundResource(R.drawable.enable_border);
            this.degreeTxt.setTextColor(getResources().getColor(R.color.listitem));
            this.fahrenheitLay.setBackgroundResource(R.drawable.disable_border);
            this.fahrenheitTxt.setTextColor(getResources().getColor(R.color.colorPrimaryText));
            prefsEditor.putInt("tempunit", 1);
            prefsEditor.commit();
            tempUnit = 1;
        }
        else if (savedTempUnit == 2)
        {
            this.fahrenheitLay.setBackgroundResource(R.drawable.enable_border);
            this.fahrenheitTxt.setTextColor(getResources().getColor(R.color.listitem));
            this.degreeLay.setBackgroundResource(R.drawable.disable_border);
            this.degreeTxt.setTextColor(getResources().getColor(R.color.colorPrimaryText));
            prefsEditor.putInt("tempunit", 2);
            prefsEditor.commit();
            tempUnit = 0;
        }
        else
        {
            this.degreeLay.setBackgroundResource(R.drawable.enable_border);
            this.degreeTxt.setTextColor(getResources().getColor(R.color.listitem));
            this.fahrenheitLay.setBackgroundResource(R.drawable.disable_border);
            this.fahrenheitTxt.setTextColor(getResources().getColor(R.color.colorPrimaryText));
            prefsEditor.putInt("tempunit", 1);
            prefsEditor.commit();
            tempUnit = 1;
        }
        // The listeners are registered only after the initial state has been restored, so a click
        // cannot meet half-set views.
        this.backLay.setOnClickListener(this);
        this.rateUsLay.setOnClickListener(this);
        this.aboutUsLay.setOnClickListener(this);
        this.moreAppsLay.setOnClickListener(this);
        this.feedbackLay.setOnClickListener(this);
        this.ignoreListLay.setOnClickListener(this);
        this.soundLay.setOnClickListener(this);
        this.tempUnitLay.setOnClickListener(this);
        this.alarmLay.setOnClickListener(this);
        this.nativeAdView = findViewById(R.id.NativeLarge);
        // The listener is attached before a() is called on the view.
        this.nativeAdView.setAdListener(new SettingActivitySecondAdListener(this));
        this.nativeAdView.a(new com.google.android.gms.ads.f().a());
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Highlights Off, stores "notify" false and cancels the repeating alarm.
     */
    public void selectNotifyOff()
    {
        this.notifyOffLay.setBackgroundResource(R.drawable.enable_border);
        this.notifyOffTxt.setTextColor(getResources().getColor(R.color.listitem));
        this.notifyOnLay.setBackgroundResource(R.drawable.disable_border);
        this.notifyOnTxt.setTextColor(getResources().getColor(R.color.colorPrimaryText));
        prefsEditor.putBoolean("notify", false);
        // The PendingIntent used below is built with the same context, request code 0, receiver
        // intent and flags as in scheduleNotificationAlarm, so it matches that alarm; cancelling
        // when no alarm is set does nothing.
        prefsEditor.commit();
        ((AlarmManager)getSystemService(ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationReceiver.class), 0));
    }

    /**
     * Sets a repeating RTC alarm that broadcasts to NotificationReceiver, first 15 minutes from
     * now and then every fifteen minutes; e.g. called at 10:00, it fires near 10:15 and 10:30. An
     * alarm already set with a matching PendingIntent is replaced. RTC does not wake the device,
     * so a firing that falls due while the device sleeps is delivered when it next wakes.
     */
    public void scheduleNotificationAlarm()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, 15);
        Intent notificationIntent = new Intent(context, NotificationReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, notificationIntent, 0);
        ((AlarmManager)getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent);
    }
}
