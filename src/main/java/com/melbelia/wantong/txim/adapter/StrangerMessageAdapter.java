/*
 * List adapter for private-message conversations. Each row shows the peer's name and avatar loaded
 * through ContactsCacheUtils, the summary and time of the last message, and an unread badge. Taps
 * on the row and on the delete button go to an optional Callback with the position, and avatar
 * taps go to it with the loaded user. Taps are dropped while no callback is set. The adapter reads
 * the caller's list directly, so the caller changes that list and then notifies.
 */
package com.melbelia.wantong.txim.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.cache.ContactsCacheUtils;
import com.library.cache.QUser;
import com.library.cache.RecycleTextView;
import com.melbelia.wantong.R;
import com.melbelia.wantong.txim.sample.model.Conversation;
import com.melbelia.wantong.txim.utils.TimeUtil;

import java.util.List;

/**
 * 直播间私信的会话列表
 */
public class StrangerMessageAdapter extends BaseAdapter {

    private Context context;
    /**
     * Backing list shared with the caller; getCount and getItem read it at call time.
     */
    private List<Conversation> list;
    private Callback callback;

    public StrangerMessageAdapter(Context context, List<Conversation> list) {
        this.context = context;
        this.list = list;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Conversation getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every view below is set again on each bind, including visibility,
        // so no state is left from an earlier row.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_stranger_message, parent, false);
        Conversation item = getItem(position);
        ImageView ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
        final RecycleTextView tvName = (RecycleTextView) view.findViewById(R.id.tv_name);
        TextView tvUnreadCount = (TextView) view.findViewById(R.id.tv_unread_count);
        // The avatar view is handed to the name view before loadText runs, and the avatar click
        // later reads the user from that same name view.
        tvName.setAvatar(ivAvatar);
        ContactsCacheUtils.getInstance().loadText(item.getIdentify(), tvName);
        ((TextView) view.findViewById(R.id.tv_content)).setText(item.getLastMessageSummary());
        ((TextView) view.findViewById(R.id.tv_time)).setText(TimeUtil.getChatTime(item.getLastMessageTime()));
        // The badge is hidden at zero unread, but its text is still set, so it is current whenever
        // it shows.
        tvUnreadCount.setVisibility(item.getUnreadNum() == 0 ? View.GONE : View.VISIBLE);
        tvUnreadCount.setText(String.valueOf(item.getUnreadNum()));
        // Listeners are replaced on each bind, so a recycled row reports the position it shows
        // now; callback is read at click time, so one set after binding still applies.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.onItemClickListener(position);
            }
        });
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the user that the name view loaded for this row, not the conversation.
                if (callback != null) callback.onAvatarClick(tvName.getLoadData());
            }
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) callback.onDeleteMessage(position);
            }
        });
        return view;
    }

    public interface Callback {
        void onDeleteMessage(int position);

        void onAvatarClick(QUser user);

        void onItemClickListener(int position);
    }
}
