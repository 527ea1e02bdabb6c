/*
 * Each typeface is made once in onCreate and kept in a static field, so every screen shares the
 * same instances instead of creating its own.
 */
package com.galneto.master.phone;

import android.app.Application;
import android.graphics.Typeface;

/**
 * The application: sets the typefaces that every screen reads, from the platform's own families.
 */
public class App extends Application {

    /**
     * Null until onCreate runs. It runs before any activity is created, so screens can read them
     * in their own onCreate.
     */
    public static Typeface lightTypeface, bodyTypeface, labelTypeface, headingTypeface, buttonTypeface, temperatureTypeface;

    @Override
    public void onCreate() {
        super.onCreate();
        lightTypeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        bodyTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
        labelTypeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
        headingTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        buttonTypeface = Typeface.create("sans-serif", Typeface.BOLD);
        temperatureTypeface = Typeface.create("sans-serif-thin", Typeface.NORMAL);
    }
}
