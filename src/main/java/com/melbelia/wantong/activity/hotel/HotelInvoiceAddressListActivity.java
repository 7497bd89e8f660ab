/*
 * Shows the address picker screen. It sets its title, makes the header text view visible as a done
 * button, and opens the address entry screen when the add control is tapped. The matching binding
 * class wires its views and clicks and writes the non-private fields directly.
 */
package com.melbelia.wantong.activity.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.library.activity.BaseActivity;

public class HotelInvoiceAddressListActivity extends BaseActivity {
    @BindView(R.id.tv_clike)
    TextView tvClike;
    @BindView(R.id.hotel_invoice_address_listrlv)
    RecyclerView mListrlv;

    @Override
    protected void initListener() {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_hotel_invoice_address_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("选择地址");
        tvClike.setVisibility(View.VISIBLE);
        tvClike.setText("完成");
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @OnClick({R.id.tv_clike, R.id.hotel_invoice_address_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clike:

                break;
            case R.id.hotel_invoice_address_add:
                // Starts the entry screen with no extras and without asking for a result, so
                // nothing entered there comes back to this list.
                startActivity(new Intent(this, HotelInvoiceAddressActivity.class));
                break;
        }
    }

    @Override
    protected boolean fillInStatusBar() {
        return true;
    }

    @Override
    protected boolean setStatusBarDarkMode() {
        return true;
    }
}
