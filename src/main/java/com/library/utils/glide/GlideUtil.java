/*
 * Loads a URL or resource into an ImageView through Glide, optionally with a centre-crop plus
 * rounded-corner transform or a scale-down-then-up blur. asynLoadBitmapForUrl instead fetches a
 * bitmap with HttpURLConnection on an AsyncTask worker and passes it to the listener on the main
 * thread only when decoding succeeded.
 */
package com.library.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.library.R;
import com.library.utils.LogUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片加载：占位图在加载中和加载失败时显示
 */
public class GlideUtil {

    public static void loadPicture(String url, ImageView imageView) {
        // The default placeholder is R.drawable.default_image, used both while loading and on
        // error.
        loadPicture(url, imageView, R.drawable.default_image);
    }

    public static void loadPicture(String url, ImageView imageView, int placeholder) {
        // dontAnimate turns off the fade, so the image replaces the placeholder at once.
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder)
                .dontAnimate().into(imageView);
    }

    /**
     * 本地图片资源
     */
    public static void loadPicture(int resId, ImageView imageView) {
        Glide.with(imageView.getContext()).load(resId).dontAnimate().into(imageView);
    }

    /**
     * 头像
     */
    public static void loadAvatarPicture(String url, ImageView imageView) {
        loadPicture(url, imageView, R.drawable.default_avatar_ab_);
    }

    /**
     * 圆角图片
     */
    public static void loadRoundPicture(String url, ImageView imageView) {
        Context context = imageView.getContext();
        // CenterCrop runs before rounding, so the corners are cut on the cropped image, here with
        // a 5 dp radius.
        Glide.with(context).load(url).placeholder(R.drawable.default_image).error(R.drawable.default_image)
                .transform(new CenterCrop(context), new GlideRoundTransform(context, 5))
                .dontAnimate().into(imageView);
    }

    /**
     * 模糊的图片（缩小八倍再放大）
     */
    public static void loadBlurPicture(String url, ImageView imageView) {
        Context context = imageView.getContext();
        Glide.with(context).load(url).placeholder(R.drawable.default_image).error(R.drawable.default_image)
                .transform(new BlurTransform(context)).dontAnimate().into(imageView);
    }

    /**
     * 在后台下载图片，成功后在主线程回调
     */
    public static void asynLoadBitmapForUrl(final String url, final OnLoadBitmapFromUrlListener listener) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                HttpURLConnection connection = null;
                try {
                    // Connecting and reading each time out after 10 s; a timeout throws and lands
                    // in the catch.
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    InputStream in = connection.getInputStream();
                    try {
                        // decodeStream returns null for data it cannot decode, which is then
                        // treated like a failure.
                        return BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    LogUtil.e("GlideUtil", "asynLoadBitmapForUrl " + url + ": " + e.getMessage());
                    // Failure is signalled by null and only logged.
                    return null;
                } finally {
                    if (connection != null) {
                        // The connection is released after the stream is closed, on success and on
                        // failure alike.
                        connection.disconnect();
                    }
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // On any failure the listener gets no callback at all.
                if (bitmap != null) {
                    listener.onLoadBitmapFromUrl(bitmap);
                }
            }
        }.execute();
    }

    /**
     * Called on the main thread, only with a non-null bitmap.
     */
    public interface OnLoadBitmapFromUrlListener {
        void onLoadBitmapFromUrl(Bitmap bitmap);
    }

    private static class BlurTransform extends BitmapTransformation {

        BlurTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // Math.max keeps each side at least 1 px, e.g. a 6 × 100 source shrinks to 1 × 12 and
            // is then scaled back to 6 × 100.
            Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, width / 8), Math.max(1, height / 8), true);
            return Bitmap.createScaledBitmap(small, width, height, true);
        }

        @Override
        public String getId() {
            // The transform has no parameters, so one constant id covers every blurred load.
            return BlurTransform.class.getName();
        }
    }
}
