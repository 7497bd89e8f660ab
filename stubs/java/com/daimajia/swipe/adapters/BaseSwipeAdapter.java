// Stand-in for AndroidSwipeLayout's BaseSwipeAdapter (com.daimajia.swipe.adapters), which no
// registry serves: a list adapter whose rows are made once by generateView and filled on every
// bind by fillValues.
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class BaseSwipeAdapter extends BaseAdapter {

    /** The id of the row's SwipeLayout. */
    public abstract int getSwipeLayoutResourceId(int position);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView == null ? generateView(position, parent) : convertView;
        fillValues(position, view);
        return view;
    }
}
