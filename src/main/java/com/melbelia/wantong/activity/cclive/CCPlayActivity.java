/*
 * Plays a CC live room's stream into a TextureView and shows and sends the room's public chat.
 * init reads the room name from the DWLive singleton and registers a listener whose callbacks post
 * chat lines and the stream-end status back onto the UI thread. Playback starts only once the
 * TextureView's texture exists, and it is stopped both when that texture is destroyed and in
 * onDestroy, so either path ends the stream. The send button trims the input and refuses empty
 * text before handing it to the SDK.
 */
package com.melbelia.wantong.activity.cclive;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.library.activity.BaseActivity;
import com.melbelia.wantong.R;

/**
 * CC直播观看：播放直播流，收发公聊消息
 */
public class CCPlayActivity extends BaseActivity {

    /**
     * Holds the formatted chat lines; rows are added only from onPublicChatMessage, on the UI
     * thread.
     */
    private ArrayAdapter<String> chatAdapter;
    private ListView lvChat;
    private EditText etChat;
    private TextView tvStatus;
    /**
     * Wraps the TextureView's SurfaceTexture; it is created when the texture becomes available and
     * released and nulled when the texture is destroyed, so it is non-null only while playback can
     * run.
     */
    private Surface playSurface;

    @Override
    protected int getViewId() {
        return R.layout.activity_cc_play;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    /**
     * getRoomInfo() is used without a null check, so room info must already be loaded on the
     * DWLive singleton before this activity opens.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(DWLive.getInstance().getRoomInfo().getName());
        tvStatus = (TextView) findViewById(R.id.tv_status);
        lvChat = (ListView) findViewById(R.id.lv_chat);
        etChat = (EditText) findViewById(R.id.et_chat);
        chatAdapter = new ArrayAdapter<>(this, R.layout.item_cc_chat);
        lvChat.setAdapter(chatAdapter);
        // Both callbacks go through runOnUiThread before touching the adapter or TextViews, since
        // Android views may only be changed on the main thread.
        DWLive.getInstance().setDWLivePlayParams(new DWLiveListener() {
            @Override
            public void onPublicChatMessage(final ChatMessage msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        chatAdapter.add(getString(R.string.cc_chat_item, msg.getUserName(), msg.getMessage()));
                        // Selects the last row so the newest message stays in view; with one
                        // message the count is 1 and index 0 is selected.
                        lvChat.setSelection(chatAdapter.getCount() - 1);
                    }
                });
            }

            @Override
            public void onStreamEnd(boolean isNormal) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvStatus.setText(R.string.cc_play_end);
                    }
                });
            }
        }, this);
        ((TextureView) findViewById(R.id.texture_view)).setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                playSurface = new Surface(surface);
                // Playback is started here rather than in init because the SDK is given a Surface,
                // and one only exists after the texture is available.
                DWLive.getInstance().start(playSurface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // The stream is stopped before the surface is released so the player is no longer
                // drawing into it.
                DWLive.getInstance().stop();
                if (playSurface != null) {
                    playSurface.release();
                    playSurface = null;
                }
                // Returning true tells the TextureView to release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty.
                String msg = etChat.getText().toString().trim();
                if (msg.isEmpty()) {
                    showToast(getString(R.string.chat_empty));
                    return;
                }
                DWLive.getInstance().sendPublicChatMsg(msg);
                // The box is cleared once the text has been passed to sendPublicChatMsg.
                etChat.setText("");
            }
        });
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the stream on this path too, which covers the activity finishing before the
        // texture's destroy callback has run.
        DWLive.getInstance().stop();
        super.onDestroy();
    }
}
