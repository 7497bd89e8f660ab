/*
 * Splits the page's shared conversation list into followed conversations, which this adapter
 * shows, and all others, which go to the callback together with their summed unread count. The
 * split is redone only inside notifyDataSetChanged, so the page must call it after changing the
 * shared list; setFollowAccountList calls it too. Each row gets the contact name, unread badge,
 * last-message time and summary, and wires tap to open the chat and long-press to offer deletion.
 */
package com.melbelia.wantong.activity.mine.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.cache.ContactsCacheUtils;
import com.library.cache.RecycleTextView;
import com.library.utils.DateUtil;
import com.melbelia.wantong.R;
import com.melbelia.wantong.txim.sample.model.Conversation;
import com.melbelia.wantong.txim.ui.BizChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页的会话列表：只列出已关注账号（含店铺账号）的会话。其余的陌生人会话在每次
 * notifyDataSetChanged 时经 CallBack.callBackUnFollowDate 交给“打招呼”一行（未读总数和会话列表）。
 * 点一行进入聊天，长按删除，CallBack.delete 收到的是该会话在传入列表里的位置。
 */
public class MessageAdapter extends QuickAdapter<Conversation> {
    private Context context;
    /**
     * 页面的全部会话，与页面共用
     */
    private List<Conversation> conversationList;
    /**
     * Starts empty, so until setFollowAccountList is called every conversation counts as
     * unfollowed and the adapter shows no rows.
     */
    private List<String> followAccountList = new ArrayList<>();
    private CallBack callBack;

    public MessageAdapter(Context context, List<Conversation> conversationList) {
        super(context, R.layout.item_news);
        this.context = context;
        this.conversationList = conversationList;
    }

    public void setFollowAccountList(List<String> followAccountList) {
        this.followAccountList = followAccountList;
        notifyDataSetChanged();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void notifyDataSetChanged() {
        // data is the list QuickAdapter renders; it is cleared and refilled from conversationList
        // on each refresh, so it holds nothing the shared list no longer has.
        data.clear();
        List<Conversation> unFollowList = new ArrayList<>();
        long unreadCount = 0;
        for (Conversation conversation : conversationList) {
            // Matching uses List.contains on the identify, so it is exact string equality and a
            // linear scan per conversation. Example: follow list [a, b], conversations a, c, d
            // with unread 2, 3, 4: data holds a, and the callback gets [c, d] with count 7.
            if (followAccountList.contains(conversation.getIdentify())) {
                data.add(conversation);
            } else {
                unFollowList.add(conversation);
                unreadCount += conversation.getUnreadNum();
            }
        }
        // Runs before the adapter redraws, on every refresh, even when unFollowList is empty and
        // the count is 0.
        if (callBack != null) {
            callBack.callBackUnFollowDate(unreadCount, unFollowList);
        }
        super.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final Conversation item) {
        RecycleTextView tvName = helper.getView(R.id.tv_name);
        tvName.setAvatar(helper.getView(R.id.iv_avatar));
        tvName.setTvLevel((TextView) helper.getView(R.id.tv_level));
        ContactsCacheUtils.getInstance().loadText(item.getIdentify(), tvName);
        long unreadNum = item.getUnreadNum();
        // A zero count hides the badge, but its text is still set, so a recycled row shows the
        // right number once it becomes visible again.
        helper.setVisible(R.id.tv_unread_count, unreadNum == 0 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_unread_count, String.valueOf(unreadNum));
        // 会话时间以秒计
        helper.setText(R.id.tv_time, DateUtil.parseToString(item.getLastMessageTime() * 1000L, "yyyy/MM/dd HH:mm"));
        helper.setText(R.id.tv_content, item.getLastMessageSummary());
        View view = helper.getView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BizChatActivity.navToChatC2C(context, item.getIdentify());
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new AlertDialog.Builder(context)
                        .setItems(new String[]{"删除会话"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (callBack != null) {
                                    // indexOf searches the shared full list, not the shown
                                    // followed rows, and compares with equals; it returns -1 if
                                    // the conversation left that list before the menu item was
                                    // chosen.
                                    callBack.delete(conversationList.indexOf(item));
                                }
                            }
                        })
                        .show();
                // Returning true consumes the long press, so the row's click listener does not
                // also fire and open the chat.
                return true;
            }
        });
    }

    public interface CallBack {
        void delete(int position);

        /**
         * Gets the summed unread count and the unfollowed conversations from each refresh, in
         * their order in the shared list.
         */
        void callBackUnFollowDate(long count, List<Conversation> list);
    }
}
