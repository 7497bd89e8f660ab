/*
 * Shows SeekerListBean entries in a RecyclerView, one row for each bean, with a logo, company
 * name, city, industry, a position name, a position count, a status label and a size label.
 * onCreateViewHolder inflates item_company_list, and the ViewHolder binds its views through Butter
 * Knife. onBindViewHolder fills them from the bean at the row's position and wires two clickable
 * views, tv_videos and tv_status, to this adapter. onClick passes MyClicker the clicked view and
 * an action code. The row position is read from the view's tag.
 */
package com.melbelia.wantong.activity.liveJob.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.melbelia.wantong.dto.SeekerListBean;
import com.melbelia.wantong.utils.MyClicker;
import com.library.utils.glide.GlideUtil;

import java.util.List;

public class SeekersListAdapter extends RecyclerView.Adapter<SeekersListAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    /**
     * This is the caller's list, kept by reference, so changes to it appear on the next bind.
     */
    private List<SeekerListBean> list;
    private MyClicker myClicker;

    public SeekersListAdapter(Context mContext, MyClicker myClicker, List<SeekerListBean> list) {
        this.mContext = mContext;
        this.myClicker = myClicker;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SeekerListBean bean = list.get(position);
        // GlideUtil loads the logo string into the head image on every bind, replacing whatever a
        // recycled row showed before.
        GlideUtil.loadPicture(bean.getCompanyLogo(), holder.ivHead);
        // Both clickable views receive the current position as their tag on each bind. That way a
        // recycled row never reports a stale index, and onClick tells the two views apart by id.
        holder.tvVideos.setTag(position);
        holder.tvVideos.setOnClickListener(this);
        holder.tvStatus.setTag(position);
        holder.tvStatus.setOnClickListener(this);
        holder.tvName.setText(bean.getCompanyName());
        holder.tvLocation.setText(bean.getCity());
        holder.tvProfessional.setText(bean.getIndustryName());
        holder.tvHot.setText(bean.getCompanyPositionName());
        // The count sits between 等 and 个职位. For example, 12 gives "等12个职位".
        holder.tvHotNum.setText("等" + bean.getPositionNumber() + "个职位");
        // Status 1 to 3 set a label. Any other value clears the label, so a recycled row does not
        // keep another row's status.
        switch (bean.getStatus()){
            case 1:
                holder.tvStatus.setText("已投递");
                break;
            case 2:
                holder.tvStatus.setText("已接受");
                break;
            case 3:
                holder.tvStatus.setText("已拒绝");
                break;
            default:
                holder.tvStatus.setText("");
                break;
        }
        // Codes 0 and 1 share the first label, and codes 2 to 7 each have their own. Any other
        // code shows the same text as codes 0 and 1.
        switch (bean.getScale()) {
            case 0:
            case 1:
                holder.tvScale.setText("少于50人");
                break;
            case 2:
                holder.tvScale.setText("50-150人");
                break;
            case 3:
                holder.tvScale.setText("150-500人");
                break;
            case 4:
                holder.tvScale.setText("500-1000人");
                break;
            case 5:
                holder.tvScale.setText("1000-5000人");
                break;
            case 6:
                holder.tvScale.setText("5000-10000人");
                break;
            case 7:
                holder.tvScale.setText("10000人以上");
                break;
            default:
                holder.tvScale.setText("少于50人");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // This is the same as list.size(), so an empty list gives zero rows.
        return list.size() > 0 ? list.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Routes by view id: tv_videos sends action 0 and tv_status sends action 1. Any other view
        // sends nothing. In both cases the receiver reads the row from v's tag.
        switch (v.getId()) {
            case R.id.tv_videos:
                myClicker.myClick(v, 0);
                break;
            case R.id.tv_status:
                myClicker.myClick(v, 1);
                break;
            default:
                break;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_scale)
        TextView tvScale;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_professional)
        TextView tvProfessional;
        @BindView(R.id.tv_hot)
        TextView tvHot;
        @BindView(R.id.tv_hot_num)
        TextView tvHotNum;
        @BindView(R.id.tv_videos)
        TextView tvVideos;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            // This binds all nine fields through the generated binding class, which must happen
            // before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
