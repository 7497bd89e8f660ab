/*
 * Shows the form for adding a reimbursement voucher title, with company name and number inputs and
 * company, non-company and person choices. On start it sets the title and preselects the company
 * option. Taps on the header text, the three choices and the isopen control all reach one handler,
 * which switches on the view id.
 */
package com.melbelia.wantong.activity.hotel;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.library.activity.BaseActivity;

public class HotelInvoiceVoucherAddActivity extends BaseActivity {
    @BindView(R.id.tv_clike)
    TextView tvClike;
    @BindView(R.id.hotel_voucher_company_name)
    EditText ed_CompanyName;
    @BindView(R.id.hotel_voucher_add_number)
    EditText ed_Number;
    @BindView(R.id.hotel_voucher_company)
    RadioButton rb_Company;

    @Override
    protected void initListener() {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_hotel_invoice_voucher_add;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("新增报销凭证抬头");
        // The company radio button is the only choice bound as a field, so it is the one the
        // screen sets itself. The other choices are handled through their click ids alone.
        rb_Company.setChecked(true);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @OnClick({R.id.tv_clike, R.id.hotel_voucher_not_company, R.id.hotel_voucher_company, R.id.hotel_voucher_person, R.id.hotel_voucher_add_isopen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clike:

                break;
            case R.id.hotel_voucher_person:
                break;
            case R.id.hotel_voucher_company:
                break;
            case R.id.hotel_voucher_add_isopen:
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
