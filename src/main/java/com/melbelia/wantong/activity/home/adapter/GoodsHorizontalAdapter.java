/*
 * Renders a horizontal row of goods in one of three modes fixed at construction: GROUP, SECKILL or
 * ORDINARY. Each mode expects its own DTO type in the data list. An optional footer view can be
 * added as one extra item after the data. Tapping it opens a goods list for the category id stored
 * as the footer's tag. getItemCount and getItemViewType both depend on whether a footer is set.
 * onBindViewHolder casts each element to the mode's DTO, so the list must hold only that type.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.graphics.Paint;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.GoodsDetailActivity;
import com.melbelia.wantong.activity.home.GoodsListActivity;
import com.melbelia.wantong.activity.home.GroupGoodsDetailActivity;
import com.melbelia.wantong.activity.home.SeckillGoodsDetailActivity;
import com.melbelia.wantong.dto.HomeActivityDto;
import com.melbelia.wantong.dto.HomeGroupDto;
import com.melbelia.wantong.dto.HomeSeckillDto;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class GoodsHorizontalAdapter extends RecyclerAdapter {

  public static final int GROUP = 1;

  public static final int SECKILL = 2;

  public static final int ORDINARY = 3;

  /**
   * These view-type codes are compared only with getItemViewType results, so sharing the value 1
   * with GROUP does not clash.
   */
  public static final int TYPE_FOOTER = 1;

  public static final int TYPE_NORMAL = 2;

  /**
   * IntDef limits layoutType to the three mode constants at lint time only; with source retention
   * nothing is checked at runtime.
   */
  @IntDef({ GROUP, SECKILL, ORDINARY })
  @Retention(RetentionPolicy.SOURCE)
  public @interface LayoutType {
  }

  private @LayoutType int layoutType;

  private View footerView;

  /**
   * Refers to the same list the caller passed to the constructor, so later changes to that list
   * show here once a notify call rebinds.
   */
  private List data = new ArrayList<>();

  private BaseActivity context;

  public GoodsHorizontalAdapter(BaseActivity context, List datas, @LayoutType int layoutType) {
    super(datas, R.layout.vlayout_home_goods_h);
    this.context = context;
    this.layoutType = layoutType;
    this.data = datas;
  }

  /**
   * A footer holder wraps the stored footer view rather than the inflated view, and its build does
   * nothing. Every other view type gets a ButterKnife holder over the inflated goods view.
   */
  @Override public BaseViewHolder holder(View view, int viewType) {
    if (viewType == TYPE_FOOTER) {
      return new BaseViewHolder(footerView) {
        @Override
        public void build(Object data, int position) {
        }
      };
    }
    return new ViewHolder(view);
  }

  public View getFooterView() {
    return footerView;
  }

  public void setFooterView(View footerView) {
    this.footerView = footerView;
    // footerView is set first, so getItemCount already counts the footer and getItemCount() - 1 is
    // its position. For example, with 4 data items the insert is reported at position 4.
    notifyItemInserted(getItemCount() - 1);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
    if (getItemViewType(position) == TYPE_FOOTER) {
      // The tag is read when the footer is clicked, not when it is bound, so a category id set on
      // the footer after binding is still used.
      h.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          String categoryId = "";
          // A non-String tag makes the cast throw. The exception is swallowed and categoryId stays
          // empty, which leads to the toast.
          try {
            categoryId = (String) footerView.getTag();
          } catch (Exception e) {
          }
          if (StringUtil.isEmpty(categoryId)) {
            context.showToast("无法查看全部活动商品");
          } else {
            GoodsListActivity.openActivity(context, categoryId);
          }
        }
      });
    } else {
      final ViewHolder holder = (ViewHolder) h;
      // Switches on the adapter's mode, not the view type. Each data element must be the DTO for
      // this mode or the cast throws ClassCastException.
      switch (layoutType) {
        case ORDINARY:
          // The group container's visibility is set on every bind because recycled holders may
          // carry the state left by an earlier bind.
          holder.llGroup.setVisibility(View.GONE);
          final HomeActivityDto.Goods goods = (HomeActivityDto.Goods) data.get(position);
          holder.tvName.setText(goods.getGoodsName());
          holder.tvPrice.setText(String.valueOf(goods.getActivityPrice()));
          // The old price gets a yuan sign through the format; a price of 59.9 shows as "¥59.9".
          // The activity price above is shown without a sign.
          holder.tvPriceOld.setText(String.format("¥%1$s", goods.getGoodsPrice()));
          GlideUtil.loadPicture(goods.getGoodsImage(), holder.ivPicture);
          holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              GoodsDetailActivity.openSalesGoods(context, goods.getActivityId(),
                  goods.getGoodsSpecId());
            }
          });
          break;
        case GROUP:
          holder.llGroup.setVisibility(View.VISIBLE);
          final HomeGroupDto groupDto = (HomeGroupDto) data.get(position);
          holder.tvName.setText(groupDto.getGoodsName());
          holder.tvPrice.setText(String.valueOf(groupDto.getActivityPrice()));
          holder.tvPriceOld.setText(String.format("¥%1$s", groupDto.getGoodsPrcie()));
          GlideUtil.loadPicture(groupDto.getGoodsImage(), holder.ivPicture);
          // Pads one-digit counts with a leading zero: 5 shows as "05", while 12 shows as "12".
          if (groupDto.getRestrictionNum() < 10) {
            holder.tvGroupNum.setText("0" + groupDto.getRestrictionNum());
          } else {
            holder.tvGroupNum.setText(String.valueOf(groupDto.getRestrictionNum()));
          }
          holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              GroupGoodsDetailActivity.openCreateGroup(context, groupDto.getActivityId());
            }
          });
          break;
        case SECKILL:
          holder.llGroup.setVisibility(View.GONE);
          final HomeSeckillDto seckillDto = (HomeSeckillDto) data.get(position);
          holder.tvName.setText(seckillDto.getGoodsName());
          holder.tvPrice.setText(String.valueOf(seckillDto.getActivityPrice()));
          holder.tvPriceOld.setText(String.format("¥%1$s", seckillDto.getGoodsPrcie()));
          GlideUtil.loadPicture(seckillDto.getGoodsImage(), holder.ivPicture);
          holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              SeckillGoodsDetailActivity.openActivity(context, seckillDto.getActivityId());
            }
          });
          break;
      }
      // Applied in every mode. OR-ing the flag keeps the paint flags already on the view and adds
      // the strike-through.
      holder.tvPriceOld.setPaintFlags(holder.tvPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
  }

  /**
   * With a footer set, the last position is the footer. For example, 3 data items plus the footer
   * give a count of 4, and position 3 returns TYPE_FOOTER.
   */
  @Override public int getItemViewType(int position) {
    if (footerView == null) return TYPE_NORMAL;
    if (position == getItemCount() - 1) return TYPE_FOOTER;
    return TYPE_NORMAL;
  }

  @Override public int getItemCount() {
    if (footerView != null) {
      return data.size() + 1;
    }
    return data.size();
  }

  static class ViewHolder extends BaseViewHolder {
    @BindView(R.id.ll_group) LinearLayout llGroup;
    @BindView(R.id.tv_group_num) TextView tvGroupNum;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.iv_picture) ImageView ivPicture;
    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.tv_price_old) TextView tvPriceOld;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    @Override public void build(Object data, int position) {
    }
  }
}
