/*
 * Shows a list of live rooms, each row binding a Room's name and description. Instead of one
 * listener object per row, the adapter itself is the click listener for every row view.
 * onBindViewHolder stores the bound position in the row's tag, and onClick reads it back and
 * passes the view and position to MyClicker. The list is kept by reference, so whoever changes it
 * must call the adapter's notify methods.
 */
package com.melbelia.wantong.activity.cclive.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.cclive.CCRoomListBean;
import com.melbelia.wantong.utils.MyClicker;

import java.util.List;

/**
 * CC直播间列表，点击时把位置放在view的tag里交给MyClicker
 */
public class NewRoomListAdapter extends RecyclerView.Adapter<NewRoomListAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private MyClicker myClicker;
    private List<CCRoomListBean.Room> list;

    public NewRoomListAdapter(Context mContext, MyClicker myClicker, List<CCRoomListBean.Room> list) {
        this.mContext = mContext;
        this.myClicker = myClicker;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cc_room, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CCRoomListBean.Room room = list.get(position);
        holder.tvName.setText(room.getName());
        holder.tvDesc.setText(room.getDesc());
        // The tag is reset on every bind, so a recycled row reports the position it currently
        // shows, not the one it first showed.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View view) {
        // The cast unboxes the Integer stored in onBindViewHolder; a view without that tag would
        // fail here.
        myClicker.myClick(view, (int) view.getTag());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDesc;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
