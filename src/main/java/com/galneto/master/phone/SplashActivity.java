/*
 * Splash screen whose onCreate posts four timed steps to a Handler: the logo fades in at 500 ms,
 * the title at 1000 ms, the subtitle at 1500 ms, and a task that opens the graph screen runs at
 * 2700 ms. Each delay counts from onCreate, not from the previous step.
 */
package com.galneto.master.phone;

import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class SplashActivity extends android.support.v7.a.e {

    ImageView logoImage;
    TextView subtitleTxt;
    TextView titleTxt;
    Animation fadeAnimation;

    /**
     * Created along with the activity on the main thread, so it is bound to the main looper and
     * the posted tasks run there.
     */
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        titleTxt = findViewById(R.id.textView17);
        subtitleTxt = findViewById(R.id.textView18);
        logoImage = findViewById(R.id.imageView5);

        // Only the title gets the light typeface; the subtitle keeps its layout font.
        titleTxt.setTypeface(App.lightTypeface);

        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        handler.postDelayed(new SplashActivityFadeInLogoTask(this), 500);
        handler.postDelayed(new SplashActivityFadeInTitleTask(this), 1000);
        handler.postDelayed(new SplashActivityFadeInSubtitleTask(this), 1500);
        handler.postDelayed(new SplashActivityOpenGraphTask(this), 2700);
    }
}
