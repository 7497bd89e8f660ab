/*
 * A BaseActivity subclass whose four overrides do nothing; getViewId returns 0 as its layout id.
 */
package com.melbelia.wantong.activity.live;

import android.os.Bundle;

import com.library.activity.BaseActivity;

public class MultiLivingActivity extends BaseActivity {
    @Override
    protected int getViewId() {
        return 0;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }
}
