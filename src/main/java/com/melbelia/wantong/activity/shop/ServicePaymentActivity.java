/*
 * Service payment screen. It receives a ServicePayDto through the bundle, shows the shop's logo,
 * name, address and service type, and lets the user enter an amount and choose whether to use
 * points. Every edit of the amount field sends a points calculation request, and the label is
 * updated only from the newest request. Confirm checks the amount against zero and the shop's
 * spare gold, then hands the shop id, the amount and the points flag to SelectPaymentActivity.
 */
package com.melbelia.wantong.activity.shop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.ShopApi;
import com.melbelia.wantong.dto.PointsCalculationDto;
import com.melbelia.wantong.dto.ServicePayDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;

/**
 * 描述：服务支付
 */

public class ServicePaymentActivity extends BaseActivity {

    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.switch_integral)
    Switch switchIntegral;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.cb_service)
    CheckBox cbService;
    @BindView(R.id.et_price)
    EditText etPrice;

    /**
     * Set in onGetBundle from the "dto" extra, and read by init and the confirm click without a
     * null check, so the activity must be opened through openActivity.
     */
    private ServicePayDto dto;
    /**
     * Counter for points requests. Each request takes the next value, and success compares against
     * the current value so replies from older edits are dropped.
     */
    private int calcSeq;

    public static void openActivity(BaseActivity activity, ServicePayDto dto) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("dto", dto);
        activity.startActivity(bundle, ServicePaymentActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        dto = (ServicePayDto) bundle.getSerializable("dto");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_service_payment;
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("服务支付");
        tipLayout.showLoading();
        GlideUtil.loadPicture(dto.getLogo(), ivPicture);
        tvShopName.setText(dto.getName());
        tvAddress.setText(dto.getAddress());
        cbService.setText(dto.getServiceType());
        // Shows zero points and zero yuan until the first calculation reply arrives.
        tvIntegral.setText(String.format("可用%1$s积分抵扣%2$s元", 0, 0));
        switchIntegral.setChecked(true);
        tipLayout.showContent();
    }

    @Override
    protected void initListener() {
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double price;
                try {
                    // An empty or non-numeric entry makes Double.valueOf throw, and the catch
                    // turns it into 0, so both cases end in the "enter amount" toast.
                    price = Double.valueOf(etPrice.getText().toString());
                } catch (Exception e) {
                    price = 0;
                }
                if (price == 0) {
                    showToast("请输入服务金额");
                    return;
                }
                // Rejects amounts above the shop's spare gold. An amount exactly equal to it
                // passes.
                if (price > dto.getSpareGold()) {
                    showToast("服务金额大于店铺的备用金");
                    return;
                }
                // The points choice is passed as an int: 1 when the switch is on and 0 when it is
                // off.
                SelectPaymentActivity.openActivity(context, String.valueOf(dto.getId()), price, switchIntegral.isChecked() ? 1 : 0);
            }
        });
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                double price;
                try {
                    // Reads the field text rather than s. Unparsable text is sent as 0, so
                    // clearing the field still triggers a request.
                    price = Double.valueOf(etPrice.getText().toString());
                } catch (Exception e) {
                    price = 0;
                }
                calcPayOfRewardPoint(price);
            }
        });
    }

    private void calcPayOfRewardPoint(double price) {
        // Example: typing "1" then "12" makes requests with seq 1 and 2. If the seq-1 reply
        // arrives last, 1 != 2 and the label keeps the result for 12.
        final int seq = ++calcSeq;
        Http.http.createApi(ShopApi.class)
                .calcPayOfRewardPoint(price)
                .compose(this.applySchedulers())
                .subscribe(new RequestCallBack<PointsCalculationDto>() {
                    @Override
                    public void success(PointsCalculationDto response) {
                        // The loading view is cleared before the stale-reply check, so even a
                        // dropped reply ends the loading state.
                        tipLayout.showContent();
                        if (seq != calcSeq) {
                            return;
                        }
                        tvIntegral.setText(String.format("可用%1$s积分抵扣%2$s元", response.getRewardPoint(), response.getRewardPointPrice()));
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        // On failure the label keeps its last value, and no error is shown.
                        tipLayout.showContent();
                    }
                });
    }

}
