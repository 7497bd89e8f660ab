/*
 * Supplies one block of a vlayout DelegateAdapter that lays its items out two per row in a grid.
 * The grid has a light grey background and equal horizontal and vertical gaps read from one
 * dimension resource. Items are kept in a generic list filled through clear, add and addAll. None
 * of these notify, so the owner must refresh the delegate after changing the data.
 */
package com.melbelia.wantong.activity.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.melbelia.wantong.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter<T> extends DelegateAdapter.Adapter {

  /**
   * Starts as an empty list rather than null, so getItemCount can run before any data is added.
   */
  private List<T> datas = new ArrayList<>();
  private Context context;

  public GoodsAdapter(Context context) {
    this.context = context;
  }

  @Override public LayoutHelper onCreateLayoutHelper() {
    GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
    // With auto-expand off, a lone item in the last row is not stretched across both columns.
    layoutHelper.setAutoExpand(false);
    layoutHelper.setBgColor(Color.parseColor("#f0f0f0"));
    layoutHelper.setHGap(context.getResources().getDimensionPixelSize(R.dimen.px10dp));  //水平间距
    layoutHelper.setVGap(context.getResources().getDimensionPixelSize(R.dimen.px10dp));        //垂直间距
    return layoutHelper;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new SearchGoodsAdapter.ViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false));
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
  }

  /**
   * The fields are filled by the generated GoodsAdapter$ViewHolder_ViewBinding when
   * ButterKnife.bind runs in the constructor.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_picture) ImageView ivPicture;
    @BindView(R.id.tv_goods_name) TextView tvGoodsName;
    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.tv_price_old) TextView tvPriceOld;
    @BindView(R.id.tv_sales) TextView tvSales;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public void clear() {
    datas.clear();
  }

  public void add(@NonNull T b) {
    datas.add(b);
  }

  public void addAll(@NonNull List<T> list) {
    datas.addAll(list);
  }

  /**
   * Returns the list size, so an empty list gives 0 and the grid block shows no items.
   */
  @Override public int getItemCount() {
    if (datas.isEmpty() || datas.size() == 0) {
      return 0;
    }
    return datas.size();
  }
}
