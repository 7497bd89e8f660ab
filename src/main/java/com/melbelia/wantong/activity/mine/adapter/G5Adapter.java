/*
 * Shows a list of plain strings, one per row, using the platform's single-line list item layout;
 * each row's text view gets the string unchanged.
 */
package com.melbelia.wantong.activity.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;

import java.util.List;

/**
 * 5G商学院：每行一个标题
 */
public class G5Adapter extends RecyclerAdapter<String> {

    public G5Adapter(Context context, List<String> list) {
        // The platform layout simple_list_item_1 holds one TextView with id android.R.id.text1,
        // which build looks up; the context goes into the inherited mContext because this
        // superclass constructor takes none.
        super(list, android.R.layout.simple_list_item_1);
        mContext = context;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new BaseViewHolder<String>(view) {
            @Override
            public void build(String title, int position) {
                ((TextView) itemView.findViewById(android.R.id.text1)).setText(title);
            }
        };
    }
}
