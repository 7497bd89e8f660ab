/*
 * Stand-in for the CC SDK's video downloader (the real SDK is not served). Not the real SDK: CC's
 * server can't be had, so it writes the clip that the player stand-in plays for every video, a
 * silent movie of DWMediaPlayer.DURATION_MS, as an MP4 of its header boxes alone. It writes the file
 * in chunks on its own thread, reporting the bytes done, then the finished status.
 */
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Downloader {
    public static final int WAIT = 100;
    public static final int DOWNLOAD = 200;
    public static final int FINISH = 400;

    private static final int CHUNK = 32;
    private final File file;
    private final String videoId;
    private DownloadListener listener;

    public Downloader(File file, String videoId) {
        this.file = file;
        this.videoId = videoId;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void start() {
        listener.handleStatus(videoId, DOWNLOAD);
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "cc-download").start();
    }

    private void download() {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] clip = clip();
            for (int done = 0; done < clip.length; ) {
                int n = Math.min(CHUNK, clip.length - done);
                out.write(clip, done, n);
                done += n;
                listener.handleProcess(done, clip.length, videoId);
            }
        } catch (IOException e) {
            listener.handleException(new DreamwinException("download failed: " + e.getMessage()), WAIT);
            return;
        }
        listener.handleStatus(videoId, FINISH);
    }

    /** ftyp (ISO base media, MP4) and moov holding the movie header: milliseconds, the duration, normal rate and volume, the identity matrix. */
    private static byte[] clip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream box = new DataOutputStream(bytes);
        box.writeInt(24);
        box.writeBytes("ftypisom");
        box.writeInt(0x200);
        box.writeBytes("isommp42");
        box.writeInt(116);
        box.writeBytes("moov");
        box.writeInt(108);
        box.writeBytes("mvhd");
        box.write(new byte[12]); // version 0, no flags, no creation or modification time
        box.writeInt(1000);
        box.writeInt(DWMediaPlayer.DURATION_MS);
        box.writeInt(0x00010000);
        box.writeShort(0x0100);
        box.write(new byte[10]);
        for (int m : new int[]{0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) {
            box.writeInt(m);
        }
        box.write(new byte[24]);
        box.writeInt(1); // the next track's id
        return bytes.toByteArray();
    }
}
