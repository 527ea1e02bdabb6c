/*
 * Reuses the parent's row binding for icon, label and checkbox, then adds the formatted memory
 * figure. The layout given must therefore hold the parent's views plus itemMemory.
 */
package com.galneto.master.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galneto.master.phone.R;
import com.galneto.master.phone.model.AppInfo;
import com.galneto.master.phone.utils.CommonUtils;

import java.util.List;

/**
 * The ignore list's row plus the memory each app uses; AppInfo's count is in kB.
 */
public class RunningAppsAdapter extends IgnoreAppAdapter {

    public RunningAppsAdapter(Context context, int layout, List<AppInfo> apps) {
        super(context, layout, apps);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent inflates or reuses the row and fills the shared views first.
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(R.id.itemMemory)).setText(CommonUtils.formatSize(getItem(position).getCount()));
        return row;
    }
}
