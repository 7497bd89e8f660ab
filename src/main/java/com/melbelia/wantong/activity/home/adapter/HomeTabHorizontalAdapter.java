/*
 * Fills a row of home-page tabs, one per element of the category list. Positions 1, 10, 11, 12 and
 * 13 are replaced by fixed tabs with their own label, icon and destination. The last position
 * shows a fixed tab that opens CategoryActivity. Every other position shows the list entry's logo,
 * loaded with Glide, and its name, and opens a category search for it. The click listener repeats
 * the same chain of position tests as the binding, so the two chains must be changed together.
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
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.home.CategoryActivity;
import com.melbelia.wantong.activity.home.H5MapActivity;
import com.melbelia.wantong.activity.home.SearchResultGoodsActivity;
import com.melbelia.wantong.activity.hotel.HotelInquireActivity;
import com.melbelia.wantong.activity.mine.originality.NewActivationShopActivity;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dto.HomeCategoriesDto;
import com.library.activity.BaseActivity;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;

import java.util.List;

public class HomeTabHorizontalAdapter extends RecyclerView.Adapter<HomeTabHorizontalAdapter.ViewHolder> {

    private BaseActivity mContext;
    private List<HomeCategoriesDto> list;
    private int type;

    public HomeTabHorizontalAdapter(BaseActivity mContext, List<HomeCategoriesDto> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public HomeTabHorizontalAdapter(BaseActivity mContext, List<HomeCategoriesDto> list, int type) {
        this.mContext = mContext;
        this.list = list;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
            .inflate(R.layout.vlayout_home_recyle_tab, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Fixed positions are tested before the last-position check. With 15 categories, positions
        // 1 and 10 to 13 are fixed tabs, 14 opens the category screen, and the rest show list
        // entries. With only 12 categories, position 11 is the last one but still shows its fixed
        // tab.
        if (position == 11) {
            holder.tvTab.setText("线下门店");
            holder.ivTab.setImageResource(R.mipmap.home_offline_shop_cion);
        } else if (position == 1) {
            holder.tvTab.setText("VIP专区");
            holder.ivTab.setImageResource(R.mipmap.home_adv_shop_cion);
        } else if (position == 12) {
            holder.tvTab.setText("油卡五折");
            holder.ivTab.setImageResource(R.drawable.home_adv_oilcar_cion);
        } else if (position == 13) {
            holder.tvTab.setText("房产专区");
            holder.ivTab.setImageResource(R.mipmap.home_adv_house_cion);
        } else if (position == 10) {
            holder.tvTab.setText("酒店");
            holder.ivTab.setImageResource(R.drawable.icon_hotel);
        } else if (position != list.size() - 1) {
            HomeCategoriesDto home = list.get(position);
            GlideUtil.loadPicture(home.getCateLogo(), holder.ivTab);
            holder.tvTab.setText(home.getCategoryName());
            holder.itemView.setTag(home);
        } else if (position == list.size() - 1) {
            holder.tvTab.setText("更多");
            holder.ivTab.setImageResource(R.mipmap.home_icon_more);
        }
        // Each bind sets a new listener, replacing the one from the holder's earlier position. The
        // listener uses the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 11) {
                    H5MapActivity.openActivity(mContext, "积分",
                        "https://shop.example/front/wap/offline-seller/index.html");
                } else if (position == 1) {
                    // Login is checked when the tab is clicked. A logged-out user is sent to the
                    // login screen instead.
                    if (!AppApplication.isLogin()) {
                        mContext.startActivity(null, LoginActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        // The bundle passes type "1" to NewActivationShopActivity.
                        bundle.putString("type", "1");
                        mContext.startActivity(bundle, NewActivationShopActivity.class);
                    }
                } else if (position == 12) {
                    H5MapActivity.openActivity(mContext, "积分",
                        "https://shop.example/front/wap/vehicle/index.html");
                } else if (position == 13) {
                    H5MapActivity.openActivity(mContext, "积分",
                        "https://shop.example/front/wap/estate/index.html");
                } else if (position == 10) {
                    mContext.startActivity(null, HotelInquireActivity.class);
                } else if (position != list.size() - 1) {
                    // Reads the category that binding stored as the tag for this list position.
                    HomeCategoriesDto home = (HomeCategoriesDto) v.getTag();
                    SearchResultGoodsActivity.openCategory(mContext, home.getCategoryName(),
                        home.getCategoryId(), true);
                } else if (position == list.size() - 1) {
                    mContext.startActivity(null, CategoryActivity.class);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is just the list size, so fixed tabs take the slots of list entries rather
        // than being added to them.
        return list.size() > 0 ? list.size() : 0;
    }

    /**
     * Non-static inner holder whose two fields are filled by the generated binding when
     * ButterKnife.bind runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tab)
        CircleImageView ivTab;
        @BindView(R.id.tv_tab)
        TextView tvTab;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
