/*
 * Shows CompanyPositonBean entries in a RecyclerView, one row for each bean. onCreateViewHolder
 * inflates a row, and the ViewHolder binds and sizes its views. onBindViewHolder then fills those
 * views from the bean at that position and sends delete clicks to this adapter. The adapter keeps
 * the caller's list by reference and does not copy it, so any caller that changes the list must
 * notify the adapter. Each delete click is passed to MyClicker with the clicked view, and the
 * view's tag holds the row position.
 */
package com.melbelia.wantong.activity.liveJob.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.melbelia.wantong.dto.CompanyPositonBean;
import com.melbelia.wantong.utils.MyClicker;

import java.util.List;

public class CompanyJobAdapter extends RecyclerView.Adapter<CompanyJobAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    /**
     * This is the caller's own list. Later changes to it appear on the next bind, and positions
     * index straight into it.
     */
    private List<CompanyPositonBean> list;
    private MyClicker myClicker;

    public CompanyJobAdapter(Context mContext, MyClicker myClicker, List<CompanyPositonBean> list) {
        this.mContext = mContext;
        this.myClicker = myClicker;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so it gets no RecyclerView layout params from the
        // XML. The ViewHolder constructor supplies them.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_job, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CompanyPositonBean bean = list.get(position);
        // This adapter is the single listener for every row. The tag is reset on each bind, so a
        // recycled row reports its current position and not the first one it showed.
        holder.tvDelete.setOnClickListener(this);
        holder.tvDelete.setTag(position);
        holder.tvProfessional.setText(bean.getName());
        holder.tvLocation.setText(bean.getCity());
        // The number is shown followed by the suffix 年. For example, 3 becomes "3年".
        holder.tvYears.setText(bean.getExperienceYear() + "年");
        // Codes 3 to 8 each pick one label. Any other code, such as 0 or 9, falls to default and
        // shows the same label as code 3.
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
        // Codes 3 to 9 pick range labels; for example, 5 shows "6k-10k". Any other code shows
        // "2k-4k", the same text as code 3.
        switch (bean.getSalary()) {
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
        // This always equals list.size(), so an empty list gives zero rows.
        return list.size() > 0 ? list.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Every click passes 0 as the second argument. The receiver tells rows apart by v's tag.
        myClicker.myClick(v, 0);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_professional)
        TextView tvProfessional;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_years)
        TextView tvYears;
        @BindView(R.id.tv_education)
        TextView tvEducation;
        @BindView(R.id.tv_salary)
        TextView tvSalary;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row was inflated without a parent, so its params are set here: full width, with
            // height taken from the content.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            // This finds the generated binding class by name and fills the six fields. It must run
            // before onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);
        }
    }

}
