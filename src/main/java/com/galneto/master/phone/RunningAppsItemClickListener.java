/*
 * Toggles the tapped row's selected flag in the shared HomeScreen.pidList and mirrors it in
 * RunningApps.appIndexes. coolDownLayout is enabled only while at least one row is selected.
 */
package com.galneto.master.phone;

import android.view.View;
import android.widget.AdapterView;

class RunningAppsItemClickListener implements AdapterView.OnItemClickListener {
    private final RunningApps apps;

    RunningAppsItemClickListener(RunningApps apps) {
        this.apps = apps;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Select / deselect item
        if (HomeScreen.pidList.get(position).isSelected()) {
            HomeScreen.pidList.get(position).setSelected(false);
        } else {
            HomeScreen.pidList.get(position).setSelected(true);
        }
        // Read after the flip: selected adds the position, and deselected removes it by value
        // through Integer.valueOf, not through the remove-by-index overload.
        if (HomeScreen.pidList.get(position).isSelected()) {
            apps.appIndexes.add(position);
        } else {
            apps.appIndexes.remove(Integer.valueOf(position));
        }
        if (apps.appIndexes.size() == 0) {
            apps.coolDownLayout.setEnabled(false);
        } else {
            apps.coolDownLayout.setEnabled(true);
        }
        // Redraws the rows from pidList's updated flags.
        apps.runningAdapter.notifyDataSetChanged();
    }
}
