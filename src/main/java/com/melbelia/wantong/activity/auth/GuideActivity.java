/*
 * Shows a swipeable series of full-screen guide images, with a button on the last page only that
 * marks the guide as seen and opens the main screen. Each resource in animAddress becomes one
 * ImageView inside GuidePageAdapter. The page listener compares the selected index with the
 * adapter's count to show or hide the button. Pressing the button writes false under "first_in" in
 * Hawk, then starts MainActivity and closes this screen.
 */
package com.melbelia.wantong.activity.auth;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {
    GuidePageAdapter adapter;
    @BindView(R.id.viewPager1)
    ViewPager viewPager1;
    @BindView(R.id.btn_go)
    Button btnGo;
    int[] animAddress = {R.drawable._a, R.drawable._b,R.drawable._c};
    @Override
    protected int getViewId() {
        // The translucent status flag is added here, before the layout id is returned, and only on
        // API 19 and up, where the flag exists.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return R.layout.activity_guide;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Turns off the base activity's swipe-back gesture on this screen, so horizontal swipes go
        // only to the pager.
        getSwipeBackLayout().setEnableGesture(false);
        adapter = new GuidePageAdapter(this, animAddress);
        viewPager1.setAdapter(adapter);

        viewPager1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three images the count is 3, so only position 2 shows the button; moving
                // back to 0 or 1 hides it again.
                if(adapter.getCount() - 1==position){
                    btnGo.setVisibility(View.VISIBLE);
                }else {
                    btnGo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initListener() {

        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Hawk.put("first_in",false);
                startActivity(null, MainActivity.class);
                finish();


            }
        });

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }



    private class GuidePageAdapter extends PagerAdapter {
        /**
         * Every page view is built once, up front, and kept for the adapter's whole life; the
         * pager adds and removes these same instances and never gets new ones.
         */
        private List<View> data = new ArrayList<>();
        /**
         * 初始化, 传入需要展示的图片资源
         */
        public GuidePageAdapter(Context context, int... images) {
            initView(context, images);
        }

        private void initView(final Context context, int[] images) {
            for (int i = 0; i < images.length; i++) {
                ImageView bg = new ImageView(context);
                bg.setImageResource(images[i]);
                bg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                bg.setScaleType(ImageView.ScaleType.FIT_CENTER);
                data.add(bg);
            }

        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view stored at the same position rather than the passed object, which
            // works because instantiateItem returns that very view.
            container.removeView(data.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(data.get(position));
            return data.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // An identity compare is enough because each page's key object is its own ImageView.
            return arg0 == arg1;
        }
    }
}
