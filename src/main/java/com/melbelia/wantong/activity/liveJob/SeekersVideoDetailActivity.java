/*
 * Plays one job seeker's video, chosen from a list passed in the launching Intent, through the
 * application's shared DWMediaPlayer onto a TextureView. Beside the video it shows the seeker's
 * profile and the like, comment and share counts, all fetched over HTTP. Playback starts only
 * after onSurfaceTextureAvailable calls prepareAsync and onPrepared answers. After that a shared
 * java.util.Timer sends playerHandler a tick each second, and each tick updates the time labels
 * and seek bars, enforces the trial limit and opens quiz questions. Gestures, shakes and buttons
 * switch videos, toggle play, lock the screen, swap audio and video modes and record GIF clips
 * from rendered frames.
 */
package com.melbelia.wantong.activity.liveJob;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.bokecc.sdk.mobile.play.MediaMode;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.bokecc.sdk.mobile.play.OnHotspotListener;
import com.bokecc.sdk.mobile.play.OnPlayModeListener;
import com.bokecc.sdk.mobile.play.OnQAMsgListener;
import com.bokecc.sdk.mobile.play.PlayInfo;
import com.bumptech.glide.Glide;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.live.TwoOneFragment;
import com.melbelia.wantong.activity.live.adpter.CommentListAdapter;
import com.melbelia.wantong.activity.live.capture.CaptureActivity;
import com.melbelia.wantong.api.CartApi;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.CommentListBean;
import com.melbelia.wantong.baen.ShareNumber;
import com.melbelia.wantong.baen.VideoDetailsBean;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.bokecc.downloadutil.DownloadController;
import com.melbelia.wantong.bokecc.gif.ProgressObject;
import com.melbelia.wantong.bokecc.gif.ProgressView;
import com.melbelia.wantong.bokecc.play.Subtitle;
import com.melbelia.wantong.bokecc.play.controller.PlayerUtil;
import com.melbelia.wantong.bokecc.play.qa.Question;
import com.melbelia.wantong.bokecc.util.DataSet;
import com.melbelia.wantong.bokecc.util.MediaUtil;
import com.melbelia.wantong.bokecc.util.ParamsUtil;
import com.melbelia.wantong.bokecc.view.CheckNetwork;
import com.melbelia.wantong.bokecc.view.CustomDialogCheckNetwork;
import com.melbelia.wantong.bokecc.view.HeartHonorLayout;
import com.melbelia.wantong.bokecc.view.HotspotSeekBar;
import com.melbelia.wantong.bokecc.view.OnSubtitleRadioButton;
import com.melbelia.wantong.bokecc.view.PlayChangeVideoPopupWindow;
import com.melbelia.wantong.bokecc.view.PlayTopPopupWindow;
import com.melbelia.wantong.bokecc.view.PopMenu;
import com.melbelia.wantong.bokecc.view.QAView;
import com.melbelia.wantong.bokecc.view.VerticalSeekBar;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dialog.ShowGoodsDialog;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.dto.SeekerVideoBean;
import com.melbelia.wantong.dto.SeekerVideoDetailBean;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.txim.sdk.Constant;
import com.melbelia.wantong.utils.LogUtils;
import com.melbelia.wantong.utils.MediaScannerUtil;
import com.melbelia.wantong.utils.MyClicker;
import com.melbelia.wantong.utils.StringUtil;
import com.melbelia.wantong.utils.meishe.selectmedia.SelectMediaActivity;
import com.melbelia.wantong.widgets.CommonDialog;
import com.melbelia.wantong.widgets.DonutProgress;
import com.melbelia.wantong.widgets.NoScrollExpandableList;
import com.library.activity.BaseActivity;
import com.library.dialog.BaseDialog;
import com.library.dto.EmptyDto;
import com.library.dto.MessageEvent;
import com.library.utils.AppManager;
import com.library.utils.GifMakerThread;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Acts as the listener for every player callback and for the accelerometer, receives clicks from
 * the comment adapter through MyClicker, and hears about downloads through
 * DownloadController.Observer. The media callbacks can arrive after the activity is finished, so
 * most of them first check isDestroyed().
 */
public class SeekersVideoDetailActivity extends BaseActivity implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnVideoSizeChangedListener, SensorEventListener, MediaPlayer.OnCompletionListener,
        TextureView.SurfaceTextureListener, OnDreamWinErrorListener, MyClicker, DownloadController.Observer {
    /**
     * Last connection class seen by parseNetworkInfo. A toast or dialog appears only when the
     * class changes, so the 600 ms poll does not repeat them while the network stays the same.
     */
    enum NetworkStatus {
        WIFI, MOBILEWEB, NETLESS
    }

    private static final String TAG = "PlayTag";

    private ImageView imgPhone;
    private TextView tvName;
    private TextView tvAddress;
    private TextView tvYears;
    private TextView tvProfessionl;
    private TextView tvStatus;
    private TextView tvSalary;
    /**
     * Holds the DWMediaPlayer. initPlayInfo borrows the player from it, and onDestroy releases the
     * player unless audio mode keeps it running behind a notification.
     */
    AppApplication playDemoApplication;
    private DWMediaPlayer player;
    private Surface surface;

    private boolean isLocalPlay;
    /**
     * Position in milliseconds to restore after the player is reset by a lost surface, a
     * definition change or an audio/video switch. onPrepared seeks here when it is above zero;
     * otherwise it falls back to the position saved in DataSet.
     */
    int currentPosition;
    /**
     * Position sampled by each one-second tick. updateDataPosition stores this value when the
     * screen closes or another video is chosen.
     */
    private int currentPlayPosition;
    /**
     * Position read from DataSet for the current video in onPrepared; zero or less means nothing
     * was saved.
     */
    private int lastPlayPosition;
    View discView;
    LinearLayout llRightBt;
    LinearLayout topMenuIcon;
    LinearLayout llGift;
    LinearLayout llComment;
    LinearLayout llShare;
    LinearLayout llInterView;
    TextView tvUpNumber;
    TextView tvGiftNumber;
    TextView tvCommentNumber;
    TextView tvShareNumber;
    CircleImageView ivHead;
    private ObjectAnimator discObjectAnimator;
    /**
     * Timer that makes the floating hearts while the disc spins. startDisc cancels the old timer
     * before making a new one, so calls to startDisc alone never stack two of them.
     */
    Timer mTimer = null;
    private HeartHonorLayout mHeartLayout;
    DonutProgress donutProgress;

    private int secondBottom;
    private int firstBottom;
    private int commonBottom;
    ConnectivityManager cm;
    private NetworkStatus currentNetworkStatus = NetworkStatus.WIFI;
    /**
     * One Timer thread runs the progress tick, the network poll and the GIF recording clock.
     * onDestroy cancels it, and after that no task can be scheduled on it.
     */
    private Timer timer = new Timer();
    private TimerTask timerTask;
    private TimerTask networkInfoTimerTask;
    /**
     * A Boolean object, not a primitive. Null means no play state has been recorded yet, so
     * onPrepared starts playback. False means the player was paused when it was last torn down, so
     * it comes back paused.
     */
    private Boolean isPlaying;
    private int currentVolume;
    private int maxVolume;
    private AudioManager audioManager;

    private LinearLayout playerBottomLayout;
    /**
     * 播放器顶部布局
     */
    private LinearLayout playerTopLayout;
    private LinearLayout volumeLayout;
    /**
     * 视频的下半部分
     */
    private RelativeLayout rlBelow;
    /**
     * 视频的主要部分
     */
    private RelativeLayout rlPlay;
    private ImageView ivFullscreen;
    private ImageView backPlayList;
    LinearLayout avChangeLayout;
    TextView changeToAudioPlayView;
    TextView changeToVideoPlayView;
    private TextureView textureView;
    private String videoId;
    ImageView ivCenterPlay;
    private TextView subtitleText;
    private TextView subtitleText2;
    private TextView playCurrentPosition;
    private TextView videoDuration;
    ImageView ivBackVideo;
    ImageView ivNextVideo;
    ImageView ivPlay;
    ImageView ivDownload;

    // ---------- 音频播放相关参数 ------------------
    LinearLayout audioLayout;
    SeekBar audioSeekBar;
    TextView audioCurrentTimeView;
    TextView audioDurationView;
    ImageView audioPlayPauseView;
    ImageView audioForward15sView;
    ImageView audioBack15sView;
    TextView audioSpeedView;
    // ---------- 音频播放相关参数 ------------------
    private Subtitle subtitle;
    private Subtitle subtitle2;
    private TextView subtitleTextUnused;
    ImageView ivTopMenu;
    private TextView tvDefinition;
    TextView tvChangeVideo;
    /**
     * Index into screenSizeArray; the starting value 1 selects the "100%" entry, and 0 (full
     * screen) is used when the size menu reports an unknown button.
     */
    private int currentScreenSizeFlag = 1;
    private int currrentSubtitleSwitchFlag = 0;

    PlayTopPopupWindow playTopPopupWindow;
    PlayChangeVideoPopupWindow playChangeVideoPopupWindow;

    private List<SeekerVideoBean> list;
    private int position;

    /* 画质切换 */
    private Map<String, Integer> definitionMap;
    private PopMenu definitionMenu;
    private String[] definitionArray;
    private int currentDefinitionIndex = 0;
    /**
     * Definition requested from the SDK for each new video. The definition menu overwrites it with
     * the user's choice, so later videos keep that quality.
     */
    private int defaultDefinition = DWMediaPlayer.HIGH_DEFINITION;

    /**
     * Stays true until the first successful prepare of a video. onError switches to the backup
     * line only while it is set, so the switch cannot happen mid-playback.
     */
    private boolean isFirstBuffer = true;
    private ProgressBar bufferProgressBar;
    /**
     * Guards the player calls that need a prepared source: the progress tick, the network poll,
     * play toggling and the 15 s jumps all check it. It is cleared before each reset and set again
     * in onPrepared.
     */
    private boolean isPrepared;

    private VideoDetailsBean detailsBean;
    private String verificationCode = "";

    private int likeNumber;
    private String likeType;
    private String followType;
    private Calendar mCalendar;
    private int mX;
    private int mY;
    private int mZ;

    private boolean isSurfaceDestroy = false;
    private PlayInfo videoPlayInfo;
    private TextView tv_watch_tip;
    private SeekerVideoDetailBean videoDetailBean;
    /**
     * Trial length in seconds. It is compared as freeWatchTime * 1000 against positions in
     * milliseconds.
     */
    private int freeWatchTime = 0;
    // 为 0 时只能试看 freeWatchTime 秒
    private int isAllowPlayWholeVideo = 2;
    private LinearLayout ll_rewatch;
    private LinearLayout ll_pre_watch_over;
    private TextView tv_pre_watch_over;
    private String freeWatchOverMsg = "";

    private boolean networkConnected = true;
    private GestureDetector detector;
    private VerticalSeekBar volumeSeekBar;
    /**
     * Set by onPause when it did not pause the player itself, either in audio mode or before
     * preparation finished. onResume then restarts playback only if the player is prepared and
     * either not in audio mode or already playing.
     */
    private boolean isFreeze = false;

    /**
     * 创建playerHandler事件处理
     */
    private Handler playerHandler;

    private HotspotSeekBar skbProgress;
    /**
     * Filled by the SDK's hotspot callback. onPrepared hands it to the seek bar together with the
     * duration in seconds.
     */
    TreeMap<Integer, String> hotspotMap;
    /**
     * Quiz questions keyed by show time in seconds, checked as key * 1000 against positions in
     * milliseconds. Because it is a TreeMap, firstEntry is always the earliest remaining question.
     * changeVideo sets it to null so the QA callback can rebuild it for the next video.
     */
    TreeMap<Integer, Question> questions;
    private QAView qaView;
    private MediaMode currentPlayMode = null;
    private final String subtitleExampleURL = "http://dev.bokecc.com/static/font/example.utf8.srt";

    private int defSubtitle = 3;        //字幕状态 0.第一种字幕 1.第二种字幕 3.两种字幕一起显示
    private String firstSubName = "";
    private String secondSubName = "";
    private boolean isTwoSubtitle = false;
    private final String[] screenSizeArray = {"满屏", "100%", "75%", "50%"};
    private final String[] subtitleSwitchArray = {"开启", "关闭"};

    // --------- 横竖屏参数 -------------------
    private SensorManager sensorManager;
    private WindowManager wm;
    private String path;

    /**
     * True while the controls are shown with an auto-hide pending. Single taps read it to decide
     * between hiding and showing.
     */
    private boolean isDisplay = false;
    boolean isBackupPlay = false;
    /**
     * Time in milliseconds of the last swipe-to-next. Further upward swipes within 2500 ms of it
     * are ignored.
     */
    private long nextTime = 0L;
    /**
     * Time in whole seconds of the last orientation reset caused by shaking.
     */
    private long lastTimeStamp = 0L;
    /**
     * Finger travel summed since the last onDown. The scroll helpers turn it into a seek offset or
     * a volume change relative to the values captured in onDown.
     */
    private float scrollTotalDistance;

    /**
     * 录制gif图
     */
    ProgressObject progressObject = new ProgressObject();
    /**
     * Recording limits in milliseconds: a clip stops itself at 15000, cannot be stopped by the
     * user before 3000, and the recording clock advances by 200 per tick.
     */
    int gifMax = 15000;
    int gifMin = 3000;
    int gifIntervel = 200;
    /**
     * Milliseconds recorded so far. The GIF timer task adds to it on the timer thread, and the UI
     * thread reads it.
     */
    int gifRecordTime = 0;
    /**
     * True only while frames are being captured. onSurfaceTextureUpdated hands frames to the
     * encoder only when this is set.
     */
    boolean isGifStart = false;
    /**
     * False for a whole GIF session, from start until cancel. While false, touches on the player,
     * shake rotation and setLayoutVisibility are all blocked, and Back cancels the GIF instead of
     * leaving.
     */
    boolean isGifCancel = true;
    /**
     * Becomes true when the encoder reports the file is written; shareGif does nothing until then.
     */
    boolean isGifFinish = false;
    GifMakerThread gifMakerThread;
    File gifFile;
    TimerTask gifCreateTimerTask;
    ImageView ivGifStop;
    ImageView ivGifShow;
    ProgressView gifProgressView;
    TextView gifTips;
    TextView gifCancel;
    ImageView ivGifCreate;
    ImageView lockView;
    /**
     * Disc background layers, back to front: a translucent circle, a black center, the poster's
     * avatar and the default record image. loadImage rebuilds it when the avatar changes.
     */
    LayerDrawable layerDrawable;
    Drawable[] layers;
    int gifVideoWidth;
    int gifVideoHeight;
    long lastTimeMillis;

    private Dialog dialog;
    BaseDialog addDialog;
    /**
     * True while the audio-only layout is shown. Many handlers return early on it, and onDestroy
     * keeps the player alive and shows a notification instead of releasing it.
     */
    boolean isAudio = false;

    private ShowGoodsDialog showGoodsDialog;
    /**
     * One map reused for every cart request; each call to add overwrites its three keys.
     */
    private Map<String, String> addCartParams = new HashMap<>();

    private PopupWindow commentWindow;
    private EditText etComment;
    private NoScrollExpandableList lvComment;
    private CommentListAdapter commentAdapter;
    private List<CommentListBean> commentList;
    private String userId;
    /**
     * Page number of the comment list, starting at 1. Page 1 replaces the list, and higher pages
     * are appended to it.
     */
    private int pageNumber = 1;
    private String pageSize = "20";
    /**
     * Chooses what the send button posts: 1 a top-level comment, 2 a reply to the comment at
     * groupPosition, 3 a reply to the child at childPosition inside that comment.
     */
    private int commentType = 1;
    private int groupPosition = 0;
    private int childPosition = 0;

    private PopupWindow typeWindow;

    // 放在主线程中运行
    private Runnable hidePlayRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted 5 s after user activity. It hides the controls and passes isDisplay false, so
            // it does not schedule itself again.
            setLayoutVisibility(View.GONE, false);
        }
    };

    /**
     * Queued by onInfo when buffering starts. If buffering has not ended within 10 s, this
     * switches the player to the backup line.
     */
    private Runnable backupPlayRunnable = new Runnable() {
        @Override
        public void run() {
            startBackupPlay();
        }
    };

    SeekBar.OnSeekBarChangeListener audioPlayOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        int progress = 0;

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The audio bar seeks only when the finger is lifted, and only if playback can reach
            // the source: the network is up or the file is local, and the player is prepared.
            if ((networkConnected || isLocalPlay) && isPrepared) {
                float rate = seekBar.getProgress();
                float max = seekBar.getMax();
                if (max > 0.0f) {
                    // Maps the bar onto the media length. With max 100, progress 40 and a duration
                    // of 200000 ms, it seeks to 80000 ms. When max is 0, the value kept from the
                    // previous drag is used instead.
                    progress = (int) (rate * player.getDuration() / max);
                }
                LogUtils.e("seekTo  1477 currentPosition =>" + currentPosition);
                player.seekTo(progress);
                // Brings back the auto-hide that onStartTrackingTouch removed.
                playerHandler.postDelayed(hidePlayRunnable, 5000);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            playerHandler.removeCallbacks(hidePlayRunnable);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }
    };

    HotspotSeekBar.OnSeekBarChangeListener hotspotOnSeekBarChangeListener = new HotspotSeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStartTrackingTouch(HotspotSeekBar seekBar) {
            playerHandler.removeCallbacks(hidePlayRunnable);
        }

        @Override
        public void onStopTrackingTouch(HotspotSeekBar seekBar, float progress) {
            // Progress here is a fraction of the length, from 0 to 1. For example, with a duration
            // of 200000 ms and progress 0.5 the target is 100000; in trial mode with a 30 s trial
            // it is cut back to 30000. Both branches go through seekTo, so quiz questions before
            // the target still apply.
            if ((int) (player.getDuration() * progress) > freeWatchTime * 1000 && isAllowPlayWholeVideo == 0) {
                seekTo(freeWatchTime * 1000);
                playerHandler.postDelayed(hidePlayRunnable, 5000);
            } else if (isPrepared) {
                int position = (int) (progress * player.getDuration());
                seekTo(position);
                playerHandler.postDelayed(hidePlayRunnable, 5000);
            }
        }
    };

    SeekBar.OnSeekBarChangeListener volumeSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Writes the system music volume directly, so the hardware keys and this bar share one
            // value; dispatchKeyEvent copies the key changes back into the bar.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            currentVolume = progress;
            volumeSeekBar.setProgress(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            playerHandler.removeCallbacks(hidePlayRunnable);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            playerHandler.postDelayed(hidePlayRunnable, 5000);
        }
    };

    /**
     * onError sends the media error code here whenever it does not switch to the backup line.
     */
    private Handler alertHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    GifMakerThread.GifMakerListener gifMakerListener = new GifMakerThread.GifMakerListener() {
        @Override
        public void onGifFinish() {
            // The views are changed on the UI thread. Playback pauses so the finished GIF loops
            // over a still frame, and a tap on the preview then shares it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    isGifFinish = true;
                    pauseVideoPlay();
                    gifTips.setText("制作完成，点击图片分享");
                    ivGifShow.setVisibility(View.VISIBLE);
                    Glide.with(SeekersVideoDetailActivity.this).load(gifFile).asGif().into(ivGifShow);
                }
            });
        }

        @Override
        public void onGifError(Exception e) {
            PlayerUtil.toastInfo(SeekersVideoDetailActivity.this, "" + e.getLocalizedMessage());
        }
    };

    /**
     * Passes the goods, spec and count chosen in ShowGoodsDialog straight to add().
     */
    ShowGoodsDialog.CallBack goodsCall = new ShowGoodsDialog.CallBack() {
        @Override
        public void addCart(String goodsId, String specId, int count) {
            add(goodsId, specId, count);
        }
    };

    /**
     * The handler is created in onCreate on the main thread, so it is tied to the main looper. The
     * timer thread only sends message 0, and all view work happens here. The same handler also
     * queues hidePlayRunnable and backupPlayRunnable.
     */
    private void initPlayHander() {
        playerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The handler outlives player resets, but a null player leaves nothing to read.
                if (player == null) {
                    return;
                }
                Subtitle subtitle = SeekersVideoDetailActivity.this.subtitle;
                Subtitle subtitle2 = SeekersVideoDetailActivity.this.subtitle2;
                currentPlayPosition = player.getCurrentPosition();
                int duration = player.getDuration();
                // Trial end. Once the sampled position passes freeWatchTime seconds in trial mode,
                // playback pauses and the trial-over overlay replaces the hint. The check runs on
                // every tick, so the pause repeats until the rewatch button seeks back to 0.
                if (isAllowPlayWholeVideo == 0 && currentPlayPosition > freeWatchTime * 1000) {
                    // 试看结束，暂停播放
                    player.pause();
                    stopDisc();
                    tv_watch_tip.setVisibility(View.GONE);
                    ll_pre_watch_over.setVisibility(View.VISIBLE);
                    playerBottomLayout.setVisibility(View.INVISIBLE);
                }

                // The duration stays 0 until it is known, and the division below would then fail,
                // so the labels and bars are only updated once it is positive.
                if (duration > 0) {
                    String time = ParamsUtil.millsecondsToMinuteSecondStr(player.getCurrentPosition());
                    playCurrentPosition.setText(time);
                    audioCurrentTimeView.setText(time);
                    // Example: bar max 100, position 45000 ms and duration 180000 ms give 100 *
                    // 45000 / 180000 = 25.
                    long pos = audioSeekBar.getMax() * currentPlayPosition / duration;
                    audioSeekBar.setProgress((int) pos);
                    skbProgress.setProgress(currentPlayPosition, duration);
                }

                // isQuestionTimePoint stays true from the first question's time onward, so without
                // the popup check the question would open again on every tick.
                if (isQuestionTimePoint(currentPlayPosition) && (qaView == null || !qaView.isPopupWindowShown())) {
                    pauseVideoPlay();
                    showQuestion();
                }

                // While a question is open, any playback that restarts, for example after a seek,
                // is paused again through pauseWithoutAnalyse.
                if (qaView != null && qaView.isPopupWindowShown()) {
                    player.pauseWithoutAnalyse();
                }
            }
        };
    }

    private void initUser() {
        // Needs both the Serializable "list" extra and the "position" extra. Without an extras
        // bundle or a list, getExtras or list.get throws here. The chosen entry supplies the video
        // id, the avatar and the member id, and its numeric id is sent to the detail request.
        list = (List<SeekerVideoBean>) getIntent().getExtras().getSerializable("list");
        position = getIntent().getExtras().getInt("position", 0);

        videoId = list.get(position).getVideoId();
        GlideUtil.loadAvatarPicture(list.get(position).getMemberAvatar(), ivHead);
        userId = list.get(position).getMemberId();
        getVideosDetails(String.valueOf(list.get(position).getId()));
    }

    private void setSurfaceViewLayout() {
        // Sizes the TextureView from the video's dimensions and the chosen screen-size label
        // through PlayerUtil, then centers it. It is called on prepare, on size change, on
        // rotation and from the size menu.
        RelativeLayout.LayoutParams layoutParams = PlayerUtil.getScreenSizeParams(wm, screenSizeArray[currentScreenSizeFlag], player.getVideoWidth(), player.getVideoHeight());
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textureView.setLayoutParams(layoutParams);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_seekers_video_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. initMyView must run before initDisc, which reads ivHead, and before
        // initPlayHander's handler is used. initUser sets videoId before initPlayInfo gives it to
        // the player, and initPlayInfo sets isLocalPlay before the check below.
        super.onCreate(savedInstanceState);
        playDemoApplication = (AppApplication) getApplication();
        setContentView(R.layout.activity_seekers_video_detail);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        this.wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        detector = new GestureDetector(this, new MyGesture());
        initMyView();
        initPlayHander();
        initDisc();
        initUser();
        initPlayInfo();
        if (!isLocalPlay) {
            initNetworkTimerTask();
        }
        // From API 21 on, the content is drawn behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        playDemoApplication.removeNotification();
    }

    private void initMyView() {
        this.imgPhone = (ImageView) this.findViewById(R.id.tv_phone);
        this.tvName = (TextView) this.findViewById(R.id.tv_live_name);
        this.tvAddress = (TextView) this.findViewById(R.id.tv_location);
        this.tvYears = (TextView) this.findViewById(R.id.tv_years);
        this.tvProfessionl = (TextView) this.findViewById(R.id.tv_professional);
        this.tvStatus = (TextView) this.findViewById(R.id.tv_status);
        this.tvSalary = (TextView) this.findViewById(R.id.tv_salary);
        donutProgress = (DonutProgress) this.findViewById(R.id.donutProgress);
        donutProgress.setVisibility(View.GONE);
        topMenuIcon = (LinearLayout) this.findViewById(R.id.top_menu_icon);
        llRightBt = (LinearLayout) this.findViewById(R.id.ll_right_bt);
        llGift = (LinearLayout) this.findViewById(R.id.ll_gift);
        llComment = (LinearLayout) this.findViewById(R.id.ll_comment);
        llShare = (LinearLayout) this.findViewById(R.id.ll_share);
        llInterView = (LinearLayout) this.findViewById(R.id.ll_interview);
        tvUpNumber = (TextView) this.findViewById(R.id.tv_up_number);
        tvGiftNumber = (TextView) this.findViewById(R.id.tv_gift_number);
        tvCommentNumber = (TextView) this.findViewById(R.id.tv_comment_number);
        tvShareNumber = (TextView) this.findViewById(R.id.tv_share_number);
        ivHead = (CircleImageView) this.findViewById(R.id.iv_head);
        tvUpNumber.setOnClickListener(myClickListener);
        llGift.setOnClickListener(myClickListener);
        llComment.setOnClickListener(myClickListener);
        llShare.setOnClickListener(myClickListener);
        llInterView.setOnClickListener(myClickListener);

        rlBelow = (RelativeLayout) this.findViewById(R.id.rl_below_info);
        rlPlay = (RelativeLayout) this.findViewById(R.id.rl_play);
        // Touches on the player are consumed but ignored while not prepared, during a GIF session
        // or in audio mode. Otherwise each touch restarts the 5 s auto-hide and goes to MyGesture.
        rlPlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isPrepared || !isGifCancel || isAudio) {
                    return true;
                }
                resetHideDelayed();
                detector.onTouchEvent(event);
                return true;
            }
        });
        rlPlay.setClickable(true);
        rlPlay.setLongClickable(true);
        rlPlay.setFocusable(true);
        ivTopMenu = (ImageView) this.findViewById(R.id.iv_top_menu);
        ivTopMenu.setOnClickListener(onClickListener);
        textureView = (TextureView) this.findViewById(R.id.playerSurfaceView);
        textureView.setSurfaceTextureListener(this);

        bufferProgressBar = (ProgressBar) this.findViewById(R.id.bufferProgressBar);
        ivCenterPlay = (ImageView) this.findViewById(R.id.iv_center_play);
        ivCenterPlay.setOnClickListener(onClickListener);
        backPlayList = (ImageView) this.findViewById(R.id.backPlayList);
        ivDownload = (ImageView) this.findViewById(R.id.iv_download_play);
        ivDownload.setOnClickListener(onClickListener);

        playCurrentPosition = (TextView) this.findViewById(R.id.playDuration);
        videoDuration = (TextView) this.findViewById(R.id.videoDuration);
        playCurrentPosition.setText(ParamsUtil.millsecondsToMinuteSecondStr(0));
        videoDuration.setText(ParamsUtil.millsecondsToMinuteSecondStr(0));

        ivBackVideo = (ImageView) this.findViewById(R.id.iv_video_back);
        ivNextVideo = (ImageView) this.findViewById(R.id.iv_video_next);
        ivPlay = (ImageView) this.findViewById(R.id.iv_play);
        ivBackVideo.setOnClickListener(onClickListener);
        ivNextVideo.setOnClickListener(onClickListener);
        ivPlay.setOnClickListener(onClickListener);

        tvChangeVideo = (TextView) this.findViewById(R.id.tv_change_video);
        tvChangeVideo.setOnClickListener(onClickListener);

        //画质切换
        tvDefinition = (TextView) this.findViewById(R.id.tv_definition);

        /* 音量拖动条 */
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar = (VerticalSeekBar) this.findViewById(R.id.volumeSeekBar);
        volumeSeekBar.setThumbOffset(2);
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(currentVolume);
        // 添加音量滑动监听
        volumeSeekBar.setOnSeekBarChangeListener(volumeSeekBarChangeListener);
        // 快进
        skbProgress = (HotspotSeekBar) this.findViewById(R.id.skbProgress);
        skbProgress.setOnSeekBarChangeListener(hotspotOnSeekBarChangeListener);

        // Hotspot indicators report their time in seconds, hence the * 1000.
        skbProgress.setOnIndicatorTouchListener(new HotspotSeekBar.OnIndicatorTouchListener() {

            @Override
            public void onIndicatorTouch(int position) {
                player.seekTo(position * 1000);
            }
        });
        playerTopLayout = (LinearLayout) this.findViewById(R.id.playerTopLayout);
        volumeLayout = (LinearLayout) this.findViewById(R.id.volumeLayout);
        playerBottomLayout = (LinearLayout) this.findViewById(R.id.playerBottomLayout);

        ivFullscreen = (ImageView) this.findViewById(R.id.iv_fullscreen);
        ivFullscreen.setOnClickListener(onClickListener);

        backPlayList.setOnClickListener(onClickListener);
        tvDefinition.setOnClickListener(onClickListener);

        subtitleText = (TextView) this.findViewById(R.id.subtitleText);
        subtitleText2 = (TextView) this.findViewById(R.id.subtitleText2);

        /* 试看提示 */
        tv_watch_tip = (TextView) this.findViewById(R.id.tv_watch_tip);
        tv_pre_watch_over = (TextView) this.findViewById(R.id.tv_pre_watch_over);
        ll_rewatch = (LinearLayout) this.findViewById(R.id.ll_rewatch);
        ll_pre_watch_over = (LinearLayout) this.findViewById(R.id.ll_pre_watch_over);
        ll_rewatch.setOnClickListener(onClickListener);
        // Consumes every touch, so the trial-over overlay blocks the player controls beneath it.
        ll_pre_watch_over.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        lockView = (ImageView) this.findViewById(R.id.iv_lock);
        lockView.setSelected(false);
        lockView.setOnClickListener(onClickListener);

        ivGifCreate = (ImageView) this.findViewById(R.id.iv_gif_create);
        ivGifCreate.setOnClickListener(onClickListener);
        ivGifStop = (ImageView) this.findViewById(R.id.iv_gif_stop);
        ivGifStop.setOnClickListener(onClickListener);
        ivGifShow = (ImageView) this.findViewById(R.id.gif_show);
        ivGifShow.setOnClickListener(onClickListener);
        gifProgressView = (ProgressView) this.findViewById(R.id.gif_progress_view);
        gifProgressView.setMaxDuration(gifMax);
        gifProgressView.setMinTime(gifMin);
        gifProgressView.setData(progressObject);
        gifTips = (TextView) this.findViewById(R.id.gif_tips);
        gifCancel = (TextView) this.findViewById(R.id.gif_cancel);
        gifCancel.setOnClickListener(onClickListener);

        avChangeLayout = (LinearLayout) this.findViewById(R.id.audio_video_change_layout);     //音频和视频播放风格切换的layout
        changeToAudioPlayView = (TextView) this.findViewById(R.id.change_audio_play);
        changeToAudioPlayView.setOnClickListener(onClickListener);
        changeToVideoPlayView = (TextView) this.findViewById(R.id.change_video_play);
        changeToVideoPlayView.setOnClickListener(onClickListener);
        Button button = (Button) findViewById(R.id.to_back);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The back button and the video-list tab both finish with result code 0, and the
                // live-list tab finishes with 1, so the caller can tell the live tab apart.
                setResult(0, new Intent());
                finish();
            }
        });
        findViewById(R.id.suipai_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users who are not logged in are sent to login and this screen closes. Logged-in
                // users choose between importing media and recording in showTypeWindow.
                if (AppApplication.isLogin() == false) {
                    startActivity(null, LoginActivity.class);
                    finish();
                    return;
                }
                showTypeWindow();
            }
        });
        findViewById(R.id.videolist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(0, new Intent());
                finish();
            }
        });
        findViewById(R.id.livelist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(1, new Intent());
                finish();
            }
        });
        imgPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number comes from the detail response, so taps before it arrives do
                // nothing.
                if (videoDetailBean == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + videoDetailBean.getMobile()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        initAudioLayout();
    }

    private void initAudioLayout() {
        audioLayout = (LinearLayout) this.findViewById(R.id.audio_layout);
        audioSpeedView = (TextView) this.findViewById(R.id.audio_speed);
        audioSpeedView.setVisibility(View.INVISIBLE);        //不显示音频倍速

        audioSeekBar = (SeekBar) this.findViewById(R.id.audioProgress);
        // The audio bar works on a 0..100 scale, which the tick and the scroll helpers both assume
        // when they convert positions.
        audioSeekBar.setMax(100);
        audioSeekBar.setOnSeekBarChangeListener(audioPlayOnSeekBarChangeListener);

        audioCurrentTimeView = (TextView) this.findViewById(R.id.audio_current_time);
        audioDurationView = (TextView) this.findViewById(R.id.audio_duration_time);
        audioPlayPauseView = (ImageView) this.findViewById(R.id.audio_play_pause);
        audioPlayPauseView.setOnClickListener(onClickListener);
        audioForward15sView = (ImageView) this.findViewById(R.id.audio_forward_15s_view);
        audioForward15sView.setOnClickListener(onClickListener);
        audioBack15sView = (ImageView) this.findViewById(R.id.audio_back_15s_view);
        audioBack15sView.setOnClickListener(onClickListener);
    }

    private void initDisc() {
        // Builds the four-layer record disc. The insets of 8 * 1.5, 8 * 2.5 and 8 * 3.5 give rings
        // of 12, 20 and 28 px around the center, avatar and default image.
        OvalShape alphaShape = new OvalShape();
        ShapeDrawable alphaDrawable = new ShapeDrawable(alphaShape);
        alphaDrawable.getPaint().setColor(0x10000000);
        alphaDrawable.getPaint().setStyle(Paint.Style.FILL);
        alphaDrawable.getPaint().setAntiAlias(true);

        RoundedBitmapDrawable defaultDrawable = RoundedBitmapDrawableFactory.create(this.getResources(),
                BitmapFactory.decodeResource(this.getResources(), R.drawable.dis_record_no));
        defaultDrawable.setCircular(true);
        defaultDrawable.setAntiAlias(true);

        OvalShape centerShape = new OvalShape();
        ShapeDrawable centerDrawable = new ShapeDrawable(centerShape);
        centerDrawable.getPaint().setColor(Color.BLACK);
        centerDrawable.getPaint().setStyle(Paint.Style.FILL);
        centerDrawable.getPaint().setAntiAlias(true);

        // ivHead may not have its avatar yet at this point; loadImage replaces layer 2 once the
        // detail request returns.
        Drawable headDrawable = ivHead.getDrawable();
        RoundedBitmapDrawableFactory.create(this.getResources(),
                BitmapFactory.decodeResource(this.getResources(), R.drawable.music_new));

        layers = new Drawable[4];
        layers[0] = alphaDrawable;
        layers[1] = centerDrawable;
        layers[2] = headDrawable;
        layers[3] = defaultDrawable;

        layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(1, (int) (8 * 1.5), (int) (8 * 1.5), (int) (8 * 1.5), (int) (8 * 1.5));
        layerDrawable.setLayerInset(2, (int) (8 * 2.5), (int) (8 * 2.5), (int) (8 * 2.5), (int) (8 * 2.5));
        layerDrawable.setLayerInset(3, (int) (8 * 3.5), (int) (8 * 3.5), (int) (8 * 3.5), (int) (8 * 3.5));

        discView = this.findViewById(R.id.myView);
        discView.setBackgroundDrawable(layerDrawable);


        // One full turn every 20 s at a steady speed, repeating until stopDisc cancels it.
        discObjectAnimator = ObjectAnimator.ofFloat(discView, "rotation", 0f, 360);
        discObjectAnimator.setDuration(20000);
        discObjectAnimator.setInterpolator(new LinearInterpolator());
        discObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        discObjectAnimator.setRepeatMode(ObjectAnimator.RESTART);

        mHeartLayout = (HeartHonorLayout) findViewById(R.id.heart_layout);
    }

    private void startDisc() {
        // The animation starts first. Then any earlier heart timer is cancelled and a new one adds
        // a heart every 500 ms after a 1 s delay. It posts to the heart layout, so each heart is
        // added on the UI thread.
        discObjectAnimator.start();
        if(mTimer!=null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                mHeartLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mHeartLayout.addHeart(0);
                    }
                });
            }
        }, 1000, 500);
    }
    private void stopDisc(){
        // Each step is null-checked because this runs from many teardown paths, some of which may
        // come before initDisc or after an earlier stop.
        if(mHeartLayout!=null) {
            mHeartLayout.removeAllViews();
        }
        if(discObjectAnimator!=null) {
            discObjectAnimator.cancel();
        }
        if(mTimer!=null){
            mTimer.cancel();
        }

    }

    private void initPlayInfo() {
        isPrepared = false;
        // Takes the player kept by the application rather than making a new one, so playback
        // started in audio mode can go on after this screen is recreated.
        player = playDemoApplication.getDWPlayer();
        isLocalPlay = getIntent().getBooleanExtra("isLocalPlay", false);
        int playMode = getIntent().getIntExtra("playMode", 1);
        // When the screen is reopened from the notification, the position is read from the
        // still-running player before reset clears it, so onPrepared can seek back there.
        if (getIntent().getBooleanExtra("isFromNotify", false)) {
            currentPosition = player.getCurrentPosition();
        }
        player.clearMediaData();
        player.reset();
        player.setOnDreamWinErrorListener(this);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnInfoListener(this);

        // 默认播放模式
        player.setDefaultPlayMode(MediaUtil.PLAY_MODE, new OnPlayModeListener() {

            @Override
            public void onPlayMode(MediaMode mode) {
                currentPlayMode = mode;
            }
        });

        // 设置热点监听，当获得热点信息时会回调此接口
        player.setOnHotspotListener(new OnHotspotListener() {

            @Override
            public void onHotspots(TreeMap<Integer, String> treeMap) {
                hotspotMap = treeMap;
            }
        });

        // Questions are built only once per video. changeVideo sets the map to null so the next
        // video's message fills it again.
        player.setOnQAMsgListener(new OnQAMsgListener() {

            @Override
            public void onQAMessage(JSONArray jsonArray) {
                if (questions == null) {
                    questions = new TreeMap<Integer, Question>();
                    createQuestionMap(jsonArray);
                }
            }
        });

        // A seek restarts playback inside the player, so while a question is open it is paused
        // again as soon as the seek lands.
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

            @Override
            public void onSeekComplete(MediaPlayer mediaPlayer) {
                if (qaView != null && qaView.isPopupWindowShown()) {
                    player.pauseWithoutAnalyse();
                }
            }
        });

        // MediaUtil.PLAY_MODE decides whether the SDK prepares audio only.
        switch (MediaUtil.PLAY_MODE) {
            case AUDIO:
                player.setAudioPlay(true);
                break;

            default:
                player.setAudioPlay(false);
                break;
        }
        String saveFileType = ".mp4";
        // The "playMode" extra is 1 for video, which uses the .mp4 extension; any other value
        // means audio, which uses .m4a. The extension is used only to build the local file path.
        if (playMode == 1) {
            currentPlayMode = MediaMode.VIDEO;
        } else {
            currentPlayMode = MediaMode.AUDIO;
            saveFileType = ".m4a";
        }
        try {
            if (!isLocalPlay) {
                // Streaming: the SDK resolves the video id with the account credentials and
                // fetches the source itself during prepareAsync, so no data source is set here.
                player.setVideoPlayInfo(videoId,
                        //用户ID
                        "YOUR_BOKECC_USER_ID",
                        // 授权码
                        "YOUR_BOKECC_API_KEY",
                        verificationCode, this);
                player.setDefaultDefinition(defaultDefinition);
            } else {
                player.setVideoPlayInfo(null, null, null, null, this);
                // 设置播放本地资源
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    // Local files are expected under CCDownload/<videoId><ext> on external
                    // storage. If the file is missing, the method returns early; path keeps this
                    // value and onSurfaceTextureAvailable still passes it to setDataSource.
                    path = Environment.getExternalStorageDirectory() + "/".concat("CCDownload").concat("/").concat(videoId).concat(saveFileType);
                    if (!new File(path).exists()) {
                        return;
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            Log.e("PlayTag", e.getMessage());
        } catch (SecurityException e) {
            Log.e("PlayTag", e.getMessage());
        } catch (IllegalStateException e) {
            Log.e("PlayTag", "" + e);
        }
    }

    /**
     * 创建问答map集合
     *
     * @param jsonArray
     */
    private void createQuestionMap(JSONArray jsonArray) {
        // Entries that fail to parse are logged and skipped. Two questions with the same show time
        // share a key, so only the later one is kept.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                Question questionPoint = new Question(jsonArray.getJSONObject(i));
                questions.put(questionPoint.getShowTime(), questionPoint);
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // The prepare can finish after the user has left; nothing below should touch views or
        // start playback then.
        if(isDestroyed()) {
            return;
        }
        isFirstBuffer = false;
        isPrepared = true;
        videoPlayInfo = player.getPlayInfo();
        // When onPause ran before preparation finished, playback is not started here; onResume
        // starts it instead.
        if (!isFreeze) {
            // A video that was paused before the reset comes back paused, through start followed
            // at once by pause. Null or true starts playback and the disc.
            if (isPlaying != null && !isPlaying) {
                player.start();
                player.pause();
            } else {
                startvideoPlay();
            }
        }
        // Resume order: the in-memory currentPosition wins over the database. The saved position
        // goes through seekTo, so any quiz question before it is asked first. Local files skip
        // both seeks.
        if (!isLocalPlay) {
            // 如果当前播放记录大于0,则先seek到该位置再开始播放
            if (currentPosition > 0) {
                LogUtils.e("seekTo  799 currentPosition =>" + currentPosition);
                player.seekTo(currentPosition);
            } else {
                // 获取视频的上次播放位置
                lastPlayPosition = DataSet.getVideoPosition(videoId);
                if (lastPlayPosition > 0) {
                    seekTo(lastPlayPosition);
                }
            }
        }

        definitionMap = player.getDefinitions();
        if (!isLocalPlay) {
            // Only streams have multiple definitions; local files never build the menu, and their
            // definition label stays hidden.
            initDefinitionPopMenu();
        }

        bufferProgressBar.setVisibility(View.GONE);
        viewVISIBLE();
        setSurfaceViewLayout();
        String totolTime = ParamsUtil.millsecondsToMinuteSecondStr(player.getDuration());
        videoDuration.setText(totolTime);
        audioDurationView.setText(totolTime);

        int width = player.getVideoWidth();
        int height = player.getVideoHeight();
        // The GIF is scaled to at most 320 px wide with the aspect ratio kept. For example, a 1280
        // x 720 video gives 320 x (720 / (1280 / 320)) = 320 x 180; a 240 x 180 video stays as it
        // is.
        if (width > 320) {
            gifVideoWidth = 320;
            gifVideoHeight = (int) (height / ((float) width / (float) 320));
        } else {
            gifVideoWidth = width;
            gifVideoHeight = height;
        }

        // 音频播放风格和视频播放风格切换布局隐藏
        avChangeLayout.setVisibility(View.GONE);
        // 根据当前播放类型， 设置音频或视频布局
        switch (currentPlayMode) {
            // Mode reported by the SDK: audio forces the audio layout, a source with both video
            // and audio shows the audio/video switch, and video shows the video layout.
            case AUDIO:
                changeAudioPlayLayout();
                break;
            case  VIDEOAUDIO:
                avChangeLayout.setVisibility(View.VISIBLE);
                break;
            case VIDEO:
                changeVideoPlayLayout();
                break;

            default:
                break;
        }

        // Hotspots only appear if the SDK sent them before preparation finished; the seek bar
        // takes the duration in seconds.
        if (hotspotMap != null && hotspotMap.size() > 0) {
            skbProgress.setHotSpotPosition(hotspotMap, player.getDuration() / 1000);
        }
        // Restarts the one-second tick, which was cancelled by whatever caused this prepare.
        initTimerTask();
    }

    private void initDefinitionPopMenu() {
        // With more than one definition, the starting index is 1, then it becomes the position of
        // defaultDefinition among the map's values. For example, with values A, B, C in iteration
        // order and defaultDefinition equal to C, the index becomes 2. The keySet and values of
        // one unchanged map iterate in the same order, so the labels line up with these indexes.
        if (definitionMap.size() > 1) {
            currentDefinitionIndex = 1;
            Integer[] joinDefinition = new Integer[0];
            joinDefinition = definitionMap.values().toArray(joinDefinition);
            for (int i = 0; i < joinDefinition.length; i++) {
                if (joinDefinition[i] == defaultDefinition) {
                    currentDefinitionIndex = i;
                }
            }
        }

        definitionMenu = new PopMenu(this, R.drawable.popdown, currentDefinitionIndex, getResources().getDimensionPixelSize(R.dimen.popmenu_height));
        definitionArray = new String[0];
        definitionArray = definitionMap.keySet().toArray(definitionArray);

        definitionMenu.addItems(definitionArray);
        definitionMenu.setOnItemClickListener(new PopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                try {
                    // Switching definition remembers the position and the play state, resets the
                    // player and lets setDefinition load the new source. onPrepared then seeks
                    // back and restores play or pause.
                    currentDefinitionIndex = index;
                    defaultDefinition = definitionMap.get(definitionArray[index]);

                    if (isPrepared) {
                        currentPosition = player.getCurrentPosition();
                        if (player.isPlaying()) {
                            isPlaying = true;
                        } else {
                            isPlaying = false;
                        }
                    }

                    isPrepared = false;
                    setLayoutVisibility(View.GONE, false);
                    bufferProgressBar.setVisibility(View.VISIBLE);
                    viewGone();
                    player.reset();
                    player.setSurface(surface);
                    player.setDefinition(getApplicationContext(), defaultDefinition);
                } catch (IOException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        });
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if(isDestroyed()) {
            return;
        }
        // Percent buffered, 0..100, which also fits the audio bar's 0..100 scale.
        skbProgress.setSecondaryProgress(percent);
        audioSeekBar.setSecondaryProgress(percent);
    }

    private void initNetworkTimerTask() {
        // Polls connectivity every 600 ms, starting at once, and only after preparation. It runs
        // on the timer thread, so showMobileDialog moves to the UI thread before building its
        // dialog.
        networkInfoTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (isPrepared) {
                    parseNetworkInfo();
                }
            }
        };
        timer.schedule(networkInfoTimerTask, 0, 600);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // A new Surface wraps the texture each time one becomes available. If audio is already
        // playing, for example when returning to this screen in audio mode, the player is left
        // alone. Otherwise it is reset and prepared again. Streams already had their source set
        // through setVideoPlayInfo, and local files need setDataSource.
        surface = new Surface(surfaceTexture);
        try {
            if (player.isPlaying() && isAudio) {
                return;
            }
        } catch (Exception e) {
            Log.e(TAG, "error", e);
        }
        try {
            player.reset();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnBufferingUpdateListener(this);
            player.setOnPreparedListener(this);
            player.setSurface(surface);
            player.setScreenOnWhilePlaying(true);

            if (isLocalPlay) {
                player.setDataSource(path);
            }
            player.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "error", e);
        }
        Log.i(TAG, "surface created");
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        boolean onSurf = false;
        try {
            // The position is saved first so the next prepare can resume there. In audio mode the
            // player keeps playing without a surface. In video mode the tick stops and the player
            // is paused, stopped and reset, and isSurfaceDestroy is set.
            if (player == null)
                return onSurf;
            if (isPrepared) {
                currentPosition = player.getCurrentPosition();
            }
            if(isAudio){
                return onSurf;
            }
            cancelTimerTask();
            isPrepared = false;
            isSurfaceDestroy = true;
            player.pause();
            player.stop();
            player.reset();
            stopDisc();
        } catch (Exception e) {
        }

        return onSurf;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // While a GIF is being recorded, at most one frame per 100 ms is grabbed, scaled to the
        // size computed in onPrepared, and passed to the encoder.
        if (isGifStart) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastTimeMillis > 100) {
                Bitmap bitmap = textureView.getBitmap(gifVideoWidth, gifVideoHeight);
                gifMakerThread.addBitmap(bitmap);
                lastTimeMillis = currentTimeMillis;
            }
        }
    }


    @Override
    public void onPlayError(DreamwinException e) {
        // Shows the SDK's error message and turns off HTTPS for the player's later requests.
        PlayerUtil.toastInfo(this, e.getMessage());
        player.setHttpsPlay(false);
    }

    // 解析网络信息
    private void parseNetworkInfo() {
        // A state change acts only once: losing the network warns and marks it disconnected; Wi-Fi
        // announces itself and restarts the tick; mobile data asks for consent unless it was
        // already given, then restarts the tick.
        NetworkInfo networkinfo = cm.getActiveNetworkInfo();
        if (networkinfo == null || !networkinfo.isAvailable()) {
            if (currentNetworkStatus != null && currentNetworkStatus == NetworkStatus.NETLESS) {
                return;
            }
            currentNetworkStatus = NetworkStatus.NETLESS;
            showNetlessToast();
            networkConnected = false;
        } else if (networkinfo.getType() == ConnectivityManager.TYPE_WIFI) {
            if (currentNetworkStatus != null && currentNetworkStatus == NetworkStatus.WIFI) {
                return;
            }
            currentNetworkStatus = NetworkStatus.WIFI;
            showWifiToast();
            initTimerTask();
            networkConnected = true;
        } else {
            if (currentNetworkStatus != null && currentNetworkStatus == NetworkStatus.MOBILEWEB) {
                return;
            }
            currentNetworkStatus = NetworkStatus.MOBILEWEB;
            // Constant.isCanPhoneNetwork is static, so once the user accepts mobile data it stays
            // accepted for the rest of the process.
            if (!Constant.isCanPhoneNetwork) {
                showMobileDialog();
            }
            initTimerTask();
            networkConnected = true;
        }
    }

    private void showWifiToast() {
        PlayerUtil.toastInfo(this, "已切换至wifi");
    }

    private void showMobileDialog() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The dialog cannot be dismissed without a choice. Cancel closes this screen;
                // Continue stores consent and resumes playback. Playback and the disc stay paused
                // while the dialog is open.
                AlertDialog dialog = new AlertDialog.Builder(SeekersVideoDetailActivity.this)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).setPositiveButton("继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Constant.isCanPhoneNetwork = true;
                                dialog.dismiss();
                                player.start();
                                startDisc();
                            }
                        }).setMessage("当前为移动网络，是否继续播放？").create();
                player.pause();
                stopDisc();
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }

    private void showNetlessToast() {
        PlayerUtil.toastInfo(this, "当前无网络信号，无法播放");
    }

    /**
     * 初始化时间任务
     */
    private void initTimerTask() {
        // The old tick is cancelled first, so only one tick task exists at a time. The new one
        // fires at once and then every second, and it does nothing while the player is not
        // prepared.
        cancelTimerTask();

        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (!isPrepared) {
                    return;
                }
                playerHandler.sendEmptyMessage(0);  // 需要根据当前进度来更新界面，当前是在定时器的线程里面，通过发送消息
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    private void prepareAVPlayer(boolean isAudio) {
        // Same capture-and-reset sequence as a definition change. onPrepared restores the
        // remembered position and play state once the SDK has prepared the audio-only or video
        // source.
        if (isPrepared) {
            currentPosition = player.getCurrentPosition();
            if (player.isPlaying()) {
                isPlaying = true;
            } else {
                isPlaying = false;
            }
        }
        isPrepared = false;
        player.reset();
        player.setAudioPlay(isAudio);
        player.setSurface(surface);
        player.prepareAsync();

    }

    private void changeToNextVideo(boolean isCompleted) {

        // The order comes from the static TwoOneFragment.playVideoIds, not from list. For example,
        // with 5 ids and current index 4, only the toast appears; an id not in the array gives
        // index -1, so the next video is 0.
        int currentIndex = getCurrentVideoIndex();
        if (currentIndex == TwoOneFragment.playVideoIds.length - 1) {
            showToast("当前已经是最后一个视频");
            return;
        }
        int posotion = currentIndex + 1;
        LogUtils.e("position=>"+posotion);
        changeVideo(posotion, isCompleted);
    }

    private void changeToBackVideo() {
        int currentIndex = getCurrentVideoIndex();
        int size = TwoOneFragment.playVideoIds.length;
        // Wraps around: with 5 ids, index 0 (or -1 when the id is not found) goes to 4, and index
        // 3 goes to 2.
        int posotion = currentIndex <= 0 ? size - 1 : currentIndex - 1;
        changeVideo(posotion, false);
    }

    private void showChangeVideoWindow() {
        if (playChangeVideoPopupWindow == null) {
            initPlayChangeVideoPopupWindow();
        }
        playChangeVideoPopupWindow.setSelectedPosition(getCurrentVideoIndex()).showAsDropDown(rlPlay);
    }

    private int getCurrentVideoIndex() {
        // Returns -1 when the current videoId is not in the shared array.
        List<String> videoIds = Arrays.asList(TwoOneFragment.playVideoIds);
        return videoIds.indexOf(videoId);
    }

    private void initPlayChangeVideoPopupWindow() {
        // The popup height comes from the TextureView, so it should be built only after layout;
        // both callers run after the user has touched the player.
        playChangeVideoPopupWindow = new PlayChangeVideoPopupWindow(this, textureView.getHeight());
        playChangeVideoPopupWindow.setItem(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeVideo(position, false);
                playChangeVideoPopupWindow.setSelectedPosition(position);
                playChangeVideoPopupWindow.refreshView();

            }
        });
    }

    private void changeVideo(int position, boolean isCompleted) {

        // The position must index list as well, because the member id and detail id come from
        // there.
        if (list.size() <= position) {
            showToast("没有更多视频了");
            return;
        }
        if (questions != null) {
            questions.clear();
            questions = null;
        }
        if (hotspotMap != null) {
            hotspotMap.clear();
            skbProgress.clearHotSpots();
        }

        firstSubName = "";
        secondSubName = "";
        subtitle = null;
        subtitle2 = null;
        defSubtitle = 3;
        playTopPopupWindow = null;
        isTwoSubtitle = false;
        // The playback position is saved before videoId and currentPlayPosition are replaced
        // below; otherwise the position would be stored under the next video. After a completed
        // video the store is always written, even at 0. A manual switch writes only for streams
        // with a position above zero.
        if (isCompleted) {
            updateCompleteDataPosition();
        } else {
            updateCurrentDataPosition();
        }
        isPrepared = false;
        setLayoutVisibility(View.GONE, false);
        avChangeLayout.setVisibility(View.GONE);
        bufferProgressBar.setVisibility(View.VISIBLE);
        viewGone();
        ivCenterPlay.setVisibility(View.GONE);
        currentPosition = 0;
        currentPlayPosition = 0;
        isFirstBuffer = true;
        player.setBackupPlay(false);
        cancelTimerTask();
        // The video id comes from the shared id array when it covers the position; otherwise it
        // comes from the list entry.
        if (TwoOneFragment.playVideoIds.length > position) {
            videoId = TwoOneFragment.playVideoIds[position];
        } else {
            videoId = list.get(position).getVideoId();
        }
        userId = list.get(position).getMemberId();
        getVideosDetails(String.valueOf(list.get(position).getId()));

        if (playChangeVideoPopupWindow != null) {
            playChangeVideoPopupWindow.setSelectedPosition(getCurrentVideoIndex()).refreshView();
        }
        // The player is stopped and set up again for the new id, with the current definition and
        // audio mode. prepareAsync then leads to onPrepared, which restarts the tick that was
        // cancelled above.
        player.pause();
        player.stop();
        player.reset();
        player.setDefaultDefinition(defaultDefinition);
        player.setVideoPlayInfo(videoId,
                //用户ID
                "YOUR_BOKECC_USER_ID",
                // 授权码
                "YOUR_BOKECC_API_KEY",
                verificationCode, this);
        player.setSurface(surface);
        player.setAudioPlay(isAudio);
        player.prepareAsync();
        stopDisc();

    }

    private void showTopPopupWindow() {
        if (playTopPopupWindow == null) {
            initPlayTopPopupWindow();
        }

        playTopPopupWindow.showAsDropDown(rlPlay);
    }

    private void initPlayTopPopupWindow() {
        playTopPopupWindow = new PlayTopPopupWindow(this, textureView.getHeight(), new OnSubtitleRadioButton() {

            @Override
            public void getRadioButtons(RadioButton rb01, RadioButton rb02, RadioButton rb03) {
                // The "双语" label and the two-subtitle flag are set only when both subtitle names
                // are non-empty. A defSubtitle of 3 checks none of the three buttons.
                if (!TextUtils.isEmpty(firstSubName) && !TextUtils.isEmpty(secondSubName)) {
                    rb03.setText("双语");
                    isTwoSubtitle = true;
                }
                rb01.setText(firstSubName);
                rb02.setText(secondSubName);
                if (defSubtitle == 0) {
                    rb01.setChecked(true);
                } else if (defSubtitle == 1) {
                    rb02.setChecked(true);
                } else if (defSubtitle == 2) {
                    rb03.setChecked(true);
                }
            }
        });

        playTopPopupWindow.setScreenSizeCheckLister(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to an index into screenSizeArray; any other id, full
                // screen here, falls back to 0.
                int flag = 0;
                switch (checkedId) {
                    case R.id.rb_screensize_100:
                        flag = 1;
                        break;

                    case R.id.rb_screensize_75:
                        flag = 2;
                        break;

                    case R.id.rb_screensize_50:
                        flag = 3;
                        break;
                    default:
                        break;
                }
                PlayerUtil.toastInfo(SeekersVideoDetailActivity.this, screenSizeArray[flag]);
                currentScreenSizeFlag = flag;
                setSurfaceViewLayout();
            }
        });

        playTopPopupWindow.setCheckNetwork(new CheckNetwork() {

            @Override
            public void checkNet() {
                new CustomDialogCheckNetwork(SeekersVideoDetailActivity.this, videoId, videoPlayInfo).show();
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The system has already changed the volume for these keys; it is read back to keep the
        // bar in sync, and the controls are shown. The event still goes to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
            int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (currentVolume != streamVolume) {
                currentVolume = streamVolume;
                volumeSeekBar.setProgress(currentVolume);
            }
            if (isPrepared) {
                setLayoutVisibility(View.VISIBLE, true);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private void setLayoutVisibility(int visibility, boolean isDisplay) {
        // Does nothing during a GIF session or in audio mode, so those layouts keep the controls
        // they set themselves.
        if (player == null || isGifCancel == false || isAudio) {
            return;
        }
        playerHandler.removeCallbacks(hidePlayRunnable);
        this.isDisplay = isDisplay;
        if (visibility == View.GONE) {
            if (definitionMenu != null) {
                definitionMenu.dismiss();
            }
            if (skbProgress != null) {
                skbProgress.dismissPopupWindow();
            }
        }

        // Showing the controls arms a 5 s hide. Hiding cancels any pending hide and closes the
        // definition menu and the hotspot popup.
        if (isDisplay) {
            playerHandler.postDelayed(hidePlayRunnable, 5000);
        }
        // In portrait the landscape-only controls stay hidden whatever visibility is asked for. In
        // landscape a selected lock hides every control except the lock itself.
        if (PlayerUtil.isPortrait()) {
            lockView.setVisibility(View.GONE);
            volumeLayout.setVisibility(View.GONE);
            tvDefinition.setVisibility(View.GONE);
            tvChangeVideo.setVisibility(View.GONE);
            ivTopMenu.setVisibility(View.GONE);
            ivBackVideo.setVisibility(View.GONE);
            ivNextVideo.setVisibility(View.GONE);
            ivGifCreate.setVisibility(View.GONE);
        } else {
            ivFullscreen.setVisibility(View.GONE);
            lockView.setVisibility(visibility);
            if (lockView.isSelected()) {
                visibility = View.GONE;
            }
            volumeLayout.setVisibility(visibility);
            tvDefinition.setVisibility(visibility);
            tvChangeVideo.setVisibility(visibility);
            ivTopMenu.setVisibility(visibility);
            ivBackVideo.setVisibility(visibility);
            ivNextVideo.setVisibility(visibility);
            ivGifCreate.setVisibility(visibility);
        }
        // Local playback has no stream features, so download, menus, video switching and
        // definition stay hidden.
        if (isLocalPlay) {
            ivDownload.setVisibility(View.GONE);
            ivTopMenu.setVisibility(View.GONE);
            ivBackVideo.setVisibility(View.GONE);
            ivNextVideo.setVisibility(View.GONE);
            tvChangeVideo.setVisibility(View.GONE);
            tvDefinition.setVisibility(View.GONE);
        }

        playerTopLayout.setVisibility(visibility);
        // The bottom bar is set INVISIBLE in every branch; it keeps its space but is not drawn.
        playerBottomLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if(isDestroyed()) {
            return true;
        }
        Message m = new Message();
        m.what = what;
        // Only the first failure of a stream that has not yet prepared tries the backup line, and
        // only once. Returning true tells MediaPlayer the error is handled, so it does not go on
        // to call onCompletion.
        if (!isBackupPlay && !isLocalPlay && isFirstBuffer) {
            startBackupPlay();
        } else if (alertHandler != null) {
            alertHandler.sendMessage(m);
        }
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if(isDestroyed()) {
            return;
        }
        setSurfaceViewLayout();
    }

    private void resetHideDelayed() {
        // Removes before posting, so repeated activity keeps pushing the hide 5 s ahead instead of
        // queueing several.
        playerHandler.removeCallbacks(hidePlayRunnable);
        playerHandler.postDelayed(hidePlayRunnable, 5000);
    }

    /**
     * 更改播放状态
     */
    private void changePlayStatus() {
        // Does nothing until prepared. Pausing also shows the large center play button, and
        // playing hides it.
        if (!isPrepared) {
            return;
        }
        if (player.isPlaying()) {
            pauseVideoPlay();
            ivCenterPlay.setVisibility(View.VISIBLE);
        } else {
            startvideoPlay();
        }
    }

    private void startvideoPlay(){
        // Starting playback also sets the small and audio play buttons to their pause images and
        // starts the disc.
        player.start();
        ivPlay.setImageResource(R.drawable.smallstop_ic);
        ivCenterPlay.setVisibility(View.GONE);
        audioPlayPauseView.setImageResource(R.drawable.audio_pause_icon);
        startDisc();
    }

    private void pauseVideoPlay() {
        player.pause();
        ivPlay.setImageResource(R.drawable.smallbegin_ic);
        audioPlayPauseView.setImageResource(R.drawable.audio_play_icon);
        stopDisc();
    }

    private void startBackupPlay() {
        // Stops the tick, tells the SDK to use its backup line, and prepares again. Any exception
        // from prepareAsync is swallowed.
        cancelTimerTask();
        player.setBackupPlay(true);
        isBackupPlay = true;
        player.reset();
        try {
            player.prepareAsync();
        } catch (Exception e) {
        }
    }

    private void cancelTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if(isDestroyed()) {
            return false;
        }
        switch (what) {
            // A stall during playback shows the spinner and hides the side buttons. Unless already
            // on the backup line, a 10 s timer starts; BUFFERING_END cancels it, otherwise it
            // switches lines.
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (player.isPlaying()) {
                    bufferProgressBar.setVisibility(View.VISIBLE);
                    viewGone();
                }
                // 如果播放10s中没有缓冲完成, 则启用备份线路
                if (!isBackupPlay) {
                    playerHandler.postDelayed(backupPlayRunnable, 10000);
                }

                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                bufferProgressBar.setVisibility(View.GONE);
                viewVISIBLE();

                playerHandler.removeCallbacks(backupPlayRunnable);
                // A question that is open when buffering ends keeps playback paused.
                if (qaView != null && qaView.isPopupWindowShown()) {
                    player.pauseWithoutAnalyse();
                }
                break;

            default:
                break;
        }
        return false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == null) {
            return;
        }
        // Only a shake counts: a change above 2 on the axis that changed most, at least 2 s after
        // the last switch, forces portrait. For example, x going from 0 to 5 gives dx 5. The
        // values are cut to whole numbers. This is skipped in audio mode, during a GIF session and
        // while the screen is locked.
        if ((isAudio != true) && isGifCancel && (lockView.isSelected() == false) && (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)) {
            int px = (int) event.values[SensorManager.DATA_X];
            int py = (int) event.values[SensorManager.DATA_Y];
            int pz = (int) event.values[SensorManager.DATA_Z];

            mCalendar = Calendar.getInstance();
            long stamp = mCalendar.getTimeInMillis() / 1000;            //转换成秒
            int dx = Math.abs(mX - px);
            int dy = Math.abs(mY - py);
            int dz = Math.abs(mZ - pz);
            if (getMaxValue(dx, dy, dz) > 2 && (stamp - lastTimeStamp) > 1) {
                lastTimeStamp = stamp;      //上次进行切换的时间
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            mX = px;
            mY = py;
            mZ = pz;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first cancels a GIF session, then leaves landscape, and only in portrait, or for
        // local files, closes the screen.
        if (!isGifCancel) {
            cancelGif();
        } else {
            if (PlayerUtil.isPortrait() || isLocalPlay) {
                super.onBackPressed();
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    public void onResume() {
        // If onPause did not pause the player, playback restarts only when prepared and either in
        // video mode or already playing. Otherwise the state recorded by onPause decides whether
        // to resume.
        if (isFreeze) {
            isFreeze = false;
            if (isPrepared && (currentPlayMode != MediaMode.AUDIO || player.isPlaying())) {
                player.start();
                startDisc();
            }
        } else {
            if (isPlaying != null && isPlaying && isPrepared) {
                player.start();
                startDisc();
            }
        }
        super.onResume();
        llRightBt.setVisibility(View.VISIBLE );
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        viewGone();
        // In audio mode, or before preparation finishes, the player is left running and isFreeze
        // is set for onResume. Otherwise the play state is recorded and the player paused.
        if (isAudio == true || (isPrepared == false)) {
            isFreeze = true;
        } else {
            if (player.isPlaying()) {
                isPlaying = true;
            } else {
                isPlaying = false;
            }
            player.pause();
            stopDisc();
        }
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Puts back the dismiss listener that onStop removed.
        if (qaView != null) {
            qaView.setQAViewDismissListener(myQAViewDismissListener);
        }
    }

    @Override
    protected void onStop() {
        // The listener is removed before dismissing, so the dismiss callback does not resume
        // playback while the screen is stopped.
        if (qaView != null && qaView.isPopupWindowShown()) {
            qaView.setQAViewDismissListener(null);
            qaView.dismiss();
        }
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void updateCurrentDataPosition() {
        // Saves only for streams with a position above zero, so an unstarted video does not
        // overwrite a saved position.
        if (!isLocalPlay) {
            if (currentPlayPosition > 0) {
                updateDataPosition();
            }
        }
    }

    private void updateCompleteDataPosition() {
        updateDataPosition();
    }

    private void updateDataPosition() {
        // Updates when a positive position is already stored for this video; otherwise inserts a
        // new record.
        if (DataSet.getVideoPosition(videoId) > 0) {
            DataSet.updateVideoPosition(videoId, currentPlayPosition);
        } else {
            DataSet.insertVideoPosition(videoId, currentPlayPosition);
        }
    }

    @Override
    public void onDestroy() {
        // The notification is shown while isAudio and isPrepared still hold. The position is saved
        // under the current videoId, and the player is released only in video mode so audio can
        // keep playing. networkInfoTimerTask exists only for streams, hence the check.
        cancelTimerTask();
        timer.cancel();
        stopDisc();
        if (isAudio && isPrepared) {
            showNotification();
        }

        playerHandler.removeCallbacksAndMessages(null);
        playerHandler = null;
        alertHandler.removeCallbacksAndMessages(null);
        alertHandler = null;
        showHandler.removeCallbacksAndMessages(null);
        showHandler = null;
        updateCurrentDataPosition();
        if (!isAudio) {
            playDemoApplication.releaseDWPlayer();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (!isLocalPlay) {
            networkInfoTimerTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Hiding and then showing the controls applies the new orientation's rules in
        // setLayoutVisibility. Rotation also unlocks the screen, and portrait brings back the info
        // panel below.
        if (isPrepared && currentPlayMode != MediaMode.AUDIO) {
            setLayoutVisibility(View.GONE, false);
            setLayoutVisibility(View.VISIBLE, true);
        }

        lockView.setSelected(false);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rlBelow.setVisibility(View.VISIBLE);
            ivFullscreen.setImageResource(R.drawable.fullscreen_close);
            if (playChangeVideoPopupWindow != null) {
                playChangeVideoPopupWindow.dismiss();
            }
            if (playTopPopupWindow != null) {
                playTopPopupWindow.dismiss();
            }
            skbProgress.setHotspotShown(false);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            rlBelow.setVisibility(View.GONE);
            ivFullscreen.setImageResource(R.drawable.fullscreen_open);
            skbProgress.setHotspotShown(true);
        }
        setSurfaceViewLayout();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if(isDestroyed()) {
            return;
        }
        // A local file closes the screen when it ends. A stream is reset and prepared again from
        // the start, so onPrepared runs again and applies its resume logic.
        if (isLocalPlay) {
            PlayerUtil.toastInfo(this, "播放完成！");
            finish();
            return;
        }
        if (isPrepared) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    currentPlayPosition = 0;
                    currentPosition = 0;
                    player.reset();
                    player.setSurface(surface);
                    player.prepareAsync();
                }
            });
        }
    }

    private void startCreateGif() {
        // Only one encoder may run at a time. The file is named after the current time in
        // milliseconds under CCDownload. Starting also plays the video, hides the controls, forces
        // landscape and starts the recording clock at 0.
        if (gifMakerThread != null && gifMakerThread.isAlive()) {
            PlayerUtil.toastInfo(this, "处理中，请稍候");
            return;
        }
        gifFile = new File(Environment.getExternalStorageDirectory().getPath() + "/CCDownload/" + System.currentTimeMillis() + ".gif");

        startvideoPlay();

        ivGifShow.setImageBitmap(null);
        setLayoutVisibility(View.GONE, false);
        PlayerUtil.setLandScapeRequestOrientation(wm, this);
        ivGifStop.setImageResource(R.drawable.gif_disble);
        setGifViewStatus(View.VISIBLE);
        gifTips.setText("录制3s，即可分享");
        isGifStart = true;
        isGifCancel = false;
        isGifFinish = false;
        lastTimeMillis = 0;
        gifRecordTime = 0;
        startGifTimerTask();
        progressObject.setDuration(0);
        gifMakerThread = new GifMakerThread(gifMakerListener, gifFile.getAbsolutePath(), 100, 0);
        gifMakerThread.startGif();
    }

    private void shareGif() {
        if (!isGifFinish) {
            return;
        }

        // Shares the finished file as an image through the system chooser.
        Uri uri = Uri.fromFile(gifFile);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    private void stopGif() {
        // A stop before 3 s of recording is ignored; the stop button keeps its disabled image
        // until then.
        if (gifRecordTime < gifMin) {
            return;
        }

        endCreateGif();
    }

    private void endCreateGif() {
        // Runs once per recording because of isGifStart. It may be called from the timer thread at
        // the 15 s limit, so the label change goes through runOnUiThread.
        if (isGifStart) {
            isGifStart = false;
            if (gifMakerThread != null) {
                gifMakerThread.stopGif();
            }
            stopGifTimerTask();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gifTips.setText("制作中，请等待...");
                }
            });
        }
    }

    private void cancelGif() {
        // Stops capture and drops the encoder's output, then returns to normal playback with the
        // controls shown; isGifCancel must be true before setLayoutVisibility, which returns early
        // otherwise.
        endCreateGif();
        gifMakerThread.cancelGif();
        isGifCancel = true;
        setGifViewStatus(View.GONE);
        setLayoutVisibility(View.VISIBLE, true);
        startvideoPlay();
    }

    private void setGifViewStatus(int visibility) {
        ivGifStop.setVisibility(visibility);
        gifProgressView.setVisibility(visibility);
        gifTips.setVisibility(visibility);
        gifCancel.setVisibility(visibility);
        ivGifShow.setVisibility(visibility);
    }

    private void startGifTimerTask() {
        // Each tick adds 200 ms. After 15 ticks (3000 ms) the stop button turns on; at 75 ticks
        // (15000 ms) recording stops by itself.
        stopGifTimerTask();
        gifCreateTimerTask = new TimerTask() {
            @Override
            public void run() {
                gifRecordTime += gifIntervel;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressObject.setDuration(gifRecordTime);
                        if (gifRecordTime >= gifMin) {
                            ivGifStop.setImageResource(R.drawable.gif_enable);
                            gifTips.setText("点击停止，即可生成gif图片");
                        }
                    }
                });
                if (gifRecordTime >= gifMax) {
                    stopGif();
                }
            }
        };
        timer.schedule(gifCreateTimerTask, gifIntervel, gifIntervel);
    }

    private void stopGifTimerTask() {
        if (gifCreateTimerTask != null) {
            gifCreateTimerTask.cancel();
        }
    }

    private void changeVideoPlayLayout() {
        // Subtitle views change only while subtitles are switched on (flag 0): defSubtitle 0 shows
        // the first, 1 the second, and any other value shows both.
        changeAVPlayStyle(changeToVideoPlayView, changeToAudioPlayView);
        audioLayout.setVisibility(View.GONE);
        isAudio = false;
        if (currrentSubtitleSwitchFlag == 0) {
            if (defSubtitle == 0) {
                subtitleText.setVisibility(View.VISIBLE);
                subtitleText2.setVisibility(View.GONE);
            } else if (defSubtitle == 1) {
                subtitleText.setVisibility(View.GONE);
                subtitleText2.setVisibility(View.VISIBLE);
            } else {
                subtitleText.setVisibility(View.VISIBLE);
                subtitleText2.setVisibility(View.VISIBLE);
            }
        }
    }

    private void changeAudioPlayLayout() {
        // setLayoutVisibility is called before isAudio becomes true, because it returns early in
        // audio mode; the order lets it hide the video controls first. The screen is then held in
        // portrait and the top bar kept visible.
        changeAVPlayStyle(changeToAudioPlayView, changeToVideoPlayView);
        audioLayout.setVisibility(View.VISIBLE);
        PlayerUtil.setPortraitRequestOrientation(this);
        setLayoutVisibility(View.GONE, false);
        isAudio = true;
        playerTopLayout.setVisibility(View.VISIBLE);
        if (currrentSubtitleSwitchFlag == 0) {
            subtitleText.setVisibility(View.GONE);
            subtitleText2.setVisibility(View.GONE);
        }
    }

    private void showNotification() {
        playDemoApplication.showNotification(isLocalPlay, SeekersVideoDetailActivity.class, videoId);
    }

    /**
     * Highlights the chosen mode's tab and clears the other one.
     */
    private void changeAVPlayStyle(TextView toView, TextView fromView) {
        toView.setBackgroundResource(R.drawable.av_change_tag_bg);
        toView.setTextColor(getResources().getColor(R.color.av_change_text_select));
        fromView.setBackground(null);
        fromView.setTextColor(getResources().getColor(R.color.av_change_text_normal));
    }

    private void seekToAudioBack15s() {
        if (!isPrepared) {
            return;
        }

        // Example: at 10000 ms, 10000 - 15000 is negative, so it seeks to 0; at 40000 ms it seeks
        // to 25000.
        int currentPosition = player.getCurrentPosition();
        int seekTime = currentPosition - 15000;
        if (seekTime > 0) {
            LogUtils.e("seekTo  2390 currentPosition =>" + currentPosition);
            player.seekTo(seekTime);
        } else {
            LogUtils.e("seekTo  2394 currentPosition =>" + currentPosition);
            player.seekTo(0);
        }
    }

    private void seekToAudioForword15s() {
        if (!isPrepared) {
            return;
        }

        // Example: with a 60000 ms duration at 50000 ms, 65000 is past the end, so it seeks to
        // 60000.
        int currentPosition = player.getCurrentPosition();
        int seekTime = currentPosition + 15000;
        if (seekTime > player.getDuration()) {
            LogUtils.e("seekTo  2406 currentPosition =>" + currentPosition);
            player.seekTo(player.getDuration());
        } else {
            LogUtils.e("seekTo  2409 currentPosition =>" + currentPosition);
            player.seekTo(seekTime);
        }
    }

    private boolean isQuestionTimePoint(int duration) {
        // True once the position reaches the earliest remaining question. For example, a question
        // at 30 s triggers from 30000 ms.
        if (this.questions == null || this.questions.size() < 1) {
            return false;
        }
        if (duration < this.questions.firstKey() * 1000) {
            return false;
        }
        return true;
    }

    private void showQuestion() {
        // The view is created lazily and reused; the earliest remaining question is always the one
        // shown.
        if (qaView != null && qaView.isPopupWindowShown()) {
            return;
        }
        if (qaView == null) {
            qaView = new QAView(this, videoId);
            qaView.setQAViewDismissListener(myQAViewDismissListener);

        }
        qaView.setQuestion(questions.firstEntry().getValue());
        qaView.show(getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private void seekTo(int time) {
        if (questions != null) {
            // Walks the questions in time order. A question after the target lets the seek go
            // through. A question before it that may be skipped is removed. One that may not be
            // skipped stops the walk and forces a stop at it. For example, with questions at 20 s
            // (skippable) and 50 s (not), a seek to 60000 drops the first, lands on 50000 and
            // shows that question; a seek to 40000 drops the first and lands on 40000.
            Iterator<Map.Entry<Integer, Question>> iterator = questions.entrySet().iterator();
            Map.Entry<Integer, Question> entry = null;
            while (iterator.hasNext()) {
                entry = iterator.next();
                // 问题的时间点在seek点后面，直接seek
                if (entry.getKey() * 1000 > time) {
                    player.seekTo(time);
                    return;
                }

                // 如果该问题当用户答错时不能跳过，则在该问题处seek
                if (!entry.getValue().isJump()) {
                    break;
                }

                // 否则删除该问题，在下一个问题处seek
                iterator.remove();
            }

            if (questions.size() > 0) {
                player.seekTo(questions.firstKey() * 1000);
                pauseVideoPlay();
                showQuestion();
            } else {
                player.seekTo(time);
            }
        } else {
            player.seekTo(time);
        }
    }

    private void viewGone() {
        // Hides the top menu icon and the right-side buttons while buffering or paused in the
        // background.
        topMenuIcon.setVisibility(View.GONE);
        llRightBt.setVisibility(View.GONE);
    }

    private void viewVISIBLE() {
        // Refreshes the disc with the poster's avatar whenever the side buttons come back.
        if (detailsBean != null) {
            loadImage(detailsBean.getMemberAvatar());
        } else {
            loadImage("");
        }
        topMenuIcon.setVisibility(View.VISIBLE);
        llRightBt.setVisibility(View.VISIBLE);
    }

    private class MyGesture extends GestureDetector.SimpleOnGestureListener {
        /**
         * Minimum finger travel in pixels for a fling to count in a direction.
         */
        protected static final float FLIP_DISTANCE = 80;
        private Boolean isVideo;
        private float scrollCurrentPosition;
        private float scrollCurrentVolume;

        @Override
        public boolean onDown(MotionEvent e) {
            // Each gesture starts from the position and volume at touch-down; the scroll helpers
            // add the summed travel to these.
            scrollTotalDistance = 0;
            isVideo = null;
            scrollCurrentPosition = player.getCurrentPosition();
            scrollCurrentVolume = currentVolume;
            return super.onDown(e);
        }

        @Override
        public void onShowPress(MotionEvent e) {

            super.onShowPress(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // In audio mode or while the screen is locked, scrolls are consumed and ignored.
            if (lockView.isSelected() || isAudio)//是音频，手势不管用
                return true;

            // ----- 屏幕手势上下滑动 -----

            if (isVideo == null) {
                // The first movement fixes the axis for the whole gesture. Vertical scrolls check
                // distanceY, which is positive when the finger moves up. More than 98 px in one
                // event goes to the next video, at most once every 2500 ms.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    isVideo = true;
                } else {
                    isVideo = false;
                }
            }
            LogUtils.e("isVideo=>" + isVideo);
            LogUtils.e("distanceY=>" + distanceY);
            if (!isVideo) {
                if (distanceY > 98) {
                    if (nextTime == 0 || (System.currentTimeMillis() - nextTime) > 2500) {
                        nextTime = System.currentTimeMillis();
                        LogUtils.e("\u6ed1\u52a8\u64ad\u653e\u4e0b\u4e00\u4e2a\u89c6\u9891");
                        changeToNextVideo(false);
                    }
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        private void parseVideoScroll(float distanceX) {
            if (isDisplay == false) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            // Dragging across 75% of the screen width covers the whole duration. For example, a
            // width of 1920 gives 1440 px; a 200000 ms video dragged 144 px to the right (summed
            // distance -144) moves forward 20000 ms. The result is kept between 0 and the
            // duration, then to the trial limit.
            scrollTotalDistance += distanceX;
            float totalDuration = player.getDuration();
            float screenWidth = wm.getDefaultDisplay().getWidth() * 0.75f;
            float currentPostion = scrollCurrentPosition - scrollTotalDistance * totalDuration / screenWidth;
            if (currentPostion < 0) {
                currentPostion = 0;
            } else if (currentPostion > totalDuration) {
                currentPostion = totalDuration;
            }
            // 根据freeWatchTime判断是否可以试看
            if (currentPostion > freeWatchTime * 1000 && isAllowPlayWholeVideo == 0) {
                currentPostion = freeWatchTime * 1000;
            }
            seekTo((int) (currentPostion));

            playCurrentPosition.setText(ParamsUtil.millsecondsToMinuteSecondStr((int) (currentPostion)));
            int progress = (int) (audioSeekBar.getMax() * currentPostion / totalDuration);
            audioSeekBar.setProgress(progress);
            skbProgress.setProgress((int) (currentPostion), player.getDuration());

        }


        private void parseSoundScroll(float distanceY) {

            LogUtils.e("currentVolume=>" + currentVolume);
            if (isDisplay == false) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            // Dragging across 75% of the screen height covers the full volume range. For example,
            // a height of 1080 gives 810 px; with max 15, moving 270 px up adds 5. The result is
            // kept between 0 and max, and setting the bar changes the real volume through its
            // listener.
            scrollTotalDistance += distanceY;
            float screenHeight = wm.getDefaultDisplay().getHeight() * 0.75f;

            currentVolume = (int) (scrollCurrentVolume + maxVolume * scrollTotalDistance / screenHeight);

            if (currentVolume < 0) {
                currentVolume = 0;
            } else if (currentVolume > maxVolume) {
                currentVolume = maxVolume;
            }
            volumeSeekBar.setProgress(currentVolume);

        }


        /**
         * 双击
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap toggles play or pause, showing the controls first if they are hidden;
            // it is ignored when locked or in audio mode.
            if (lockView.isSelected() || isAudio) {
                return true;
            }
            if (isDisplay == false) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            changePlayStatus();
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {

            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The horizontal checks come first, so a diagonal fling counts as horizontal once its
            // x travel passes 80 px. A right fling opens the upload choices, and a downward fling
            // goes to the previous video. Flings with a missing event are consumed.
            if (e1 != null && e2 != null) {
                if (e1.getX() - e2.getX() > FLIP_DISTANCE) {
                    Log.i("MYTAG", "向左滑...");
                    return true;
                } else if (e2.getX() - e1.getX() > FLIP_DISTANCE) {
                    Log.i("MYTAG", "向右滑...");
                    showTypeWindow();
                    return true;
                } else if (e1.getY() - e2.getY() > FLIP_DISTANCE) {
                    Log.i("MYTAG", "向上滑...");
                    return true;
                } else if (e2.getY() - e1.getY() > FLIP_DISTANCE) {
                    Log.i("MYTAG", "向下滑...");
                    changeToBackVideo();
                    return true;
                } else {
                    Log.d("TAG", e2.getX() + " " + e2.getY());

                    return false;
                }
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // 如果控制栏已经显示，执行隐藏，否则显示
            if (isDisplay && !skbProgress.isPopupWindowShow()) {
                // Taps toggle the controls, but while the hotspot popup is open a tap keeps the
                // controls shown.
                setLayoutVisibility(View.GONE, false);
            } else {
                setLayoutVisibility(View.VISIBLE, true);
            }
            return super.onSingleTapConfirmed(e);
        }

    }

    private int getMaxValue(int dx, int dy, int dz) {
        int max = 0;

        // Returns the axis change that is larger than both others. For example, dx 5, dy 1 and dz
        // 0 give 5.
        if (dx > dy && dx > dz) max = dx;
        if (dy > dx && dy > dz) max = dy;
        if (dz > dx && dz > dy) max = dz;

        return max;
    }

    private void showInterViewWindow() {
        // Asks for confirmation first; Confirm closes the dialog and sends the invite, and Cancel
        // only closes it.
        BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_live_company_interview);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                sendInvite();
            }
        });
        tipDialog.show();
    }

    private void sendInvite() {
        // The seeker id comes from the detail response, so before it arrives nothing is sent.
        if (videoDetailBean == null) {
            return;
        }
        Http.http.createApi(UserApi.class).companyInvite(videoDetailBean.getSeekerId())
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        showToast("邀请成功");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    private void add(String goodsId, String specId, int count) {
        // The buffer spinner doubles as a loading indicator and is hidden on both outcomes.
        // Success also posts a cart-update event on EventBus so other screens can refresh.
        addCartParams.put("goodsId", goodsId);
        addCartParams.put("specId", specId);
        addCartParams.put("count", String.valueOf(count));
        bufferProgressBar.setVisibility(View.VISIBLE);
        Http.http.createApi(CartApi.class).add(addCartParams)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        showToast("已加入购物车");
                        EventBus.getDefault().post(new MessageEvent(EventBusConst.CART_UPDATA));
                        bufferProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        bufferProgressBar.setVisibility(View.GONE);
                        showToast(msg);
                    }
                });
    }

    /**
     * 获取视频详情
     *
     * @param id
     */
    private void getVideosDetails(String id) {
        // Fills the profile and counters from the detail response. likeType "1" marks the video as
        // liked. The like count arrives as a string and is parsed for later changes, so a
        // non-numeric value throws here. The share count is fetched separately.
        LogUtils.e("短视频ID：" + id);
        Map<String, String> data = new HashMap<>();
        data.put("id", id);
        Http.http.createApi(UserApi.class).seekerVideoDetail(data)
                .compose(this.<SeekerVideoDetailBean>applySchedulers())
                .subscribe(new RequestCallBack<SeekerVideoDetailBean>() {
                    @Override
                    public void success(SeekerVideoDetailBean dto) {
                        videoDetailBean = dto;
                        detailsBean = dto.getSparkVideo();
                        loadImage(detailsBean.getMemberAvatar());
                        followType = detailsBean.getFollowType();
                        likeType = detailsBean.getLikeType();
                        tvUpNumber.setSelected(likeType.equals("1"));
                        tvUpNumber.setText(detailsBean.getLikeNumber());
                        likeNumber = Integer.parseInt(detailsBean.getLikeNumber() );
                        tvCommentNumber.setText(detailsBean.getCommentNumber());
                        ((PersonCenterDto) Hawk.get("personCenterDto")).getNickname();
                        getShareNumber(detailsBean.getVideoId());
                        tvName.setText(dto.getName());
                        tvAddress.setText(dto.getCity());
                        tvProfessionl.setText(dto.getPositionName());
                        tvYears.setText(dto.getExperienceYear()+"年工作经验");
                        // Status codes other than 1 and 2 leave the label's previous text.
                        switch (dto.getStatus()){
                            case 1:
                                tvStatus.setText("在职");
                                break;
                            case 2:
                                tvStatus.setText("离职");
                                break;
                        }
                        // Salary codes 3 to 9 map to ranges, and any other code shows the lowest
                        // range.
                        switch (dto.getSalary()){
                            case 3:
                                tvSalary.setText("2k-4k");
                                break;
                            case 4:
                                tvSalary.setText("4k-6k");
                                break;
                            case 5:
                                tvSalary.setText("6k-10k");
                                break;
                            case 6:
                                tvSalary.setText("10k-15k");
                                break;
                            case 7:
                                tvSalary.setText("15k-20k");
                                break;
                            case 8:
                                tvSalary.setText("20k-30k");
                                break;
                            case 9:
                                tvSalary.setText("30k-50k");
                                break;
                            default:
                                tvSalary.setText("2k-4k");
                                break;
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        // Code 40001 ends the session: the stored session id is deleted and the
                        // login screen opened.
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });

    }

    /**
     * 获取分享数
     *
     * @param videoId
     */
    private void getShareNumber(String videoId) {
        // Fills only the share counter; the same 40001 rule sends the user to login.
        Map<String, String> map = new HashMap<>();
        map.put("videoId", videoId);
        Http.http.createApi(UserApi.class).videosShares(map)
                .compose(this.<ShareNumber>applySchedulers())
                .subscribe(new RequestCallBack<ShareNumber>() {
                    @Override
                    public void success(ShareNumber dto) {
                        tvShareNumber.setText(String.valueOf(dto.getShareNumber()));
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    private void loadImage(String userHead) {
        // Uses whatever drawable ivHead holds at this moment for layer 2, while Glide fills the
        // view asynchronously. The new insets (8, 40, 20 px) differ from those set in initDisc.
        if (!TextUtils.isEmpty(userHead)) {
            GlideUtil.loadAvatarPicture(userHead, ivHead);
        }
        Drawable headDrawable = ivHead.getDrawable();
        layers[2] = headDrawable;
        layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(1, 8, 8, 8, 8);
        layerDrawable.setLayerInset(2, 40, 40, 40, 40);
        layerDrawable.setLayerInset(3, 20, 20, 20, 20);

        discView.setBackgroundDrawable(layerDrawable);
    }

    private void likeVideo() {
        // Sends the current likeType, and the success handler flips it. For example, likeType "1"
        // with a count of 10 becomes "2" and 9; from "2" it becomes "1" and 11. The animation
        // starts before the reply arrives.
        Map<String, String> map = new HashMap<>();
        map.put("videoId", videoId);
        map.put("announcer", userId);
        map.put("type", likeType);
        showLoadingDialog();
        //动画
        tvUpNumber.startAnimation(AnimationUtils.loadAnimation(this,R.anim.give_a_like));
        Http.http.createApi(UserApi.class).likeVideo(map)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        dismissLoadingDialog();
                        if (likeType.equals("1")) {
                            likeType = "2";
                            tvUpNumber.setSelected(false);
                            likeNumber--;
                            tvUpNumber.setText(String.valueOf(likeNumber));
                        } else {
                            likeType = "1";
                            tvUpNumber.setSelected(true);
                            likeNumber++;
                            tvUpNumber.setText(String.valueOf(likeNumber));
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        showToast(msg);
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    private void addComment() {
        // After success the input is cleared and set back to a top-level comment, and page 1 is
        // reloaded so the new comment appears.
        Map<String, String> map = new HashMap<>();
        map.put("videoId", videoId);
        map.put("videoAnnouncerId", userId);
        map.put("content", etComment.getText().toString());
        showLoadingDialog();
        Http.http.createApi(UserApi.class).addVideoComment(map)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        dismissLoadingDialog();
                        showToast("评论成功");
                        etComment.setHint("有爱评论，说点儿好听的~");
                        etComment.setText("");
                        pageNumber = 1;
                        commentType = 1;
                        getCommentList();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        showToast(msg);
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }

                    }
                });
    }


    private void addChildComment() {
        Map<String, String> map = new HashMap<>();
        // The ids come from the positions saved by myClick: commentType 2 targets the parent
        // comment's author, and 3 targets the chosen child reply's author.
        map.put("commentId", commentList.get(groupPosition).getId());
        if (commentType == 2) {
            map.put("commentAnnouncerId", commentList.get(groupPosition).getMemberId());
        } else if (commentType == 3) {
            map.put("commentAnnouncerId", commentList.get(groupPosition).getComments().get(childPosition).getMemberId());
        }
        map.put("content", etComment.getText().toString());
        showLoadingDialog();
        Http.http.createApi(UserApi.class).addMemberComment(map)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        dismissLoadingDialog();
                        showToast("评论成功");
                        etComment.setHint("有爱评论，说点儿好听的~");
                        etComment.setText("");
                        pageNumber = 1;
                        commentType = 1;
                        getCommentList();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        showToast(msg);
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }

                    }
                });
    }

    //用户关注回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1111 returns whether the poster is now followed: true is stored as "1", anything
        // else as "2".
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1111) {
                boolean isFollow = data.getBooleanExtra("isFollow", false);
                followType = isFollow ? "1" : "2";
                if (followType.equals("1")) {
                    detailsBean.setFollowType("1");
                } else {
                    detailsBean.setFollowType("2");
                }
            }
        }
    }

    private void showCommentWindow() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.window_comment, null);
        // The window is focusable so the EditText can take the keyboard, resizes with the
        // keyboard, closes on outside touches, and closes the keyboard when dismissed.
        commentWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置键盘弹出模式：
        commentWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        commentWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        commentWindow.setTouchable(true);
        commentWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置点击其他地方关闭pop
        commentWindow.setOutsideTouchable(true);
        commentWindow.setAnimationStyle(R.style.pop_add_ainm);
        commentWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        commentWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                StringUtil.Closekeyboard(context);
            }
        });
        initCommentView(popupView);
    }

    /**
     * 初始化评论
     *
     * @param popupView
     */
    private void initCommentView(View popupView) {
        // Each opening starts a new empty list on page 1 in top-level mode. The adapter gets this
        // activity as its MyClicker, so reply and load-more taps come back to myClick.
        commentType = 1;
        pageNumber = 1;

        etComment = (EditText) popupView.findViewById(R.id.et_comment);
        ImageView ivSend = (ImageView) popupView.findViewById(R.id.iv_send);
        ivSend.setOnClickListener(myClickListener);
        TextView tvCommentNumber = (TextView) popupView.findViewById(R.id.tv_window_comment_num);
        tvCommentNumber.setText(detailsBean.getCommentNumber() + "条评论");
        ImageView ivClose = (ImageView) popupView.findViewById(R.id.iv_window_close);
        ivClose.setOnClickListener(myClickListener);

        lvComment = (NoScrollExpandableList) popupView.findViewById(R.id.lv_comment);
        // Returning true stops the list from collapsing a group; getCommentList expands them all.
        lvComment.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // 禁止点击收起分组
                return true;
            }
        });
        commentList = new ArrayList<>();
        commentAdapter = new CommentListAdapter(this, commentList, this);
        lvComment.setAdapter(commentAdapter);
        lvComment.setGroupIndicator(null);
    }

    View.OnClickListener myClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //发布评论的事件
                case R.id.iv_send:
                    // Empty input is ignored. Otherwise commentType decides between a top-level
                    // comment and a reply.
                    if (etComment.getText().toString().equals("")) return;
                    StringUtil.Closekeyboard(context);
                    if (commentType == 1) {
                        addComment();
                    } else {
                        addChildComment();
                    }
                    break;
                case R.id.iv_window_close:
                    commentWindow.dismiss();
                    break;
                case R.id.tv_up_number:
                    likeVideo();
                    break;
                case R.id.ll_share:
                    donutProgress.setVisibility(View.VISIBLE);
                    //下载完成后再分享
                    PlayerUtil.downloadCurrentVideo(SeekersVideoDetailActivity.this, videoId, verificationCode, isAudio, new PlayerUtil.DownLoad2Listener() {
                        // The video is downloaded before sharing. At 100 percent the file is added
                        // to the media store and showHandler opens the share dialog; the ring
                        // tracks progress until then.
                        @Override
                        public void handleProcess(float process, String downloadDir) {
                            if (process == 100) {
                                if (showHandler != null) {
                                    showHandler.sendEmptyMessage(1);
                                }
                                MediaScannerUtil.scanFile(downloadDir,"video/mp4");
                            }
                            donutProgress.setProgress((int)process);
                        }

                        @Override
                        public void handleCancel(String vid) {
                        }

                        @Override
                        public void handleStatus(String vid, int status) {
                        }

                        @Override
                        public void handleException(DreamwinException e, int status) {
                        }
                    });
                    break;
                case R.id.ll_comment://评论
                    // The comment count shown in the window comes from the detail response, so the
                    // window waits for it.
                    if(detailsBean==null) {
                        return;
                    }
                    showCommentWindow();
                    getCommentList();
                    break;
                case R.id.ll_interview://邀请面试
                    showInterViewWindow();
                    break;
                case R.id.ll_gift:
                    showToast("暂未开放，敬请期待...");
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Any message closes the download ring and opens the share dialog. "继续分享" counts a share on
     * the server and starts another app's launcher activity by component name; "取消" just closes
     * the dialog.
     */
    private Handler showHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            donutProgress.setVisibility(View.GONE);
            final CommonDialog dialog = new CommonDialog(SeekersVideoDetailActivity.this);
            dialog.setMessage("由于微信分享限制，请到微信上传来分享")
                    .setTitle("已保存视频至相册")
                    .setShowPhone(false)
                    .setPositive("继续分享")
                    .setNegtive("取消")
                    .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            addShareNumber(videoId);
                            Intent intent = new Intent();
                            ComponentName cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cop);
                            startActivity(intent);
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {
                            dialog.dismiss();
                        }
                    }).show();
        }
    };

    @Override
    public void update() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    private void getCommentList() {
        Map<String, String> data = new HashMap<>();
        data.put("videoId", videoId);
        data.put("videoAnnouncerId", userId);
        data.put("pageNumber", String.valueOf(pageNumber));
        data.put("pageSize", pageSize);
        // Page 1 replaces the list and later pages append. For example, if page 3 comes back
        // empty, a toast appears and the list is unchanged. After each load every group is
        // expanded again.
        Http.http.createApi(UserApi.class).videoComments(data)
                .compose(this.<List<CommentListBean>>applySchedulers())
                .subscribe(new RequestCallBack<List<CommentListBean>>() {
                    @Override
                    public void success(List<CommentListBean> datas) {
                        dismissLoadingDialog();
                        if (pageNumber != 1 && datas.size() == 0) {
                            showToast("没有更多评论了");
                            return;
                        }
                        if (pageNumber == 1) {
                            commentList.clear();
                        }
                        commentList.addAll(datas);
                        LogUtils.e("commentList=>" + commentList.size());
                        commentAdapter.notifyDataSetChanged();
                        //展开评论列表
                        for (int i = 0; i < commentAdapter.getGroupCount(); i++) {
                            lvComment.expandGroup(i);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        dismissLoadingDialog();
                        showToast(msg);
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    @Override
    public void myClick(View v, int type) {
        // The views carry their positions as tags. Type 0 replies to a top-level comment, type 1
        // also reads the child position and replies to that reply, and type 2 hides the "more"
        // view and loads the next page.
        groupPosition = (int) v.getTag(R.string.one);
        LogUtils.e("groupPosition=>" + groupPosition);
        switch (type) {
            case 0:
                commentType = 2;
                etComment.setHint("回复 @" + commentList.get(groupPosition).getMemberName() + "：");
                break;
            case 1:
                commentType = 3;
                childPosition = (int) v.getTag(R.string.two);
                LogUtils.e("childPosition=>" + childPosition);
                etComment.setHint("回复 @" + commentList.get(groupPosition).getComments().get(childPosition).getMemberName() + "：");
                break;
            case 2:
                showLoadingDialog();
                v.setVisibility(View.GONE);
                pageNumber++;
                getCommentList();
                break;
            default:
                break;
        }
    }

    private void showTypeWindow() {

        // Replaces any open chooser. The window dims to 70% opacity while it is open, and its
        // dismiss listener restores full opacity whichever option closes it.
        if (typeWindow != null) {
            typeWindow.dismiss();
        }
        View popupView = LayoutInflater.from(context).inflate(R.layout.window_two_one, null);
        typeWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        typeWindow.setTouchable(true);
        typeWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        typeWindow.setOutsideTouchable(true);
        typeWindow.setAnimationStyle(R.style.pop_add_ainm);
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);
        typeWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        //添加pop窗口关闭事件
        typeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
            }
        });
        LinearLayout tvInput = (LinearLayout) popupView.findViewById(R.id.tv_input);
        LinearLayout tvShort = (LinearLayout) popupView.findViewById(R.id.tv_short);
        TextView tvCancel = (TextView) popupView.findViewById(R.id.tv_cancel);
        tvInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeWindow.dismiss();
                //选择本地媒体
                Bundle bundle = new Bundle();
                // Opens media selection with the bundle values this screen passes to
                // SelectMediaActivity.
                bundle.putInt("visitMethod", 1001);
                bundle.putInt("limitMediaCount", -1);
                AppManager.getInstance().jumpActivity(SeekersVideoDetailActivity.this, SelectMediaActivity.class, bundle);

            }
        });
        tvShort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeWindow.dismiss();
                //拍摄录制
                Bundle bundle = new Bundle();
                // Opens the recording screen with its AR scene set up.
                bundle.putBoolean("initArScene", true);
                AppManager.getInstance().jumpActivity(SeekersVideoDetailActivity.this, CaptureActivity.class, bundle);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeWindow.dismiss();
            }
        });
    }

    private void followUser(String announcer) {
        // On success it also closes addDialog, so addDialog must already have been created when
        // this runs.
        Http.http.createApi(UserApi.class).followUser(announcer)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        showToast("关注成功");
                        addDialog.dismiss();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    private void addShareNumber(String videoId) {
        // Counts one share for the video on the server; the reply is only logged.
        Map<String, String> map = new HashMap<>();
        map.put("videoId", videoId);
        Http.http.createApi(UserApi.class).videoShareNumber(map).compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto dto) {
                        LogUtil.e("分享数+1");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    QAView.QAViewDismissListener myQAViewDismissListener = new QAView.QAViewDismissListener() {

        @Override
        public void onDismiss(boolean isNeedBackPlay) {
            // If the closed question sets a rewind time and the QA view does not ask for normal
            // continuation, playback jumps back that many seconds and the question stays queued.
            // Otherwise the question is removed. Either way playback resumes.
            Question question = questions.firstEntry().getValue();
            if (question.getBackSecond() > 0 && isNeedBackPlay == false) {
                player.seekTo(question.getBackSecond() * 1000);

            } else {
                questions.remove(questions.firstKey());

            }
            startvideoPlay();
        }
    };

    /**********LISTENER**********************************************************/
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every control click restarts the 5 s auto-hide before it is handled.
            resetHideDelayed();
            switch (v.getId()) {
                case R.id.backPlayList:
                    if (PlayerUtil.isPortrait() || isLocalPlay) {
                        finish();
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    break;

                case R.id.iv_center_play:
                case R.id.iv_play:
                    changePlayStatus();
                    break;

                case R.id.iv_top_menu:
                    setLayoutVisibility(View.GONE, false);
                    showTopPopupWindow();
                    break;
                case R.id.iv_gif_create:
                    startCreateGif();
                    break;
                case R.id.iv_gif_stop:
                    stopGif();
                    break;
                case R.id.gif_show:
                    shareGif();
                    break;
                case R.id.gif_cancel:
                    cancelGif();
                    break;

                case R.id.iv_download_play:
                    PlayerUtil.downloadCurrentVideo(SeekersVideoDetailActivity.this, videoId, verificationCode, isAudio);
                    break;

                case R.id.tv_change_video:
                    setLayoutVisibility(View.GONE, false);
                    showChangeVideoWindow();
                    break;

                case R.id.iv_video_back:
                    changeToBackVideo();
                    break;

                case R.id.iv_video_next:
                    changeToNextVideo(false);
                    break;

                case R.id.iv_lock:
                    // Locking forces landscape and hides every control except the lock; unlocking
                    // shows the controls again. onConfigurationChanged clears the lock on any
                    // rotation.
                    if (lockView.isSelected()) {
                        lockView.setSelected(false);
                        setLayoutVisibility(View.VISIBLE, true);
                        PlayerUtil.toastInfo(SeekersVideoDetailActivity.this, "已解开屏幕");
                    } else {
                        lockView.setSelected(true);
                        PlayerUtil.setLandScapeRequestOrientation(wm, SeekersVideoDetailActivity.this);
                        setLayoutVisibility(View.GONE, true);
                        lockView.setVisibility(View.VISIBLE);
                        PlayerUtil.toastInfo(SeekersVideoDetailActivity.this, "已锁定屏幕");
                    }
                    break;

                case R.id.change_audio_play:
                    // The tick is stopped before the player is reset, and the layout changes
                    // before prepareAVPlayer so the mode is shown while the new source loads.
                    cancelTimerTask();
                    PlayerUtil.toastInfo(SeekersVideoDetailActivity.this, "切换到音频播放，请稍候……");
                    changeAudioPlayLayout();
                    prepareAVPlayer(true);
                    break;
                case R.id.change_video_play:
                    cancelTimerTask();
                    PlayerUtil.toastInfo(SeekersVideoDetailActivity.this, "切换到视频播放，请稍候……");
                    changeVideoPlayLayout();
                    prepareAVPlayer(false);
                    break;
                case R.id.ll_rewatch://重新看
                    // Restarts from 0 after the trial overlay and brings back the trial hint.
                    // Seeking directly avoids the question and trial checks in seekTo.
                    player.seekTo(0);
                    playCurrentPosition.setText(ParamsUtil.millsecondsToStr(0));
                    player.start();
                    startDisc();
                    ll_pre_watch_over.setVisibility(View.GONE);
                    tv_watch_tip.setVisibility(View.VISIBLE);
                    playerBottomLayout.setVisibility(View.INVISIBLE);
                    break;

                case R.id.audio_play_pause:
                    changePlayStatus();
                    break;

                case R.id.audio_forward_15s_view:
                    seekToAudioForword15s();
                    break;

                case R.id.audio_back_15s_view:
                    seekToAudioBack15s();
                    break;
                case R.id.tv_definition:
                    // The menu exists only for streams, once onPrepared has built it; for local
                    // files the button stays hidden.
                    definitionMenu.showAsDropDown(v);
                    break;
                case R.id.iv_fullscreen:
                    // The button shows in portrait only; it turns the player to landscape.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
                default:
                    break;
            }
        }
    };

}
