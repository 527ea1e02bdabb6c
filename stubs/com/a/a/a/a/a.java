// Stand-in for the list-row appearance animation library, kept under its shrunk name. It is the
// list's adapter: it wraps a BaseAdapter, passes its rows and change notices through, and fades in
// each row the first time it is shown, after the delay set with c().b(ms).
package com.a.a.a.a;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

public class a extends BaseAdapter {
    private final BaseAdapter wrapped;
    private AbsListView list;
    private int lastShown = -1;
    private long delayMs;

    public a(BaseAdapter wrapped) {
        this.wrapped = wrapped;
    }

    /** The list this adapter serves. */
    public void a(AbsListView list) {
        this.list = list;
    }

    /** The row animation's settings. */
    public a c() {
        return this;
    }

    /** Sets the delay before each newly shown row appears. */
    public void b(int delayMs) {
        this.delayMs = delayMs;
    }

    @Override
    public int getCount() {
        return wrapped.getCount();
    }

    @Override
    public Object getItem(int position) {
        return wrapped.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return wrapped.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = wrapped.getView(position, convertView, parent);
        if (list != null && position > lastShown) {
            lastShown = position;
            Animation appear = new AlphaAnimation(0f, 1f);
            appear.setStartOffset(delayMs);
            appear.setDuration(300);
            row.startAnimation(appear);
        }
        return row;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        wrapped.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        wrapped.unregisterDataSetObserver(observer);
    }
}
