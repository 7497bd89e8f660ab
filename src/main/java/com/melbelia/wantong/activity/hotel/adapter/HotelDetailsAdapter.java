/*
 * Shows a vertical list of string titles, each followed by its own nested RecyclerView of ten
 * sub-items built from the title. Rows are made in code: a vertical LinearLayout with a title at
 * child index 0 and a nested RecyclerView at index 1. Each nested list has its own ItemAdapter,
 * created once per row. Binding a row reads both children back by index, sets the title, and
 * rebuilds the nested list.
 */
package com.melbelia.wantong.activity.hotel.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailsAdapter extends RecyclerView.Adapter<HotelDetailsAdapter.BaseViewHolder> {

    private Context mContext;
    /**
     * The caller's list is kept as given; each entry is both a row title and the prefix of its ten
     * sub-items.
     */
    private final List<String> mList;

    public HotelDetailsAdapter(List<String> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        // RecyclerView.LayoutParams are used because this layout becomes the item view placed
        // directly inside the outer RecyclerView.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        AppCompatTextView title = new AppCompatTextView(mContext);
        title.setTextSize(30f);
        title.setBackgroundColor(0xffEEDDEE);
        linearLayout.addView(title); //0

        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(true);
        // The list is empty when the row is created; it is filled only when onBindViewHolder runs
        // for a position.
        List<String> nestedList = new ArrayList<>();
        ItemAdapter itemListAdapter = new ItemAdapter(nestedList, mContext);
        recyclerView.setAdapter(itemListAdapter);
        linearLayout.addView(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); //1

        BaseViewHolder holder = new BaseViewHolder(linearLayout);

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ViewGroup linearLayout = (ViewGroup) holder.itemView;
        // The casts depend on the child order set in onCreateViewHolder; adding a view before
        // either child would shift these indexes and break the casts.
        TextView title = (TextView) linearLayout.getChildAt(0);
        title.setText(mList.get(position));

        RecyclerView recyclerView = (RecyclerView) linearLayout.getChildAt(1);
        ItemAdapter recyclerAdapter = (ItemAdapter) recyclerView.getAdapter();
        List<String> nestedList = recyclerAdapter.mList;
        // Clearing first stops a recycled row from keeping the previous title's sub-items; for the
        // title "A", the list becomes "Aitem0" through "Aitem9".
        nestedList.clear();
        for (int i = 0; i < 10; i++) {
            nestedList.add(mList.get(position) + "item" + i);
        }
        // The nested adapter's list was changed directly, so it must be told to redraw all of its
        // rows.
        recyclerAdapter.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }
    }
}
