/*
 * Scans running apps on a background thread and collects the kept ones as AppInfo entries in the
 * static HomeScreen.pidList. It shows each entry in turn on the home screen, then opens the next
 * activity. AsyncTask drives the order: onPreExecute empties pidList on the UI thread, and
 * doInBackground hands off to scanRunningProcesses. Each publishProgress reaches updateProgress on
 * the UI thread, and onPostExecute hands off to showResults. The task reads and writes many
 * HomeScreen fields, such as activityManager, packageManager, ignoredApps and appLabel, so the
 * screen and the task share that state while it runs.
 */
package com.galneto.master.phone;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.galneto.master.phone.db.IgnoreListStore;
import com.galneto.master.phone.model.AppInfo;
import com.galneto.master.phone.utils.CommonUtils;

import java.util.List;

/**
 * Progress values are AppInfo entries; the String result is always null, since
 * scanRunningProcesses returns null on every path.
 */
public class ProcessScanTask extends AsyncTask<String, AppInfo, String> {
    final HomeScreen screen;

    /**
     * Tag for the Log.e calls in the scan, result and pre-execute catch blocks.
     */
    private String logTag = "HomeScreen";
    public ProcessScanTask(HomeScreen screen) {
        this.screen = screen;
    }

    /**
     * Runs on the worker thread and branches on API level: from Lollipop on it reads only running
     * services, and below it reads running app processes and then running tasks. Each kept entry
     * is marked selected, appended to pidList and published after a pause of 200 or 100 ms, so the
     * UI shows one app at a time. An exception that escapes the inner catches ends the scan early,
     * and pidList keeps what was added so far.
     */
    protected String scanRunningProcesses(String... params) {
        try {
            screen.activityManager = (ActivityManager) screen.context.getSystemService(Context.ACTIVITY_SERVICE);
            // Runs before either branch; the pre-Lollipop branch later filters against
            // CommonUtils.appList.
            CommonUtils.loadInstalledApps(screen.context);
            screen.activityManager = (ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE);
            screen.packageManager = screen.context.getPackageManager();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                List<ActivityManager.RunningServiceInfo> runningServices = screen.activityManager
                        .getRunningServices(Integer.MAX_VALUE);
                if (runningServices != null) {
                    for (int i = 0; i < runningServices.size(); i++) {
                        // Stored on the screen field, not in a local, so it is overwritten on each
                        // pass and holds the last service after the loop.
                        screen.runningServiceInfo = runningServices.get(i);
                        AppInfo appInfo = new AppInfo();
                        PackageInfo packageInfo = null;
                        try {
                            // A process name that is not also an installed package name throws
                            // here. packageInfo stays null and the entry is skipped.
                            packageInfo = screen.getPackageManager().getPackageInfo(screen.runningServiceInfo.process, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (packageInfo != null) {
                            // Skips the process named com.galneto.master.phone, the same name as
                            // this Java package, compared ignoring case.
                            if (!screen.runningServiceInfo.process.equalsIgnoreCase("com.galneto.master.phone")) {
                                appInfo.setPackageName(screen.runningServiceInfo.process);
                                // Rank is the pid, or the uid when the pid is 0; a service with
                                // pid 0 and uid 10050 gets rank 10050.
                                if (screen.runningServiceInfo.pid != 0) {
                                    appInfo.setRank(screen.runningServiceInfo.pid);
                                } else {
                                    appInfo.setRank(screen.runningServiceInfo.uid);
                                }
                                // A failed label lookup leaves label null, and null is what
                                // setLabel then stores.
                                CharSequence label = null;
                                try {
                                    ApplicationInfo applicationInfo = screen.packageManager.getApplicationInfo(runningServices.get(i).process, PackageManager.GET_META_DATA);
                                    label = screen.packageManager.getApplicationLabel(applicationInfo);

                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                appInfo.setLabel(label);
                                // If this lookup throws, setIcon is never called and the entry
                                // keeps AppInfo's initial icon value.
                                try {
                                    appInfo.setIcon(screen.packageManager.getApplicationIcon(screen.packageManager.getApplicationInfo(runningServices.get(i).process, PackageManager.GET_META_DATA)));
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // Goes on only when lacksPackage returns 1 for pidList, so the
                                // check sees entries added earlier in this loop.
                                if (CommonUtils.lacksPackage(HomeScreen.pidList, screen.runningServiceInfo.process) == 1) {

                                    // A new store is opened and the ignored apps are re-read for
                                    // every candidate, so each check sees the store as it is at
                                    // that moment.
                                    final IgnoreListStore ignoreListStore = new IgnoreListStore(screen.context);
                                    screen.ignoredApps = ignoreListStore.getIgnoredApps();
                                    // With no ignored apps, every candidate that got this far is
                                    // kept, with a 200 ms pause.
                                    if (screen.ignoredApps.size() == 0) {
                                        appInfo.setSelected(true);
                                        HomeScreen.pidList.add(appInfo);
                                        try {
                                            // The sleep paces the updates: ten kept services with
                                            // an empty ignore list spend at least 2 s here, plus
                                            // the 1.5 s pause after the loop.
                                            Thread.sleep(200);
                                            // An interrupted sleep skips publishProgress for this
                                            // entry, but the entry stays in pidList because it was
                                            // added first.
                                            publishProgress(appInfo);
                                        } catch (Exception e) {

                                            Log.i("makemachine", e.getMessage());
                                        }
                                    } else {
                                        // When containsPackage returns 1 the entry is dropped;
                                        // otherwise it is added with a shorter 100 ms pause.
                                        if (CommonUtils.containsPackage(screen.ignoredApps, screen.runningServiceInfo.process) == 1) {

                                        } else {

                                            appInfo.setSelected(true);
                                            HomeScreen.pidList.add(appInfo);
                                            try {
                                                Thread.sleep(100);
                                                publishProgress(appInfo);
                                            } catch (Exception e) {

                                                Log.i("makemachine", e.getMessage());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Memory usage is collected once after the loop, then a 1.5 s pause delays
                    // onPostExecute; both run only when runningServices is non-null.
                    screen.collectMemoryUsage();
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Fetched before the process loop but read only after it.
                List<ActivityManager.RunningTaskInfo> runningTasks = screen.activityManager
                        .getRunningTasks(Integer.MAX_VALUE);
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = screen.activityManager
                        .getRunningAppProcesses();
                if (runningAppProcesses != null) {
                    // Same steps as the service loop, except that the rank is always the pid and
                    // the first filter differs.
                    for (int i = 0; i < runningAppProcesses.size(); i++) {
                        ActivityManager.RunningAppProcessInfo running = runningAppProcesses.get(i);
                        AppInfo appInfo = new AppInfo();
                        PackageInfo packageInfo = null;
                        try {
                            packageInfo = screen.getPackageManager().getPackageInfo(running.processName, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (packageInfo != null) {
                            // The same self-name skip as in the service branch.
                            if (!running.processName.equalsIgnoreCase("com.galneto.master.phone")) {
                                appInfo.setPackageName(running.processName);
                                appInfo.setRank(running.pid);
                                CharSequence label = null;
                                try {
                                    ApplicationInfo applicationInfo = screen.packageManager.getApplicationInfo(runningAppProcesses.get(i).processName, PackageManager.GET_META_DATA);
                                    label = screen.packageManager.getApplicationLabel(applicationInfo);

                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                appInfo.setLabel(label);
                                try {
                                    appInfo.setIcon(screen.packageManager.getApplicationIcon(screen.packageManager.getApplicationInfo(runningAppProcesses.get(i).processName, PackageManager.GET_META_DATA)));
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // Here the filter is containsPackage against appList, not
                                // lacksPackage against pidList as in the service branch.
                                if (CommonUtils.containsPackage(CommonUtils.appList, running.processName) == 1) {

                                    // As in the service branch, the ignore store is re-read per
                                    // candidate, and an empty list keeps the entry with a 200 ms
                                    // pause.
                                    final IgnoreListStore ignoreListStore = new IgnoreListStore(screen.context);
                                    screen.ignoredApps = ignoreListStore.getIgnoredApps();
                                    if (screen.ignoredApps.size() == 0) {
                                        appInfo.setSelected(true);
                                        HomeScreen.pidList.add(appInfo);
                                        try {
                                            Thread.sleep(200);
                                            publishProgress(appInfo);
                                        } catch (Exception e) {

                                            Log.i("makemachine", e.getMessage());
                                        }
                                    } else {
                                        if (CommonUtils.containsPackage(screen.ignoredApps, running.processName) == 1) {

                                        } else {

                                            appInfo.setSelected(true);
                                            HomeScreen.pidList.add(appInfo);
                                            try {
                                                Thread.sleep(100);
                                                publishProgress(appInfo);
                                            } catch (Exception e) {

                                                Log.i("makemachine", e.getMessage());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs after the process loop, so pidList already holds that loop's entries when
                // the task checks run.
                if (runningTasks != null) {
                    // installedCount gets the number of running tasks returned, before any
                    // filtering.
                    CommonUtils.installedCount = runningTasks.size();
                    for (int i = 0; i < runningTasks.size(); i++) {
                        ActivityManager.RunningTaskInfo runningTaskInfo = runningTasks.get(i);
                        Intent intent = new Intent();
                        intent.setComponent(runningTaskInfo.topActivity);
                        PackageInfo packageInfo = null;
                        try {
                            packageInfo = screen.getPackageManager().getPackageInfo(runningTaskInfo.topActivity.getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (packageInfo != null) {
                            if (!runningTaskInfo.topActivity.getPackageName().equalsIgnoreCase("com.galneto.master.phone")) {
                                AppInfo appInfo = new AppInfo();
                                // Rank is the task id here, not a pid.
                                appInfo.setRank(runningTaskInfo.id);
                                // processName, appIconDrawable and appLabel live on the screen, so
                                // a lookup that throws leaves the previous task's value, which
                                // this entry then takes.
                                screen.processName = runningTaskInfo.topActivity.getPackageName();
                                appInfo.setPackageName(screen.processName);
                                try {
                                    screen.appIconDrawable = screen.packageManager.getApplicationIcon(screen.packageManager.getApplicationInfo(runningTasks.get(i).topActivity.getPackageName(), PackageManager.GET_META_DATA));
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                appInfo.setIcon(screen.appIconDrawable);
                                try {
                                    screen.appLabel = screen.packageManager.getApplicationLabel(screen.packageManager.getApplicationInfo(runningTasks.get(i).topActivity.getPackageName(), PackageManager.GET_META_DATA));
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                                // The CharSequence label is stored as a String here, unlike in the
                                // other branches.
                                appInfo.setLabel(screen.appLabel.toString());

                                // Both checks must return 1, and this loop never consults the
                                // ignore list.
                                if (CommonUtils.containsPackage(CommonUtils.appList, runningTaskInfo.topActivity.getPackageName()) == 1) {
                                    // An entry is added only when pidList does not list its
                                    // package yet, as in the service branch.
                                    if (CommonUtils.lacksPackage(HomeScreen.pidList, runningTaskInfo.topActivity.getPackageName()) == 1) {
                                        appInfo.setSelected(true);
                                        HomeScreen.pidList.add(appInfo);
                                        try {
                                            Thread.sleep(200);
                                            publishProgress(appInfo);
                                        } catch (Exception e) {

                                            Log.i("makemachine", e.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Same memory collection and 1.5 s pause as in the service branch, run only
                    // when runningTasks is non-null.
                    screen.collectMemoryUsage();
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            // The scan stops here and null is returned, so onPostExecute still runs with whatever
            // pidList holds.
            Log.e(logTag, "LongOperation doInBackground Exception: " + e.getMessage());
        }

        return null;
    }

    /**
     * Runs on the UI thread through onPostExecute. It snapshots pidList into scanEntries, sets
     * RunningApps.isRunning and stops scanSound if it is playing. It then picks the next activity
     * from the time since the stored "time" preference.
     */
    protected void showResults(String result) {
        super.onPostExecute(result);
        try {
            // scanEntries is emptied and refilled with the same AppInfo objects as pidList, in the
            // same order.
            HomeScreen.scanEntries.clear();
            for (int i = 0; i < HomeScreen.pidList.size(); i++) {
                HomeScreen.scanEntries.add(HomeScreen.pidList.get(i));
            }
            // With no "time" stored, startTime is 0 and elapsedTime is the whole current epoch
            // time, far over the limit below.
            screen.startTime = screen.preferences.getLong("time", 0);
            screen.endTime = System.currentTimeMillis();
            screen.elapsedTime = screen.endTime - screen.startTime;

            // isRunning is true exactly when at least one entry was kept.
            if (HomeScreen.pidList.size() > 0) {
                RunningApps.isRunning = true;
            } else {
                RunningApps.isRunning = false;
            }
            if (screen.scanSound != null && screen.scanSound.isPlaying()) {
                screen.scanSound.stop();
            }
            // 120000 ms is 2 minutes: a "time" stored 90 s ago gives 90000 and opens
            // AlreadyOptimize, while one stored 3 minutes ago gives 180000 and opens RunningApps.
            if (screen.elapsedTime < 120000) {
                screen.startActivity(new Intent(screen.context, AlreadyOptimize.class));
                screen.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                // Both paths finish HomeScreen after starting the next activity, so HomeScreen
                // leaves the back stack.
                screen.finish();
            } else {
                screen.startActivity(new Intent(screen.context, RunningApps.class));
                screen.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                screen.finish();
            }
        } catch (Exception e) {
            Log.e(logTag, "LongOperation onPostExecute Exception: " + e.getMessage());
        }
    }

    /**
     * Runs on the UI thread for each publishProgress call and shows only the first AppInfo passed,
     * which is the only one the scan ever passes.
     */
    protected void updateProgress(AppInfo... appInfos) {
        super.onProgressUpdate(appInfos);
        try {
            AppInfo appInfo = appInfos[0];
            // Concatenating with "" turns the CharSequence label into a String.
            screen.processTitleView.setText("" + appInfo.getLabel());
            screen.appIconImage.setBackgroundDrawable(appInfo.getIcon());
            // A new ProgressClearRunnable is posted 200 ms later to blank the title and icon; with
            // the 100 or 200 ms sleeps between entries, each app shows only briefly before the
            // next.
            screen.uiHandler.postDelayed(new ProgressClearRunnable(this), 200L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on AsyncTask's worker thread and only delegates.
     */
    @Override
    protected String doInBackground(String... params) {
        return scanRunningProcesses(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showResults(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        try {

            // Clearing pidList on the UI thread before the scan keeps entries from an earlier run
            // out of this scan's checks and out of scanEntries.
            HomeScreen.pidList.clear();

        } catch (Exception e) {
            Log.e(logTag, "LongOperation onPreExecute() Exception: " + e.getMessage());
        }
    }

    /**
     * Delegates to updateProgress on the UI thread.
     */
    @Override
    protected void onProgressUpdate(AppInfo... appInfos) {
        updateProgress(appInfos);
    }
}
