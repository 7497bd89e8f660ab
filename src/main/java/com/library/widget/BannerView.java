/*
 * Runs a looping image pager. start() fixes the page count, installs an adapter that builds pages
 * from either urls or image resources, optionally fills pointLayout with one dot per page, then
 * calls schedule(). schedule() posts next on a main-looper Handler after interval milliseconds.
 * next moves one page forward, wrapping to 0, and schedules itself again. Touch-down, detaching
 * and every schedule() first remove the pending post, so at most one advance is ever waiting.
 */
package com.library.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.library.utils.glide.GlideUtil;

/**
 * 轮播图：网络图片（urls）或本地图片（images），每隔 interval 毫秒翻到下一张，最后一张之后回到第一张，
 * 手指按住时暂停。pointLayout 里显示页码圆点，当前页用 selRes，其余用 defRes。
 */
public class BannerView extends ViewPager {

    /**
     * Bound to the main looper so next runs on the UI thread, where setCurrentItem has to be
     * called.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int interval;
    /**
     * Number of pages, shared by the adapter, the dot loop and schedule(). urls wins over images,
     * and it is 0 when both are null.
     */
    private int count;
    private OnItemClickListener onItemClickListener;

    /**
     * Example with count 3: from page 2, (2 + 1) % 3 gives page 0, so the banner loops back to the
     * first image. It reschedules even when count is 1, but schedule() then posts nothing.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            schedule();
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(final Context context, final String[] urls, final int[] images, int interval,
                      final LinearLayout pointLayout, final int selRes, final int defRes) {
        this.interval = interval;
        count = urls != null ? urls.length : images != null ? images.length : 0;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // A new ImageView is built each time a page is instantiated, and destroyItem
                // removes it again, so pages the pager brings back are rebuilt.
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (urls != null) {
                    GlideUtil.loadPicture(urls[position], imageView);
                } else {
                    imageView.setImageResource(images[position]);
                }
                // The listener is read at click time, so setOnItemClickListener may come after
                // start(). position is the page index captured for this view.
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (pointLayout != null) {
            // Old dots are removed first, so calling start() again does not add a second row.
            pointLayout.removeAllViews();
            // 3 dp in pixels, for example 6 px at density 2, applied on both sides of each dot.
            int margin = (int) (3 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < count; i++) {
                ImageView point = new ImageView(context);
                point.setImageResource(i == 0 ? selRes : defRes);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, 0, margin, 0);
                pointLayout.addView(point, params);
            }
            // Removes every page change listener on this pager, including any added from outside,
            // so repeated start() calls leave a single dot updater.
            clearOnPageChangeListeners();
            addOnPageChangeListener(new SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    for (int i = 0; i < pointLayout.getChildCount(); i++) {
                        ((ImageView) pointLayout.getChildAt(i)).setImageResource(i == position ? selRes : defRes);
                    }
                }
            });
        }
        schedule();
    }

    /** 高度不是父布局定死的（wrap_content，或直接用 UNSPECIFIED 量）时，取布局给的高度。 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // params.height is positive only for an explicit size, because MATCH_PARENT and
        // WRAP_CONTENT are negative and fall through. Example: a height of 200 px under AT_MOST
        // becomes EXACTLY 200.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && params != null && params.height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void schedule() {
        handler.removeCallbacks(next);
        // Nothing is posted for a single page or for a non-positive interval.
        if (count > 1 && interval > 0) {
            handler.postDelayed(next, interval);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Holding a finger stops the timer. Release or cancel restarts the full interval, not
            // the remainder.
            handler.removeCallbacks(next);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps the handler from flipping a pager that is off the window. onAttachedToWindow
        // restarts it.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
