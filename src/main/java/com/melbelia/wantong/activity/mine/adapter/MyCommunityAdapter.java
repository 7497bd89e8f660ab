/*
 * Binds each community member record to a row with user name, member count and total consumption.
 * Both numeric fields go through StringUtil.subZeroAndDot from the app's own utils before display.
 * The holder returned by holder fills the three text views in build.
 */
package com.melbelia.wantong.activity.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.melbelia.wantong.R;
import com.melbelia.wantong.dto.GetMyCommunityBean;
import com.melbelia.wantong.utils.StringUtil;

import java.util.List;

/**
 * 我的社区成员：用户名、社区人数、消费总额
 */
public class MyCommunityAdapter extends RecyclerAdapter<GetMyCommunityBean.MyCommunityBean> {

    public MyCommunityAdapter(Context context, List<GetMyCommunityBean.MyCommunityBean> list) {
        // The superclass constructor takes only the list and layout, so the context is stored into
        // the inherited mContext afterwards.
        super(list, R.layout.item_my_community);
        mContext = context;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new BaseViewHolder<GetMyCommunityBean.MyCommunityBean>(view) {
            @Override
            public void build(GetMyCommunityBean.MyCommunityBean bean, int position) {
                ((TextView) itemView.findViewById(R.id.tv_name)).setText(bean.getUserName());
                ((TextView) itemView.findViewById(R.id.tv_number)).setText(StringUtil.subZeroAndDot(bean.getTotalNumber()));
                ((TextView) itemView.findViewById(R.id.tv_consume)).setText(StringUtil.subZeroAndDot(bean.getTotalConsumption()));
            }
        };
    }
}
