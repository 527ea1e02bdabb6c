/*
 * Runs in the background to alert when the battery gets hot. Each start command registers a
 * BatteryReceiver for battery-change broadcasts. That receiver fills the shared time and
 * temperature fields and, once its conditions hold, calls updateTemperature. updateTemperature
 * converts to the preferred unit and hands text to showNotification, after which the receiver
 * stops the service. onCreate must run first because it sets prefs, which both the receiver and
 * the notification code read; onDestroy unregisters the receiver.
 */
package com.galneto.master.phone.autocool;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.galneto.master.phone.R;
import com.galneto.master.phone.SplashActivity;
import com.galneto.master.phone.utils.CommonUtils;

public class TempStatusService extends Service {

    /**
     * Fixed id, so each new alert replaces the previous notification rather than stacking.
     */
    private static int notificationId = 1;
    public NotificationManager notificationManager;
    /**
     * Created by the field initializer so the same instance is registered in onStartCommand and
     * unregistered in onDestroy.
     */
    BroadcastReceiver batteryReceiver = new BatteryReceiver(TempStatusService.this);
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    private Context context;
    private String unit;
    public float displayTemperature = 0f; //shown in the user-specified units
    /*time*/
    long currentTime, lastTime, elapsed;
    /**
     * The unmodified temperature that the system returns;
     * may be modified to suit user specified units
     */
    float rawTemperature;

    /**
     * Updates the in-display temperature with the supplied value,
     * modified for the user-specified units, if necessary
     *
     * @param temperature the temperature reported by the data source
     */
    public void updateTemperature(float temperature, Context context) {
        // Unit choice from preferences: 1 is Celsius, 2 is Fahrenheit, and 0 or any other value
        // falls back to Celsius; e.g. 35.2 with unit 2 shows 95.36 °F.
        int unitIndex = prefs.getInt("tempunit", 0);
        //Celsius
        if (unitIndex == 1) {
            unit = "\u00b0C";
            displayTemperature = temperature;
        }
        //Fahrenheit
        else if (unitIndex == 2) {
            unit = "\u00b0F";
            displayTemperature = CommonUtils.celsiusToFahrenheit(temperature);
        } else {
            unit = "\u00b0C";
            displayTemperature = temperature;
        }

        showNotification(context, "" + unit, "" + displayTemperature);
    }


    public void showNotification(Context context, String unit, String displayTemperature) {
        CharSequence contentTitle = "";
        Intent notificationIntent;
        PendingIntent contentIntent;
        long when = System.currentTimeMillis();

        Notification notification;
        notification = new Notification(R.drawable.icon, contentTitle, when);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_lay);

        // Auto-cancel removes the alert once tapped; vibration uses the system default.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        contentView.setTextViewText(R.id.tempText,
                "" + displayTemperature);
        contentView.setTextViewText(R.id.unitTxt, "" + unit);

        // Sound plays only when the sound option (default on) is set and the ringer is in normal
        // mode; silent or vibrate mode leaves it mute.
        boolean alert = prefs.getBoolean("soundchk", true);
        AudioManager manager = CommonUtils.getAudioManager(context);
        int state = manager.getRingerMode();
        if (state == AudioManager.RINGER_MODE_NORMAL && alert)
            notification.sound = Uri.parse("android.resource://com.precinct.coolmaster/raw/notify");
        else
            notification.sound = null;


        notification.contentView = contentView;
        notificationIntent = new Intent(context, SplashActivity.class);
        // Tapping opens the splash screen; FLAG_CANCEL_CURRENT replaces any earlier pending intent
        // with request code 0.
        contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        notification.contentIntent = contentIntent;

        notificationManager.notify(notificationId, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {

        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        context = TempStatusService.this;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
    }

    @Override
    public void onDestroy() {

        //unregister the receiver that monitors the temperatures
        try {
            // Caught because unregistering throws if no start command ever registered the
            // receiver.
            unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
            Log.e("onDestroy()", "" + e.getMessage());
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Registered on every start command; ACTION_BATTERY_CHANGED is sticky, so the receiver
        // fires at once with the current battery state.
        registerReceiver(
                batteryReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        return super.onStartCommand(intent, flags, startId);
    }
}
