/*
 * Shows one animated gift notice: a chip with the sender's avatar, name, a text line and the gift
 * icon, followed by a counter drawn from digit images. Building the view runs the whole sequence.
 * The avatar scales in, and when it ends the name, text and user block slide in. When the slide
 * ends, the counter appears and starts a chain of 300 ms pulses. The running count is an Integer
 * tag on the count layout, while the GiftAnimatorDto is this view's own tag. Each pulse advances
 * the count and refreshes the DTO's update time, and once the count passes the DTO's gift number
 * the DTO is flagged as combo-finished.
 */
package com.melbelia.wantong.txlive.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.txlive.model.GiftAnimatorDto;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;

import java.util.Random;

public class GiftAnimationView extends RelativeLayout
{

    /**
     * Slide-in for the user-data block; its end listener reveals the counter and starts the combo
     * pulses.
     */
    private TranslateAnimation mGiftLayoutInAnim;
    /**
     * Name and text slide-ins, started together with the user-data slide once the avatar scale
     * ends.
     */
    private TranslateAnimation mUserNameIn;
    private TranslateAnimation mContent;
    /**
     * First animation of the sequence; its end listener starts the three slide-ins.
     */
    private ScaleAnimation mIconScaleAnim;
    /**
     * Used to resolve the background and digit drawables.
     */
    private Context                  mContext;
    private GiftAnimatorDto          giftAnimatorDto;


    /**
     * Fields are assigned before init because init reads the DTO for name, avatar, gift icon and
     * text, and the drawable helpers read mContext.
     */
    public GiftAnimationView( Context context, GiftAnimatorDto giftAnimatorDto )
    {
        super( context );
        this.giftAnimatorDto = giftAnimatorDto;
        this.mContext = context;
        init();
    }

    public GiftAnimationView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        init();
    }

    public GiftAnimationView( Context context, AttributeSet attrs, int defStyleAttr )
    {
        super( context, attrs, defStyleAttr );
        init();
    }

    /**
     * Loads the four animations, inflates the tip layout into this view, fills it from the DTO,
     * picks a background and starts the avatar scale; everything after that is driven by the
     * listeners set here.
     */
    private void init()
    {
        mGiftLayoutInAnim = ( TranslateAnimation ) AnimationUtils.loadAnimation( getContext(), R.anim.lp_gift_in );
        mIconScaleAnim = ( ScaleAnimation ) AnimationUtils.loadAnimation( getContext(), R.anim.lp_icon_scale );
        mUserNameIn = ( TranslateAnimation ) AnimationUtils.loadAnimation( getContext(), R.anim.lp_username_in );
        mContent = ( TranslateAnimation ) AnimationUtils.loadAnimation( getContext(), R.anim.lp_giftname_in );

        LayoutInflater.from( getContext() ).inflate( R.layout.item_live_gift_tip, this );
        // LinearLayout params with wrap content on both axes, so the chip sizes to its content
        // inside a LinearLayout parent.
        setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT ) );
        TextView tvName = ( TextView ) findViewById( R.id.tv_name );
        final TextView tvContent = ( TextView ) findViewById( R.id.tv_content );
        ImageView ivGiftIcon = ( ImageView ) findViewById( R.id.iv_gift_icon );
        final LinearLayout llUserData = ( LinearLayout ) findViewById( R.id.ll_user_data );
        LinearLayout llMain = ( LinearLayout ) findViewById( R.id.ll_main );
        final LinearLayout llGiftNum = ( LinearLayout ) findViewById( R.id.ll_gift_num );
        ImageView ivAvatar = ( ImageView ) findViewById( R.id.iv_avatar );

        tvName.setText( giftAnimatorDto.getUserName() );
        GlideUtil.loadAvatarPicture( giftAnimatorDto.getUserHeadUrl(), ivAvatar );
        GlideUtil.loadPicture( giftAnimatorDto.getGiftUrl(), ivGiftIcon, -1 );
        // The text is a fixed prefix plus the gift name and is not updated later; the running
        // count is shown only by the digit images.
        tvContent.setText( "送出了1个" + giftAnimatorDto.getGiftName() );
        llMain.setBackground( getDrawable() );

        ivAvatar.startAnimation( mIconScaleAnim );
        // The counter starts at 1 on the count layout's tag; showGiftNum reads it and
        // startComboAnim advances it.
        llGiftNum.setTag( 1 );
        giftAnimatorDto.setUpdateTime( System.currentTimeMillis() );
        // Keeping the DTO as this view's tag lets startComboAnim's listener reach it through
        // getTag().
        setTag( giftAnimatorDto );
        mIconScaleAnim.setAnimationListener( new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart( Animation animation )
            {

            }

            @Override
            public void onAnimationEnd( Animation animation )
            {
                // The name, text and user block are made visible only here, as the avatar finishes
                // scaling.
                tvName.setVisibility( VISIBLE );
                tvContent.setVisibility( VISIBLE );
                llUserData.setVisibility( VISIBLE );
                llUserData.startAnimation( mGiftLayoutInAnim );
                tvName.startAnimation( mUserNameIn );
                tvContent.startAnimation( mContent );
            }

            @Override
            public void onAnimationRepeat( Animation animation )
            {

            }
        } );

        mGiftLayoutInAnim.setAnimationListener( new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart( Animation animation )
            {

            }

            @Override
            public void onAnimationEnd( Animation animation )
            {
                // The first count shown is the initial tag value of 1, and the first pulse starts
                // right after.
                llGiftNum.setVisibility( VISIBLE );
                showGiftNum( llGiftNum,( Integer ) llGiftNum.getTag() );
                ivGiftIcon.setVisibility( VISIBLE );
                startComboAnim( llGiftNum );
            }

            @Override
            public void onAnimationRepeat( Animation animation )
            {

            }
        } );
    }

    /**
     * Pulses the count view from 1.8x to 1.0x on both axes over 300 ms with an overshoot, then
     * advances the counter and calls itself again. With a gift number of 3 it shows 1, pulses,
     * shows 2, pulses, shows 3, pulses, then the tag becomes 4, which is above 3, so
     * comboAnimationOver is set. Each count gets one pulse, about 900 ms in all.
     */
    public void startComboAnim( final View giftNumView )
    {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat( giftNumView, "scaleX", 1.8F, 1.0F );
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat( giftNumView, "scaleY", 1.8F, 1.0F );

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration( 300 );
        animatorSet.setInterpolator( new OvershootInterpolator() );
        animatorSet.playTogether( scaleXAnimator, scaleYAnimator );
        animatorSet.start();
        // The listener is added after start(), but it still gets the end callback because the set
        // runs over later frames.
        animatorSet.addListener( new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd( Animator animation )
            {
                // Count up one step per combo animation until the gift count is reached
                (( GiftAnimatorDto ) getTag()).setUpdateTime( System.currentTimeMillis() );
                giftNumView.setTag( ( Integer ) giftNumView.getTag() + 1 );
                // The new count is compared with the gift number from the DTO held in this view's
                // tag. A gift number of 1 or less ends the chain after the first pulse.
                if ( (Integer) giftNumView.getTag() <= ( ( GiftAnimatorDto ) getTag() ).getGiftNum()  )
                {
                    showGiftNum( giftNumView, ( Integer ) giftNumView.getTag() );
                    startComboAnim( giftNumView );
                }else {
                    LogUtil.d("播放完成");
                    ( ( GiftAnimatorDto ) getTag() ).setComboAnimationOver( true );
                }
            }
        } );
    }

    /**
     * A new Random is made on each call. nextInt(2) gives 0 or 1, where 1 picks the red background
     * and 0 the blue one, so each comes up about half the time.
     */
    private Drawable getDrawable()
    {
        return new Random().nextInt( 2 ) == 1 ? ContextCompat.getDrawable( mContext, R.drawable.shap_live_gift_tip_bg_red ) : ContextCompat.getDrawable( mContext, R.drawable.shap_live_gift_tip_bg_blue );
    }

    /**
     * Maps one digit from 0 to 9 to its image; any other value matches no case and returns null.
     */
    private Drawable setNumDrawable( int i )
    {
        Drawable drawable = null;
        switch( i )
        {
            case 0:
                drawable = ContextCompat.getDrawable( mContext, R.drawable.num_0 );
                break;
            case 1:
                drawable = ContextCompat.getDrawable( mContext, R.drawable.num_1 );
                break;
            case 2:
                drawable = ContextCompat.getDrawable( mContext, R.drawable.num_2 );
                break;
            case 3:
                drawable = ContextCompat.getDrawable( mContext, R.drawable.num_3 );
                break;
            case 4:
                drawable = ContextCompat.getDrawable( mContext, R.drawable.num_4 );
                break;
            case 5:
                drawable = ContextCompat.getDrawable( mContext, R.drawable.num_5 );
                break;
            case 6:
                drawable = ContextCompat.getDrawable( mContext, R.drawable.num_6 );
                break;
            case 7:
                drawable = ContextCompat.getDrawable( mContext, R.drawable.num_7 );
                break;
            case 8:
                drawable = ContextCompat.getDrawable( mContext, R.drawable.num_8 );
                break;
            case 9:
                drawable = ContextCompat.getDrawable( mContext, R.drawable.num_9 );
                break;
        }
        return drawable;
    }

    /**
     * The branch is chosen by giftNum, but the digits are read from the view's tag, so callers
     * must pass the tag's current value, as both callers here do.
     */
    public void showGiftNum( View giftNumView, int giftNum )
    {
        ImageView ivGiftNumOne = ( ImageView ) giftNumView.findViewById( R.id.iv_gift_num_one );
        ImageView ivGiftNumTwo = ( ImageView ) giftNumView.findViewById( R.id.iv_gift_num_tow );
        ImageView ivGiftNumThree = ( ImageView ) giftNumView.findViewById( R.id.iv_gift_num_three );
        // Show the count as one, two or three digit images
        if ( giftNum < 10 )
        {
            ivGiftNumOne.setImageDrawable( setNumDrawable( ( Integer ) giftNumView.getTag() ) );
            // Hides the unused digit slots so a single digit stands alone.
            ivGiftNumTwo.setVisibility( View.GONE );
            ivGiftNumThree.setVisibility( View.GONE );
        }
        else if ( 10 <= giftNum && giftNum < 100 )
        {
            ivGiftNumTwo.setVisibility( View.VISIBLE );
            // For example, a count of 47 gives 47 / 10 = 4 in the first slot and 47 % 10 = 7 in
            // the second.
            ivGiftNumOne.setImageDrawable( setNumDrawable( ( Integer ) giftNumView.getTag() / 10 ) );
            ivGiftNumTwo.setImageDrawable( setNumDrawable( ( Integer ) giftNumView.getTag() % 10 ) );
        }
        else
        {
            ivGiftNumTwo.setVisibility( View.VISIBLE );
            ivGiftNumThree.setVisibility( View.VISIBLE );
            // For example, a count of 256 gives 256 / 100 = 2, then 256 % 100 / 10 = 5, then 256 %
            // 100 % 10 = 6.
            ivGiftNumOne.setImageDrawable( setNumDrawable( ( Integer ) giftNumView.getTag() / 100 ) );

            ivGiftNumTwo.setImageDrawable( setNumDrawable( ( Integer ) giftNumView.getTag() % 100 / 10 ) );
            ivGiftNumThree.setImageDrawable( setNumDrawable( ( Integer ) giftNumView.getTag() % 100 % 10 ) );
        }
    }

}
