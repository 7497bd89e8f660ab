/*
 * Encodes text into a QR code with ZXing's QRCodeWriter and copies the bit matrix into an ARGB
 * bitmap.
 */
package com.melbelia.wantong.baen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public class QRImageUtil {

    /** 边长，dp */
    private static final int SIZE_DP = 200;

    /**
     * 黑色模块、透明底、无白边的二维码；内容无法编码时返回 null
     */
    public static Bitmap createNobgQRImage(Context context, String content) {
        // Pixel size scales with screen density: at density 3.0 the image is 600 by 600 pixels.
        int size = (int) (SIZE_DP * context.getResources().getDisplayMetrics().density);
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 0 removes the quiet zone, so the code fills the whole square.
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Row-major layout: pixel (x, y) goes to index y * size + x, the order
                // createBitmap reads with width size.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.TRANSPARENT;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
