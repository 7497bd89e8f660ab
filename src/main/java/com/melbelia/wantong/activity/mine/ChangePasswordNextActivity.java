/*
 * Handles the first step of a password change. The user enters the current password, which goes to
 * the user API for verification, and a verified password opens the change-password screen. A
 * transparent loading overlay covers the request and is removed on both success and failure, and a
 * failure shows the server's message. An eye icon switches the field between plain and masked
 * text, and the icon's tag records the state the next tap should apply.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.utils.EditTextUtil;
import com.library.widget.TipLayout;

public class ChangePasswordNextActivity extends BaseActivity {

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_showPwd)
    ImageView ivShowPwd;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Starts this screen with a null bundle, so no extras reach it.
     */
    public static void openActivity(BaseActivity activity, String phone) {
        activity.startActivity(null, ChangePasswordNextActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_change_password_next;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("修改密码");
        EditTextUtil.setEditTextInhibitInputSpeChat(etPwd);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Both the next-step row and the eye icon arrive here, and the view id picks the action.
     */
    @OnClick({R.id.rl_nextStep, R.id.iv_showPwd})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_nextStep:
                getData();
                break;
            case R.id.iv_showPwd:
                changePwdDisplayState(etPwd, ivShowPwd);
                break;
            default:
                break;
        }
    }

    /**
     * The typed password is trimmed before sending, so leading and trailing spaces are never part
     * of what gets verified.
     */
    private void getData() {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .verifyOldPassword(etPwd.getText().toString().trim())
                .compose(this.applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        tipLayout.showContent();
                        // Only a verified old password moves on to the change-password screen. On
                        // failure the user stays here to retry.
                        ChangePasswordActivity.openActivity(context,"");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    /**
     * 切换密码可见性化
     */
    protected void changePwdDisplayState(@NonNull EditText et, @NonNull ImageView iv) {
        boolean show;
        // A null tag means the icon has never been tapped, so the first tap reveals the text.
        if (iv.getTag() == null) {
            show = true;
        } else {
            show = (boolean) iv.getTag();
        }
        iv.setImageResource(show ? R.mipmap.register_icon_password_visible : R.mipmap.register_icon_password_unvisible);
        if (show) {
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Redraws the field with the new transformation. Moving the selection to the text's length
        // then keeps the cursor at the end of the text.
        et.postInvalidate();
        CharSequence charSequence = et.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            Selection.setSelection(spanText, charSequence.length());
        }
        // Stores the opposite state for the next tap. The first tap shows the text and saves
        // false, the second masks it and saves true, and the cycle repeats.
        iv.setTag(!show);
    }
}
