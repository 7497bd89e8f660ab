/*
 * Copies a bundled asset into the app's external files directory once, so later code can open it
 * as an ordinary file. A non-empty copy already there skips the copy, and a failed copy deletes
 * the partial file.
 */
package com.melbelia.wantong.bokeshort.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * 把assets/dirName/fileName复制到外部文件目录的dirName下，已存在则不复制
     *
     * @return 目标文件可用时返回true
     */
    public static boolean copyFileIfNeed(Context context, String fileName, String dirName) {
        File dir = new File(context.getExternalFilesDir(null), dirName);
        File file = new File(dir, fileName);
        // A zero-length file counts as missing, so an empty leftover is copied over again.
        if (file.exists() && file.length() > 0) {
            return true;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(dirName + "/" + fileName);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            // Removes a partial copy so the next call does not stop at the length check and report
            // success.
            file.delete();
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
