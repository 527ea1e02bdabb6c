package com.galneto.master.phone;

import com.a.a.a.a.a;
import com.galneto.master.phone.adapter.IgnoreAppAdapter;

/**
 * Builds the list adapter over the static ignoreAppList list. The list is given the wrapper built
 * around that adapter, not the adapter itself.
 */
class IgnoreListSetupRunnable implements Runnable {
    final IgnoreListActivity activity;

    IgnoreListSetupRunnable(IgnoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.ignoreListAdapter = new IgnoreAppAdapter(activity, R.layout.running_item, IgnoreListActivity.ignoreAppList);
        activity.animAdapter = new a(activity.ignoreListAdapter);
        activity.animAdapter.a(activity.ignoreListView);
        // 100 is passed to b() on the object returned by c().
        activity.animAdapter.c().b(100);
        activity.ignoreListView.setAdapter(activity.animAdapter);
    }
}
