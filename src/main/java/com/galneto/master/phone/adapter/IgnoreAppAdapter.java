package com.galneto.master.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.galneto.master.phone.R;
import com.galneto.master.phone.model.AppInfo;

import java.util.List;

/**
 * One row per app: its icon, its label and whether it is selected. The adapter reads the list it
 * was given, so changes to that list show after notifyDataSetChanged.
 */
public class IgnoreAppAdapter extends ArrayAdapter<AppInfo> {
    private final int layout;

    public IgnoreAppAdapter(Context context, int layout, List<AppInfo> apps) {
        super(context, layout, apps);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        AppInfo info = getItem(position);
        ((ImageView) convertView.findViewById(R.id.itemIcon)).setImageDrawable(info.getIcon());
        ((TextView) convertView.findViewById(R.id.itemLabel)).setText(info.getLabel());
        ((CheckBox) convertView.findViewById(R.id.itemCheck)).setChecked(info.isSelected());
        return convertView;
    }
}
