/*
 * Bottom-sheet share dialog with buttons for several share targets, a cancel button and an
 * optional save button. Callers configure it before the user taps: setType chooses a link share
 * (0, using the public title, content and shareUrl fields) or an image share (any other value,
 * using the path from setImgFilePath). loadImage supplies bytes for the preview and the save
 * listener, and the show methods reveal the preview and save views. The WeChat button builds a
 * message and sends it through the IWXAPI created in the constructor.
 */
package com.melbelia.wantong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

///社会化分享工具类
public class ShareUtilDialog extends Dialog {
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
    ImageView imgShare;//用于分享的图片
    @BindView(R.id.ll_save)
    LinearLayout ll_save;//用于保存到本地操作的Layout

    /**
     * Public so callers can overwrite them after construction; onClick reads them at tap time.
     */
    public String title = "Blablabla！";
    public String content = "我在示例商城发现一个好东西，好东西要和朋友分享";
    public String shareUrl = "http://www.baidu.com";
    public String photoUrl = "";
    private Context context;
    /**
     * Thumbnails are scaled to 150 by 150 pixels whatever the source's aspect ratio.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * 0 means a link share; any other value makes the WeChat buttons take the image path.
     */
    private int type = 0;//根据type选择分享的类型,默认为普通的
    private String imgPath;//分享的图片的本地路径
    /**
     * Both send methods use this scene for their requests.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    private onSaveImgListner onSaveImgListner;
    /**
     * Set by loadImage and handed unchanged to the save listener.
     */
    private byte[] imgBytes;

    public ShareUtilDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        this.context = context;
        setContentView(R.layout.dialog_third_share);
        ButterKnife.bind(this);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        //初始化授权的
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        Point outSize = new Point();
        wm.getDefaultDisplay().getSize(outSize);//拿到窗口设置
        // Multiplying before dividing keeps the integer math from truncating the ratio to 0. On a
        // 1080 by 1920 screen: 1080*834/1242 = 725 and 1920*1518/2208 = 1320.
        int width = outSize.x * 834 / 1242;
        int height = outSize.y * 1518 / 2208;
        ViewGroup.LayoutParams layoutParams = imgShare.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imgShare.setLayoutParams(layoutParams);
    }


    /**
     * Same window setup on each show as the other bottom dialogs: bottom gravity, full screen
     * width, transparent background.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setLayout(dm.widthPixels, window.getAttributes().height);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @OnClick({R.id.ll_wechat, R.id.ll_qq, R.id.ll_sina, R.id.ll_friend, R.id.btn_cancel, R.id.ll_save})
    public void onClick(View view) {
        LogUtil.e("ThirdShareDialog", "title = " + title);
        LogUtil.e("ThirdShareDialog", "shareUrl = " + shareUrl);
        LogUtil.e("ThirdShareDialog", "content = " + content);
        // An empty shareUrl is replaced by the default and written back to the field, so later
        // taps see the default as well.
        shareUrl = StringUtil.isEmpty(shareUrl) ? "http://www.baidu.com" : shareUrl;
        LogUtil.e("fjslfs", shareUrl);
        switch (view.getId()) {
            case R.id.ll_wechat://微信分享
                if (SystemShareUtil.isWeixinAvilible(context)) {
                    // type 0 shares title, link and text; other types share the image file from
                    // setImgFilePath.
                    if (type == 0) {
                        shareWechat(title, shareUrl, content);
                    } else {
                        Log.e("share", "image");
                        shareImgToWechat();
                    }
                }
                dismiss();
                break;
            case R.id.ll_qq://QQ分享
                if (SystemShareUtil.isQQClientAvailable(context)) {
                    // The dialog closes only when this client is detected; otherwise it stays
                    // open.
                    dismiss();
                }
                break;
            case R.id.ll_sina://微博分享
                if (SystemShareUtil.isSinaClientAvailable(context)) {
                    shareSina(title, shareUrl, content);
                }
                dismiss();
                break;
            case R.id.ll_friend://微信朋友圈
                if (SystemShareUtil.isWeixinAvilible(context)) {
                    if (type == 0) {
                        shareWechatMoment(title, shareUrl, content);
                    } else {
                        shareImageWechatMoment();
                    }
                }
                dismiss();
                break;
            case R.id.btn_cancel://取消
                dismiss();
                break;
            case R.id.ll_save:
                //保存到本地去
                onSaveImgListner.onSave(imgBytes);
                break;
            default:
                break;
        }
    }

    ///分享新浪
    public void shareSina(String title, String shareUrl, String content, Bitmap bitmap) {
    }

    public void shareSina(String title, String shareUrl, String content) {
        if (!SystemShareUtil.isSinaClientAvailable(context)) {
            return;
        }
    }


    ///分享微信
    public void shareWechat(String title, String shareUrl, String content) {
        if (!SystemShareUtil.isWeixinAvilible(context)) {
            return;
        }
        //网页分享
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.login_logos);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        thumb.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    /**
     * Appends the current time in milliseconds to the type, e.g. "img" at 12345 gives "img12345";
     * a null type yields the bare number.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    ///分享图片到微信
    public void shareImgToWechat() {
        if (!SystemShareUtil.isWeixinAvilible(context)) {
            return;
        }
        if (!(new File(imgPath).exists())) {
            ToastUtil.showToast(context, "图片不存在");
            return;
        }
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(imgPath);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        Bitmap thumb = BitmapFactory.decodeFile(imgPath);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        thumb.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = mTargetScene;
        api.sendReq(req);
    }

    //微信验证
    private IWXAPI api;

    ///分享微信朋友圈
    public void shareWechatMoment(String title, String shareUrl, String content) {
        if (!SystemShareUtil.isWeixinAvilible(context)) {
            return;
        }
    }

    //分享图片到微信朋友圈去
    public void shareImageWechatMoment() {
        if (!SystemShareUtil.isWeixinAvilible(context)) {
            return;
        }
    }

    /**
     * Glide shows the placeholder until the bytes decode, and dontAnimate skips the fade-in; the
     * bytes are also kept for a later save.
     */
    public void loadImage(byte[] data) {//加载图片
        imgBytes = data;
        Glide.with(context).load(data).placeholder(R.drawable.share_img).dontAnimate().into(imgShare);
    }

    public void setImgFilePath(String filepath) {
        this.imgPath = filepath;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Passing false leaves the current visibility unchanged; it never hides the view.
     */
    public void showShowShareImage(boolean visible) {
        if (visible) {
            imgShare.setVisibility(View.VISIBLE);
        }
    }

    /**
     * As with the preview, false does not hide the save view.
     */
    public void showSaveToLocal(boolean visible) {
        if (visible) {
            ll_save.setVisibility(View.VISIBLE);
        }
    }

    public void setSaveListner(onSaveImgListner saveImgListner) {
        this.onSaveImgListner = saveImgListner;
    }

    /**
     * Receives the bytes last given to loadImage when the save view is tapped.
     */
    public interface onSaveImgListner {
        void onSave(byte[] bytes);
    }
}
