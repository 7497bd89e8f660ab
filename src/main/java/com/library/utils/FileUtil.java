/*
 * Opens the file and reads its channel size in megabytes, e.g. 3,145,728 bytes gives 3.0; the
 * stream is closed in finally.
 */
package com.library.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 文件
 */
public class FileUtil {

    /**
     * 文件大小（MB），不存在的文件为 0
     */
    public static double formentFileSizeMB(File file) throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            return in.getChannel().size() / (1024d * 1024d);
        } finally {
            in.close();
        }
    }
}
