/*
 * Renders each Message as one row of the given layout. A time header shows only when the message's
 * hasTime flag is set. The summary goes in the left bubble for incoming messages or the right
 * bubble for own messages, and an optional description line follows. The time flags are set before
 * items reach the list, so the adapter only reads them.
 */
package com.melbelia.wantong.txim.sample.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.txim.sample.model.Message;
import com.melbelia.wantong.txim.utils.TimeUtil;

import java.util.List;

/**
 * 聊天消息列表：对方的消息在左，自己的在右，需要时显示时间
 */
public class ChatAdapter extends ArrayAdapter<Message> {

    private int resourceId;

    public ChatAdapter(Context context, int resource, List<Message> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
        Message data = getItem(position);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left_message);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right_message);
        TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        // The time text is set even when it is hidden, so a recycled row never keeps another row's
        // time.
        tvTime.setVisibility(data.hasTime() ? View.VISIBLE : View.GONE);
        tvTime.setText(TimeUtil.getChatTime(data.getMessage().timestamp()));
        tvLeft.setVisibility(data.isSelf() ? View.GONE : View.VISIBLE);
        tvRight.setVisibility(data.isSelf() ? View.VISIBLE : View.GONE);
        (data.isSelf() ? tvRight : tvLeft).setText(data.getSummary());
        // A null desc hides the description line.
        tvDesc.setVisibility(data.getDesc() == null ? View.GONE : View.VISIBLE);
        tvDesc.setText(data.getDesc());
        return view;
    }
}
