/*
 * Toggles the selected flag of a tapped ignore-list row and keeps the activity's selectedIndexes
 * and its action button in step with that flag.
 */
package com.galneto.master.phone;

import android.view.View;
import android.widget.AdapterView;

class AddIgnoreListItemClickListener implements AdapterView.OnItemClickListener {
    private final AddIgnoreListActivity activity;

    AddIgnoreListItemClickListener(AddIgnoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.activity.appInfos.get(position).isSelected()) {
            this.activity.appInfos.get(position).setSelected(false);
        } else {
            this.activity.appInfos.get(position).setSelected(true);
        }
        // Checked after the flip, so a newly selected row adds its position and a deselected one
        // removes it. Boxing with Integer.valueOf makes remove match by value, not the int
        // overload that removes by index on a List.
        if (this.activity.appInfos.get(position).isSelected()) {
            this.activity.selectedIndexes.add(position);
        } else {
            this.activity.selectedIndexes.remove(Integer.valueOf(position));
        }
        // An empty selection disables the button and paints it R.color.disable. For example,
        // selecting row 3 and tapping it again empties the set and disables the button.
        if (this.activity.selectedIndexes.size() == 0) {
            this.activity.actionButton.setEnabled(false);
            this.activity.actionButton.setBackgroundColor(activity.getResources().getColor(R.color.disable));
        }else{
            this.activity.actionButton.setEnabled(true);
            this.activity.actionButton.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryDark));
        }
        // Redraws the rows from their new selected flags.
        this.activity.appAdapter.notifyDataSetChanged();
    }
}
