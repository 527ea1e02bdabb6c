/*
 * Lays out a header and four text items with their typefaces, and wires the action button, the
 * close button and the banner. It then posts five tasks at fixed delays: the header fade at 100
 * ms, then one per item at 500, 800, 1100 and 1400 ms, 300 ms apart. handler is created on the
 * main thread while the activity is constructed, so every task runs there and may touch the views.
 * elapsedTime and editor are kept in fields for use after onCreate.
 */
package com.galneto.master.phone;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

/**
 * Shown instead of the running apps when the last cool-down was under two minutes ago: the header
 * fades in and the four items appear one after another.
 */
public class AlreadyOptimize extends android.support.v7.a.e {
    Context context;
    TextView headerView, firstItemView, secondItemView, thirdItemView, fourthItemView;
    AdView adLayout;
    Animation fadeInAnimation, itemAnimation;
    SharedPreferences.Editor editor;
    // Milliseconds since the "time" preference was written.
    long elapsedTime;
    private Handler handler = new Handler();

    /**
     * Calls run() directly, so the navigation task executes at once on the calling thread instead
     * of being posted.
     */
    public void handleAction() {
        new AlreadyOptimizeNavigationTask(this).run();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_already_optimize);
        context = this;
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            editor = preferences.edit();
            // With no "time" saved, the default 0 makes elapsedTime the whole current epoch time,
            // far above any short interval.
            elapsedTime = System.currentTimeMillis() - preferences.getLong("time", 0);

            headerView = findViewById(R.id.headerText);
            firstItemView = findViewById(R.id.item1);
            secondItemView = findViewById(R.id.item2);
            thirdItemView = findViewById(R.id.item3);
            fourthItemView = findViewById(R.id.item4);

            headerView.setTypeface(App.headingTypeface);
            firstItemView.setTypeface(App.labelTypeface);
            secondItemView.setTypeface(App.labelTypeface);
            thirdItemView.setTypeface(App.labelTypeface);
            fourthItemView.setTypeface(App.labelTypeface);

            fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
            itemAnimation = AnimationUtils.loadAnimation(context, R.anim.push_left_in);

            findViewById(R.id.actionBtn).setOnClickListener(new AlreadyOptimizeActionClickListener(this));
            findViewById(R.id.closeBtn).setOnClickListener(new AlreadyOptimizeCloseClickListener(this));

            adLayout = findViewById(R.id.bannerAd);
            adLayout.setAdListener(new AlreadyOptimizeAdListener(this));
            adLayout.a(new com.google.android.gms.ads.f().a());

            // Delays count from this moment, not from each other, so changing one item's delay
            // doesn't shift the rest.
            handler.postDelayed(new AlreadyOptimizeFadeInAnimTask(this), 100);
            handler.postDelayed(new AlreadyOptimizeShowFirstItemTask(this), 500);
            handler.postDelayed(new AlreadyOptimizeShowSecondItemTask(this), 800);
            handler.postDelayed(new AlreadyOptimizeShowThirdItemTask(this), 1100);
            handler.postDelayed(new AlreadyOptimizeShowFourthItemTask(this), 1400);
        } catch (Exception e) {
            // A missing view ends setup at that point, and no step after it runs, including the
            // posted tasks.
            Log.e("Exception", "AlreadyOptimize: " + e.getMessage());
        }
    }
}
