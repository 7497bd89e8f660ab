/*
 * Lets the user type a server base address, checks and normalizes it, writes it and the derived
 * gateway addresses into Http's static fields, and then rebuilds the request client.
 */
package com.melbelia.wantong.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.melbelia.wantong.R;
import com.melbelia.wantong.http.Http;
import com.library.activity.BaseActivity;

/**
 * 切换环境：改服务器地址，网关（直播、酒店）在它下面的 gateway/，然后重建请求客户端。
 */
public class HttpChooseActivity extends BaseActivity {
    private EditText etUrl;

    @Override
    protected int getViewId() {
        return R.layout.activity_http_choose;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("切换环境");
        etUrl = (EditText) findViewById(R.id.et_url);
        etUrl.setText(Http.baseUrl);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = etUrl.getText().toString().trim();
                if (!url.matches("https?://.+")) {
                    showToast("请输入正确的地址");
                    return;
                }
                // Normalizing before the concatenations gives each gateway field the base, one
                // slash, then gateway/, whether or not the user typed the slash.
                if (!url.endsWith("/")) url += "/";
                Http.baseUrl = url;
                Http.baseUrl_cc = url + "gateway/";
                Http.hotel_url = url + "gateway/";
                // Runs only after all three fields have been assigned.
                Http.initHttp(getApplicationContext());
                showToast("已切换到 " + url);
                finish();
            }
        });
    }
}
