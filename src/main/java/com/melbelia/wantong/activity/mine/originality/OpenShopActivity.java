/*
 * Shows the open-shop layout under its title and sends clicks from four views, wired by the
 * generated binding class, into one handler that switches on the view id.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.library.activity.BaseActivity;

public class OpenShopActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_open_shop;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我要开店");
    }


    @OnClick({R.id.tv_change_logo, R.id.tv_area, R.id.iv_img, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_logo:
                break;
            case R.id.tv_area:
                break;
            case R.id.iv_img:
                break;
            case R.id.tv_submit:
                break;
        }
    }
}
