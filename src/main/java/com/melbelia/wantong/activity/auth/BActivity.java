/*
 * Fills the four BaseActivity hooks with no-ops: it reads no bundle, does no setup, adds no
 * listeners and reports layout id 0.
 */
package com.melbelia.wantong.activity.auth;

import android.os.Bundle;

import com.library.activity.BaseActivity;

public class BActivity extends BaseActivity {
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return 0;
    }

    @Override
    protected void initListener() {

    }
}
