// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode), which no registry serves. The
// camera is the device's part: this view shows a plain frame where the preview would be, and a
// code the host hands to deliverScan goes to the delegate of the view that is scanning.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    private static QRCodeView scanning;
    private Delegate delegate;
    private boolean cameraOpen;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    /** Starts looking for codes; the camera must be open. */
    public void startSpot() {
        if (cameraOpen) {
            scanning = this;
        }
    }

    public void stopCamera() {
        cameraOpen = false;
        if (scanning == this) {
            scanning = null;
        }
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * Host side: the camera saw a code with this text. Scanning stops, as the scanner does after a
     * hit. Returns false when no view is scanning.
     */
    public static boolean deliverScan(String text) {
        QRCodeView view = scanning;
        if (view == null || view.delegate == null) {
            return false;
        }
        scanning = null;
        view.delegate.onScanQRCodeSuccess(text);
        return true;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
