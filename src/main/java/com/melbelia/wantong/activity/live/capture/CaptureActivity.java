/*
 * Records a short video with the system camera app and hands it to an upload screen. The returned
 * content URI is copied into a cache file under a timestamp. A cover JPEG is written from one
 * frame of the same URI. The chosen upload activity is launched with the file path, live type and
 * cover path. A static reference to the running instance is kept so that another screen can reach
 * it.
 */
package com.melbelia.wantong.activity.live.capture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.liveJob.LiveUploadActivity;
import com.melbelia.wantong.bokecc.upload.InputInfoActivity;
import com.library.activity.BaseActivity;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍摄短视频：由手机相机录制，录好的视频复制到缓存目录，取首帧作封面，
 * livetype 为 1（招聘视频）时交给 LiveUploadActivity，否则交给 InputInfoActivity 上传。
 * 上传成功后由上传页关闭本页（captureActivity）。
 */
public class CaptureActivity extends BaseActivity {
    private static final int REQUEST_VIDEO = 100;
    /**
     * Set in init and cleared in onDestroy only while it still points at this instance.
     */
    public static CaptureActivity captureActivity;
    private int liveType;

    @Override
    protected int getViewId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Defaults to 0 when the extra is absent, which sends the clip to InputInfoActivity.
        liveType = bundle.getInt("livetype", 0);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("拍摄短视频");
        captureActivity = this;
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recording, another request code, or a result with no URI ends here without a
        // message.
        if (requestCode != REQUEST_VIDEO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // One stamp names both files, so a clip and its cover pair up: stamp 123 gives
        // capture_123.mp4 and cover_123.jpg.
        String stamp = String.valueOf(System.currentTimeMillis());
        File video = new File(getCacheDir(), "capture_" + stamp + ".mp4");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(data.getData());
            out = new FileOutputStream(video);
            // The copy streams in 8192-byte chunks until read returns -1, so clip size never sets
            // the memory used.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            out.close();
        } catch (Exception e) {
            closeQuietly(in);
            closeQuietly(out);
            showToast("文件有误，请重新拍摄");
            return;
        }
        // Only livetype exactly 1 routes to LiveUploadActivity; 0, 2 or any other value routes to
        // InputInfoActivity.
        Intent intent = new Intent(this, liveType == 1 ? LiveUploadActivity.class : InputInfoActivity.class);
        intent.putExtra("filePath", video.getAbsolutePath());
        intent.putExtra("livetype", liveType);
        // The cover is read from the original URI, not the copied file. A null result is still put
        // as the extra, so receivers must accept a missing cover.
        intent.putExtra("cover_path", saveCover(this, data.getData(), new File(getCacheDir(), "cover_" + stamp + ".jpg")));
        startActivity(intent);
    }

    /**
     * 视频首帧存为封面，取不到帧时返回 null
     */
    public static String saveCover(Context context, Uri video, File cover) {
        // Failure to open the source, a null frame or a failed write all end in null rather than
        // an exception.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, video);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame == null) return null;
            OutputStream out = new FileOutputStream(cover);
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return cover.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            // release runs on every path, including the early null return, and its own errors are
            // swallowed so they cannot replace the result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps a newer instance's reference intact when an older one is
        // destroyed later.
        if (captureActivity == this) captureActivity = null;
        super.onDestroy();
    }
}
