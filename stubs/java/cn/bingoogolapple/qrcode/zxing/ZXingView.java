// Stand-in for BGAQRCode's ZXingView (cn.bingoogolapple.qrcode.zxing), which no registry serves:
// the ZXing-decoding scanner view; see QRCodeView for how a scanned code arrives.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
