/*
 * Fetches one goods item by id and shows itself only when the request returns a displayable item.
 * The constructor sets up the window, makes the dialog non-cancelable, finds the views and starts
 * the HomeApi detail request. The request runs on an io thread and delivers results on the main
 * thread. When goodsShow is 1, the item's fields are filled and the dialog shows itself unless the
 * host Activity is finishing. Other results and failures call StringUtil.copy and show a centered
 * toast instead. Confirm opens GoodsDetailActivity for the same id; close only dismisses. The tag
 * getters and setters only hold values for callers.
 */
package com.melbelia.wantong.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.GoodsDetailActivity;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dto.GoodsDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.StringUtil;
import com.melbelia.wantong.widgets.BaseToast;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsDetailsDialog extends Dialog implements View.OnClickListener {
    private String mGoodsId;
    private Context mContext;
    private ImageView imageView;
    /**
     * The name, market price, discounted price and points lines, filled once the detail request
     * succeeds.
     */
    private TextView mTvName,tv_df_price, tv_iscounts_price,mTvIntegral;
    private Object tag;
    public GoodsDetailsDialog(@NonNull Context context,String goodsId) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_goodsdetails);
        this.mContext = context;
        this.mGoodsId = goodsId;
        // Window sizing is done once here, not in onStart: centered, full display width, layout
        // height, transparent background.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        window.setLayout(displayMetrics.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key and outside touches do not close the dialog; only the close or confirm
        // buttons do.
        this.setCancelable(false);
        initView();
    }

    private void initView() {
        findViewById(R.id.goods_close).setOnClickListener(this);
        findViewById(R.id.googds_btn_confirm).setOnClickListener(this);
        imageView = (ImageView) findViewById(R.id.goods_df_image);
        mTvName = (TextView) findViewById(R.id.goods_name);
        tv_df_price = (TextView) findViewById(R.id.goods_df_price);
        tv_iscounts_price = (TextView) findViewById(R.id.goods_discounts_price);
        mTvIntegral = (TextView) findViewById(R.id.goods_send_integral);
        // The request starts as soon as the dialog is built, and success calls show, so callers do
        // not need to show it themselves.
        queryGoods();
    }

    private void queryGoods() {
        Http.http.createApi(HomeApi.class)
                .detail(mGoodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<GoodsDto>() {
                    @Override
                    public void success(GoodsDto dto) {
                        LogUtil.e("商品详情GoodsDto",""+dto);
                        // A null body does nothing at all: no toast, and the dialog stays hidden.
                        if (dto != null) {
                            LogUtil.e("商品详情",dto.getGoodsName());
                            // Only goodsShow equal to 1 shows the dialog. Any other value goes to
                            // the toast branch, which shows the default text because the message
                            // passed is empty.
                            if(dto.getGoodsShow() == 1 ){
                                mTvName.setText(dto.getGoodsName());
                                GlideUtil.loadPicture(dto.getDefaultImage(), imageView);
                                tv_df_price.setText("原价: ￥" + dto.getGoodsMarketPrice());
                                tv_df_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //添加中划线效果
                                tv_iscounts_price.setText(dto.getPrice()+"");
                                // Zero or negative points hide the points line.
                                if(dto.getPoints()>0){
                                    mTvIntegral.setText("送"+dto.getPoints()+"积分");
                                }else{
                                    mTvIntegral.setVisibility(View.GONE);
                                }
                                // Showing a dialog on a finishing Activity's window can throw, so
                                // it returns without showing.
                                if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                                    return;
                                }
                                show();
                            }else {
                                StringUtil.copy(AppApplication.getContext(), "");
                                showToast(mContext,"");
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        LogUtil.e("商品详情fail",msg + code);
                        StringUtil.copy(AppApplication.getContext(), "");
                        showToast(mContext,msg);
                    }
                });
    }

    /**
     * Hides the success icon and sets the default text first. A non-empty msg then replaces it, so
     * empty or null messages fall back to the default.
     */
    private void showToast(Context context,String msg) {
        BaseToast toast = new BaseToast(context, R.layout.widget_toast_success);
        toast.findViewByRootView(R.id.iv_success).setVisibility(View.GONE);
        toast.setText(R.id.tv_content, "此商品已经下架，请看看其他的吧!");
        if(!StringUtil.isEmpty(msg)){
            toast.setText(R.id.tv_content, msg);
        }
        toast.showCenter();
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return this.tag;
    }

    /**
     * Keyed tags, kept apart from the single tag field.
     */
    private Map<Integer, Object> tagMap = new HashMap<>();

    public void setTag(int key, Object tag) {
        this.tagMap.put(key, tag);
    }

    /**
     * Returns null both for unknown keys and for keys stored with null.
     */
    public Object getTag(int key) {
        if (this.tagMap.containsKey(key)) {
            return this.tagMap.get(key);
        }
        return null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes type 1 and the goods id to GoodsDetailActivity, then cancels instead of
            // dismissing. Cancelling also notifies any cancel listener before the dialog closes.
            case R.id.googds_btn_confirm:
                    StringUtil.copy(AppApplication.getContext(), "");
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                   //type 1 商品
                    bundle.putInt("type", 1);
                    bundle.putString("goodsId", mGoodsId);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                cancel();
                break;
            case R.id.goods_close:
                this.dismiss();
                break;
        }
    }
}
