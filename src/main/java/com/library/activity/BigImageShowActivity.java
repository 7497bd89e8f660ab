/*
 * Shows one image loaded from the "url" extra and closes when the image is tapped.
 */
package com.library.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.library.R;
import com.library.utils.glide.GlideUtil;

/**
 * 单张大图：Bundle 里的 "url"，点击图片关闭
 */
public class BigImageShowActivity extends BaseActivity {

    private String url;

    @Override
    protected int getViewId() {
        return R.layout.activity_library_big_image;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Null when the extra is missing; the value is passed straight to GlideUtil.
        url = bundle.getString("url");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        GlideUtil.loadPicture(url, (ImageView) findViewById(R.id.library_big_image));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.library_big_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
