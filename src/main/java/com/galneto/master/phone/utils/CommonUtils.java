package com.galneto.master.phone.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.media.AudioManager;

import com.galneto.master.phone.model.AppInfo;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * searchResult and matchIndex are static, so their values carry over between calls.
 */
public class CommonUtils {

    private static int searchResult;
    private static int matchIndex;
    public static ArrayList appList = new ArrayList();
    public static int installedCount = 0;

    public static float formatDecimal(double number) {
        // The US number format keeps at most three fraction digits, so 98.24691 becomes 98.247.
        // Grouping is off, so 1234.5 reads back as 1234.5 rather than failing on "1,234.5".
        DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setGroupingUsed(false);
        return Float.valueOf(numberFormat.format(number));
    }

    public static float dpToPx(Resources res, float dp) {

        // The added 0.5 rounds when the caller truncates to int: 10dp at density 1.5 gives 15.5,
        // which becomes 15.
        return (dp * res.getDisplayMetrics().density) + 0.5f;
    }

    public static float spToPx(Resources res, float sp) {

        return sp * res.getDisplayMetrics().scaledDensity;
    }

    /**
     * Returns 2 when packageName matches ignoring case, and 1 otherwise, including for an empty
     * list.
     */
    public static int lacksPackage(ArrayList results, String packageName) {
        if (results.size() == 0) {
            searchResult = 1;
        }
        //search the result to see if the package name
        //is in the result
        for (int i = 0; i < results.size(); i++) {
            if (((AppInfo) results.get(i)).getPackageName().equalsIgnoreCase(
                    packageName)) {
                searchResult = 2;
                break;
            } else {
                searchResult = 1;
                matchIndex = i;
            }
        }
        return searchResult;
    }

    /**
     * Returns the time in seconds since epoch
     */
    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Converts Celsius to Fahrenheit
     */
    public static Float celsiusToFahrenheit(float celsius) {
        DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setGroupingUsed(false);
        // For example, 37.5 becomes 99.5.
        return Float.valueOf(numberFormat.format(celsius * 9 / 5 + 32));
    }


    /**
     * The reverse of lacksPackage: returns 1 and sets matchIndex when found, and 2 when absent
     * or the list is empty.
     */
    public static int containsPackage(ArrayList results, String packageName) {
        if (results.size() == 0) {
            searchResult = 2;
        }
        //search the result to see if the package name
        //is in the result
        for (int i = 0; i < results.size(); i++) {
            if (((AppInfo) results.get(i)).getPackageName().equalsIgnoreCase(
                    packageName)) {

                searchResult = 1;
                matchIndex = i;
                break;
            } else {
                searchResult = 2;
            }
        }
        return searchResult;
    }

    public static AudioManager getAudioManager(Context ctx) {
        return (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
    }

    public static Float fahrenheitToCelsius(float fahrenheit) {
        DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setGroupingUsed(false);
        // For example, 99.5 becomes 37.5.
        return Float.valueOf(numberFormat.format((fahrenheit - 32) * 5 / 9));
    }

    /**
     * Appends to the static appList without clearing it, so repeated calls add duplicate entries.
     */
    public static void loadInstalledApps(Context context) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);

        for (int i = 0; i < packages.size(); i++) {
            PackageInfo p = packages.get(i);
            AppInfo newInfo = new AppInfo();
            newInfo.setPackageName(p.packageName);
            appList.add(newInfo);
        }

    }

    /**
     * size is in kilobytes and is truncated to a whole number: 1536 gives "1 MB" and 2097152 gives
     * "2 GB".
     */
    public static String formatSize(float size) {
        String suffix = "KB";

        if (size >= 1024) {
            suffix = "MB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "GB";
                size /= 1024;
            }
        }

        return String.format(Locale.US, "%d %s", (int) size, suffix);
    }

}
