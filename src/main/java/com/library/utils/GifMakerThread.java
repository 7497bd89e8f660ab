/*
 * Encodes queued Bitmaps into a GIF89a file on its own thread: callers on other threads push
 * frames, and run polls the queue, writes a header sized by the first frame, then one
 * LZW-compressed image per frame, then the trailer. stopGif and cancelGif only set volatile flags
 * that the polling loop checks, so run ends soon after the queue drains or a cancel is seen. The
 * file is deleted on cancel or failure, and the listener is called on this worker thread.
 */
package com.library.utils;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 把一帧帧图片编码成 gif 文件的线程：startGif 开始，addBitmap 加入一帧，stopGif 写完文件后回调
 * onGifFinish，cancelGif 放弃并删除文件。每帧显示 delay 毫秒，repeat 是循环次数（0 为一直循环）。
 * 颜色取 6×6×6 的固定调色板，所有帧按第一帧的大小缩放。
 */
public class GifMakerThread extends Thread {

    private final GifMakerListener listener;
    private final String path;
    private final int delay;
    private final int repeat;
    private final LinkedBlockingQueue<Bitmap> frames = new LinkedBlockingQueue<>();
    /**
     * Both flags are written by callers and read by run, hence volatile; cancelGif sets both so
     * addBitmap also stops taking frames.
     */
    private volatile boolean stopped;
    private volatile boolean cancelled;
    private int width, height;

    public GifMakerThread(GifMakerListener listener, String path, int delay, int repeat) {
        this.listener = listener;
        this.path = path;
        this.delay = delay;
        this.repeat = repeat;
    }

    public void startGif() {
        start();
    }

    public void addBitmap(Bitmap bitmap) {
        if (!stopped && bitmap != null) {
            frames.offer(bitmap);
        }
    }

    /**
     * 不再接收新帧，已加入的帧写完后结束
     */
    public void stopGif() {
        stopped = true;
    }

    public void cancelGif() {
        cancelled = true;
        stopped = true;
    }

    @Override
    public void run() {
        File file = new File(path);
        try {
            OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
            try {
                boolean headerWritten = false;
                while (!cancelled) {
                    // A timed poll instead of take lets the loop see stop or cancel while the
                    // queue is empty; an interrupt ends in the catch below.
                    Bitmap frame = frames.poll(50, TimeUnit.MILLISECONDS);
                    if (frame == null) {
                        // Stopping breaks only when a poll finds nothing, so frames queued before
                        // stopGif are still written.
                        if (stopped) break;
                        continue;
                    }
                    if (!headerWritten) {
                        width = frame.getWidth();
                        height = frame.getHeight();
                        writeHeader(out);
                        headerWritten = true;
                    }
                    writeFrame(out, frame);
                }
                // With no frames a 1×1 header is written, so the file still has a header and
                // colour table before the trailer.
                if (!headerWritten) {
                    width = height = 1;
                    writeHeader(out);
                }
                out.write(0x3B);
            } finally {
                out.close();
            }
            // close runs before the delete or callback, so the listener sees a finished file.
            if (cancelled) {
                file.delete();
            } else {
                listener.onGifFinish();
            }
        } catch (Exception e) {
            // A partly written file is removed; after a cancel the error is not reported.
            file.delete();
            if (!cancelled) {
                listener.onGifError(e);
            }
        }
    }

    private void writeHeader(OutputStream out) throws IOException {
        out.write("GIF89a".getBytes("US-ASCII"));
        writeShort(out, width);
        writeShort(out, height);
        out.write(0xF7); // global colour table of 256 entries, 8 bits per colour
        out.write(0);
        out.write(0);
        for (int i = 0; i < 256; i++) {
            // Indices 0–215 form a 6×6×6 cube in steps of 51, e.g. i = 100 gives r = 2·51 = 102, g
            // = (100/6)%6·51 = 204, b = 100%6·51 = 204; indices 216–255 are black padding.
            int r = i < 216 ? i / 36 * 51 : 0, g = i < 216 ? i / 6 % 6 * 51 : 0, b = i < 216 ? i % 6 * 51 : 0;
            out.write(r);
            out.write(g);
            out.write(b);
        }
        // NETSCAPE2.0 loop extension
        out.write(new byte[]{0x21, (byte) 0xFF, 11});
        out.write("NETSCAPE2.0".getBytes("US-ASCII"));
        // A 3-byte sub-block with id 1, then the loop count as a little-endian short, then the
        // block terminator.
        out.write(new byte[]{3, 1});
        writeShort(out, repeat);
        out.write(0);
    }

    private void writeFrame(OutputStream out, Bitmap frame) throws IOException {
        // Scaling to the header size lets getPixels below read exactly width × height pixels.
        if (frame.getWidth() != width || frame.getHeight() != height) {
            frame = Bitmap.createScaledBitmap(frame, width, height, true);
        }
        int[] argb = new int[width * height];
        frame.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] indexes = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            // Each channel maps to 0–5 by rounding v·5/255 so it lands on the palette cube, e.g.
            // (255, 128, 0) gives 5, 3, 0 and index 5·36 + 3·6 + 0 = 198, whose palette entry is
            // (255, 153, 0).
            int r = (((c >> 16) & 0xFF) * 5 + 127) / 255, g = (((c >> 8) & 0xFF) * 5 + 127) / 255, b = ((c & 0xFF) * 5 + 127) / 255;
            indexes[i] = (byte) (r * 36 + g * 6 + b);
        }
        // graphic control extension: delay in hundredths of a second
        out.write(new byte[]{0x21, (byte) 0xF9, 4, 0});
        // delay is in milliseconds, so integer division by 10 gives hundredths, e.g. 100 ms writes
        // 10.
        writeShort(out, delay / 10);
        out.write(new byte[]{0, 0});
        // image descriptor
        out.write(0x2C);
        writeShort(out, 0);
        writeShort(out, 0);
        writeShort(out, width);
        writeShort(out, height);
        out.write(0);
        // LZW minimum code size 8 for 256-colour indices, which is why LzwWriter uses 256 and 257
        // as clear and end codes and starts at 9 bits.
        out.write(8);
        new LzwWriter(out).encode(indexes);
    }

    /**
     * Little-endian, e.g. 300 writes 0x2C then 0x01.
     */
    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    /**
     * 变长编码的 LZW，输出为 gif 的数据子块
     */
    private static class LzwWriter {
        private static final int CLEAR = 256, END = 257, MAX_CODE = 4096;
        private final OutputStream out;
        private final byte[] block = new byte[255];
        private int blockSize, bitBuffer, bitCount;
        private int codeSize = 9, nextCode = END + 1;
        /**
         * Set when CLEAR is sent after the table fills, so output resets the width to 9 bits right
         * after writing that code.
         */
        private boolean clearing;

        LzwWriter(OutputStream out) {
            this.out = out;
        }

        void encode(byte[] pixels) throws IOException {
            // Keys are (prefix << 8) | next index; a prefix below 4096 and one byte fit in 20
            // bits, so each string-plus-byte pair has one key.
            Map<Integer, Integer> table = new HashMap<>();
            output(CLEAR);
            int prefix = pixels[0] & 0xFF;
            for (int i = 1; i < pixels.length; i++) {
                int c = pixels[i] & 0xFF;
                int key = (prefix << 8) | c;
                Integer code = table.get(key);
                if (code != null) {
                    prefix = code;
                    continue;
                }
                output(prefix);
                prefix = c;
                if (nextCode < MAX_CODE) {
                    table.put(key, nextCode++);
                } else {
                    // With all 4096 codes used, the table is dropped, CLEAR tells the decoder to
                    // do the same, and numbering restarts at 258.
                    table.clear();
                    nextCode = END + 1;
                    clearing = true;
                    output(CLEAR);
                }
            }
            output(prefix);
            output(END);
            if (bitCount > 0) {
                writeByte(bitBuffer & 0xFF);
            }
            flushBlock();
            out.write(0);
        }

        private void output(int code) throws IOException {
            // The new code goes above the bits still waiting and whole bytes leave from the
            // bottom; at most 7 waiting bits plus 12 new ones fit in the int.
            bitBuffer |= code << bitCount;
            bitCount += codeSize;
            while (bitCount >= 8) {
                writeByte(bitBuffer & 0xFF);
                bitBuffer >>>= 8;
                bitCount -= 8;
            }
            if (clearing) {
                codeSize = 9;
                clearing = false;
            } else if (nextCode > (1 << codeSize) - 1 && codeSize < 12) {
                codeSize++;
            }
        }

        private void writeByte(int b) throws IOException {
            block[blockSize++] = (byte) b;
            if (blockSize == 255) {
                flushBlock();
            }
        }

        private void flushBlock() throws IOException {
            if (blockSize > 0) {
                out.write(blockSize);
                out.write(block, 0, blockSize);
                blockSize = 0;
            }
        }
    }

    /**
     * Called on the worker thread: onGifFinish after the file is closed, onGifError after the
     * partial file is deleted.
     */
    public interface GifMakerListener {
        void onGifFinish();

        void onGifError(Exception e);
    }
}
