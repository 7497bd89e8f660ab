/*
 * Builds the messages screen: two fixed header rows, one for system messages and one for greetings
 * from strangers, sit above a sorted list of one-to-one chat conversations. On every resume and on
 * reload, messageList fills the system header from the server. In parallel, listAccounts fetches
 * followed accounts and then chains into allstoreaccount, which appends all store accounts, gives
 * the combined list to the adapter, creates the ConversationPresenter once and asks it for
 * conversations. The presenter then calls back through the ConversationView methods, which edit
 * conversationList in place, re-sort it and notify the adapter.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.mine.adapter.MessageAdapter;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.MessageTipDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.txim.presentation.presenter.ConversationPresenter;
import com.melbelia.wantong.txim.presentation.viewfeature.ConversationView;
import com.melbelia.wantong.txim.sample.model.Conversation;
import com.melbelia.wantong.txim.sample.model.CustomMessage;
import com.melbelia.wantong.txim.sample.model.MessageFactory;
import com.melbelia.wantong.txim.sample.model.NomalConversation;
import com.melbelia.wantong.utils.PushUtil;
import com.library.activity.BaseActivity;
import com.library.utils.DateUtil;
import com.library.widget.TipLayout;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class NewsActivity extends BaseActivity implements ConversationView {

    private static final String TAG = NewsActivity.class.getSimpleName();

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private LayoutInflater inflater;
    /**
     * Text views captured from the two header rows by addHeadView: the Sys ones come from the
     * first header and the Call ones from the second. They stay null until init has run.
     */
    private TextView tvCallCount, tvSysCount;
    private TextView tvCallContent, tvSysContent;
    private TextView tvCallTime, tvSysTime;
    private TextView tvCallName;


    /**
     * Passed to MessageAdapter by reference, so every add, remove or sort here must be followed by
     * notifyDataSetChanged before the list redraws.
     */
    List<Conversation> conversationList = new ArrayList<>();/// ListView绑定的数据源
    List<Conversation> unFollowConversationList = new ArrayList<>();/// 未follow的人
    /**
     * Holds the followed accounts first, with all store accounts appended after them by
     * allstoreaccount. It is cleared only in listAccounts.
     */
    private List<String> followAccountList = new ArrayList<>();///已经follow的人


    private MessageAdapter adapter;

    /**
     * Stays null until allstoreaccount succeeds for the first time, so onDestroy has to check it
     * before stopping.
     */
    private ConversationPresenter presenter;

    @Override
    protected int getViewId() {
        return R.layout.activity_news;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("消息");
        tipLayout.showLoading();
        inflater = LayoutInflater.from(context);
        // Headers are added in this order, so the system-message row is first and the greeting row
        // second, both above the adapter rows.
        listView.addHeaderView(addHeadView(true));
        listView.addHeaderView(addHeadView(false));
        adapter = new MessageAdapter(context, conversationList);
        listView.setAdapter(adapter);
        tipLayout.showLoading();
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                tipLayout.showLoading();
                messageList();
                listAccounts();
            }
        });

        adapter.setCallBack(new MessageAdapter.CallBack() {
            @Override
            public void delete(int position) {
                // Deletes the one-to-one conversation on the IM side first, then drops the local
                // row and redraws.
                presenter.delConversation(TIMConversationType.C2C, conversationList.get(position).getIdentify());
                conversationList.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void callBackUnFollowDate(long count, List<Conversation> list) {
                // The unread badge on the greeting header is hidden when the count from the
                // adapter is zero.
                tvCallCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                if (list.size() != 0) {
                    Conversation conversation = list.get(0);
                    // The last message time is multiplied by 1000, so it is treated as seconds;
                    // for example, 1600000000 becomes 1600000000000 ms before formatting.
                    tvCallTime.setText(DateUtil.parseToString(conversation.getLastMessageTime() * 1000L, "yyyy/MM/dd HH:mm"));
                    tvCallContent.setText(String.format("陌生人：%1$s", conversation.getLastMessageSummary()));

                } else {
                    tvCallTime.setText("");
                    tvCallContent.setText("");

                }
                // The caption uses the list size rather than the unread count, so three
                // conversations give 3 in the text even if none are unread.
                tvCallName.setText(String.format("有%1$s个人和你打招呼", list.size()));


            }
        });


    }


    /**
     * Inflates one item_news row and hides its rl_level part. It stores the row's text views in
     * the Sys or Call fields so the network callbacks can update them later, and it sets the
     * avatar and the screen opened on click.
     */
    private View addHeadView(boolean first) {
        View headView = inflater.inflate(R.layout.item_news, listView, false);

        ImageView ivAvatar = headView.findViewById(R.id.iv_avatar);
        TextView tvName = headView.findViewById(R.id.tv_name);
        TextView tvContent = headView.findViewById(R.id.tv_content);
        TextView tvTime = headView.findViewById(R.id.tv_time);
        TextView tvUnreadCount = headView.findViewById(R.id.tv_unread_count);
        LinearLayout llTime = headView.findViewById(R.id.ll_time);
        headView.findViewById(R.id.rl_level).setVisibility(View.GONE);
        if (first) {
            tvSysTime = tvTime;
            tvSysContent = tvContent;
            tvSysCount = tvUnreadCount;
            ivAvatar.setImageResource(R.mipmap.user_icon_systems);
            tvName.setText("系统消息");
            headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(null, SystemNewsActivity.class);
                }
            });
        } else {
            tvCallTime = tvTime;
            tvCallContent = tvContent;
            tvCallCount = tvUnreadCount;
            tvCallName = tvName;
            ivAvatar.setImageResource(R.mipmap.user_icon_news);
            headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(null, CallNewsActivity.class);
                }
            });
        }

        return headView;
    }


    @Override
    public void initView(List<TIMConversation> conversations) {
        conversationList.clear();
        for (int i = 0; i < conversations.size(); ++i) {
            TIMConversation data = conversations.get(i);
            conversationList.add(new NomalConversation(data));
        }
        // Sorting relies on the natural ordering of Conversation; refresh applies the same sort.
        Collections.sort(conversationList);
        adapter.notifyDataSetChanged();
        // Asks the presenter to load each conversation's last message, which later arrives through
        // updateMessage.
        presenter.getLastMessage(conversations);
    }

    @Override
    public void updateMessage(TIMMessage message) {
        // A null message only triggers a redraw of the current rows.
        if (message == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        // Custom messages are skipped entirely and never move a conversation up the list.
        if (MessageFactory.getMessage(message) instanceof CustomMessage) {
            //不显示自定义消息
            return;
        }
        // A new wrapper is built only to match by equals. When an existing entry matches, that
        // entry is reused so its state is kept, and it is removed so it can be re-added with the
        // new last message.
        NomalConversation conversation = new NomalConversation(message.getConversation());
        boolean handled = false;
        for (Conversation c : conversationList) {
            if (conversation.equals(c)) {
                conversation = (NomalConversation) c;
                conversationList.remove(c);
                handled = true;
                // Breaking right after remove keeps the for-each loop from advancing over a
                // modified list.
                break;
            }
        }

        // A message from a conversation not yet in the list makes the presenter reload every
        // conversation instead of inserting just this one.
        if (!handled) {
            presenter.getConversation2();
        } else {
            conversation.setLastMessage(MessageFactory.getMessage(message));
            // The conversation is appended at the end, and refresh then re-sorts it into place.
            conversationList.add(conversation);
            refresh();
        }

    }

    @Override
    public void updateGroupInfo(TIMGroupCacheInfo info) {
    }

    @Override
    public void removeConversation(String identify) {
        for (Conversation conversation : conversationList) {
            if (conversation.getIdentify() != null && conversation.getIdentify().equals(identify)) {

                conversationList.remove(conversation);
                adapter.notifyDataSetChanged();
                // Returning right after the remove stops iteration over the modified list; only
                // the first entry with that identify is removed.
                return;
            }
        }
    }

    /**
     * 刷新界面
     */
    @Override
    public void refresh() {
        Collections.sort(conversationList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    public void updateFriendshipMessage() {

    }


    @Override
    protected void onDestroy() {
        if (presenter != null)
            presenter.stop();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests are re-issued on each resume so the headers and the list pick up messages
        // that arrived meanwhile.
        try {
            listAccounts();
            messageList();
            PushUtil.getInstance().reset();
        } catch (Exception e) {
        }

    }


    /**
     * 获取系统消息
     */
    private void messageList() {
        Http.http.createApi(UserApi.class).messageList().compose(applySchedulers()).subscribe(new RequestCallBack<MessageTipDto>() {
            @Override
            public void success(MessageTipDto dto) {
                // The count arrives as a string, and only the exact text "0" hides the badge.
                tvSysCount.setVisibility("0".equals(dto.getMessageCount()) ? View.GONE : View.VISIBLE);
                tvSysCount.setText(dto.getMessageCount());
                // A zero time makes the view INVISIBLE rather than GONE, so its space is kept. The
                // value is passed to Date directly, so it is read as milliseconds.
                tvSysTime.setVisibility(dto.getMessageTime() == 0 ? View.INVISIBLE : View.VISIBLE);
                tvSysTime.setText(DateUtil.parseToString(new Date(dto.getMessageTime()), "yyyy/MM/dd HH:mm:ss"));
                tvSysContent.setText(dto.getMsgContent());
                // Either this callback or allstoreaccount can switch to content; a failure in
                // either shows the network error.
                tipLayout.showContent();
            }

            @Override
            public void fail(int code, String error) {
                tipLayout.showNetError();
                showToast(error);
            }
        });
    }


    /**
     * 获取已关注列表
     */
    private void listAccounts() {
        Http.http.createApi(LiveApi.class).listAccounts().compose(applySchedulers()).subscribe(new RequestCallBack<List<String>>() {
            @Override
            public void success(List<String> response) {
                //己关注
                followAccountList.clear();
                followAccountList.addAll(response);

                // Chained only on success, so store accounts always follow the followed ones and
                // the presenter never starts with a partial list.
                allstoreaccount();
            }

            @Override
            public void fail(int code, String error) {
                showToast(error);
                tipLayout.showNetError();

            }
        });
    }


    /**
     * 获取全部店铺账号
     */
    private void allstoreaccount() {
        Http.http.createApi(LiveApi.class).allstoreaccount().compose(applySchedulers()).subscribe(new RequestCallBack<List<String>>() {
            @Override
            public void success(List<String> response) {
                followAccountList.addAll(response);
                // The adapter receives the same list object, so later changes to followAccountList
                // are seen by it as well.
                adapter.setFollowAccountList(followAccountList);


                if (presenter == null)
                    presenter = new ConversationPresenter(NewsActivity.this);
                // Old rows are cleared before the presenter delivers a fresh set through initView.
                conversationList.clear();
                presenter.getConversation2();

                tipLayout.showContent();
            }

            @Override
            public void fail(int code, String error) {
                showToast(error);
                tipLayout.showNetError();

            }
        });
    }


}
