/*
 * Scans a QR code through a ZXingView camera preview and sends the decoded text to the servicepay
 * endpoint of ShopApi. The activity registers itself as the scanner's delegate in init. It starts
 * the camera in onStart and detection in onResume, stops the camera in onStop and releases the
 * scanner in onDestroy, so the scanner follows the activity's lifecycle. When the request succeeds
 * it opens ServicePaymentActivity with the returned ServicePayDto and closes itself. When it fails
 * it shows the server message and stays open.
 */
package com.melbelia.wantong.activity.shop;

import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.ShopApi;
import com.melbelia.wantong.dto.ServicePayDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.utils.LogUtil;
import com.library.widget.TipLayout;

public class ScanCodeActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView zxingview;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    @Override
    protected int getViewId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("扫一扫");
        // Without the delegate, no decode result reaches onScanQRCodeSuccess.
        zxingview.setDelegate(this);
    }

    @Override
    public void onScanQRCodeSuccess(final String result) {
        LogUtil.simpleLog("扫描结果："+result);
        servicepay(result);
        vibrate();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with stopCamera in onStop, so the camera is reopened each time the screen becomes
        // visible again.
        zxingview.startCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // startSpot begins looking for codes in the running preview.
        zxingview.startSpot();
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        zxingview.onDestroy();
        super.onDestroy();
    }

    private void servicepay(String mNo) {
        // The transparent loading overlay keeps the camera preview visible while the request runs.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(ShopApi.class)
                .servicepay(mNo)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ServicePayDto>() {
                    @Override
                    public void success(ServicePayDto response) {
                        tipLayout.showContent();
                        ServicePaymentActivity.openActivity(context,response);
                        // Finishing after opening the payment screen removes the scanner from the
                        // back stack.
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }
}
