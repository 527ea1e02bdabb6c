/*
 * Holds one app's icon, label, package name, selection flag, rank and count as plain fields with
 * getters and setters; CommonUtils fills only the package name when listing installed packages and
 * matches entries by it, ignoring case.
 */
package com.galneto.master.phone.model;

import android.graphics.drawable.Drawable;

public class AppInfo {

    private Drawable icon;
    private CharSequence label;
    private String packageName;
    private boolean selected;
    /**
     * Rank and count start at zero and change only through their setters.
     */
    private int rank;
    private int count;

    public CharSequence getLabel() {
        return label;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
    public void setLabel(CharSequence label) {
        this.label = label;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getRank() {
        return rank;
    }

    public int getCount() {
        return count;
    }
}
