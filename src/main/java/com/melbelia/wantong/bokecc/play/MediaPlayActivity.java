/*
 * Plays a list of CC videos in order on a TextureView. onGetBundle takes the list and start index,
 * init builds one DWMediaPlayer with its listeners, play loads an item and prepares it
 * asynchronously, and onPrepared starts it. Since the surface may be ready before or after play
 * runs, both play and onSurfaceTextureAvailable hand it to the player. A Runnable on the main
 * Handler refreshes the time label every second until onDestroy removes it ahead of releasing the
 * player.
 */
package com.melbelia.wantong.bokecc.play;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.library.activity.BaseActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.baen.VideoListBean;
import com.melbelia.wantong.bokecc.util.ParamsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放视频列表：启动参数 "list"（VideoListBean 列表）和 "position"（先播第几个）。
 * 点画面暂停或继续，上一个、下一个切换，播完自动播下一个
 */
public class MediaPlayActivity extends BaseActivity implements TextureView.SurfaceTextureListener, View.OnClickListener {

    private static final String USER_ID = "YOUR_BOKECC_USER_ID";
    private static final String API_KEY = "YOUR_BOKECC_API_KEY";

    /**
     * Starts empty so a missing list makes the first play call show the no-more toast instead of
     * failing.
     */
    private List<VideoListBean> list = new ArrayList<>();
    /**
     * Index of the loaded item; only play changes it, and only for an in-range index.
     */
    private int position;
    private DWMediaPlayer player;
    private Surface surface;
    private TextView tvTitle;
    private TextView tvTime;
    private Button btnPlay;
    private final Handler handler = new Handler();
    /**
     * Reposts itself every 1000 ms until onDestroy removes it; the null check skips the label when
     * no player exists.
     */
    private final Runnable updateTime = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                tvTime.setText(ParamsUtil.millsecondsToMinuteSecondStr(player.getCurrentPosition())
                        + "/" + ParamsUtil.millsecondsToMinuteSecondStr(player.getDuration()));
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_media_play;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onGetBundle(Bundle bundle) {
        // Unchecked cast: the sender must put a Serializable List of VideoListBean, such as an
        // ArrayList.
        List<VideoListBean> videos = (List<VideoListBean>) bundle.getSerializable("list");
        if (videos != null) {
            list = videos;
        }
        // Defaults to 0; an out-of-range value is not corrected here and makes the first play call
        // show the toast.
        position = bundle.getInt("position", 0);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.tv_media_play_title);
        tvTime = findViewById(R.id.tv_media_play_time);
        btnPlay = findViewById(R.id.btn_media_play_pause);
        ((TextureView) findViewById(R.id.texture_media_play)).setSurfaceTextureListener(this);
        player = new DWMediaPlayer();
        // Playback starts only after asynchronous preparation finishes, never directly from play.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                player.start();
                btnPlay.setText("暂停");
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Advances while a next item exists; e.g. with 3 videos, finishing index 2 stops
                // there and resets the label.
                if (position + 1 < list.size()) {
                    play(position + 1);
                } else {
                    btnPlay.setText("播放");
                }
            }
        });
        player.setOnDreamWinErrorListener(new OnDreamWinErrorListener() {
            @Override
            public void onPlayError(final DreamwinException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("播放失败：" + e.getMessage());
                    }
                });
            }
        });
        // If the TextureView is not ready yet, the surface is attached later in
        // onSurfaceTextureAvailable.
        play(position);
        handler.post(updateTime);
    }

    @Override
    protected void initListener() {
        // Tapping the video and the play button share the pause/resume branch of onClick.
        findViewById(R.id.texture_media_play).setOnClickListener(this);
        btnPlay.setOnClickListener(this);
        findViewById(R.id.btn_media_play_previous).setOnClickListener(this);
        findViewById(R.id.btn_media_play_next).setOnClickListener(this);
    }

    private void play(int index) {
        // Out-of-range requests leave the current item playing and position unchanged.
        if (index < 0 || index >= list.size()) {
            showToast("没有更多视频了");
            return;
        }
        position = index;
        // One-based label, e.g. index 1 of 5 shows 视频 2/5.
        tvTitle.setText("视频 " + (index + 1) + "/" + list.size());
        // reset returns the player to idle so new play info can be set even while another video
        // plays or prepares.
        player.reset();
        player.setVideoPlayInfo(list.get(index).getVideoId(), USER_ID, API_KEY, "", this);
        if (surface != null) {
            player.setSurface(surface);
        }
        player.prepareAsync();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Previous at index 0 or next at the last index hit play's range check and only toast.
        if (id == R.id.btn_media_play_previous) {
            play(position - 1);
        } else if (id == R.id.btn_media_play_next) {
            play(position + 1);
        } else if (player.isPlaying()) {
            player.pause();
            btnPlay.setText("播放");
        } else {
            // start before preparation completes may not begin playback, so the label follows
            // isPlaying rather than assuming success.
            player.start();
            btnPlay.setText(player.isPlaying() ? "暂停" : "播放");
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Kept in a field so a later play call can attach it again after reset.
        surface = new Surface(surfaceTexture);
        player.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (player != null) {
            player.setSurface(null);
        }
        surface.release();
        surface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself, after the Surface
        // wrapping it was released above.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses when leaving the foreground; playback is not resumed on return.
        if (player.isPlaying()) {
            player.pause();
            btnPlay.setText("播放");
        }
    }

    @Override
    protected void onDestroy() {
        // Callbacks go first so no tick runs against a released player; the field is then nulled.
        handler.removeCallbacks(updateTime);
        player.release();
        player = null;
        super.onDestroy();
    }
}
