/*
 * Shows the list for picking a reimbursement voucher title. It sets its title, shows the header
 * text as a done button, and opens the voucher add form when the add control is tapped. The
 * matching binding class fills the view fields by writing them directly, so they must stay
 * non-private.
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

public class HotelInvoiceVoucherListActivity extends BaseActivity {
    @BindView(R.id.tv_clike)
    TextView tvClike;
    @BindView(R.id.hotel_voucher_list_listrlv)
    RecyclerView mListrlv;
    @Override
    protected void initListener() {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_hotel_invoice_voucher_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("选择报销凭证抬头");
        tvClike.setVisibility(View.VISIBLE);
        tvClike.setText("完成");
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @OnClick({R.id.tv_clike, R.id.hotel_voucher_list_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clike:

                break;
            case R.id.hotel_voucher_list_add:
                // The add form is started without extras or a result request, so this list is not
                // told when a title is added.
                startActivity(new Intent(this, HotelInvoiceVoucherAddActivity.class));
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
