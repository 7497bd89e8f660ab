/*
 * Shows the invoice screen: it sets the title, shows a finish label in the header, and routes row
 * clicks by view id. The title row opens HotelInvoiceVoucherListActivity and the address row opens
 * HotelInvoiceAddressListActivity.
 */
package com.melbelia.wantong.activity.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.library.activity.BaseActivity;

//发票
public class HotelInvoiceActivity extends BaseActivity {

    /**
     * Header text view that stays hidden until init makes it visible as the finish action.
     */
    @BindView(R.id.tv_clike)
    TextView tvClike;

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
        return R.layout.activity_hotel_invoice;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("发票");
        tvClike.setVisibility(View.VISIBLE);
        tvClike.setText("完成");
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.tv_clike, R.id.invoice_select_head, R.id.invoice_select_address, R.id.invoice_select_isopen})
    public void onViewClicked(View view) {
        // One handler serves all four bound views, so behaviour is chosen by the clicked view's
        // id.
        switch (view.getId()) {
            //完成
            case R.id.tv_clike:
                break;
            //抬头选择
            case R.id.invoice_select_head:
                // The invoice title row opens the list of saved titles.
                startActivity(new Intent(HotelInvoiceActivity.this, HotelInvoiceVoucherListActivity.class));
                break;
            //寄送地址
            case R.id.invoice_select_address:
                // The delivery address row opens the address list.
                startActivity(new Intent(HotelInvoiceActivity.this, HotelInvoiceAddressListActivity.class));
                break;
            case R.id.invoice_select_isopen:
                break;
        }
    }
}
