/*
 * Shows a help screen of text and images about device overheating and sends the user on to
 * CoolingTips. onCreate looks up every view and applies the shared typefaces held in App. It sets
 * up three ad views, each with its own listener, and then queues HelpAnimationTask to run a second
 * later. Pressing back always goes to CoolingTips and closes this screen, and the back layout gets
 * HelpButtonClickListener.
 */
package com.galneto.master.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Holds view references only. They are all set in onCreate, so no method here may run before it.
 */
public class Help extends Activity {
	Context context;
	ImageView smartDeviceWorksImage, causeOverheatImage, damageOverHeatImage, consequenceOverHeatImage;
	private RelativeLayout helpBackLayout;
	AdView bannerAd;
	NativeExpressAdView nativeLargeAd, nativeMediumAd;
	Animation entryAnimation;
	private TextView smartDeviceWorksText, smartDeviceWorksDetail, smartDeviceWorksNote, causeOverheatTitle, causeOverheatDetail, damageOverHeatTitle, damageOverHeatDetail, consequenceOverHeatTitle, consequenceOverHeatDetail;

	/**
	 * The no-argument Handler binds to the looper of the calling thread, which is the main thread
	 * when called from onCreate. The task therefore runs on the UI thread 1000 ms later, after the
	 * first layout pass has had time to show the screen.
	 */
	public void startEntryAnimation() {
		new Handler().postDelayed(new HelpAnimationTask(this), 1000);

	}

	/**
	 * The transition override must come right after startActivity so it applies to this switch.
	 * finish() removes Help from the back stack, so leaving CoolingTips does not return here.
	 */
	public void goToCoolingTips() {
		startActivity(new Intent(context, CoolingTips.class));
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		finish();
	}

	/**
	 * super.onBackPressed() is not called, so the default finish-only behaviour is replaced by the
	 * move to CoolingTips.
	 */
	@Override
	public void onBackPressed() {
		goToCoolingTips();
	}





	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first because goToCoolingTips builds its Intent from this field.
		context = this;
		setContentView(R.layout.activity_help);
		helpBackLayout = findViewById(R.id.Helpbacklay);

		//firstAd Block
		bannerAd = findViewById(R.id.Ads);
		bannerAd.setAdListener(new HelpFirstAdListener(this));
		bannerAd.a(new com.google.android.gms.ads.f().a());
		//firstAd Close
		//code for native ads
		//secondAd Block
		nativeLargeAd = findViewById(R.id.NativeLarge);
		nativeLargeAd.setAdListener(new HelpSecondAdListener(this));
		nativeLargeAd.a(new com.google.android.gms.ads.f().a());
		//secondAd Close
		//thirdAd Block
		nativeMediumAd = findViewById(R.id.NativeMedium);
		nativeMediumAd.setAdListener(new HelpThirdAdListener(this));
		nativeMediumAd.a(new com.google.android.gms.ads.f().a());
		//thirdAd Close


		//code for images
		smartDeviceWorksImage = findViewById(R.id.smartDeviceWorksImg);
		causeOverheatImage = findViewById(R.id.causeOverheatImgHelp);
		damageOverHeatImage = findViewById(R.id.damageOverHeatImgHelp);
		consequenceOverHeatImage = findViewById(R.id.consequenceOverHeatImgHelp);
		//code for text
		smartDeviceWorksText = findViewById(R.id.textView8);
		smartDeviceWorksDetail = findViewById(R.id.textView9);
		smartDeviceWorksNote = findViewById(R.id.textView10);
		causeOverheatTitle = findViewById(R.id.causeOverheatTitHelp);
		causeOverheatDetail = findViewById(R.id.causeOverheatTitHelpDetail);
		damageOverHeatTitle = findViewById(R.id.damageOverHeatHeplTit);
		damageOverHeatDetail = findViewById(R.id.damageOverHeatDetailHelp);
		consequenceOverHeatTitle = findViewById(R.id.consequenceOverHeatTitHelp);
		consequenceOverHeatDetail = findViewById(R.id.consequenceOverHeatDetailHelp);


		//typefaces
		smartDeviceWorksText.setTypeface(App.bodyTypeface);
		smartDeviceWorksDetail.setTypeface(App.headingTypeface);
		smartDeviceWorksNote.setTypeface(App.bodyTypeface);
		causeOverheatTitle.setTypeface(App.headingTypeface);
		causeOverheatDetail.setTypeface(App.bodyTypeface);
		damageOverHeatTitle.setTypeface(App.headingTypeface);
		damageOverHeatDetail.setTypeface(App.bodyTypeface);
		consequenceOverHeatTitle.setTypeface(App.headingTypeface);
		consequenceOverHeatDetail.setTypeface(App.bodyTypeface);

		// Called only after every view lookup. The task runs later and expects the fields above to
		// be filled.
		startEntryAnimation();
		helpBackLayout.setOnClickListener(new HelpButtonClickListener(this));
	}

}
