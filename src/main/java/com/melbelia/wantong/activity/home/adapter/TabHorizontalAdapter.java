/*
 * Lays out home category tabs, each an icon with a label, and opens a screen when a tab is tapped.
 * The type given at construction picks one of three schemes, and onBindViewHolder and the click
 * handler must follow the same one. Type 1 replaces positions 0, 2, 3 and 4 with fixed entries,
 * type 3 turns the last position into a more tab, and any other type shows every list entry as a
 * category. Category rows carry their HomeCategoriesDto as the item view tag, and the click
 * handler reads it back from there.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.home.CategoryActivity;
import com.melbelia.wantong.activity.home.H5MapActivity;
import com.melbelia.wantong.activity.home.SearchResultGoodsActivity;
import com.melbelia.wantong.activity.mine.originality.NewActivationShopActivity;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dto.HomeCategoriesDto;
import com.library.activity.BaseActivity;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;

import java.util.List;

public class TabHorizontalAdapter extends RecyclerView.Adapter<TabHorizontalAdapter.ViewHolder> {

    private List<HomeCategoriesDto> list;

    private BaseActivity mContext;
    /**
     * Defaults to 0 with the two-argument constructor, which gives the plain category scheme.
     */
    private int type;


    public TabHorizontalAdapter(BaseActivity context, List<HomeCategoriesDto> list) {
        this.mContext = context;

        this.list = list;
    }

    public TabHorizontalAdapter(BaseActivity context, List<HomeCategoriesDto> list, int type) {
        this.mContext = context;

        this.list = list;
        this.type= type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout attributes on the root of vlayout_home_tab are not
        // applied here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.vlayout_home_tab, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Type 1 still needs a list entry at every position. Positions 0, 2, 3 and 4 ignore their
        // entry but count toward getItemCount, while position 1 and positions from 5 on show their
        // entry.
        if(type ==1 ){
            if(position==0){
                holder.tvTab.setText("线下门店");
                holder.ivTab.setImageResource(R.mipmap.home_offline_shop_cion);
            }
            else if(position==2){
                holder.tvTab.setText("VIP专区");
                holder.ivTab.setImageResource(R.mipmap.home_adv_shop_cion);
            }
            else if(position==3){
                holder.tvTab.setText("汽车专区");
                holder.ivTab.setImageResource(R.mipmap.home_adv_car_cion);
            }
            else if(position==4){
                holder.tvTab.setText("房产专区");
                holder.ivTab.setImageResource(R.mipmap.home_adv_house_cion);
            }
            else{
                // Only category rows get a tag, which the click handler casts back for the
                // category search.
                HomeCategoriesDto homeCategoriesDto = list.get(position);

                GlideUtil.loadPicture(  homeCategoriesDto.getCateLogo(), holder.ivTab);
                holder.tvTab.setText(  homeCategoriesDto.getCategoryName());
                holder.itemView.setTag(   homeCategoriesDto);

            }

        }else if(type ==3){
            // With five entries, positions 0 to 3 show categories and position 4 shows the more
            // tab with a local icon; the last entry's own data is not shown.
            if(position!=list.size()-1){
                HomeCategoriesDto homeCategoriesDto = list.get(position);
                GlideUtil.loadPicture(  homeCategoriesDto.getCateLogo(), holder.ivTab);
                holder.tvTab.setText(  homeCategoriesDto.getCategoryName());
                holder.itemView.setTag(   homeCategoriesDto);
            }else{
                holder.tvTab.setText(  "更多");
                holder.ivTab.setImageResource(R.mipmap.home_icon_more);
            }

        }
        else {
            HomeCategoriesDto homeCategoriesDto = list.get(position);

            GlideUtil.loadPicture(  homeCategoriesDto.getCateLogo(), holder.ivTab);
            holder.tvTab.setText(  homeCategoriesDto.getCategoryName());
            holder.itemView.setTag(   homeCategoriesDto);
        }

        // The listener captures the bound position, so the branch taken on click matches the
        // branch taken when binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(type==3){

                    // The last position opens the full category screen instead of a search.
                    if(position!=list.size()-1){
                        HomeCategoriesDto homeCategoriesDto = (HomeCategoriesDto) v.getTag();
                        SearchResultGoodsActivity.openCategory(
                                mContext, homeCategoriesDto.getCategoryName(),homeCategoriesDto.getCategoryId(), true);
                    }else{
                            //打开分类
                            mContext.startActivity(null, CategoryActivity.class);

                    }
                }else  if(type==1 ){
                    // Positions 0, 3 and 4 open web pages in H5MapActivity, and position 2
                    // requires login first.
                    if(position==0){
                        //积分
                        H5MapActivity.openActivity(mContext,"积分","https://shop.example/front/wap/offline-seller/index.html");
                    }
                    else if(position==2){
                        // A user who is not logged in is sent to login instead; otherwise the shop
                        // activation screen opens with type "1" in its extras.
                        if (!AppApplication.isLogin()){
                            mContext.startActivity(null,LoginActivity.class);
                        }else {
                            Bundle b = new Bundle();
                            b.putString("type","1");
                            mContext.startActivity(b, NewActivationShopActivity.class);
                        }
                    }
                    else if(position==3){
                        H5MapActivity.openActivity(mContext,"积分",Http.h5_url + "front/wap/vehicle/index.html");
                    }
                    else if(position==4){
                        H5MapActivity.openActivity(mContext,"积分",Http.h5_url + "front/wap/estate/index.html");
                    }else {
                        // Reached for position 1 and positions from 5 on, whose rows were tagged
                        // during binding.
                        HomeCategoriesDto homeCategoriesDto = (HomeCategoriesDto) v.getTag();
                        SearchResultGoodsActivity.openCategory(
                                mContext, homeCategoriesDto.getCategoryName(), homeCategoriesDto.getCategoryId(), true);

                    }
                }
                else {
                    HomeCategoriesDto homeCategoriesDto = (HomeCategoriesDto) v.getTag();
                    SearchResultGoodsActivity.openCategory(
                            mContext, homeCategoriesDto.getCategoryName(),homeCategoriesDto.getCategoryId(), true);
                }
           }
        });

    }

    @Override
    public int getItemCount() {
        // Equals the list size. No fixed entries are added on top, so the type 1 and type 3
        // schemes reuse slots of the list.
        return list.size() > 0 ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tab)
        CircleImageView ivTab;
        @BindView(R.id.tv_tab)
        TextView tvTab;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
