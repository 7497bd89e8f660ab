/*
 * Shows CompanyVideoBean entries in a RecyclerView, one row for each bean, with an image, company
 * name, city, industry and a size label. onCreateViewHolder inflates item_company_video against
 * the parent, and the ViewHolder binds its views through Butter Knife. onBindViewHolder loads the
 * image through GlideUtil, fills the text views and makes the whole llContainer clickable. Each
 * click goes to MyClicker with the container view, whose tag holds the row position.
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
import com.melbelia.wantong.dto.CompanyVideoBean;
import com.melbelia.wantong.utils.MyClicker;
import com.library.utils.glide.GlideUtil;

import java.util.List;

public class CompanyVideoAdapter extends RecyclerView.Adapter<CompanyVideoAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    /**
     * The caller's list, kept by reference. Row positions index straight into it.
     */
    private List<CompanyVideoBean> list;
    private MyClicker myClicker;

    public CompanyVideoAdapter(Context mContext, MyClicker myClicker, List<CompanyVideoBean> list) {
        this.mContext = mContext;
        this.myClicker = myClicker;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent applies the item root's XML layout_* attributes.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_company_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CompanyVideoBean bean = list.get(position);
        // Every "-0." in the image string is replaced with "-1." before loading. getImage() must
        // not be null here, or replace throws.
        GlideUtil.loadPicture(bean.getImage().replace("-0.", "-1."), holder.ivImg);
        // The tag is set on each bind so that a recycled row reports its current position. This
        // adapter is the one listener for every row.
        holder.llContainer.setTag(position);
        holder.llContainer.setOnClickListener(this);
        holder.tvName.setText(bean.getCompanyName());
        holder.tvLocation.setText(bean.getCompanyCity());
        holder.tvProfessional.setText(bean.getIndustryName());
        // Codes 0 and 1 share the first label, and codes 2 to 7 each have their own. Any other
        // code, such as -1 or 8, shows the same text as codes 0 and 1.
        switch (bean.getCompanyScale()) {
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
        // This equals list.size(), so an empty list produces zero rows.
        return list.size() > 0 ? list.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Every click passes 0 as the second argument. The receiver finds the row through the
        // container's tag.
        myClicker.myClick(v, 0);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_professional)
        TextView tvProfessional;
        @BindView(R.id.tv_scale)
        TextView tvScale;
        @BindView(R.id.tv_location)
        TextView tvLocation;


        public ViewHolder(View itemView) {
            super(itemView);
            // This fills the six @BindView fields through the generated binding class before any
            // bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
