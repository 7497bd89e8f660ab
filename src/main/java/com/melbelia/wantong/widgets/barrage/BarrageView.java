/*
 * Shows a single scrolling message bubble built from a stored message object, sliding right to
 * left across this layout. Each init call stores the message and posts one delayed handler
 * message. The handler then builds the bubble in generateItem, places it on a random row, and
 * showBarrageItem animates it and removes it when the animation ends. Row layout comes from the
 * view's measured height, cached in onWindowFocusChanged or computed lazily on first use.
 */
package com.melbelia.wantong.widgets.barrage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.dto.BarrageMsgDto;
import com.library.cache.RecycleTextView;
import com.library.widget.CircleImageView;
import com.library.utils.glide.GlideUtil;

import java.util.Random;

public class BarrageView extends RelativeLayout {

    private static final long BARRAGE_GAP_MIN_DURATION = 1000;
    private static final long BARRAGE_GAP_MAX_DURATION = 2000;
    private BarrageHandler mHandler = new BarrageHandler();
    private Context mContext;
    private Random random = new Random(System.currentTimeMillis());
    private int maxMoveDuration = 10000;// Max ms for the move of text
    private int minMoveDuration = 5000;// Min ms for the move of text
    private int maxSize = 30;// Max font size for barrage text
    private int minSize = 15;// Min font size for barrage text
    private int totalHeight = 0;
    private int lineHeight = 0;
    private int totalLine = 0;

    private BarrageMsgDto barrageMsgDto;

    public BarrageView(Context context, AttributeSet attrs, int flag) {
        super(context, attrs, flag);
        this.mContext = context;
    }

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Replaces the message used by every later bubble, including one already queued but not yet
     * built.
     */
    public void init(BarrageMsgDto barrageMsgDto) {
        this.barrageMsgDto = barrageMsgDto;
        // The delay falls in [0, 1000) ms. The handler builds one bubble per queued message and
        // never reschedules, so each call yields exactly one bubble.
        int barrageDurationd = (int) (Math.random() * (BARRAGE_GAP_MIN_DURATION));
        mHandler.sendEmptyMessageDelayed(0, barrageDurationd);
    }

    public void onWindowFocusChanged(boolean isFocused) {
        super.onWindowFocusChanged(isFocused);
        // Get the height of this view & the height of each line
        totalHeight = this.getMeasuredHeight();
        lineHeight = getLineHeight();
        // Integer division drops a partial last row. For example, 500 px of height with 100 px
        // lines gives 5 rows.
        totalLine = totalHeight / lineHeight;
    }

    private void generateItem() {
        final BarrageItem item = new BarrageItem();
        item.mainView = LayoutInflater.from(mContext).inflate(R.layout.widget_live_barrage, null);
        item.rlParent = (RelativeLayout) item.mainView.findViewById(R.id.rl_parent);
        // The drawable is mutated before changing its alpha so that inflated copies sharing the
        // same background state are not changed too. Alpha 153 of 255 is 60% opacity.
        item.rlParent.getBackground().mutate().setAlpha(153);
        item.tvName = (RecycleTextView) item.mainView.findViewById(R.id.tv_name);
        item.tvContent = (TextView) item.mainView.findViewById(R.id.tv_content);
        item.tvLevel = (TextView) item.mainView.findViewById(R.id.tv_level);
        item.ivAvatar = (CircleImageView) item.mainView.findViewById(R.id.iv_avatar);
        item.tvName.setText(barrageMsgDto.getNickName());
        item.tvLevel.setText(barrageMsgDto.getLevel());
        item.tvContent.setText(barrageMsgDto.getContent());
        GlideUtil.loadAvatarPicture(barrageMsgDto.getAvatar(), item.ivAvatar);
        // Measuring with UNSPECIFIED gives the bubble's natural width before it is attached. That
        // width is the distance needed to move it fully past the left edge.
        item.mainView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        item.textMeasuredWidth = item.mainView.getMeasuredWidth();
        // The duration is picked uniformly from [5000, 10000) ms, so a longer duration gives a
        // slower bubble.
        item.moveDuration = minMoveDuration + (int) ((maxMoveDuration - minMoveDuration) * Math.random());
        // if totalLine is still 0, compute it here
        if (totalLine == 0) {
            totalHeight = this.getMeasuredHeight();
            lineHeight = getLineHeight();
            totalLine = totalHeight / lineHeight;
        }
        // Row index is in [0, totalLine), or 0 when no full row fits, so row 2 with 100 px lines
        // gives a 200 px top margin.
        item.verticalPos = random.nextInt(Math.max(totalLine, 1)) * lineHeight;
        showBarrageItem(item);
    }

    private void showBarrageItem(final BarrageItem item) {
        // The start offset is the layout's width minus left padding, so the bubble begins just
        // beyond the right edge.
        int startX = getRight() - getLeft() - getPaddingLeft();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.topMargin = item.verticalPos;
        addView(item.mainView, params);
        TranslateAnimation anim = generateTranslateAnim(item, startX);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                item.mainView.clearAnimation();
                removeView(item.mainView);
            }
        });
        item.mainView.startAnimation(anim);
    }

    private TranslateAnimation generateTranslateAnim(BarrageItem item, int startX) {
        // The offsets are absolute pixels relative to the bubble's laid-out position at the
        // parent's left. For example, with a 1080 px layout and a 300 px bubble, it moves from
        // x=1080 to x=-300.
        TranslateAnimation anim = new TranslateAnimation(startX, -item.textMeasuredWidth, 0, 0);
        anim.setDuration(item.moveDuration);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        // Fill-after keeps the bubble off-screen at its end position until the end listener
        // removes it.
        anim.setFillAfter(true);
        return anim;
    }

    private int getLineHeight() {
        // The dimension is converted to whole pixels by truncation. It sets both the row spacing
        // and the row count.
        return (int) mContext.getResources().getDimension(R.dimen.px88dp);
    }

    class BarrageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            generateItem();
        }
    }

}
