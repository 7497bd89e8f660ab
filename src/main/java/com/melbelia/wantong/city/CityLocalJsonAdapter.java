/*
 * RecyclerView adapter for one column of the local picker that keeps a single selected index. A
 * tap stores the row's position, redraws the whole list so that only the selected row is
 * highlighted, and then tells the activity through its callback. The adapter holds the caller's
 * list by reference, so changes made to that list appear after any notify call. clear() puts the
 * selection back on row 0.
 */
package com.melbelia.wantong.city;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.library.utils.LogUtil;

import java.util.List;

public class CityLocalJsonAdapter extends RecyclerView.Adapter<CityLocalJsonAdapter.CityLocalJsonHolder> {

    private Context mContext;
    private List<CityJson> mList;
    CityLocalJsonActivity.AdapterCallBack mCallBack;
    /**
     * The index of the highlighted row. It starts at 0 and is not checked against the list size.
     */
    public int selectorNumber = 0;
    private int mType = 1;

    public CityLocalJsonAdapter(Context context, List<CityJson> list, int type, CityLocalJsonActivity.AdapterCallBack adapterCallBack) {
        mContext = context;
        mList = list;
        mCallBack = adapterCallBack;
        mType = type;
    }

    @NonNull
    @Override
    public CityLocalJsonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.citylocaljson_item, parent, false);
        return new CityLocalJsonHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CityLocalJsonHolder holder, final int position) {
        holder.tvContent.setText(mList.get(position).getName());
        LogUtil.e("selectorNumber" + selectorNumber);
        // Only the row at selectorNumber gets the highlight color. Every other row is set back to
        // black explicitly, because recycled views keep their earlier color.
        if (position == selectorNumber) {
            holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.text_blue1));
        } else {
            holder.tvContent.setTextColor(mContext.getResources().getColor(R.color.black_text));
        }
        // A new listener is attached on every bind and captures the position of this bind. The
        // full-list notify calls make sure rows are bound again after changes.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before the callback runs, so getSelectorNumber already
                // returns the new index inside onItemClick.
                selectorNumber = position;
                notifyDataSetChanged();
                mCallBack.onItemClick(position);
            }
        });


    }

    /**
     * Besides resetting to row 0, this redraws the list, so it also serves as the refresh after
     * the shared list is changed.
     */
    public void clear() {
        selectorNumber = 0;
        notifyDataSetChanged();
    }

    public int getSelectorNumber() {
        return selectorNumber;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty column instead of failing.
        return mList != null ? mList.size() : 0;
    }

    public static class CityLocalJsonHolder extends RecyclerView.ViewHolder {

        private TextView tvContent;

        public CityLocalJsonHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.citylocaljson_item_text);
        }
    }
}
