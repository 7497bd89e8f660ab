/*
 * Base for screens that take payment: subclasses call alipay or wechatPay with server-signed
 * parameters and hear back through onPaySuccess or onPayFailure. The Alipay path runs the blocking
 * SDK call on a worker thread and reports on the UI thread; the WeChat path only hands a request
 * to the WeChat app and reports failure only when that hand-off fails.
 */
package com.melbelia.wantong.base;

import com.alipay.sdk.app.PayTask;
import com.library.activity.BaseActivity;
import com.library.utils.LogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 支付页的基类：调起支付宝或微信支付，结果回调 onPaySuccess / onPayFailure
 */
public abstract class BasePayActivity extends BaseActivity {

    /**
     * 支付成功
     */
    protected abstract void onPaySuccess();

    /**
     * 支付失败或取消
     */
    protected abstract void onPayFailure();

    /**
     * 支付宝支付，orderInfo 为服务端签好的订单串；resultStatus 为 9000 时支付成功
     */
    protected void alipay(final String orderInfo) {
        // payV2 blocks until the user finishes in the Alipay UI, so it runs on a new thread
        // instead of the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The second argument true lets the SDK show its loading indicator while it works.
                final Map<String, String> result = new PayTask(BasePayActivity.this).payV2(orderInfo, true);
                LogUtil.e("BasePayActivity", "alipay result = " + result);
                // Posted to the UI thread so subclass callbacks may touch views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any status other than 9000, including user cancel or a map without the
                        // key, counts as failure.
                        if ("9000".equals(result.get("resultStatus"))) {
                            onPaySuccess();
                        } else {
                            onPayFailure();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 微信支付，参数为服务端统一下单返回的内容；未能调起微信时按支付失败处理
     */
    protected void wechatPay(String appId, String partnerId, String prepayId, String packageValue,
                             String nonceStr, String timeStamp, String sign) {
        // An IWXAPI is created and registered with appId on every call.
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        // false means the request never reached WeChat; on true this method reports neither
        // success nor failure.
        if (!api.sendReq(req)) {
            onPayFailure();
        }
    }
}
