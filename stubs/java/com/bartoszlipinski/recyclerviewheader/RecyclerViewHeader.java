// Stand-in for recyclerviewheader 1.x (its fromXml API is not served; the served recyclerviewheader2 has
// none): the header inflated from a layout is put just above the RecyclerView in the same parent.
package com.bartoszlipinski.recyclerviewheader;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class RecyclerViewHeader extends RelativeLayout {

    public RecyclerViewHeader(Context context) {
        super(context);
    }

    public static RecyclerViewHeader fromXml(Context context, int layoutRes) {
        RecyclerViewHeader header = new RecyclerViewHeader(context);
        LayoutInflater.from(context).inflate(layoutRes, header, true);
        return header;
    }

    public void attachTo(RecyclerView recycler) {
        ViewGroup parent = (ViewGroup) recycler.getParent();
        if (getParent() == null && parent != null) {
            parent.addView(this, parent.indexOfChild(recycler),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
