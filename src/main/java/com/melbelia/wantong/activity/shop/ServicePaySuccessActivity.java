/*
 * Shows the paid shop's logo, name, address and price from a ShopToPayDto that openActivity passes
 * under "dto". onGetBundle stores the dto and init renders it, so init expects onGetBundle to have
 * run first.
 */
package com.melbelia.wantong.activity.shop;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.dto.ShopToPayDto;
import com.library.activity.BaseActivity;
import com.library.utils.glide.GlideUtil;

public class ServicePaySuccessActivity extends BaseActivity {

    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    private ShopToPayDto dto;

    public static void openActivity(BaseActivity mActivity, ShopToPayDto dto) {
        Bundle bundle = new Bundle();
        // The dto must be Serializable to go into the bundle. onGetBundle reads it back under the
        // same key.
        bundle.putSerializable("dto",dto);
        mActivity.startActivity(bundle,ServicePaySuccessActivity.class);
    }
    @Override
    protected int getViewId() {
        return R.layout.activity_service_pay_success;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        dto = (ShopToPayDto) bundle.getSerializable("dto");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        GlideUtil.loadPicture(dto.getLogo(),ivPicture);
        tvShopName.setText(dto.getName());
        tvAddress.setText(dto.getAddress());
        // The %1$s format inserts the price's string form unchanged, so a price of "12.5" is shown
        // as "¥ 12.5", without padding to two decimals.
        tvPrice.setText(String.format("¥ %1$s", dto.getPrice()));
    }
}
