/*
 * Turns a picked Uri into a filesystem path. getPath_above19 handles document Uris from external
 * storage and the media provider and sends non-document Uris to getFilePath_below19, which returns
 * file paths directly and asks the content resolver for the DATA column of content Uris.
 * Unresolved cases return null; a non-numeric media id throws NumberFormatException.
 */
package com.melbelia.wantong.bokecc.upload;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 把相册或文件选择器返回的 Uri 转成文件路径，转不出来时返回 null
 */
public class PictureUtils {

    /**
     * Android 4.4 及以上：文档 Uri（外部存储、媒体库）、content Uri 和 file Uri
     */
    public static String getPath_above19(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids take the form type:rest, so split[0] is the type or volume and split[1]
            // the rest.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // Only the primary volume maps to a path; other volumes and ids without a colon return
            // null.
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // 例如 primary:DCIM/1.mp4
                return "primary".equalsIgnoreCase(split[0]) && split.length > 1
                        ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
            }
            // A media document id without a colon falls through to the final return null.
            if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                // 例如 video:12
                Uri contentUri;
                // image and audio pick their own tables; any other type, video included, queries
                // the video table.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                // Appends the numeric id to the table Uri, so video:12 becomes the video table Uri
                // ending in /12, then reads its DATA column.
                return getDataColumn(context, ContentUris.withAppendedId(contentUri, Long.parseLong(split[1])));
            }
            // Document Uris from any other provider are not resolved.
            return null;
        }
        // Non-document Uris, such as plain content or file Uris, take the older path.
        return getFilePath_below19(context, uri);
    }

    /**
     * content Uri 从媒体库读出文件路径，file Uri 直接取路径
     */
    public static String getFilePath_below19(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // file Uris already hold the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri);
        }
        // Any other scheme yields null.
        return null;
    }

    private static String getDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor on every path and accepts a null cursor from query.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException e) {
            // Errors such as a denied query or a missing DATA column give null rather than
            // propagating.
            return null;
        }
        return null;
    }
}
