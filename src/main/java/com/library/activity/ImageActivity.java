/*
 * Full-screen image pager. open packs a start index and a URL list into the extras, and
 * onGetBundle reads them back. init builds a PagerAdapter that creates one ImageView per page,
 * jumps to the start page when it is in range, and keeps a "current/total" label in step with page
 * changes. Tapping any image closes the screen.
 */
package com.library.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.R;
import com.library.utils.AppManager;
import com.library.utils.glide.GlideUtil;

import java.util.ArrayList;

/**
 * 多张大图左右翻页，从 position 那张开始，显示 "当前/总数"，点击图片关闭
 */
public class ImageActivity extends BaseActivity {

    private static final String KEY_POSITION = "position";
    private static final String KEY_URLS = "urls";

    private int position;
    private ArrayList<String> urls;
    private TextView tvIndex;

    public static void open(Context context, int position, ArrayList<String> urls) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        bundle.putStringArrayList(KEY_URLS, urls);
        // Goes through AppManager, which adds FLAG_ACTIVITY_NEW_TASK when context is not an
        // Activity.
        AppManager.getInstance().jumpActivity(context, ImageActivity.class, bundle);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_library_image;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        position = bundle.getInt(KEY_POSITION, 0);
        urls = bundle.getStringArrayList(KEY_URLS);
        // A missing list becomes empty, which gives a pager with no pages and a blank label.
        if (urls == null) {
            urls = new ArrayList<>();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvIndex = (TextView) findViewById(R.id.library_image_index);
        ViewPager viewPager = (ViewPager) findViewById(R.id.library_image_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are keyed by the ImageView itself, which instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh view is made for each page; position here is the page index and shadows
                // the field.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtil.loadPicture(urls.get(position), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added, when the pager drops the page.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // An out-of-range start index is ignored, and the pager stays on page 0.
        if (position >= 0 && position < urls.size()) {
            viewPager.setCurrentItem(position, false);
        }
        // Needed because staying on page 0 fires no onPageSelected; this sets the label for the
        // first page shown.
        showIndex(viewPager.getCurrentItem());
    }

    private void showIndex(int index) {
        // The index is 0-based: page 2 of 5 URLs shows "3/5".
        tvIndex.setText(urls.isEmpty() ? "" : (index + 1) + "/" + urls.size());
    }

    @Override
    protected void initListener() {
    }
}
