/*
 * A bottom sheet offering camera, photo library or cancel; the first two choices are reported
 * through CallBack, and each of the three buttons closes the dialog. All window setup runs in the
 * constructor, so the bottom gravity, full width and transparent background apply from the first
 * show.
 */
package com.melbelia.wantong.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.wantong.R;

/**
 * 上传照片选择框
 */
public class ChoosePhotoDialog extends Dialog{

    @BindView(R.id.btn_camera)
    Button btnCamera;
    @BindView(R.id.btn_photo)
    Button btnPhoto;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    private CallBack callBack;

    /**
     * Touching outside cancels the dialog; setContentView has to precede ButterKnife.bind so the
     * buttons exist to be bound.
     */
    public ChoosePhotoDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_choose_photo);
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 设置对齐方式
        dialogWindow.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        // 获得窗体的宽高
        DisplayMetrics dm = new DisplayMetrics();
        // The display width read here lets the window span the screen, while its height stays as
        // the window attributes already hold it.
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //自定义窗体的大小
        dialogWindow.setLayout(dm.widthPixels, dialogWindow.getAttributes().height);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * The callback runs before dismiss; with no callback set, camera and photo still close the
     * dialog.
     */
    @OnClick({R.id.btn_camera, R.id.btn_photo, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_camera:
                if (null != callBack){
                    callBack.onClickCamera();
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_photo:
                if (null != callBack){
                    callBack.onClickPhoto();
                }
                dismiss();
                break;
        }
    }

    /**
     * The buttons are bound in the constructor, so these relabelling calls work right after
     * construction.
     */
    public void setBtnCameraText(String text){
        btnCamera.setText(text);
    }

    public void setBtnPhotoText(String text){
        btnPhoto.setText(text);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The implementation is set through setCallBack; each method is called just before the dialog
     * closes.
     */
    public interface  CallBack{
        void onClickCamera();
        void onClickPhoto();
    }
}
