/*
 * Shows one product in a full-width dialog pinned to the bottom of the screen. When the buy button
 * is tapped, it hands off to a shared SKUDialog for picking a variant. initData fills the views
 * from a GoodsDto and wires the buy button. showBuy passes the same dto to the SKU dialog and
 * routes its add-to-cart result to the CallBack from setCallBack, or opens GoodsSettlementActivity
 * for an immediate purchase.
 */
package com.melbelia.wantong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.GoodsSettlementActivity;
import com.melbelia.wantong.dto.GoodsDto;
import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

public class ShowGoodsDialog extends Dialog {
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price_now)
    TextView tvPriceNow;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    private Context context;
    /**
     * Created on the first buy tap and reused after that; each reuse replaces its data and
     * callback.
     */
    private SKUDialog skuDialog;
    /**
     * Must be set before the user adds to cart from the SKU dialog, because addCart calls it
     * without a null check.
     */
    private CallBack callBack;

    public ShowGoodsDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.context = context;
        setCanceledOnTouchOutside(true);
        // setContentView has to come before ButterKnife.bind, which looks up the annotated views
        // in the dialog's window.
        setContentView(R.layout.dialog_goods);
        ButterKnife.bind(this);

        Window window = this.getWindow();

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics d = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // Stretches the window to the full screen width while keeping the height already held in
        // the window attributes.
        window.setLayout(d.widthPixels, p.height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    public void initData(final GoodsDto goodsDto, final String id) {
        GlideUtil.loadPicture(goodsDto.getDefaultImage(), imgGoods, R.drawable.default_image);
        tvGoodsName.setText(goodsDto.getGoodsName());
        tvPriceNow.setText("¥" + StringUtil.to2Decimal(goodsDto.getPrice()));
        tvPrice.setText("¥" + StringUtil.to2Decimal(goodsDto.getGoodsMarketPrice()));
        // Strikes through tvPrice (the market price), while tvPriceNow shows the selling price.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvSale.setText("已售" + goodsDto.getSalenum());
        // Replaces the debounced listener that the binding put on tv_buy_now, so once initData has
        // run a tap lands here rather than in onClick.
        tvBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowGoodsDialog.this.dismiss();
                showBuy(goodsDto, id);
            }
        });

    }

    private void showBuy(GoodsDto goodsDto, String id) {
        if (skuDialog == null) {
            skuDialog = new SKUDialog(context);
        }
        skuDialog.setData(goodsDto.getDefaultImage(), goodsDto.getPrice(), goodsDto.getGoodsMarketPrice(),
                goodsDto.getSpecItemList(), goodsDto.getProducts());

        // Set again on every call so the callback captures the current id.
        skuDialog.setCallBack(new SKUDialog.CallBack() {
            @Override
            public void comfirm(String goodsSKU, int specItemId, boolean isBuy) {
            }

            @Override
            public void addCart(String sku, double price, int num) {
                callBack.addCart(id, sku, num);
            }

            @Override
            public void payNow(String sku, int num) {
                // The cast requires the constructor's context to be a BaseActivity; the SKU dialog
                // is closed only after the settlement screen has been started.
                GoodsSettlementActivity.openActivity((BaseActivity) context, id, num, sku, "", GoodsSettlementActivity.OPEN_TYPE_GOODS);
                skuDialog.dismiss();
            }

            @Override
            public void selectSkuData(String id) {
            }
        });
        skuDialog.show();


    }

    @OnClick({R.id.tv_buy_now, R.id.tv_close})
    public void onClick(View view) {
        // The tv_buy_now case is reached only before initData replaces that button's listener, and
        // it takes no action.
        switch (view.getId()) {
            case R.id.tv_buy_now:
                break;
            case R.id.tv_close:
                this.dismiss();
                break;
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void addCart(String goodId, String sku, int skuNum);
    }
}
