/*
 * Pins down CommonUtils' temperature conversions, decimal rounding, size formatting and the int
 * codes returned by its case-insensitive package lookups.
 */
package com.galneto.master.phone.utils;

import static org.junit.Assert.assertEquals;

import com.galneto.master.phone.model.AppInfo;

import org.junit.Test;

import java.util.ArrayList;

public class CommonUtilsTest {

    @Test
    public void convertsUnitsAndFormatsSizes() {
        assertEquals(99.5f, CommonUtils.celsiusToFahrenheit(37.5f), 0f);
        assertEquals(37.5f, CommonUtils.fahrenheitToCelsius(99.5f), 0f);
        assertEquals(1832f, CommonUtils.celsiusToFahrenheit(1000f), 0f);
        assertEquals(1234.568f, CommonUtils.formatDecimal(1234.5678), 0f);
        // The argument counts kilobytes. 1023 stays in KB. 1536 KB is 1.5 MB but prints "1 MB", so
        // the fraction is dropped. 2*1024*1024 KB reaches "2 GB".
        assertEquals("1023 KB", CommonUtils.formatSize(1023));
        assertEquals("1 MB", CommonUtils.formatSize(1536));
        assertEquals("1023 MB", CommonUtils.formatSize(1023 * 1024));
        assertEquals("2 GB", CommonUtils.formatSize(2 * 1024 * 1024));
    }

    @Test
    public void findsPackagesIgnoringCase() {
        AppInfo app = new AppInfo();
        app.setPackageName("com.example.game");
        ArrayList<AppInfo> list = new ArrayList<>();
        list.add(app);
        ArrayList<AppInfo> empty = new ArrayList<>();

        // lacksPackage returns 2 when some package matches ignoring case and 1 when none does, an
        // empty list included. containsPackage below returns the opposite codes.
        assertEquals(2, CommonUtils.lacksPackage(list, "COM.example.game"));
        assertEquals(1, CommonUtils.lacksPackage(list, "com.example.other"));
        assertEquals(1, CommonUtils.lacksPackage(empty, "com.example.game"));
        assertEquals(1, CommonUtils.containsPackage(list, "com.example.GAME"));
        assertEquals(2, CommonUtils.containsPackage(list, "com.example.other"));
        assertEquals(2, CommonUtils.containsPackage(empty, "com.example.game"));
    }
}
