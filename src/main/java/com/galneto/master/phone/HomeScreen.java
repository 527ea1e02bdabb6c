/*
 * Drives the scan screen that appears while running processes are examined. onCreate queues four
 * runnables at 200, 500, 2500 and 3500 ms and may play a scanning sound. It then starts the cooler
 * slide animation and runs ProcessScanTask. collectMemoryUsage writes each process's total PSS
 * into the static pidList entries, which other classes can also reach. onDestroy releases the
 * sound player and clears its field.
 */
package com.galneto.master.phone;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galneto.master.phone.model.AppInfo;
import com.galneto.master.phone.utils.CommonUtils;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class HomeScreen extends android.support.v7.a.e {
	/**
	 * These lists are static, so their contents outlive any one HomeScreen instance and are shared
	 * with every class that reads them.
	 */
	public static ArrayList<AppInfo> pidList = new ArrayList<AppInfo>();
	public static ArrayList scanEntries = new ArrayList();
	public ArrayList ignoredApps = new ArrayList();
	String processName;
	Context context;
	Handler uiHandler;
	Drawable appIconDrawable;
	CharSequence appLabel;
	RelativeLayout scanAppLayout;
	TextView scanTextView, processTitleView;
	public Animation scanAnimation;
	ImageView rippleImage, appIconImage;
	private boolean soundEnabled;
	long startTime = 0;
	long endTime = 0;
	long elapsedTime = 0;
	SharedPreferences preferences;
	SharedPreferences.Editor prefsEditor;
	MediaPlayer scanSound;
	ActivityManager activityManager;
	PackageManager packageManager;
	ActivityManager.RunningServiceInfo runningServiceInfo;
	AdView bannerAd;
	private LinearLayout coolerMoveLayout;

	/**
	 * Each AppInfo rank is passed as a process id to getProcessMemoryInfo, so ranks must hold
	 * pids. Results come back in request order, and each total PSS (kB) is written to the entry at
	 * the same index. pidList must not change between building the array and writing back.
	 * The method returns 0 both on success and when any Throwable is swallowed.
	 */
	public int collectMemoryUsage() {
		try {
			final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

			int[] pids = new int[pidList.size()];

			for (int i = 0; i < pidList.size(); i++) {
				// For example, ranks 1200 and 1350 give pids {1200, 1350}, and mem[1] later feeds
				// the entry whose rank is 1350.
				pids[i] = pidList.get(i).getRank();
			}

			Debug.MemoryInfo mem[] = activityManager.getProcessMemoryInfo(pids);

			for (int j = 0; j < mem.length; j++) {
				pidList.get(j).setCount(mem[j].getTotalPss());
			}

		} catch (Throwable t) {
			return (0);
		}

		return (0);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared too, as ProcessScanTask checks scanSound when it ends.
		if (scanSound != null) {
			scanSound.release();
			scanSound = null;
		}
	}


	/**
	 * The animation is loaded into a local variable, so the public scanAnimation field is not
	 * assigned by this method.
	 */
	void startScanAnimation() {
		Animation scanAnimation = AnimationUtils.loadAnimation(context, R.anim.cooler_top_down);
		coolerMoveLayout.startAnimation(scanAnimation);

		// The listener is attached in the same UI-thread pass as startAnimation, before any frame
		// draws, so it still receives the animation's start and end.
		scanAnimation.setAnimationListener(new HomeAnimationListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		//firstAd Block
		try {
			bannerAd = findViewById(R.id.Ads);
			bannerAd.setAdListener(new HomeAdLoadListener(this));
			bannerAd.a(new com.google.android.gms.ads.f().a());

			uiHandler = new Handler();
			// context must be set before the preferences lookup and startScanAnimation, which both
			// read it.
			context = this;
			preferences = PreferenceManager.getDefaultSharedPreferences(context);
			prefsEditor = preferences.edit();


			coolerMoveLayout = findViewById(R.id.cooler_move_lay);
			scanAppLayout = findViewById(R.id.scanAppLay);
			appIconImage = findViewById(R.id.appIcon);
			processTitleView = findViewById(R.id.processTitle);
			scanTextView = findViewById(R.id.scanText);



			scanTextView.setTypeface(App.bodyTypeface);
			processTitleView.setTypeface(App.bodyTypeface);

			rippleImage = findViewById(R.id.rippleImg);

			// Each delay counts from the moment it is posted here. The runnables therefore fire in
			// order at roughly 0.2 s, 0.5 s, 2.5 s and 3.5 s after onCreate.
			uiHandler.postDelayed(new HomePulseRunnable(this), 200);
			uiHandler.postDelayed(new HomeShowCardRunnable(this), 500);
			uiHandler.postDelayed(new HomeScanCpuTextRunnable(this), 2500);

			uiHandler.postDelayed(new HomeShowViewRunnable(this), 3500);


			// The player is created with the application context rather than the activity.
			// onDestroy releases it.
			scanSound = MediaPlayer.create(getApplicationContext(), R.raw.scanning_sound);
			// "soundchk" defaults to true, so sound plays until that preference is explicitly
			// stored as false.
			soundEnabled = preferences.getBoolean("soundchk", true);
			// The sound plays only in normal ringer mode. Silent and vibrate modes keep it quiet
			// even when soundEnabled is true.
			if (CommonUtils.getAudioManager(this).getRingerMode() == AudioManager.RINGER_MODE_NORMAL && soundEnabled) scanSound.start();

			startScanAnimation();
			// The process scan starts last, once the sound and the animation are already under
			// way.
			new ProcessScanTask(this).execute();
		}  catch (Exception e) {
			Log.e("HomeScreen", "Exception: " + e.getMessage());
		}
	}
}
