/*
 * Shows order product images, loading each URL string through GlideUtil. A tap on any image calls
 * the single no-argument CallBack, so the receiver cannot tell which image was tapped.
 */
package com.melbelia.wantong.activity.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.melbelia.wantong.R;

import java.util.List;

/**
 * 订单里的商品图片横排，点任一张图回调 CallBack.onClik
 */
public class OrderChildAdapter extends RecyclerAdapter<String> {
    private CallBack callBack;

    public OrderChildAdapter(Context context, List<String> list) {
        super(list, R.layout.item_order_child);
        mContext = context;
        // Registered once in the constructor, this listener reads callBack at tap time, so
        // setCallBack may be called later; until then taps do nothing.
        setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                if (callBack != null) {
                    callBack.onClik();
                }
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new BaseViewHolder<String>(view) {
            @Override
            public void build(String img, int position) {
                GlideUtil.loadPicture(img, (ImageView) itemView.findViewById(R.id.iv_img));
            }
        };
    }

    public interface CallBack {
        void onClik();
    }
}
