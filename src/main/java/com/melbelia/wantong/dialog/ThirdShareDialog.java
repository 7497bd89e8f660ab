/*
 * Runs a bottom-sheet share dialog: each target row goes through onClick, which checks that the
 * target app is installed, shares and dismisses. Before the user taps, callers set the public
 * title, content and shareUrl fields, plus setType for webpage (0) versus image (other). They also
 * call setImgFilePath for image shares and loadImage for the preview bytes. WeChat shares build a
 * WXMediaMessage with a 150-pixel thumbnail and send it through the IWXAPI created in the
 * constructor. mTargetScene, read by both WeChat paths, picks chat or timeline.
 */
package com.melbelia.wantong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melbelia.wantong.R;
import com.melbelia.wantong.utils.ToastUtil;
import com.melbelia.wantong.wxapi.Util;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.SystemShareUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class ThirdShareDialog extends Dialog {
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_sina)
    LinearLayout llSina;
    @BindView(R.id.ll_friend)
    LinearLayout llFriend;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    /**
     * Holds the bytes given to loadImage; they are handed unchanged to the save listener.
     */
    private byte[] imgBytes;
    public String title = "Blablabla！";
    public String content = "我在闲秀亿购发现一个好东西，好东西要和朋友分享";
    public String shareUrl = "http://www.baidu.com";
    public String photoUrl = "";
    /**
     * Must be set with setSaveListner before ll_save is tapped, because onClick calls it without a
     * null check.
     */
    private onSaveImgListner onSaveImgListner;
    private Context context;
    /**
     * 0 shares a webpage; any other value shares the file at imgPath.
     */
    private int type = 0;
    private String imgPath;
    public ThirdShareDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        this.context = context;
        setContentView(R.layout.dialog_third_share);
        ButterKnife.bind(this);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Created with signature checking turned off; every WeChat share is sent through this
        // instance.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);

        // Multiplies before dividing, so integer division loses less than one pixel: a 1080x1920
        // screen gives 1080*834/1242 = 725 wide and 1920*1518/2208 = 1320 high.
        int width = point.x * 834 / 1242;
        int height = point.y * 1518 / 2208;
        ViewGroup.LayoutParams params = imgShare.getLayoutParams();
        params.width = width;
        params.height = height;
        imgShare.setLayoutParams(params);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reapplied on every show, pinning the sheet to the bottom at full screen width with the
        // height already in the attributes.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics d = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        window.setLayout(d.widthPixels, p.height);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    private IWXAPI api;
    private static final int THUMB_SIZE = 150;
    /**
     * Starts at 0, WeChat's chat scene. ll_friend switches it to timeline and nothing switches it
     * back, so later WeChat shares from the same instance also go to the timeline.
     */
    private int mTargetScene = 0;

    @OnClick({R.id.ll_wechat, R.id.ll_qq, R.id.ll_sina, R.id.ll_friend, R.id.btn_cancel, R.id.ll_save})
    public void onClick(View view) {
        LogUtil.e("ThirdShareDialog", "title = " + title);
        LogUtil.e("ThirdShareDialog", "shareUrl = " + shareUrl);
        LogUtil.e("ThirdShareDialog", "content = " + content);
        // Writes the default back into the field when shareUrl is empty, so the fallback stays for
        // later clicks.
        shareUrl = StringUtil.isEmpty(shareUrl) ? "http://www.baidu.com" : shareUrl;
        LogUtil.e("fjslfs",shareUrl);
        switch (view.getId()) {
            // Each share row dismisses the dialog whether or not the target app was found; only
            // ll_save leaves it open.
            case R.id.ll_wechat:
                if (SystemShareUtil.isWeixinAvilible(context)) {
                    if (type == 0) {
                        shareWechat(title, shareUrl, content);
                    } else {
                        Log.e("share", "image");
                        shareImgToWechat();
                    }
                }
                dismiss();
                break;
            case R.id.ll_qq:
                if (SystemShareUtil.isQQClientAvailable(context)) {
                    shareQQ(title, shareUrl, content);
                }
                dismiss();
                break;
            case R.id.ll_sina:
                if (SystemShareUtil.isSinaClientAvailable(context)) {
                    shareSina(title, shareUrl, content);
                }
                dismiss();
                break;
            case R.id.ll_friend:

                mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                if (SystemShareUtil.isWeixinAvilible(context)) {
                    if (type == 0) {
                        shareWechat(title, shareUrl, content);
                    } else {
                        shareImgToWechat();
                    }
                }
                dismiss();
                break;

            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.ll_save:
                // Receives null if loadImage was never called.
                onSaveImgListner.onSave(imgBytes);
                break;
            default:
                break;
        }
    }

    public void shareSina(String title, String webpageUrl, String description, Bitmap bitmap) {

    }

    public void shareQQ(String title, String webpageUrl, String description) {
        if (!SystemShareUtil.isQQClientAvailable(context)) {
            return;
        }


    }

    public void shareSina(String title, String webpageUrl, String description) {
        if (!SystemShareUtil.isSinaClientAvailable(context)) {
            return;
        }


    }

    public void shareQZone(String title, String webpageUrl, String description) {

    }

    public void shareWechat(String title, String webpageUrl, String description) {
        if (!SystemShareUtil.isWeixinAvilible(context)) {
            return;
        }

        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The thumbnail is the login_logos drawable scaled to 150x150; the full-size source is
        // recycled once the scaled copy exists.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.login_logos);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        thumb.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with the type followed by the current millisecond time.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }


    private String buildTransaction(final String type) {
        // A null type yields the bare millisecond count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System
                .currentTimeMillis();
    }


    public void shareImageWechatMoment() {
        if (!SystemShareUtil.isWeixinAvilible(context))
            return;


    }

    public void shareImgToWechat() {
        if (!SystemShareUtil.isWeixinAvilible(context))
            return;

        // imgPath must be set with setImgFilePath first, since new File(null) throws
        // NullPointerException.
        File file = new File(imgPath);
        if (!file.exists()) {
            ToastUtil.showToast(context, "图片不存在");
            return;
        }

//        初始化一个WXImageObject对象
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(imgPath);


        //        用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // Here the thumbnail comes from the shared image itself, decoded from the file and scaled
        // to 150x150.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        bitmap.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
//        构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = mTargetScene;
        //用wxapi发送到微信
        api.sendReq(req);
    }

    public void shareWechatMoment(String title, String webpageUrl, String description) {
        if (!SystemShareUtil.isWeixinAvilible(context))
            return;

    }

    public void loadImage(byte[] imgBytes) {
        // Kept so ll_save can hand the same bytes to the listener; Glide shows share_img while
        // loading and skips the transition animation.
        this.imgBytes = imgBytes;
        Glide.with(context).load(imgBytes).placeholder(R.drawable.share_img)
                .dontAnimate().into(imgShare);
    }

    public void setImgFilePath(String imgPath) {
        this.imgPath = imgPath;

    }

    /**
     * 0分享网页  1分享图片。 默认0
     *
     * @param type
     */
    public void setType(int type) {
        // Any value other than 0 selects the image path in onClick.
        this.type = type;
    }

    public void showShowShareImage(boolean b) {
        // Only makes the preview visible; passing false leaves its visibility unchanged.
        if (b) {
            imgShare.setVisibility(View.VISIBLE);
        }
    }

    public void showSaveToLocal(boolean enable) {
        // Likewise only shows the save row and never hides it.
        if (enable) {
            ll_save.setVisibility(View.VISIBLE);
        }

    }

    public void setSaveListner(onSaveImgListner onSaveImgListner) {
        this.onSaveImgListner = onSaveImgListner;

    }

    public interface onSaveImgListner {
        void onSave(byte[] dataBuffer);
    }
}
