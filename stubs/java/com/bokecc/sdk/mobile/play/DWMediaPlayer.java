/*
 * Stand-in for the CC video player (the real SDK is not served). Not the real SDK: with no CC
 * server and no decoder, every video, by id or local file, plays as a silent 60 s 1280x720 clip.
 * It keeps the clock of a MediaPlayer: prepared, playing, paused, seeks and completion are reported
 * to the listeners on the main thread.
 */
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.bokecc.sdk.mobile.exception.DreamwinException;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plays nothing: a clock stands in for the media. prepareAsync posts the prepare callbacks on the
 * main thread, start stamps the uptime and schedules completion for the time left, and pause and
 * getCurrentPosition read from that stamp.
 */
public class DWMediaPlayer extends MediaPlayer {
    public static final int HIGH_DEFINITION = 20;
    public static final int DURATION_MS = 60000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String videoId;
    private String path;
    private boolean audioPlay;
    private boolean prepared;
    private boolean playing;
    private int positionMs;
    private long startedAt;
    private MediaMode playMode = MediaMode.VIDEO;
    private OnPlayModeListener playModeListener;
    private OnDreamWinErrorListener dreamWinErrorListener;
    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnBufferingUpdateListener bufferingUpdateListener;
    private OnVideoSizeChangedListener videoSizeChangedListener;
    private OnErrorListener errorListener;

    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            positionMs = DURATION_MS;
            playing = false;
            if (completionListener != null) {
                completionListener.onCompletion(DWMediaPlayer.this);
            }
        }
    };

    private final Runnable prepare = new Runnable() {
        @Override
        public void run() {
            if (videoId == null && path == null) {
                if (dreamWinErrorListener != null) {
                    dreamWinErrorListener.onPlayError(new DreamwinException("no video to play"));
                }
                if (errorListener != null) {
                    errorListener.onError(DWMediaPlayer.this, MEDIA_ERROR_UNKNOWN, 0);
                }
                return;
            }
            prepared = true;
            if (playModeListener != null) {
                playModeListener.onPlayMode(audioPlay ? MediaMode.AUDIO : playMode);
            }
            if (videoSizeChangedListener != null) {
                videoSizeChangedListener.onVideoSizeChanged(DWMediaPlayer.this, getVideoWidth(), getVideoHeight());
            }
            if (bufferingUpdateListener != null) {
                bufferingUpdateListener.onBufferingUpdate(DWMediaPlayer.this, 100);
            }
            if (preparedListener != null) {
                preparedListener.onPrepared(DWMediaPlayer.this);
            }
        }
    };

    /** The CC video to play; the account details would fetch its address from CC. */
    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verificationCode, Context context) {
        this.videoId = videoId;
    }

    @Override
    public void setDataSource(String path) throws IOException {
        // Unlike MediaPlayer, which also takes network URLs, this stub accepts only a path to an
        // existing file and throws IOException otherwise.
        if (!new File(path).exists()) {
            throw new IOException("no such file: " + path);
        }
        this.path = path;
    }

    /** Forgets the video and the file; reset keeps the video id. */
    public void clearMediaData() {
        videoId = null;
        path = null;
    }

    @Override
    public void prepareAsync() {
        handler.removeCallbacks(prepare);
        handler.post(prepare);
    }

    @Override
    public void start() {
        // MediaPlayer reports an error when started before it is prepared; this stub ignores the
        // call silently.
        if (!prepared || playing) {
            return;
        }
        if (positionMs >= DURATION_MS) {
            positionMs = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(complete, DURATION_MS - positionMs);
    }

    @Override
    public void pause() {
        if (playing) {
            positionMs = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(complete);
        }
    }

    /** Pauses without reporting the pause to CC's play statistics. */
    public void pauseWithoutAnalyse() {
        pause();
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
    }

    @Override
    public void reset() {
        stop();
        handler.removeCallbacks(prepare);
        positionMs = 0;
        path = null;
    }

    @Override
    public void seekTo(int msec) {
        // The position is clamped and the seek is reported even when not prepared, where
        // MediaPlayer would report a state error.
        positionMs = Math.max(0, Math.min(msec, DURATION_MS));
        if (playing) {
            startedAt = SystemClock.uptimeMillis();
            handler.removeCallbacks(complete);
            handler.postDelayed(complete, DURATION_MS - positionMs);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekComplete(DWMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public int getCurrentPosition() {
        if (!playing) {
            return positionMs;
        }
        return (int) Math.min(DURATION_MS, positionMs + SystemClock.uptimeMillis() - startedAt);
    }

    @Override
    public int getDuration() {
        return prepared ? DURATION_MS : 0;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getVideoWidth() {
        return prepared && !audioPlay ? 1280 : 0;
    }

    @Override
    public int getVideoHeight() {
        return prepared && !audioPlay ? 720 : 0;
    }

    /** There is no picture to draw on the surface. */
    @Override
    public void setSurface(Surface surface) {
    }

    /**
     * MediaPlayer keeps the screen on through the display's SurfaceHolder; this stub ignores the
     * flag, as it ignores the stream type below.
     */
    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void setAudioStreamType(int streamType) {
    }

    public void setAudioPlay(boolean audioPlay) {
        this.audioPlay = audioPlay;
    }

    public void setDefaultPlayMode(MediaMode mode, OnPlayModeListener listener) {
        playMode = mode;
        playModeListener = listener;
    }

    /** Every video comes in the one definition. */
    public Map<String, Integer> getDefinitions() {
        Map<String, Integer> definitions = new LinkedHashMap<>();
        definitions.put("高清", HIGH_DEFINITION);
        return definitions;
    }

    public void setDefaultDefinition(int definition) {
    }

    /** Loads the video again in that definition. */
    public void setDefinition(Context context, int definition) throws IOException {
        prepareAsync();
    }

    /** The one source needs no https or backup switch. */
    public void setHttpsPlay(boolean https) {
    }

    public void setBackupPlay(boolean backup) {
    }

    /** The stand-in videos carry no hotspots. */
    public void setOnHotspotListener(OnHotspotListener listener) {
    }

    /** The stand-in videos carry no questions. */
    public void setOnQAMsgListener(OnQAMsgListener listener) {
    }

    public PlayInfo getPlayInfo() {
        return prepared && videoId != null ? new PlayInfo(videoId) : null;
    }

    public void setOnDreamWinErrorListener(OnDreamWinErrorListener listener) {
        dreamWinErrorListener = listener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        videoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }
}
