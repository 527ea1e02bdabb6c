/*
 * Lists the package names kept in IgnoreListStore and lets the user remove chosen ones. onCreate
 * reloads the static ignoreAppList from the store and fills in each entry's icon and label from
 * the PackageManager. It then sets the empty-state views and attaches listeners. onClick handles
 * three views: back to SettingActivity, add through AddIgnoreListActivity, and remove. The remove
 * case deletes each selected package from the store and from the list, then resets the selection.
 * Both ways out of the screen call finish(), so each visit rebuilds the list in a fresh onCreate.
 */
package com.galneto.master.phone;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a.a.a.a.a;
import com.galneto.master.phone.adapter.IgnoreAppAdapter;
import com.galneto.master.phone.db.IgnoreListStore;
import com.galneto.master.phone.model.AppInfo;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class IgnoreListActivity extends android.support.v7.a.e implements View.OnClickListener {

	ListView ignoreListView;
	/**
	 * Holds entries removed by index in selectedPositions, so that they can be taken out of
	 * ignoreAppList by object once the store deletions are done.
	 */
	private ArrayList pendingRemovals = new ArrayList();
	private Handler handler = new Handler();
	Context context;
	/**
	 * This list is static and replaced in onCreate, so any other holder of the old reference keeps
	 * the old list object.
	 */
	public static ArrayList<AppInfo> ignoreAppList = new ArrayList<AppInfo>();
	SharedPreferences preferences;
	SharedPreferences.Editor prefsEditor;
	private RelativeLayout backLayout, addingLayout, headerLayout;
	private ImageView shadowImage;
	AdView bannerAd;
	Drawable appIcon;

	a animAdapter;
	com.google.android.gms.ads.j interstitialAd;
	private TextView emptyListText, titleText;
	IgnoreAppAdapter ignoreListAdapter;
	Button removeButton;
	/**
	 * Holds indexes into ignoreAppList. They stay valid only until the list changes, so the remove
	 * case clears them afterwards.
	 */
	ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
	ApplicationInfo appInfo;

	/**
	 * Must run after every change to ignoreAppList. With one or more entries the remove button
	 * shows; with zero entries the empty message shows instead.
	 */
	public void updateEmptyState() {
		if (ignoreAppList.size() > 0) {

			emptyListText.setVisibility(View.GONE);
			removeButton.setVisibility(View.VISIBLE);
		} else {

			emptyListText.setVisibility(View.VISIBLE);
			removeButton.setVisibility(View.GONE);
		}
	}

	public void refreshList() {

	}


	/**
	 * finish() ends this screen so that back from SettingActivity does not come back here.
	 */
	public void openSettings() {
		startActivity(new Intent(this, SettingActivity.class));
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

		finish();
	}

	@Override
	public void onBackPressed() {

		openSettings();
		super.onBackPressed();
	}


	@Override
	public void onClick(View v) {

		// Only the three views registered in onCreate use this listener, so any other id falls
		// through without effect.
		switch (v.getId()) {
			case R.id.backlay:
				openSettings();
				break;
			case R.id.addingLay:
				Intent intent = new Intent(this, AddIgnoreListActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				// This instance is finished. Coming back means a new onCreate, which reloads from
				// the store and picks up newly added packages.
				finish();
				break;


			case R.id.removeBtn:
				try {
					for (int i = 0; i < selectedPositions.size(); i++) {
						// A new IgnoreListStore is built for each selected entry, and
						// removePackage runs before the in-memory entry is touched.
						IgnoreListStore ignoreList = new IgnoreListStore(context);
						ignoreList.removePackage(ignoreAppList.get(selectedPositions.get(i)).getPackageName());
						// Entries are collected rather than removed here because a removal would
						// shift later indexes. For example, with list A, B, C and selection {0,
						// 2}, removing index 0 first would leave index 2 out of range.
						AppInfo info = ignoreAppList.get(selectedPositions.get(i));
						pendingRemovals.add(info);
					}

					for (int i = 0; i < pendingRemovals.size(); i++) {
						// remove(Object) drops the first equal element, so the selected entries
						// leave the list without any index lookups.
						ignoreAppList.remove(pendingRemovals.get(i));
					}

					// Runs after the removals so that emptying the list swaps the remove button
					// for the empty message.
					updateEmptyState();

					// Clearing the selection keeps stale indexes from reaching the next removal.
					// The button stays disabled and grey until it is enabled again.
					selectedPositions.clear();
					removeButton.setEnabled(false);
					removeButton.setBackgroundColor(getResources().getColor(R.color.disable));
					// The adapter is notified only after all changes, so the list view redraws
					// once from the final contents.
					ignoreListAdapter.notifyDataSetChanged();

				} catch (Exception e) {
					Log.e("Exception", "RunningApps coolDownButton: " + e.getMessage());
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		prefsEditor = preferences.edit();

		setContentView(R.layout.activity_ignore_list);

		// All view and ad setup shares one try block. An exception logs a message and skips
		// everything after it, such as the list item listener.
		try {
			emptyListText = findViewById(R.id.emptyListTxt);
			titleText = findViewById(R.id.title);
			ignoreListView = findViewById(R.id.ignoreList);

			titleText.setTypeface(App.bodyTypeface);
			emptyListText.setTypeface(App.bodyTypeface);

			backLayout = findViewById(R.id.backlay);
			backLayout.setOnClickListener(this);
			addingLayout = findViewById(R.id.addingLay);
			addingLayout.setOnClickListener(this);
			removeButton = findViewById(R.id.removeBtn);
			removeButton.setOnClickListener(this);

			bannerAd = findViewById(R.id.bannerAd);
			bannerAd.setAdListener(new IgnoreListAdLoadListener(this));
			bannerAd.a(new com.google.android.gms.ads.f().a());

			interstitialAd = new com.google.android.gms.ads.j(this);
			interstitialAd.a(getString(R.string.interserial_id));
			interstitialAd.a(new com.google.android.gms.ads.f().a());
			interstitialAd.a(new IgnoreListAdCloseListener(this));
			// Clearing empties the old list object before the field is pointed at the store's new
			// list on the next line.
			ignoreAppList.clear();

			//get ignore package list
			IgnoreListStore ignoreList = new IgnoreListStore(context);

			// Entries from the store come without an icon or label. The loop below fills both
			// before the list is shown.
			ignoreAppList = ignoreList.getIgnoredApps();
			//get app icon, label and details for package name.
			// An uninstalled package gets no icon and its package name as its label.
			for (int i = 0; i < ignoreAppList.size(); i++) {
				try {
					// A package that cannot be found gets a null icon, so the adapter must accept
					// null icons.
					appIcon = getPackageManager().getApplicationIcon(ignoreAppList.get(i).getPackageName());
				} catch (PackageManager.NameNotFoundException e) {
					appIcon = null;
					e.printStackTrace();
				}
				ignoreAppList.get(i).setIcon(appIcon);


				try {
					appInfo = context.getPackageManager().getApplicationInfo(ignoreAppList.get(i).getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					appInfo = null;
					e.printStackTrace();
				}
				CharSequence label = appInfo == null ? ignoreAppList.get(i).getPackageName() : getPackageManager().getApplicationLabel(appInfo);
				ignoreAppList.get(i).setLabel(label);
			}
			updateEmptyState();
			// The 100 ms delay lets the list finish loading and updateEmptyState run before
			// IgnoreListSetupRunnable executes.
			handler.postDelayed(new IgnoreListSetupRunnable(this), 100);


			ignoreListView.setOnItemClickListener(new IgnoreListItemClickListener(this));
			headerLayout = findViewById(R.id.header);
			shadowImage = findViewById(R.id.shadowimg);
			// From Lollipop on, the header gets a 10 px elevation shadow. Older releases show the
			// separate shadow image instead, because setElevation is not available there.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				headerLayout.setElevation(10);
			} else {
				shadowImage.setVisibility(View.VISIBLE);
			}



		} catch (Exception e) {
			Log.e("Exception", "RunningApps: " + e.getMessage());
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Any exception from refreshList is logged, so resuming the screen never crashes from
			// it.
			refreshList();
		} catch (Exception e) {
			Log.e("Exception", "RunningApps onResume: " + e.getMessage());
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}


	@Override
	protected void onStop() {
		super.onStop();

	}

}
