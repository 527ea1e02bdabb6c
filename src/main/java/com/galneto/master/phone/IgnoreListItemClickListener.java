/*
 * Toggles the tapped row's selection in the static IgnoreListActivity.ignoreAppList and keeps
 * activity.selectedPositions in step with it. It enables the remove button only while a position
 * is selected, then redraws the list.
 */
package com.galneto.master.phone;

import android.view.View;
import android.widget.AdapterView;

class IgnoreListItemClickListener implements AdapterView.OnItemClickListener {
    final IgnoreListActivity activity;

    IgnoreListItemClickListener(IgnoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes ignoreAppList directly, so this relies on the list rows following
        // that list's order.
        if (IgnoreListActivity.ignoreAppList.get(position).isSelected()) {
            IgnoreListActivity.ignoreAppList.get(position).setSelected(false);
        } else {
            IgnoreListActivity.ignoreAppList.get(position).setSelected(true);
        }
        if (IgnoreListActivity.ignoreAppList.get(position).isSelected()) {
            activity.selectedPositions.add(position);
        } else {
            // Integer.valueOf picks remove(Object), so the value is removed rather than the element
            // at that index.
            activity.selectedPositions.remove(Integer.valueOf(position));
        }
        // Example: tapping row 3 adds 3, so the size is 1 and the button is enabled in
        // colorPrimaryDark; tapping it again removes 3, so the size is 0 and the button is
        // disabled in the disable colour.
        if (activity.selectedPositions.size() == 0) {
            activity.removeButton.setEnabled(false);
            activity.removeButton.setBackgroundColor(activity.getResources().getColor(R.color.disable));
        } else {
            activity.removeButton.setEnabled(true);
            activity.removeButton.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryDark));
        }
        activity.ignoreListAdapter.notifyDataSetChanged();
    }
}
