/*
 * Builds the ignore-list screen's adapters on the activity: an IgnoreAppAdapter over
 * activity.appInfos with the running_item row layout, wrapped in a, which is then tied to
 * appListView.
 */
package com.galneto.master.phone;

import com.a.a.a.a.a;
import com.galneto.master.phone.adapter.IgnoreAppAdapter;

//Init View
class AddIgnoreListInitTask implements Runnable {
    private final AddIgnoreListActivity activity;

    AddIgnoreListInitTask(AddIgnoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.appAdapter = new IgnoreAppAdapter(this.activity, R.layout.running_item, this.activity.appInfos);
        this.activity.animAdapter = new a(this.activity.appAdapter);
        this.activity.animAdapter.a(this.activity.appListView);
        this.activity.animAdapter.c().b(100);
        // The wrapper becomes the list's adapter, while appAdapter stays on the activity so the
        // click listener can call notifyDataSetChanged on it directly.
        this.activity.appListView.setAdapter(this.activity.animAdapter);
    }
}
