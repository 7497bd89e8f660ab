// Stand-in for LikeButton (com.like), which no registry serves: an on/off button drawn as a plain
// disc, red when liked and grey when not. A tap flips it and tells the OnLikeListener; setLiked
// only shows a state.
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;

public class LikeButton extends ImageView implements Checkable {
    private final GradientDrawable disc = new GradientDrawable();
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        disc.setShape(GradientDrawable.OVAL);
        disc.setSize(48, 48);
        setImageDrawable(disc);
        setLiked(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
                if (listener != null) {
                    if (liked) {
                        listener.liked(LikeButton.this);
                    } else {
                        listener.unLiked(LikeButton.this);
                    }
                }
            }
        });
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    public void setLiked(Boolean status) {
        liked = status;
        disc.setColor(liked ? Color.parseColor("#E8380D") : Color.LTGRAY);
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        setLiked(checked);
    }

    @Override
    public boolean isChecked() {
        return liked;
    }

    @Override
    public void toggle() {
        setLiked(!liked);
    }
}
