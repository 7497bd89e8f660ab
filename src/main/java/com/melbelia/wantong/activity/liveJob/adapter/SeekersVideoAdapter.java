/*
 * Shows seeker video items in a RecyclerView, one row per bean, with a thumbnail, position name,
 * name, city and a salary range label worked out from a numeric code. The adapter reads the
 * caller's list directly, so the caller's later changes to it appear after a notify call. Each row
 * container stores its bind-time position as a tag and uses the adapter itself as its click
 * listener. That listener passes the clicked view to the MyClicker, so the receiver must read the
 * tag to find the row.
 */
package com.melbelia.wantong.activity.liveJob.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.melbelia.wantong.dto.SeekerVideoBean;
import com.melbelia.wantong.utils.MyClicker;
import com.library.utils.glide.GlideUtil;

import java.util.List;

//人才视频
public class SeekersVideoAdapter extends RecyclerView.Adapter<SeekersVideoAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private MyClicker myClicker;
    /**
     * Holds the caller's list by reference; the caller's adds and clears are what this adapter
     * displays.
     */
    private List<SeekerVideoBean> list;

    public SeekersVideoAdapter(Context context, MyClicker clicker, List<SeekerVideoBean> list) {
        mContext = context;
        myClicker = clicker;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_seekers_video, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        SeekerVideoBean bean = list.get(i);

        // String.replace swaps every "-0." in the image URL for "-1." before loading; for example
        // "a-0.jpg" becomes "a-1.jpg".
        GlideUtil.loadPicture(bean.getImage().replace("-0.", "-1."), holder.ivImg);
        // The click receiver reads this Integer tag to find the bean, because onClick always
        // passes 0 as the position.
        holder.llContainer.setTag(i);
        holder.llContainer.setOnClickListener(this);

        holder.tvProfessionl.setText(bean.getJobSeeker().getPositionName());
        holder.tvName.setText(bean.getJobSeeker().getName());
        holder.tvLocation.setText(bean.getCity());

        // Codes 3 to 9 each map to one range, for example 5 gives "6k-10k". Any other code, such
        // as 0 or 10, falls to default and shows the same label as code 3.
        switch (bean.getJobSeeker().getSalaryRequirement()) {
            case 3:
                holder.tvSalary.setText("2k-4k");
                break;
            case 4:
                holder.tvSalary.setText("4k-6k");
                break;
            case 5:
                holder.tvSalary.setText("6k-10k");
                break;
            case 6:
                holder.tvSalary.setText("10k-15k");
                break;
            case 7:
                holder.tvSalary.setText("15k-20k");
                break;
            case 8:
                holder.tvSalary.setText("20k-30k");
                break;
            case 9:
                holder.tvSalary.setText("30k-50k");
                break;
            default:
                holder.tvSalary.setText("2k-4k");
                break;
        }

    }

    @Override
    public int getItemCount() {
        // size() is never negative, so this returns list.size(); an empty list gives zero rows.
        return list.size() > 0 ? list.size() : 0;
    }

    @Override
    public void onClick(View view) {
        // Position is always 0 here; the row index travels in the view's tag instead.
        myClicker.myClick(view, 0);
    }

    /**
     * Fields are package-private so the binding class can assign them, and ButterKnife.bind in the
     * constructor fills them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_salary)
        TextView tvSalary;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_professionl)
        TextView tvProfessionl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
