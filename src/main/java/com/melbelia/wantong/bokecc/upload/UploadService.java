/*
 * Runs one video upload at a time as a started service. onStartCommand builds a VideoInfo from the
 * intent extras and starts an Uploader, whose listener writes the static progress and videoId
 * fields that the UI reads. The uploader field acts as the busy flag: it is set when an upload
 * starts and cleared on finish, failure or cancel, and start requests while it is set are ignored.
 * Binding returns UploadBinder, whose isStop reports idleness and resets the shared fields.
 * Finishing or failing stops the service, and destroying it cancels an upload still running.
 */
package com.melbelia.wantong.bokecc.upload;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.upload.UploadListener;
import com.bokecc.sdk.mobile.upload.Uploader;
import com.bokecc.sdk.mobile.upload.VideoInfo;
import com.melbelia.wantong.utils.LogUtils;

/**
 * 视频上传服务：按启动时给的标题、标签、简介、分类和文件路径把视频传到 CC，
 * 进度（0-100）和完成后 CC 给的视频 id 放在静态字段里供界面读取
 */
public class UploadService extends Service {

    private static final String API_KEY = "YOUR_BOKECC_API_KEY";

    /**
     * Static so readers need no binding, and volatile so a write made on any thread is seen by the
     * reading thread.
     */
    public static volatile int progress;
    public static volatile String videoId;

    private volatile Uploader uploader;
    private final UploadBinder binder = new UploadBinder();

    public class UploadBinder extends Binder {
        /**
         * 当前没有正在进行的上传；调用者接着会开始新的上传，所以清掉上一次的进度和视频 id
         */
        public boolean isStop() {
            boolean stopped = uploader == null;
            if (stopped) {
                progress = 0;
                videoId = null;
            }
            return stopped;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a running upload leaves nothing to start. START_NOT_STICKY keeps the
        // system from restarting the service with a null intent after it is killed.
        if (intent == null || uploader != null) {
            return START_NOT_STICKY;
        }
        VideoInfo info = new VideoInfo();
        info.setTitle(intent.getStringExtra("title"));
        info.setTags(intent.getStringExtra("tag"));
        info.setDescription(intent.getStringExtra("desc"));
        info.setFilePath(intent.getStringExtra("filePath"));
        info.setCategoryId(intent.getStringExtra("categoryId"));
        // Reset before starting so a reader does not see the previous upload's 100 and id while
        // this one runs.
        progress = 0;
        videoId = null;
        uploader = new Uploader(info, API_KEY);
        uploader.setUploadListener(new UploadListener() {
            @Override
            public void handleProcess(long range, long size, String vid) {
                // 完成（拿到视频 id）之前最多到 99
                if (size > 0) {
                    // The size check avoids division by zero. For example, range 512 of size 1024
                    // gives 50, and range equal to size gives 99, so only FINISH sets 100.
                    progress = (int) Math.min(99, range * 100 / size);
                }
            }

            @Override
            public void handleException(DreamwinException e, int status) {
                LogUtils.e("upload failed: " + e.getMessage());
                // Clearing uploader lets the next onStartCommand start a new upload.
                uploader = null;
                stopSelf();
            }

            @Override
            public void handleStatus(VideoInfo videoInfo, int status) {
                if (status == Uploader.FINISH) {
                    videoId = videoInfo.getVideoId();
                    progress = 100;
                    uploader = null;
                    stopSelf();
                }
            }

            @Override
            public void handleCancel(String vid) {
                // A cancel only clears the busy flag and does not stop the service.
                uploader = null;
            }
        });
        uploader.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (uploader != null) {
            uploader.cancel();
        }
        super.onDestroy();
    }
}
