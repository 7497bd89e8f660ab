/*
 * Shows a bottom dialog with a list of one-to-one IM conversations and, once a row is picked or an
 * account is passed in, a chat pane for that peer. The conversation presenter hands raw
 * conversations to initView. getRelation asks the server which peers are blacklisted, drops them,
 * and wraps the rest as NomalConversation rows. The two lists conversationList and
 * timConversationList are kept in step for deletes and updates. initChat starts a ChatPresenter
 * whose callbacks fill messageList, the list the chat adapter draws. sendText sends text through a
 * server comment check before the IM message goes out, and onStop stops both presenters.
 */
package com.melbelia.wantong.txim.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.util.Pair;
import android.text.Editable;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.dto.FriendRelationDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.txim.adapter.StrangerMessageAdapter;
import com.melbelia.wantong.txim.presentation.presenter.ChatPresenter;
import com.melbelia.wantong.txim.presentation.presenter.ConversationPresenter;
import com.melbelia.wantong.txim.presentation.viewfeature.ChatView;
import com.melbelia.wantong.txim.presentation.viewfeature.ConversationView;
import com.melbelia.wantong.txim.sample.adapter.ChatAdapter;
import com.melbelia.wantong.txim.sample.model.Conversation;
import com.melbelia.wantong.txim.sample.model.CustomMessage;
import com.melbelia.wantong.txim.sample.model.Message;
import com.melbelia.wantong.txim.sample.model.MessageFactory;
import com.melbelia.wantong.txim.sample.model.NomalConversation;
import com.melbelia.wantong.txim.sample.model.TextMessage;
import com.melbelia.wantong.txim.ui.ChatInput;
import com.library.cache.QUser;
import com.library.utils.CheckUtil;
import com.library.utils.Dp2PxUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Plays both the conversation-list view and the chat view, so one instance receives callbacks from
 * two presenters and shows their results in two panels it swaps by visibility.
 */
public class PrivateMessageDialog extends Dialog implements ConversationView, ChatView {

    private Context context;
    /**
     * Peer identifier of the chat being shown; null or empty opens the dialog on the list, and a
     * row click overwrites it.
     */
    private String account;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.ll_conversation_list)
    LinearLayout llConversationList;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.input_panel)
    ChatInput inputPanel;
    @BindView(R.id.list)
    ListView chatList;
    @BindView(R.id.view_keyboard)
    FrameLayout viewKeyboard;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.fl_block_view)
    FrameLayout flBlockView;


    /**
     * Draws conversationList and reports row deletes, avatar taps and row clicks back through its
     * callback.
     */
    private StrangerMessageAdapter adapter;
    private ConversationPresenter presenter;
    /**
     * Rows on screen, wrapping the entries of timConversationList that survived the blacklist
     * filter; a row's position is its index here.
     */
    private List<Conversation> conversationList = new ArrayList<>();
    /**
     * Raw IM conversations as last delivered to initView, minus blacklisted peers; deletes look
     * entries up here by peer.
     */
    private List<TIMConversation> timConversationList = new ArrayList<>();

    private LiveApi liveApi = Http.http.createApi(LiveApi.class);


    public PrivateMessageDialog(@NonNull Context context) {
        this(context, null);
    }

    public PrivateMessageDialog(@NonNull Context context, String account) {
        super(context, R.style.LiveDialog);
        this.context = context;
        setContentView(R.layout.dialog_private_message);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        this.account = account;
        // 15 dp in pixels, the bottom padding given to the input area while the soft keyboard is
        // judged open.
        keyboardOffset = Dp2PxUtil.dip2px(context,15);
        init();
    }

    private void init() {
        // Measures on every layout pass how much of the window the keyboard covers. For example, a
        // root height of 1920 and a visible bottom of 1200 gives 720, which is at least 200, so
        // the padding is applied. A difference under 200 px counts as no keyboard and the padding
        // is cleared.
        llContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                int heightDifference = screenHeight - (r.bottom);
                if (heightDifference < 200) {
                    viewKeyboard.setPadding(0, 0, 0, 0);
                } else {
                    viewKeyboard.setPadding(0, 0, 0, keyboardOffset);
                }
            }
        });

        adapter = new StrangerMessageAdapter(context,
                conversationList);
        adapter.setCallback(new StrangerMessageAdapter.Callback() {
            @Override
            public void onDeleteMessage(int position) {
                // The adapter row position indexes conversationList. The matching TIMConversation
                // is found by peer, deleted through TIMManager, then removed from both lists.
                Conversation item = conversationList.get(position);
                for (int i = 0; i < timConversationList.size(); i++) {
                    TIMConversation conversation = timConversationList.get(i);
                    if (conversation.getPeer().equals(item.getIdentify())) {
                        TIMManager.getInstance().deleteConversation(conversation.getType(), conversation.getPeer());
                        timConversationList.remove(i);
                        break;
                    }
                }
                // Removes by position even when no TIMConversation matched the peer, so the row
                // always disappears.
                conversationList.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAvatarClick(QUser user) {
            }

            @Override
            public void onItemClickListener(int position) {
                // Guards against a position that is past the end of the list.
                if (conversationList.size() > position) {
                    llConversationList.setVisibility(View.GONE);
                    llChat.setVisibility(View.VISIBLE);
                    Conversation nomalConversation = conversationList.get(position);
                    // Written through the outer instance so the field, not a parameter, holds the
                    // new peer; initChat then reads that same value.
                    PrivateMessageDialog.this.account = nomalConversation.getIdentify();
                    nomalConversation.readAllMessage();
                    adapter.notifyDataSetChanged();
                    initChat(account);
                }
            }
        });
        lvMessage.setAdapter(adapter);
        presenter = new ConversationPresenter(this);
        // Asks for the conversations; the rows themselves are built later in initView and
        // getRelation.
        presenter.getConversation2();
        inputPanel.hideEmotionView();
        if (!CheckUtil.isNull(account)) {
            LogUtil.e("PrivateMessageDialog", "account = " + account);
            // Opening straight on a chat waits 100 ms on a Handler bound to the calling thread
            // before the panels are swapped.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    llConversationList.setVisibility(View.GONE);
                    llChat.setVisibility(View.VISIBLE);
                    initChat(account);
                }
            }, 100);
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_close_chat, R.id.tv_close_dialog, R.id.tv_ignore_message, R.id.fl_block_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_close_chat:
                llConversationList.setVisibility(View.VISIBLE);
                llChat.setVisibility(View.GONE);
                // chatPresenter stays null until initChat has run once, which is why every close
                // path checks it.
                if (null != chatPresenter)
                    chatPresenter.stop();
                break;
            case R.id.tv_close_dialog:
                if (null != chatPresenter)
                    chatPresenter.stop();
                dismiss();
                break;
            case R.id.tv_ignore_message:
                // Marks every conversation read locally and redraws; nothing is deleted.
                for (Conversation c : conversationList) {
                    c.readAllMessage();
                }
                adapter.notifyDataSetChanged();
                Toast.makeText(context, "已忽略未读消息", Toast.LENGTH_SHORT).show();
                break;
            case R.id.fl_block_view:
                if (null != chatPresenter)
                    chatPresenter.stop();
                dismiss();
                break;
        }
    }

    /**
     * Runs on every dismiss, the back key and a touch outside included: the presenters stop
     * listening, so a closed dialog takes no more messages.
     */
    @Override
    protected void onStop() {
        super.onStop();
        presenter.stop();
        if (null != chatPresenter)
            chatPresenter.stop();
    }

    @Override
    public void onStart() {
        // Sizes the window to the full display and pins it to the bottom with a transparent
        // background. ADJUST_PAN makes the keyboard pan the window instead of resizing it.
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
            DisplayMetrics dm = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(dm.widthPixels, dm.heightPixels);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    /**
     * Takes the comma-joined peers from initView. An empty string returns at once, leaving the
     * lists empty as initView left them.
     */
    private void getRelation(String s) {
        if (CheckUtil.isNull(s))
            return;
        liveApi.getRelation(s).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestCallBack<List<FriendRelationDto>>() {
                    @Override
                    public void success(List<FriendRelationDto> result) {
                        List<TIMConversation> conversations = new ArrayList<>();
                        // Result entry i is paired with timConversationList entry i. This depends
                        // on the server answering in the same order as the peers were sent.
                        for (int i = 0; i < result.size(); i++) {
                            FriendRelationDto dto = result.get(i);
                            if (dto.getIsBlack() == 1)
                                conversations.add(timConversationList.get(i));
                        }
                        timConversationList.removeAll(conversations);
                        for (int i = 0; i < timConversationList.size(); i++) {
                            TIMConversation c = timConversationList.get(i);
                            // Appends to conversationList, which initView cleared just before the
                            // request.
                            conversationList.add(new NomalConversation(c));
                        }
                        refresh();
                        presenter.getLastMessage(timConversationList);
                        // The empty placeholder is only hidden here; an empty result leaves the
                        // panels as they were.
                        if (conversationList.size()!=0) {
                            lvMessage.setVisibility(View.VISIBLE);
                            llEmpty.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showMessage(msg);
                    }
                });
    }

    private void sendLiveLiveGuests(final String filterMsg, Editable s, ArrayList<Pair<Integer,
            Integer>> at, String separator){

        // Empty text is refused before any request is made.
        if (CheckUtil.isNull(filterMsg)){
            showMessage("发送内容不能为空，请重新输入");
        }else {
            // The server checks filterMsg for the current chat account before anything reaches the
            // IM channel.
            Http.http.createApi(LiveApi.class)
                    .sendLiveComment(filterMsg,account)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RequestCallBack<String>() {
                        @Override
                        public void success(String result) {
                            // The IM message is sent only when the server result is non-empty. The
                            // edited text with its images is sent when given, otherwise filterMsg.
                            if (!StringUtil.isEmpty(result)) {
                                if (s != null) {
                                    sendTextMessage(s);
                                } else {
                                    sendTextMessage(filterMsg);
                                }
                            } else {
                                Toast.makeText(context, String.format("您的评论中包含了%1$s等敏感词，评论发送失败。", result), Toast.LENGTH_SHORT).show();
                            }
                        }
                        @Override
                        public void fail(int code, String msg) {
                            Toast.makeText(context, msg,Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public void initView(List<TIMConversation> conversationList) {
        // Both lists are reset, so a reload replaces the rows rather than adding to them.
        this.conversationList.clear();
        timConversationList.clear();
        timConversationList.addAll(conversationList);
        String s = "";
        // Joins peers with commas and no trailing comma; peers a, b, c give "a,b,c".
        for (int i = 0; i < conversationList.size(); i++) {
            s += conversationList.get(i).getPeer();
            if (i != conversationList.size() - 1) {
                s += ",";
            }
        }
        getRelation(s);
    }

    @Override
    public void updateMessage(TIMMessage msg) {
        // A null message only forces a redraw.
        if (msg == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        // Custom messages such as typing notices never change the list.
        if ((MessageFactory.getMessage(msg) instanceof CustomMessage))
            return;
        NomalConversation conversation = null;
        Iterator itConversation = conversationList.iterator();
        boolean mIsUpdate = false;
        // A throwaway wrapper is used only for the equals test; when a match is found, the
        // existing row object replaces it so its unread state is kept.
        conversation = new NomalConversation(msg.getConversation());
        while (itConversation.hasNext()) {
            Conversation c_ = (Conversation) itConversation.next();
            if (conversation.equals(c_)) {
                conversation = (NomalConversation) c_;
                // The matched row is removed and appended again after its last message is set, and
                // refresh re-sorts it into place.
                itConversation.remove();
                mIsUpdate = true;
                break;
            }
        }
        if (!mIsUpdate) {
            // A message for a conversation not yet listed triggers a full reload instead of adding
            // one row.
            presenter.getConversation2();
            return;
        }
        conversation.setLastMessage(MessageFactory.getMessage(msg));
        conversationList.add(conversation);
        refresh();
    }

    @Override
    public void removeConversation(String identify) {
        // Removes only the first row whose identifier matches, then stops.
        Iterator<Conversation> iterator = conversationList.iterator();
        while (iterator.hasNext()) {
            Conversation conversation = iterator.next();
            if (conversation.getIdentify() != null && conversation.getIdentify().equals(identify)) {
                iterator.remove();
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void refresh() {
        // Order comes from Conversation's own compareTo.
        Collections.sort(conversationList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateGroupInfo(TIMGroupCacheInfo info) {

    }

    private void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    //聊天部分
    private ChatAdapter chatAdapter;
    private ChatPresenter chatPresenter;
    private int keyboardOffset;

    /**
     * Each call makes a fresh message list, adapter and presenter, so switching peers starts from
     * an empty chat.
     */
    private void initChat(@NonNull String account) {
        final List<Message> list = new ArrayList<Message>();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        chatPresenter = new ChatPresenter(PrivateMessageDialog.this, account, TIMConversationType.C2C);
        messageList = list;
        inputPanel.setChatView(PrivateMessageDialog.this);
        chatAdapter = new ChatAdapter(getContext(), R.layout.item_message, list);
        chatList.setAdapter(chatAdapter);
        chatList.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        chatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touching the list collapses the input panel. It returns false so the list still
                // scrolls.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    inputPanel.setInputMode(ChatInput.InputMode.NONE);
                }
                return false;
            }
        });
        chatList.setOnScrollListener(new AbsListView.OnScrollListener() {

            private int firstItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops with the first row at the top, it asks for older history
                // before the oldest loaded message, or null when nothing is loaded yet.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (firstItem == 0) {
                        chatPresenter.getMessage(list.size() > 0 ? list.get(0).getMessage() : null);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                firstItem = firstVisibleItem;
            }
        });
        // Long-pressing chat rows opens this dialog's context menu.
        registerForContextMenu(chatList);
        chatPresenter.start();
    }

    /**
     * The same list object the chat adapter draws, replaced on each initChat.
     */
    private List<Message> messageList;

    @Override
    public void showMessage(TIMMessage message) {
        if (message == null) {
            chatAdapter.notifyDataSetChanged();
        } else {
            Message mMessage = MessageFactory.getMessage(message);
            if (mMessage != null && !(mMessage instanceof CustomMessage)) {
                if (messageList.size() == 0) {
                    mMessage.setHasTime(null);
                } else {
                    mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                }
                messageList.add(mMessage);
                chatAdapter.notifyDataSetChanged();
                chatList.setSelection(chatAdapter.getCount() - 1);
            }
        }
    }

    @Override
    public void updateFriendshipMessage() {

    }

    @Override
    public void showMessage(List<TIMMessage> message) {
        int size = 0;
        for (int i = 0; i < message.size(); i++) {
            Message mMessage = MessageFactory.getMessage(message.get(i));
            // Skips messages that cannot be converted and ones marked deleted; typing and invalid
            // custom messages are skipped below.
            if (mMessage == null || message.get(i).status() == TIMMessageStatus.HasDeleted) {
                continue;
            }
            if (mMessage instanceof CustomMessage) {
                CustomMessage customMessage = (CustomMessage) mMessage;
                if (customMessage.getType() == CustomMessage.Type.TYPING)
                    continue;
                if (customMessage.getType() == CustomMessage.Type.INVALID)
                    continue;
            }
            size++;
            if (i != message.size() - 1) {
                mMessage.setHasTime(message.get(i + 1));
                messageList.add(0, mMessage);
            } else {
                mMessage.setHasTime(null);
                messageList.add(0, mMessage);
            }
        }
        chatAdapter.notifyDataSetChanged();
        // Selecting index size keeps the formerly first row in view instead of jumping to the top.
        chatList.setSelection(size);
    }

    @Override
    public void clearAllMessage() {
        messageList.clear();
    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {
        showMessage(message);
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {
        // Finds the failed message by unique id; only error code 80001 adds a description to its
        // row.
        long id = message.getMsgUniqueId();
        for (Message msg : messageList) {
            if (msg.getMessage().getMsgUniqueId() == id) {
                if (code == 80001) {
                    msg.setDesc("内容含有敏感词");
                    chatAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {

    }

    @Override
    public void sendText() {
        Editable s = inputPanel.getText();
        int length = s.length();
        ImageSpan[] spans = s.getSpans(0, length, ImageSpan.class);
        if (spans.length > 0) {
            ArrayList<ImageSpan> list = new ArrayList<>();
            Collections.addAll(list, spans);
            // Spans are sorted by start offset so the segments come out in text order.
            Collections.sort(list, new Comparator<ImageSpan>() {
                @Override
                public int compare(ImageSpan imageSpan, ImageSpan t1) {
                    return s.getSpanStart(imageSpan) - s.getSpanStart(t1);
                }
            });

            int index = 0;
            StringBuilder msg = new StringBuilder();
            ArrayList<Pair<Integer, Integer>> at = new ArrayList<>();
            for (ImageSpan span : list) {
                int start = s.getSpanStart(span);
                int end = s.getSpanEnd(span);
                if (index < start) {
                    msg.append(s.subSequence(index, start).toString());
                    msg.append("/&split&space/");
                    at.add(new Pair<>(index, start));
                }
                index = end;
            }
            if (index < s.length()) {
                msg.append(s.subSequence(index, s.length()).toString());
                msg.append("/&split&space/");
                at.add(new Pair<>(index, s.length()));
            }
            // Text made only of images yields no segments and is sent directly, without the server
            // check.
            if (at.size() > 0) {
                sendLiveLiveGuests(msg.toString(), s, at, "/&split&space/");
            } else {
                sendTextMessage(s);
            }
        } else {
            // Without images, the whole text is checked and s is null, so the plain string is what
            // gets sent.
            sendLiveLiveGuests(s.toString(),null,null,null);
        }
    }

    /**
     * Both overloads hand the message to the chat presenter and clear the input straight away,
     * before the send result is known.
     */
    protected void sendTextMessage(String sentence) {
        Message message = new TextMessage(sentence);
        chatPresenter.sendMessage(message.getMessage());
        inputPanel.setText("");
    }

    protected void sendTextMessage(Editable sentence) {
        Message message = new TextMessage(sentence);
        chatPresenter.sendMessage(message.getMessage());
        inputPanel.setText("");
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
        Message message = new CustomMessage(CustomMessage.Type.TYPING);
        chatPresenter.sendOnlineMessage(message.getMessage());
    }

}
