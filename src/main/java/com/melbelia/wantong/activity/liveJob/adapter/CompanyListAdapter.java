/*
 * Shows CompanyListBean entries in a RecyclerView, one row for each bean, with name, years,
 * industry, profile text, a status label, an education label and a salary range label.
 * onCreateViewHolder inflates item_seekers_list, and the ViewHolder binds its views through Butter
 * Knife. onBindViewHolder fills them from the bean at the row's position and wires the tv_videos
 * view to this adapter. Clicks go to MyClicker along with the clicked view, whose tag carries the
 * row position. The list is the caller's own object, not a copy.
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
import com.melbelia.wantong.dto.CompanyListBean;
import com.melbelia.wantong.utils.MyClicker;

import java.util.List;

public class CompanyListAdapter extends RecyclerView.Adapter<CompanyListAdapter.ViewHolder> implements View.OnClickListener {


    private Context mContext;
    /**
     * Shared with the caller. onBindViewHolder reads it by position, so it must not shrink without
     * the adapter being notified.
     */
    private List<CompanyListBean> list;
    private MyClicker myClicker;

    public CompanyListAdapter(Context mContext, MyClicker myClicker, List<CompanyListBean> list) {
        this.mContext = mContext;
        this.myClicker = myClicker;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_seekers_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CompanyListBean bean = list.get(position);
        // The tag is rewritten on every bind, so a recycled row reports the position it now shows.
        // One listener, this adapter, serves all rows.
        holder.tvVideos.setTag(position);
        holder.tvVideos.setOnClickListener(this);
        holder.tvName.setText(bean.getSeekerName());
        // The year count is shown with the suffix 年. For example, 5 shows "5年".
        holder.tvYears.setText(bean.getExperienceYear() + "年");
        holder.tvProfessional.setText(bean.getIndustryName());
        holder.tvInfo.setText(bean.getProfile());
        // Status 1 to 3 set a label. Any other value clears the text, so a recycled row does not
        // keep the status text of the row it last showed.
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
        // Codes 3 to 8 each choose an education label. Any other value, for example 0, gets the
        // default, which is the same text as code 3.
        switch (bean.getEducation()) {
            case 3:
                holder.tvEducation.setText("高中");
                break;
            case 4:
                holder.tvEducation.setText("中专");
                break;
            case 5:
                holder.tvEducation.setText("大专");
                break;
            case 6:
                holder.tvEducation.setText("本科");
                break;
            case 7:
                holder.tvEducation.setText("硕士");
                break;
            case 8:
                holder.tvEducation.setText("博士");
                break;
            default:
                holder.tvEducation.setText("高中");
                break;
        }
        // Codes 3 to 9 choose range labels; for example, 7 shows "15k-20k". Unknown codes fall
        // back to "2k-4k", the same as code 3.
        switch (bean.getSalaryRequirement()) {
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
        // This is the same as list.size(), so an empty list shows no rows.
        return list.size() > 0 ? list.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // The second argument is always 0. The receiver reads the row from v's tag.
        myClicker.myClick(v, 0);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_years)
        TextView tvYears;
        @BindView(R.id.tv_education)
        TextView tvEducation;
        @BindView(R.id.tv_salary)
        TextView tvSalary;
        @BindView(R.id.tv_professional)
        TextView tvProfessional;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_videos)
        TextView tvVideos;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            // This binds all nine fields through the generated binding class, so every lookup in
            // that class must succeed before the holder is used.
            ButterKnife.bind(this, itemView);
        }
    }
}
