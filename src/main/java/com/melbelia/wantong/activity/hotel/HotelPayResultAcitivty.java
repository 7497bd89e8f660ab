/*
 * Shows the result of a hotel payment. A caller starts it through openActivity with a success
 * flag, onGetBundle reads the flag back, and init then picks the icon, texts and whether the
 * try-again link shows. The check-order link opens the hotel order list, while the try-again link
 * and the title bar's left icon both close this screen.
 */
package com.melbelia.wantong.activity.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.utils.StatusBarUtil;
import com.melbelia.wantong.widgets.CustomNavigatorBar;
import com.library.activity.BaseActivity;

public class HotelPayResultAcitivty extends BaseActivity {
    private boolean isSuccess;
    @BindView(R.id.title_bar)
    CustomNavigatorBar title_bar;
    @BindView(R.id.img_result_status)
    ImageView img_result_status;
    @BindView(R.id.tv_hotel_pay_result)
    TextView tv_hotel_pay_result;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.tv_check_order)
    TextView tv_check_order;
    @BindView(R.id.try_again)
    TextView tv_try_again;
    private String paysn;
    private long hotelId;
    private long roomId;

    /**
     * The flag is stored under the key "isSuccess", the same key onGetBundle reads.
     */
    public static void openActivity(BaseActivity activity, boolean isSuccess) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSuccess", isSuccess);
        activity.startActivity(bundle, HotelPayResultAcitivty.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing key gives false, so a start without the flag shows the failure layout.
        isSuccess = bundle.getBoolean("isSuccess", false);
    }

    @Override
    protected int getViewId() {
        // Sets the status bar colour as a side effect before returning the layout id, so it runs
        // whenever the base class asks for the view id.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.hotel_title_bg), 0);
        return R.layout.activity_hotel_pay_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title_bar.setMidText("支付结果");
        // On success the try-again link is hidden and tv_contact is left untouched, so it keeps
        // its layout visibility; on failure tv_contact is forced visible with the customer-service
        // text and try-again is shown.
        if (isSuccess) {
            img_result_status.setImageResource(R.drawable.icon_hotel_pay_success);
            tv_hotel_pay_result.setText(getResources().getString(R.string.pay_success));
            tv_tips.setText(getResources().getString(R.string.thanks_you_select_xxyg));
            tv_try_again.setVisibility(View.GONE);
        } else {
            tv_contact.setVisibility(View.VISIBLE);
            tv_hotel_pay_result.setText(getResources().getString(R.string.pay_failed));
            img_result_status.setImageResource(R.drawable.icon_hotel_pay_failed);
            tv_tips.setText(getResources().getString(R.string.pay_again));
            tv_contact.setText(getResources().getString(R.string.if_fail_contact_customer_service));
            tv_try_again.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        title_bar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_check_order)
    void onCheckOrder() {
        // Starts the order list without finishing, so this screen stays underneath it.
        startActivity(new Intent(this, HotelMyOrderActivity.class));
    }

    @OnClick(R.id.try_again)
    void tryAgain() {
        // Closes this screen and returns to whatever screen started it.
        finish();
    }
}
