/*
 * Runs the streamer's screen for a live push through DWPushSession. init binds the lists, the
 * emoji input and the beauty and volume sliders to the shared session and mFilter, then starts the
 * session on mTextureView and starts the elapsed-time clock on success. Chat arrives through the
 * session's listener. Public messages go to mChatAdapter, while private ones are stored per user
 * in mPrivateChats and shown only for the user in mPrivateUserId, which stays null while chat is
 * public. The button handlers toggle panels and the mask layer, and both back and close ask for
 * confirmation before finish.
 */
package com.melbelia.wantong.activity.cclive;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.push.chat.model.ChatMsg;
import com.bokecc.sdk.mobile.push.core.DWPushSession;
import com.bokecc.sdk.mobile.push.core.listener.OnChatMsgListener;
import com.bokecc.sdk.mobile.push.core.listener.OnPushStatusListener;
import com.bokecc.sdk.mobile.push.filter.videofilter.CCFilter;
import com.bokecc.sdk.mobile.push.view.DWTextureView;
import com.library.activity.BaseActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.cclive.util.OnClickListener;
import com.melbelia.wantong.activity.cclive.view.CommonPopup;
import com.melbelia.wantong.activity.cclive.view.ITouchListener;
import com.orhanobut.hawk.Hawk;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * CC主播推流：推流状态和时长、美颜、音量、切换摄像头、公聊和私聊
 */
public class CCLivingActivity extends BaseActivity {

    @BindView(R.id.id_push_status)
    TextView mStatusText;
    @BindView(R.id.id_push_time)
    TextView mPushTime;
    @BindView(R.id.id_push_gl_surface)
    DWTextureView mTextureView;
    @BindView(R.id.id_push_temp_frame)
    FrameLayout mFrameLayout;
    @BindView(R.id.id_push_beautiful_window)
    View mBeautifulView;
    @BindView(R.id.id_beautiful_skin)
    DiscreteSeekBar mSkinBlurSeek;
    @BindView(R.id.id_beautiful_white)
    DiscreteSeekBar mWhiteSeek;
    @BindView(R.id.id_beautiful_pink)
    DiscreteSeekBar mPinkSeek;
    @BindView(R.id.id_push_volume_window)
    View mVolumeView;
    @BindView(R.id.id_volume_seek)
    DiscreteSeekBar mVolumeSeek;
    @BindView(R.id.id_push_username)
    TextView mUsername;
    @BindView(R.id.id_push_watch_count)
    TextView mRoomUserCount;
    @BindView(R.id.id_push_oper)
    RelativeLayout mOperLayout;
    @BindView(R.id.id_chat_send_input_layout)
    RelativeLayout mChatInputLayout;
    @BindView(R.id.id_push_chat_list)
    RecyclerView mChatList;
    @BindView(R.id.id_private_chat_title)
    TextView mPrivateChatUserName;
    @BindView(R.id.id_push_private_chat)
    ImageView mPrivateIcon;
    @BindView(R.id.id_private_chat_user_list)
    RecyclerView mPrivateChatUserList;
    @BindView(R.id.id_private_chat_user_layout)
    LinearLayout mPrivateChatUserLayout;
    @BindView(R.id.id_private_chat_list)
    RecyclerView mPrivateChatMsgList;
    @BindView(R.id.id_private_chat_msg_layout)
    LinearLayout mPrivateChatMsgLayout;
    @BindView(R.id.id_push_chat_layout)
    LinearLayout mChatLayout;
    @BindView(R.id.id_push_emoji_grid)
    GridView mEmojiGrid;
    @BindView(R.id.id_push_chat_emoji)
    ImageView mEmoji;
    @BindView(R.id.id_push_chat_content)
    EditText mChatInput;
    @BindView(R.id.id_push_beauty)
    ImageView mBeauty;
    @BindView(R.id.id_push_root)
    View mRoot;
    @BindView(R.id.id_push_mask_layer)
    FrameLayout mMaskLayer;

    /**
     * Beauty starts on, and init calls addBeauty to match isBeautyOn being true.
     */
    private CCFilter mFilter = new CCFilter();
    private boolean isBeautyOn = true;
    /**
     * Bound to the thread that constructs the activity. mTimeTask reposts itself here every second
     * until onDestroy removes it.
     */
    private Handler mHandler = new Handler();
    private long mStartTime;
    /**
     * Three instances of one adapter: public chat, the open private conversation, and the list of
     * private senders shown by name only.
     */
    private ChatAdapter mChatAdapter = new ChatAdapter();
    private ChatAdapter mPrivateMsgAdapter = new ChatAdapter();
    private ChatAdapter mPrivateUserAdapter = new ChatAdapter();
    /** 私聊：用户id -> 与该用户的消息 */
    private Map<String, List<ChatMsg>> mPrivateChats = new LinkedHashMap<>();
    /** 当前私聊的用户，null为公聊 */
    private String mPrivateUserId;

    private Runnable mTimeTask = new Runnable() {
        @Override
        public void run() {
            // Elapsed whole seconds are split into hours, minutes and seconds, so 3725 s shows as
            // 01:02:05.
            long seconds = (System.currentTimeMillis() - mStartTime) / 1000;
            mPushTime.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_cc_living;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getSwipeBackLayout().setEnableGesture(false);
        // Falls back to an empty name when Hawk has no nickName entry.
        mUsername.setText(Hawk.get("nickName", ""));
        mRoomUserCount.setText("0");
        initList(mChatList, mChatAdapter);
        initList(mPrivateChatMsgList, mPrivateMsgAdapter);
        initList(mPrivateChatUserList, mPrivateUserAdapter);
        // Each row of the private-user list is the first message received from that user, shown by
        // name only.
        mPrivateUserAdapter.showUserOnly = true;
        mPrivateUserAdapter.listener = new OnClickListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder) {
                // getAdapterPosition gives the row's current index at click time, and that row's
                // message supplies the user to chat with.
                ChatMsg msg = mPrivateUserAdapter.data.get(holder.getAdapterPosition());
                openPrivateChat(msg.getUserId(), msg.getUserName());
            }
        };
        mChatAdapter.listener = new OnClickListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder) {
                // Tapping a public message opens a private chat with its sender.
                ChatMsg msg = mChatAdapter.data.get(holder.getAdapterPosition());
                openPrivateChat(msg.getUserId(), msg.getUserName());
            }
        };
        final ArrayAdapter<String> emojiAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.chat_emoticons));
        mEmojiGrid.setAdapter(emojiAdapter);
        mEmojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Inserts the emoji text at the cursor, not at the end of the input.
                mChatInput.getText().insert(mChatInput.getSelectionStart(), emojiAdapter.getItem(position));
            }
        });

        mFilter.addBeauty();
        // Each slider writes its value straight through on every change, whether or not the user
        // made it.
        mSkinBlurSeek.setOnProgressChangeListener(new SeekListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                mFilter.setSkinBlurLevel(value);
            }
        });
        mWhiteSeek.setOnProgressChangeListener(new SeekListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                mFilter.setWhiteLevel(value);
            }
        });
        mPinkSeek.setOnProgressChangeListener(new SeekListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                mFilter.setPinkLevel(value);
            }
        });
        mVolumeSeek.setOnProgressChangeListener(new SeekListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                DWPushSession.getInstance().setVolume(value);
            }
        });

        DWPushSession.getInstance().setVideoFilter(mFilter);
        DWPushSession.getInstance().setOnChatMsgListener(new OnChatMsgListener() {
            @Override
            public void onPublicChatMsg(ChatMsg msg) {
                mChatAdapter.add(msg);
                // Scrolls to the new last row so the newest public message stays in view.
                mChatList.scrollToPosition(mChatAdapter.getItemCount() - 1);
            }

            @Override
            public void onPrivateChatMsg(ChatMsg msg) {
                // Adds the sender to the user list only on their first private message. Every
                // message is then stored.
                if (!hasPrivateUser(msg.getUserId())) {
                    mPrivateUserAdapter.add(msg);
                }
                addPrivateMsg(msg.getUserId(), msg);
            }

            @Override
            public void onRoomUserCountUpdate(int count) {
                mRoomUserCount.setText(String.valueOf(count));
            }
        });
        mStatusText.setText(R.string.cc_push_connecting);
        DWPushSession.getInstance().start(mTextureView, new OnPushStatusListener() {
            @Override
            public void onSuccessed() {
                mStatusText.setText(R.string.cc_push_living);
                // Elapsed time is counted from the moment the push succeeds, not from when the
                // screen opened.
                mStartTime = System.currentTimeMillis();
                mHandler.post(mTimeTask);
            }

            @Override
            public void onFailed(String reason) {
                mStatusText.setText(R.string.cc_push_failed);
                // Shows the failure reason as a toast, and the clock is not started.
                showToast(reason);
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly but goes through the same confirmation popup as the close
        // button.
        onClose();
    }

    @Override
    protected void onDestroy() {
        // Stops the clock first so the reposting task is not left pending, then stops the shared
        // session.
        mHandler.removeCallbacks(mTimeTask);
        DWPushSession.getInstance().stop();
        super.onDestroy();
    }

    private void initList(RecyclerView list, ChatAdapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    private void addPrivateMsg(String userId, ChatMsg msg) {
        List<ChatMsg> msgs = mPrivateChats.get(userId);
        if (msgs == null) {
            // A user's list is created on their first message, so the LinkedHashMap keeps users in
            // first-seen order.
            msgs = new ArrayList<>();
            mPrivateChats.put(userId, msgs);
        }
        msgs.add(msg);
        // The open conversation's adapter holds its own list, filled in openPrivateChat, so a
        // message for that user has to be added there too.
        if (userId.equals(mPrivateUserId)) {
            mPrivateMsgAdapter.add(msg);
        }
    }

    private boolean hasPrivateUser(String userId) {
        // Linear scan over the user list, which has one row per known sender.
        for (ChatMsg m : mPrivateUserAdapter.data) {
            if (userId.equals(m.getUserId())) return true;
        }
        return false;
    }

    private void openPrivateChat(String userId, String userName) {
        mPrivateUserId = userId;
        mPrivateChatUserName.setText(userName);
        // Replaces the adapter's rows with this user's stored history, or leaves them empty for a
        // user with none.
        mPrivateMsgAdapter.data.clear();
        if (mPrivateChats.containsKey(userId)) {
            mPrivateMsgAdapter.data.addAll(mPrivateChats.get(userId));
        }
        mPrivateMsgAdapter.notifyDataSetChanged();
        // Switches from the user list to the conversation, with the mask up so a tap outside
        // closes everything through dismissAll.
        mPrivateChatUserLayout.setVisibility(View.GONE);
        mPrivateChatMsgLayout.setVisibility(View.VISIBLE);
        mMaskLayer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.id_push_temp_frame)
    void onDismissHandle() {
        // Tapping the preview frame closes both the beauty and the volume panels.
        mBeautifulView.setVisibility(View.GONE);
        mVolumeView.setVisibility(View.GONE);
    }

    @OnClick(R.id.id_push_private_chat)
    void openPrivateChatUserList() {
        mPrivateChatUserLayout.setVisibility(View.VISIBLE);
        mMaskLayer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.id_push_chat_emoji)
    void emoji() {
        mEmojiGrid.setVisibility(mEmojiGrid.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.id_push_beauty)
    void toggleBeauty() {
        // Each tap flips beauty and shows its panel only while beauty is on. The volume panel is
        // hidden so the two panels never show together.
        isBeautyOn = !isBeautyOn;
        if (isBeautyOn) {
            mFilter.addBeauty();
        } else {
            mFilter.removeBeauty();
        }
        mBeauty.setSelected(isBeautyOn);
        mBeautifulView.setVisibility(isBeautyOn ? View.VISIBLE : View.GONE);
        mVolumeView.setVisibility(View.GONE);
    }

    @OnClick(R.id.id_push_mask_layer)
    void dismissAll() {
        // A mask tap resets every overlay, brings back the operation bar and returns sending to
        // public chat.
        mChatInputLayout.setVisibility(View.GONE);
        mEmojiGrid.setVisibility(View.GONE);
        mPrivateChatUserLayout.setVisibility(View.GONE);
        mPrivateChatMsgLayout.setVisibility(View.GONE);
        mMaskLayer.setVisibility(View.GONE);
        mOperLayout.setVisibility(View.VISIBLE);
        mPrivateUserId = null;
    }

    @OnClick(R.id.id_private_chat_user_close)
    void closePrivateChatUserList() {
        // Leaves mPrivateUserId unchanged and hides only the list and the mask.
        mPrivateChatUserLayout.setVisibility(View.GONE);
        mMaskLayer.setVisibility(View.GONE);
    }

    @OnClick(R.id.id_private_chat_close)
    void closePrivate() {
        // Closing the conversation returns sending to public chat.
        mPrivateUserId = null;
        mPrivateChatMsgLayout.setVisibility(View.GONE);
        mMaskLayer.setVisibility(View.GONE);
    }

    @OnClick(R.id.id_push_chat_send)
    void sendChat() {
        String msg = mChatInput.getText().toString().trim();
        // Input that is only whitespace trims to empty and is rejected with a toast, leaving the
        // text in place.
        if (msg.isEmpty()) {
            showToast(getString(R.string.chat_empty));
            return;
        }
        // mPrivateUserId decides the target: null sends to public chat, otherwise the message goes
        // to that user.
        if (mPrivateUserId == null) {
            DWPushSession.getInstance().sendPublicChatMsg(msg);
        } else {
            DWPushSession.getInstance().sendPrivateChatMsg(mPrivateUserId, msg);
            // The sent private message is stored under the recipient's id with the cc_me name, so
            // it joins that conversation and, while the conversation is open, its list.
            addPrivateMsg(mPrivateUserId, new ChatMsg(mPrivateUserId, getString(R.string.cc_me), msg));
        }
        // The input is cleared only after a message has been sent.
        mChatInput.setText("");
    }

    @OnClick(R.id.id_push_close)
    void onClose() {
        // A new popup is built on each call. finish() runs only from its OK button, and onDestroy
        // then stops the session.
        CommonPopup popup = new CommonPopup(this);
        popup.setTip(getString(R.string.cc_close_tip));
        popup.setOKClickListener(new CommonPopup.OnOKClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        popup.show(mRoot);
    }

    @OnClick(R.id.id_push_volume)
    void onUpdateVolume() {
        // Toggles the volume panel and always hides the beauty panel.
        mVolumeView.setVisibility(mVolumeView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        mBeautifulView.setVisibility(View.GONE);
    }

    @OnClick(R.id.id_push_camera)
    void swapCamera() {
        DWPushSession.getInstance().switchCamera();
    }

    @OnClick(R.id.id_push_chat)
    void onChat() {
        // Swaps the operation bar for the chat input and raises the mask, which dismissAll later
        // reverses.
        mOperLayout.setVisibility(View.GONE);
        mChatInputLayout.setVisibility(View.VISIBLE);
        mMaskLayer.setVisibility(View.VISIBLE);
        mChatInput.requestFocus();
    }

    @OnClick(R.id.id_private_chat_back)
    void backChatUser() {
        // Going back to the user list also returns sending to public chat.
        mPrivateUserId = null;
        mPrivateChatMsgLayout.setVisibility(View.GONE);
        mPrivateChatUserLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Empty start and stop callbacks, so each slider listener only supplies onProgressChanged.
     */
    private abstract static class SeekListener implements DiscreteSeekBar.OnProgressChangeListener {
        @Override
        public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        }
    }

    /**
     * 聊天列表：名字和内容，showUserOnly时只显示名字
     */
    private static class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Read and changed directly by the activity. add() notifies a single insertion, while
         * openPrivateChat refills the list and notifies the whole set.
         */
        List<ChatMsg> data = new ArrayList<>();
        ITouchListener listener;
        boolean showUserOnly;

        void add(ChatMsg msg) {
            data.add(msg);
            notifyItemInserted(data.size() - 1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cc_chat, parent, false);
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            // The listener field is read at click time and receives the holder, whose adapter
            // position the activity resolves.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onClick(holder);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The item layout's root is cast to TextView. cc_chat_item formats the name and
            // message together unless showUserOnly is set.
            ChatMsg msg = data.get(position);
            Context context = holder.itemView.getContext();
            ((TextView) holder.itemView).setText(showUserOnly ? msg.getUserName()
                    : context.getString(R.string.cc_chat_item, msg.getUserName(), msg.getMsg()));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
