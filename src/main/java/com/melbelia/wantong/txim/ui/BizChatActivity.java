/*
 * One-to-one chat screen. It reads the peer identify and a customer-service flag from the launch
 * intent, sets the title, wires ChatInput to itself and creates a ChatPresenter for a C2C
 * conversation with that peer. The presenter delivers history and incoming messages to the two
 * showMessage methods. These convert them with MessageFactory, drop custom messages, set time
 * flags and keep messageList in display order for ChatAdapter. Text and typing notices are sent
 * through the presenter, and the other send actions do nothing. The presenter's listener is
 * removed in onDestroy.
 */
package com.melbelia.wantong.txim.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.library.activity.BaseActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.dto.IMUserDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.txim.presentation.presenter.ChatPresenter;
import com.melbelia.wantong.txim.presentation.viewfeature.ChatView;
import com.melbelia.wantong.txim.sample.adapter.ChatAdapter;
import com.melbelia.wantong.txim.sample.model.CustomMessage;
import com.melbelia.wantong.txim.sample.model.Message;
import com.melbelia.wantong.txim.sample.model.MessageFactory;
import com.melbelia.wantong.txim.sample.model.TextMessage;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊页面：和商家、客服或其他用户聊天
 */
public class BizChatActivity extends BaseActivity implements ChatView {

    /**
     * Intent extra keys shared by both navTo methods and onGetBundle.
     */
    private static final String IDENTIFY = "identify";
    private static final String CUSTOMER_SERVICE = "customerService";

    private ListView listView;
    private ChatInput input;
    private ChatAdapter adapter;
    private ChatPresenter presenter;
    /**
     * Oldest message first; this same list object is given to ChatAdapter, so changes show after
     * notifyDataSetChanged.
     */
    private List<Message> messageList = new ArrayList<>();
    private String identify;
    private boolean isCustomerService;

    public static void navToChatC2C(Context context, String identify) {
        Intent intent = new Intent(context, BizChatActivity.class);
        intent.putExtra(IDENTIFY, identify);
        context.startActivity(intent);
    }

    /**
     * Same as navToChatC2C, but it also sets the flag that gives the customer-service title and
     * skips the nickname lookup.
     */
    public static void navToChatC2CCustomerService(Context context, String identify) {
        Intent intent = new Intent(context, BizChatActivity.class);
        intent.putExtra(IDENTIFY, identify);
        intent.putExtra(CUSTOMER_SERVICE, true);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_biz_chat;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        identify = bundle.getString(IDENTIFY);
        // A missing extra reads as false, so a plain launch opens a normal chat.
        isCustomerService = bundle.getBoolean(CUSTOMER_SERVICE);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The account id is the title until the nickname arrives.
        setTitle(isCustomerService ? getString(R.string.chat_customer_service) : identify);
        if (!isCustomerService) { // 对方的昵称
            // Fetches the peer's nickname and puts it in the title; on failure the identify stays
            // as the title.
            Http.http.createApi(LiveApi.class).getUserByAccount(identify).compose(applySchedulers())
                    .subscribe(new RequestCallBack<IMUserDto>() {
                        @Override
                        public void success(IMUserDto response) {
                            setTitle(response.getNickName());
                        }

                        @Override
                        public void fail(int error, String msg) {
                        }
                    });
        }
        listView = (ListView) findViewById(R.id.list);
        input = (ChatInput) findViewById(R.id.input_panel);
        // The input panel calls back into this activity for send and typing events.
        input.setChatView(this);
        input.hideEmotionView();
        adapter = new ChatAdapter(this, R.layout.item_message, messageList);
        listView.setAdapter(adapter);
        // Must come after the list and adapter are set, because the presenter's callbacks use
        // both.
        presenter = new ChatPresenter(this, identify, TIMConversationType.C2C);
        presenter.start();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        // Removes the global message listener added in start, so no further messages reach this
        // activity.
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public void showMessage(TIMMessage message) {
        // null is the refresh-only case.
        if (message == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        Message mMessage = MessageFactory.getMessage(message);
        // Unsupported types and custom messages, such as typing notices, are not shown.
        if (mMessage != null && !(mMessage instanceof CustomMessage)) {
            // The time flag compares with the last message shown: if that was at 1000 s and this
            // one is at 1400 s, the gap of 400 shows the time header.
            mMessage.setHasTime(messageList.isEmpty() ? null : messageList.get(messageList.size() - 1).getMessage());
            messageList.add(mMessage);
            adapter.notifyDataSetChanged();
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    @Override
    public void showMessage(List<TIMMessage> messages) {
        // 历史消息从新到旧，逐条插到最前面
        for (int i = 0; i < messages.size(); i++) {
            Message mMessage = MessageFactory.getMessage(messages.get(i));
            if (mMessage == null || mMessage instanceof CustomMessage) {
                continue;
            }
            // The next item in the input is the older neighbour, so it serves as previous, and the
            // last item, the oldest, always shows its time. Example: times [900, 500, 100] end up
            // in the list as 100, 500, 900, and all three show their time because each gap is 400.
            mMessage.setHasTime(i == messages.size() - 1 ? null : messages.get(i + 1));
            messageList.add(0, mMessage);
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(adapter.getCount() - 1);
    }

    @Override
    public void clearAllMessage() {
        // Clears the data only; the adapter is not notified here.
        messageList.clear();
    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {
        // Own messages are shown only after they are sent, because onNewMessages skips messages
        // from self.
        showMessage(message);
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {
        showToast(desc);
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
    }

    @Override
    public void updateFriendshipMessage() {
    }

    @Override
    public void sendText() {
        String text = input.getText().toString();
        // Blank or whitespace-only input shows a hint and sends nothing.
        if (text.trim().length() == 0) {
            showToast(getString(R.string.chat_empty));
            return;
        }
        // The field is cleared as soon as the send is requested, before the result arrives; a
        // failure only shows a toast.
        presenter.sendMessage(new TextMessage(text).getMessage());
        input.setText("");
    }

    @Override
    public void sendImage() {
    }

    @Override
    public void sendPhoto() {
    }

    @Override
    public void sendFile() {
    }

    @Override
    public void sendVideo(String filePath) {
    }

    @Override
    public void startSendVoice() {
    }

    @Override
    public void endSendVoice() {
    }

    @Override
    public void cancelSendVoice() {
    }

    @Override
    public void sending() {
        // Sent as an online message, so it is not stored in history; ChatInput calls this on every
        // text change that leaves text in the field.
        presenter.sendOnlineMessage(new CustomMessage(CustomMessage.Type.TYPING).getMessage());
    }
}
