/*
 * Shows a list of strings as plain text rows, building each row view in code instead of inflating
 * a layout. The last two rows get a fixed height of 500 pixels and all others wrap their content.
 */
package com.melbelia.wantong.activity.hotel.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.BaseViewHolder> {

    public final List<String> mList;
    private Context mContext;


    public ItemAdapter(List<String> list , Context context) {
        mList = list;
        mContext=context;
    }

    @Override
    //设置布局方式
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets its own text view with text size 30, a grey background and full width.
        AppCompatTextView view = new AppCompatTextView(mContext);
        view.setTextSize(30f);
        view.setBackgroundColor(0xffeeeeee);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(view);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView itemView = (TextView) holder.itemView;
        itemView.setText(mList.get(position));
        // With 5 items, positions 3 and 4 meet position >= 3 and become 500 tall. With one item,
        // position 0 >= -1, so that row is tall too. The else branch is needed because a recycled
        // view may still carry 500 from an earlier binding.
        if (position >= mList.size()-2) {
            itemView.getLayoutParams().height = 500;
        }else{
            itemView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
        }
        // Setting the same params object again makes the view request a new layout, so the changed
        // height takes effect.
        itemView.setLayoutParams(itemView.getLayoutParams());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
