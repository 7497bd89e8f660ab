/*
 * Shows one shop's details from a ShopListDto passed serialized in the launch bundle under
 * "listDto". onGetBundle fills the bound views itself, so the views must already be bound when the
 * bundle is read. The distance row appears only when a location was stored earlier in Hawk under
 * "BDLocation". Tapping the back icon closes the screen.
 */
package com.melbelia.wantong.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.baen.XXLocation;
import com.melbelia.wantong.dto.ShopListDto;
import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.orhanobut.hawk.Hawk;

public class NewShopMessageActivity extends BaseActivity {

    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_live)
    ImageView ivLive;

    /**
     * Set in onGetBundle and read only there.
     */
    private ShopListDto listDto;

    @Override
    protected int getViewId() {
        return R.layout.activity_new_shop_message;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The location comes from Hawk storage, not from the bundle. Null means no location has
        // been saved, and that hides the distance row.
        XXLocation loc = (XXLocation) Hawk.get("BDLocation");
        listDto = (ShopListDto) bundle.getSerializable("listDto");
        GlideUtil.loadPicture(listDto.getLogo(),ivPicture);
        tvTitle.setText(listDto.getName());
        tvAddress.setText(listDto.getAddress());
        tvPhone.setText(listDto.getMobile());
        if (loc != null) {
            tvDistance.setVisibility(View.VISIBLE);
            double distance = StringUtil.getDistance(StringUtil.toDouble(listDto.getLongitude()),
                    StringUtil.toDouble(listDto.getLatitude()), loc.getLongitude(), loc.getLatitude());
            tvDistance.setText(distance + "km");
        } else {
            tvDistance.setVisibility(View.GONE);
        }
        // Both live indicators are hidden for every shop, whatever the dto holds.
        ivLive.setVisibility(View.GONE);
        tvLive.setVisibility(View.GONE);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.rl_container})
    public void onViewClicked(View view) {
        // Dispatches on the id of the clicked view. Only iv_back has an action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_container:
                break;
        }
    }
}
