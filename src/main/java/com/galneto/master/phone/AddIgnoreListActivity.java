/*
 * Excludes this app's own package as well as every stored one, and fills appInfos once, in
 * PackageManager order, during onCreate. The row click listener works on this activity's appInfos
 * and selectedIndexes. onClick reads selectedIndexes as positions into appInfos, so appInfos must
 * not be reordered once rows can be picked. Leaving by the action button and leaving by back both
 * go through openIgnoreList.
 */
package com.galneto.master.phone;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.a.a.a.a.a;
import com.galneto.master.phone.adapter.IgnoreAppAdapter;
import com.galneto.master.phone.db.IgnoreListStore;
import com.galneto.master.phone.model.AppInfo;
import com.galneto.master.phone.utils.CommonUtils;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the installed apps that are not on the ignore list yet and stores the selected ones in
 * IgnoreListStore.
 */
public class AddIgnoreListActivity extends android.support.v7.a.e implements View.OnClickListener {

    Context context;
    private Handler handler = new Handler();
    ArrayList<AppInfo> appInfos = new ArrayList<AppInfo>();
    /**
     * Positions into appInfos, in the order they were picked. onClick stores the packages in this
     * order, so picking row 3 and then row 0 writes row 3's package first.
     */
    ArrayList<Integer> selectedIndexes = new ArrayList<Integer>();
    ListView appListView;
    Button actionButton;
    AdView adLayout;
    com.google.android.gms.ads.j interstitialAd;
    IgnoreAppAdapter appAdapter;
    a animAdapter;

    public void openIgnoreList() {
        startActivity(new Intent(this, IgnoreListActivity.class));
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

        // Finishing means the ignore list replaces this screen instead of stacking on top of it.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back always leads to the ignore list, not to whatever screen was below.
        openIgnoreList();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        try {
            // Each addPackage opens and closes the database itself.
            IgnoreListStore ignoreList = new IgnoreListStore(context);
            for (int i = 0; i < selectedIndexes.size(); i++) {
                ignoreList.addPackage(appInfos.get(selectedIndexes.get(i)).getPackageName());
            }
            openIgnoreList();
        } catch (Exception e) {
            // Any failure, such as a position outside appInfos, is only logged. Rows written
            // before it stay stored, and the screen stays open because openIgnoreList is skipped.
            Log.e("Exception", "AddIgnoreListActivity actionButton: " + e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ignore_list);

        context = this;
        try {
            appListView = findViewById(R.id.appList);
            // Disabled in the layout until an app is selected.
            actionButton = findViewById(R.id.actionBtn);
            actionButton.setTypeface(App.buttonTypeface);
            actionButton.setOnClickListener(this);

            adLayout = findViewById(R.id.bannerAd);
            adLayout.setAdListener(new AddIgnoreListAdListener(this));
            adLayout.a(new com.google.android.gms.ads.f().a());

            interstitialAd = new com.google.android.gms.ads.j(this);
            interstitialAd.a(getString(R.string.interserial_id));
            interstitialAd.a(new com.google.android.gms.ads.f().a());
            interstitialAd.a(new AddIgnoreListAdCloseListener(this));

            ArrayList ignoredApps = new IgnoreListStore(context).getIgnoredApps();
            PackageManager packageManager = getPackageManager();
            List<ApplicationInfo> installed = packageManager.getInstalledApplications(0);
            for (int i = 0; i < installed.size(); i++) {
                ApplicationInfo applicationInfo = installed.get(i);
                // lacksPackage returns 1 when the package is not on the ignore list.
                if (!applicationInfo.packageName.equals(getPackageName())
                        && CommonUtils.lacksPackage(ignoredApps, applicationInfo.packageName) == 1) {
                    AppInfo info = new AppInfo();
                    info.setPackageName(applicationInfo.packageName);
                    info.setLabel(packageManager.getApplicationLabel(applicationInfo));
                    info.setIcon(packageManager.getApplicationIcon(applicationInfo));
                    appInfos.add(info);
                }
            }
            // Runs on the main thread 100 ms after onCreate, by which time appInfos is already
            // complete. The tests idle the looper for 100 ms before reading the screen.
            handler.postDelayed(new AddIgnoreListInitTask(this), 100);

            appListView.setOnItemClickListener(new AddIgnoreListItemClickListener(this));
        } catch (Exception e) {
            Log.e("Exception", "AddIgnoreListActivity: " + e.getMessage());
        }
    }
}
