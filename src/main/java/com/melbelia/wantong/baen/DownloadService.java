/*
 * Downloads an installer package from the URL passed in the starting intent, shows progress in an
 * ongoing notification, and then hands the file to the system installer. onStart posts the
 * notification and runs startDownload on a new thread. That thread writes the file and posts
 * progress and completion to handler, or posts a failure code to handMessage. Both Handler fields
 * are created with the service, so their messages are handled on the main thread, where the
 * notification's RemoteViews are updated. Every failure code goes through handMessage to handler
 * message 2, which removes the notification and stops the service.
 */
package com.melbelia.wantong.baen;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.melbelia.wantong.R;
import com.melbelia.wantong.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class DownloadService extends Service {
    private Context mContext = this;
    private String dowUrl = "";
    /**
     * fileSize is the server's content length, or -1 when it is unknown; readSize is the byte
     * count of the latest read; downSize is the running total written so far. All three are
     * written on the download thread and read when progress messages are handled.
     */
    private int fileSize, readSize, downSize;
    private NotificationManager mNotificationManager;
    private Notification mNotification;
    /**
     * Last percentage reported to the notification. It is static, so every instance shares it, and
     * it is reset to 0 when each download starts.
     */
    public static int progress;
    /**
     * Id 0 is the ongoing download notification, which onDestroy and handler cancel; id 1 appears
     * only in createNotification's completion branch.
     */
    private static final int NOTIFY_DOW_ID = 0;
    private static final int NOTIFY_OK_ID = 1;
    private boolean cancelled;
    /**
     * Set by the download thread before writing; handler message 1 reads it to launch the
     * installer.
     */
    private java.io.File downFile;

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }


    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        try {
            dowUrl = intent.getStringExtra("URL");
            LogUtils.e("dowUrl=>" + dowUrl);

            // The notification must exist before the thread starts, because handler dereferences
            // mNotification on the first progress message.
            createNotification(NOTIFY_DOW_ID);
            new Thread(startDownload).start();


        } catch (Exception e) {
            stopSelf();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static boolean isShow;
    public void onDestroy() {
        super.onDestroy();
        // Removes the progress notification however the service came to be destroyed.
        mNotificationManager.cancel(NOTIFY_DOW_ID);
    }

    /*
     * 创建通知栏
     */
    private void createNotification(int notify_id) {
        // NOTIFY_DOW_ID builds an ongoing notification whose custom layout shows the file name.
        // NOTIFY_OK_ID builds nothing: it stops the service and then reposts the existing
        // notification object under id 1.
        switch (notify_id) {
            case NOTIFY_DOW_ID:
                long when = System.currentTimeMillis();
                mNotification = new Notification(R.mipmap.ic_launcher, "开始下载", when);
                mNotification.flags = Notification.FLAG_ONGOING_EVENT;
                RemoteViews contentView = new RemoteViews(mContext.getPackageName(), R.layout.download_notification_layout);
                contentView.setTextViewText(R.id.fileName, "正在下载：" + "闲秀"+ ".apk");
                mNotification.contentView = contentView;
                break;

            case NOTIFY_OK_ID:
                LogUtils.e("下载完成");
                stopSelf();// 停掉服务自身
                break;
            default:
                break;
        }
        mNotificationManager.notify(notify_id, mNotification);

    }

    /*
     * 下载apk
     */
    private Runnable startDownload = new Runnable() {
        // A malformed URL and any other non-IO exception, including the null-stream case below,
        // post message 0 to handMessage; an IOException posts message 1.
        public void run() {

            InputStream is = null;
            FileOutputStream fos = null;

            try {
                // Counters are reset so that a repeated start does not add to the previous totals.
                fileSize = 0;
                readSize = 0;
                downSize = 0;
                progress = 0;
                Log.e("downUrl",dowUrl);
                URL url = new URL(dowUrl);
                URLConnection conn = url.openConnection();
                conn.connect();
                // getContentLength returns -1 when the server sends no length, and sendMessage
                // then skips every progress update.
                fileSize = conn.getContentLength();
                is = conn.getInputStream();
                if (is != null) {
                    // The app's own storage: no other app can replace the package before install.
                    File file1 = new File(mContext.getFilesDir(), "bxtx");
                    if (!file1.exists()) {
                        file1.mkdirs();
                    }
                    // Opening the output stream below truncates any earlier file at this path.
                    downFile = new File(file1, "xx.apk");

                    // 输出的文件流
                    fos = new FileOutputStream(downFile);

                    // The buffer is 1,048,576 bytes, and read may fill less of it, so only
                    // readSize bytes are written on each pass. The loop ends when read returns -1
                    // at end of stream.
                    byte[] buf = new byte[1024 * 1024];
                    // 获取下载的文件流
                    while ((readSize = is.read(buf)) > 0) {
                        fos.write(buf, 0, readSize);
                        downSize += readSize;
                        sendMessage(0);

                    }
                    //下载完毕
                    handler.sendEmptyMessage(1);
                } else {
                    Log.d("tag", "error");
                    throw new RuntimeException("stream is null");

                }
            } catch (MalformedURLException e1) {
                handMessage.sendEmptyMessage(0);
            } catch (IOException e2) {
                handMessage.sendEmptyMessage(1);
            } catch (Exception e2) {
                handMessage.sendEmptyMessage(0);
            } finally {

                // Closes the file before the network stream; a failure while closing either one is
                // only printed.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    };
    /*
     * 发送下载进度消息
     */

    public void sendMessage(int rateid) {

        // Posts a message only when the whole-number percentage has risen at least 2 above the
        // last one reported. For example, fileSize 5,000,000 and downSize 1,048,576 give
        // (int)20.97 = 20; since 20 > 0 + 1, progress becomes 20. The next chunk, at 2,097,152
        // bytes, gives 41 > 21 and is sent too.
        if (fileSize <= 0) {
            return;
        }
        int rate = (int) ((double) downSize / fileSize * 100);
        if (rate > progress + 1) {
            progress = rate;
            Message msg = handler.obtainMessage();
            msg.what = rateid;
            msg.arg1 = progress;
            handler.sendMessage(msg);
        }

    }

    /*
     * 更新进度条
     */
    private Handler handler = new Handler() {
        // Message 0 redraws the progress text and bar, 1 removes the download notification and
        // opens the installer, and 2 removes it and stops the service.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:

                    RemoteViews contentView = mNotification.contentView;
                    // readSize is the size of the last chunk read; once the stream has ended it
                    // holds -1, which is shown as 0.
                    contentView.setTextViewText(R.id.rate, (readSize < 0 ? 0 : readSize) + "b/s" + "   " + msg.arg1 + "%");
                    contentView.setProgressBar(R.id.down_progress, 100, msg.arg1, false);
                    // The literal 0 equals NOTIFY_DOW_ID, so this updates the same notification
                    // rather than posting a new one.
                    mNotificationManager.notify(0, mNotification);
                    break;

                case 1:
                    LogUtils.e("弹窗已关闭");
                    mNotificationManager.cancel(NOTIFY_DOW_ID);
                    //安装文件
                    openFile(downFile);
                    break;

                case 2:
                    mNotificationManager.cancel(NOTIFY_DOW_ID);
                    stopSelf();// 停掉服务自身
                    break;
                default:
                    break;
            }


        }
    };

    /**
     * From API 24, passing file URIs to other apps is not allowed, so a content URI with a
     * temporary read grant is used there, and a plain file URI is used below that level.
     */
    private void openFile(File downFile) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri apkUri =
                    FileProvider.getUriForFile(mContext
                            , "com.melbelia.wantong.fileprovider", downFile);//在AndroidManifest中的android:authorities值
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before 24 the installer reads the file itself; it may read it, not write it.
            downFile.setReadable(true, false);
            intent.setDataAndType(Uri.fromFile(downFile),
                    "application/vnd.android.package-archive");
        }
        // System.exit(0) ends the whole process right after the installer is launched, so the
        // service is not stopped through stopSelf on this path.
        mContext.startActivity(intent);
        System.exit(0);

    }

    private Handler handMessage = new Handler() {
        // Each case logs, case 1 also shows a short toast, and every path then sends message 2 to
        // handler so the notification is removed and the service stops.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    LogUtils.e("服务器连接失败，请稍后再试！");
                    break;

                case 1:
                    Toast.makeText(mContext,"服务器端文件不存在，下载失败！",Toast.LENGTH_SHORT).show();
                    LogUtils.e("服务器端文件不存在，下载失败！");
                    break;

                case 2:
                    LogUtils.e("已是最新版本，不需要更新");
                    break;
                default:
                    break;
            }
            handler.sendEmptyMessage(2);
        }
    };

    /**
     * Returns the static progress, so any instance reads the same value.
     */
    public int getProgress() {
        return progress;
    }
}
