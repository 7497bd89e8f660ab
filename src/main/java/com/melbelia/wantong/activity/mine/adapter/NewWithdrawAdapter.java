/*
 * Shows a list of withdrawal records, one row per NewWithdrawListBean, each giving the amount, the
 * creation time and a success or failure label. onCreateViewHolder inflates item_new_withdraw, and
 * the ViewHolder binds its three TextViews through ButterKnife. onBindViewHolder then fills them
 * from the list entry at the row's position. The list is kept by reference, so changes the caller
 * makes to it show once the adapter is notified.
 */
package com.melbelia.wantong.activity.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.melbelia.wantong.baen.NewWithdrawListBean;
import com.melbelia.wantong.txim.utils.TimeUtil;
import com.melbelia.wantong.utils.StringUtil;

import java.util.List;

public class NewWithdrawAdapter extends RecyclerView.Adapter<NewWithdrawAdapter.ViewHolder> {
    private List<NewWithdrawListBean> list;
    private Context mContext;

    public NewWithdrawAdapter(Context mContext,List<NewWithdrawListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_withdraw,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewWithdrawListBean bean=list.get(position);
        holder.tvNumber.setText(StringUtil.subZeroAndDot(bean.getPdcAmount()));
        holder.tvTime.setText(TimeUtil.getComTime(bean.getCreateTime()));
        // Only a payment state equal to "1" counts as success; every other value shows the failure
        // text.
        if (bean.getPdcPaymentState().equals("1")){
            holder.tvState.setText("已成功");
        }else {
            holder.tvState.setText("失败");
        }
    }
    @Override
    public int getItemCount() {
        return list.size() > 0 ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_state)
        TextView tvState;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the companion NewWithdrawAdapter$ViewHolder_ViewBinding by class
            // name and runs it, which fills the @BindView fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
