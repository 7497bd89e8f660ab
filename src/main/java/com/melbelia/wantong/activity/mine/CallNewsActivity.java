/*
 * Greeting screen showing one-to-one chat conversations from the instant messaging SDK. Accounts
 * returned by two server lists are hidden. init builds the adapter and calls listAccounts(). On
 * success that calls allstoreaccount(), which adds a second list and only then creates the
 * ConversationPresenter. The presenter calls back through ConversationView (initView,
 * updateMessage, removeConversation, refresh). Those callbacks keep conversationList up to date.
 * refresh() sorts conversationList and copies it into the adapter.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.txim.presentation.presenter.ConversationPresenter;
import com.melbelia.wantong.txim.presentation.viewfeature.ConversationView;
import com.melbelia.wantong.txim.sample.model.Conversation;
import com.melbelia.wantong.txim.sample.model.CustomMessage;
import com.melbelia.wantong.txim.sample.model.MessageFactory;
import com.melbelia.wantong.txim.sample.model.NomalConversation;
import com.melbelia.wantong.txim.ui.BizChatActivity;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.cache.ContactsCacheUtils;
import com.library.cache.RecycleTextView;
import com.library.utils.DateUtil;
import com.library.widget.TipLayout;
import com.tencent.TIMConversation;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CallNewsActivity extends BaseActivity implements ConversationView {

    private QuickAdapter<Conversation> adapter;
    /**
     * Working list the presenter callbacks change. The adapter holds its own copy, which refresh()
     * rebuilds.
     */
    List<Conversation> conversationList = new ArrayList<>();
    private ConversationPresenter presenter;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Union of the two server account lists. A row whose identify appears here is collapsed.
     * Duplicates between the lists do no harm.
     */
    private List<String> followAccountList = new ArrayList<>();

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("打招呼");
        adapter = new QuickAdapter<Conversation>(context, R.layout.item_news) {
            @Override
            protected void convert(BaseAdapterHelper helper, final Conversation item) {
                View view = helper.getView();
                boolean flag = false;
                // The loop does not stop at a match; it only sets flag to true.
                for (String account : followAccountList) {
                    if (item.getIdentify().equals(account)) {
                        flag = true;
                    }
                }

                // Followed accounts are hidden from the greeting list
                LinearLayout ll_main = helper.getView(R.id.ll_main);
                ll_main.setVisibility(flag ? View.GONE : View.VISIBLE);

                ImageView iv_avatar = view.findViewById(R.id.iv_avatar);
                RecycleTextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setAvatar(iv_avatar);


                TextView tv_content = view.findViewById(R.id.tv_content);
                TextView tv_time = view.findViewById(R.id.tv_time);
                TextView tv_unread_count = view.findViewById(R.id.tv_unread_count);
                TextView tv_level = helper.getView(R.id.tv_level);
                tv_name.setTvLevel(tv_level);
                // The cache fills the name asynchronously into the RecycleTextView, which was
                // given the avatar and level views just above.
                ContactsCacheUtils.getInstance().loadText(item.getIdentify(), tv_name);

                long unreadNum = item.getUnreadNum();
                // A zero count hides the badge; the text is still set either way.
                if (unreadNum == 0) {
                    tv_unread_count.setVisibility(View.GONE);
                } else {
                    tv_unread_count.setVisibility(View.VISIBLE);
                }
                tv_unread_count.setText(String.valueOf(unreadNum));
                // The last message time is in seconds and is scaled to milliseconds for
                // formatting. For example, 1500000000 becomes 1500000000000 ms.
                tv_time.setText(DateUtil.parseToString(item.getLastMessageTime() * 1000L, "yyyy/MM/dd HH:mm:ss"));
                tv_content.setText(item.getLastMessageSummary());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BizChatActivity.navToChatC2C(context, item.getIdentify());
                    }
                });
            }
        };
        listView.setAdapter(adapter);


        listAccounts();

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // presenter stays null until both account requests succeed, so it may not exist yet when
        // the screen closes.
        if (presenter != null)
            presenter.stop();
        super.onDestroy();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_call_news;
    }

    @Override
    public void initView(List<TIMConversation> conversationList1) {
        // Rebuilds the whole list from the SDK conversations. It then asks the presenter for their
        // last messages, which return later through updateMessage.
        conversationList.clear();
        for (int i = 0; i < conversationList1.size(); ++i) {
            TIMConversation item = conversationList1.get(i);
            conversationList.add(new NomalConversation(item));
        }
        refresh();
        presenter.getLastMessage(conversationList1);
    }


    @Override
    public void updateMessage(TIMMessage message) {
        // A null message only redraws the rows that are already shown.
        if (message == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        //如果是自定义消息
        if (MessageFactory.getMessage(message) instanceof CustomMessage) {
            return;
        }

        // A fresh wrapper used only as a lookup key for equals().
        NomalConversation targetConversation = new NomalConversation(message.getConversation());

        boolean find = false;
        Iterator iterator = this.conversationList.iterator();

        while (iterator.hasNext()) {
            Conversation conversation = (Conversation) iterator.next();
            if (targetConversation.equals(conversation)) {
                // The existing instance is kept so that its state is preserved. It is removed here
                // and added back after its last message is set, and refresh() sorts it into place.
                targetConversation = (NomalConversation) conversation;
                iterator.remove();
                find = true;
                break;
            }
        }
        if (!find) {
            // A message for a conversation not in the list makes the presenter reload all
            // conversations instead of inserting one.
            presenter.getConversation2();
            return;
        }
        targetConversation.setLastMessage(MessageFactory.getMessage(message));
        conversationList.add(targetConversation);
        refresh();
    }

    @Override
    public void updateFriendshipMessage() {

    }

    @Override
    public void removeConversation(String identify) {
        Iterator iterator = this.conversationList.iterator();

        while (iterator.hasNext()) {
            Conversation c = (Conversation) iterator.next();
            // Only the first matching conversation is removed; rows with a null identify are
            // skipped.
            if (c.getIdentify() != null && c.getIdentify().equals(identify)) {
                iterator.remove();
                refresh();
                break;
            }
        }
    }

    @Override
    public void refresh() {
        // Sorts by Conversation's natural ordering before the adapter's data is replaced.
        Collections.sort(conversationList);
        adapter.getData().clear();
        adapter.addAll(conversationList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateGroupInfo(TIMGroupCacheInfo info) {

    }


    private void listAccounts() {

        Http.http.createApi(LiveApi.class)
                .listAccounts()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<String>>() {
                    @Override
                    public void success(List<String> entity) {
                        followAccountList.clear();
                        followAccountList.addAll(entity);
                        // The second request starts only after the first succeeds. Its results are
                        // appended instead of replacing the first list, because followAccountList
                        // must hold both.
                        allstoreaccount();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        tipLayout.showNetError();
                    }
                });
    }

    private void allstoreaccount() {

        Http.http.createApi(LiveApi.class)
                .allstoreaccount()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<String>>() {
                    @Override
                    public void success(List<String> entity) {
                        // No clear() here, so repeated calls would add entries again.
                        followAccountList.addAll(entity);
                        presenter = new ConversationPresenter(CallNewsActivity.this);
                        if (adapter.getData().size() == 0) {
                            // Conversations are requested only when the adapter has no rows yet.
                            presenter.getConversation2();
                        }
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        tipLayout.showNetError();
                    }
                });
    }
}
