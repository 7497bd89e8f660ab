/*
 * Invoice delivery address form. The region comes from CityLocalJsonActivity, which is started
 * with request code 1001 and answers with province, city and area names; these are shown together
 * in tv_Address. The detailed address, name and mobile number are typed into EditTexts bound by
 * ButterKnife.
 */
package com.melbelia.wantong.activity.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.city.CityLocalJsonActivity;
import com.library.activity.BaseActivity;

//发票地址
public class HotelInvoiceAddressActivity extends BaseActivity {

    /**
     * Header text view turned into a visible finish action during init.
     */
    @BindView(R.id.tv_clike)
    TextView tvClike;
    @BindView(R.id.invoiceaddress_address)
    TextView tv_Address;
    @BindView(R.id.invoiceaddress_detailed_address)
    EditText ed_DetailedAddress;
    @BindView(R.id.invoiceaddress_name)
    EditText ed_Name;
    @BindView(R.id.invoiceaddress_mobile)
    EditText ed_Mobile;

    @Override
    protected boolean setStatusBarDarkMode() {
        return true;
    }

    @Override
    protected boolean fillInStatusBar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_hotel_invoice_address;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("填写地址");
        tvClike.setVisibility(View.VISIBLE);
        tvClike.setText("完成");
    }

    @Override
    protected void initListener() {

    }

    /**
     * Clicks on the header action and the region row share this handler and are told apart by id.
     */
    @OnClick({R.id.tv_clike, R.id.invoiceaddress_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clike:
                break;
            //选择地址
            case R.id.invoiceaddress_address:
                // Request code 1001 is the only one checked in onActivityResult.
                startActivityForResult(new Intent(this, CityLocalJsonActivity.class), 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled or failed results are ignored, leaving the region text unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1001 && data != null) {
            String pro = data.getExtras().getString("provinceName");
            String city = data.getExtras().getString("cityName");
            String area = data.getExtras().getString("areaName");
            // Shown as province, city and area separated by single spaces; a missing extra appears
            // as "null" in the text.
            tv_Address.setText(pro + " " + city + " " + area);
        }
    }
}
