/*
 * Shows the hotel invoice-details layout under a filled-in status bar in dark mode. It reads no
 * bundle data and sets up no views or listeners, so the screen is just the static layout.
 */
package com.melbelia.wantong.activity.hotel;

import android.os.Bundle;

import com.melbelia.wantong.R;
import com.library.activity.BaseActivity;

public class HotelOpenInvoiceDetailsActivity extends BaseActivity {

    @Override
    protected boolean fillInStatusBar() {
        return true;
    }

    @Override
    protected boolean setStatusBarDarkMode() {
        return true;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_hotel_open_invoice_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }
}
