/*
 * Screen for setting a new password, entered twice. Eye icons toggle whether each field shows
 * plain text. Tapping finish checks the two entries in order, stopping at the first failure: they
 * must match, be 6 to 16 characters long, and not be judged all letters or all digits. A passing
 * value is sent to the server. On success the app returns to the existing MinePersionInfoActivity
 * and closes the other activities. Both inputs are filtered at init by EditTextUtil before the
 * user types.
 */
package com.melbelia.wantong.activity.mine;

import android.content.Intent;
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
import com.library.utils.AppManager;
import com.library.utils.EditTextUtil;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.edit_firstInput)
    EditText editTextFirst;
    @BindView(R.id.edit_secondInput)
    EditText editTextSecond;
    @BindView(R.id.iv_showFirstPassword)
    ImageView ivShowFirstPassword;
    @BindView(R.id.iv_showSecondPassword)
    ImageView ivShowSecondPassword;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Snapshots of the two fields taken at the moment finish is tapped.
     */
    private String passwordFirst;
    private String passwordSecond;

    public static void openActivity(BaseActivity context, String string) {
        context.startActivity(null, ChangePasswordActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("修改密码");
        EditTextUtil.setEditTextInhibitInputSpeChat(editTextFirst);
        EditTextUtil.setEditTextInhibitInputSpeChat(editTextSecond);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_change_password;
    }

    @OnClick({R.id.iv_showFirstPassword, R.id.iv_showSecondPassword, R.id.rl_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_showFirstPassword:
                changePwdDisplayState(editTextFirst, ivShowFirstPassword);
                break;
            case R.id.iv_showSecondPassword:
                changePwdDisplayState(editTextSecond, ivShowSecondPassword);
                break;
            case R.id.rl_finish:
                passwordFirst = editTextFirst.getText().toString();
                passwordSecond = editTextSecond.getText().toString();

                // Matching is checked first, so "abc123" and "abc124" fail here before the length
                // check runs.
                if (!passwordFirst.equals(passwordSecond)) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                // The bound is on the untrimmed text. Five characters fails, and 6 and 16
                // characters both pass.
                if (passwordFirst.length() < 6 || passwordFirst.length() > 16) {
                    showToast("密码在6-16位字符之间");
                    return;
                }
                // A password for which StringUtil.isLetter returns true is rejected with the
                // message that it must contain a digit. isNumber below is the mirror check for
                // letters.
                if (StringUtil.isLetter(passwordFirst)) {
                    showToast("密码必须包含数字");
                    return;
                }
                if (StringUtil.isNumber(passwordFirst)) {
                    showToast("密码必须包含字母");
                    return;
                }
                getData();
                break;
            default:
                break;
        }

    }

    private void getData() {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .setNewPassword(editTextSecond.getText().toString().trim())
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto entity) {
                        tipLayout.showContent();
                        showToast("修改密码成功");
                        Intent intent = new Intent(ChangePasswordActivity.this, MinePersionInfoActivity.class);
                        // CLEAR_TOP with SINGLE_TOP brings an existing MinePersionInfoActivity to
                        // the front and removes the activities above it, without recreating it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        AppManager.getInstance().finishAllActivityExceptClsActivityOnly(MinePersionInfoActivity.class);

                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }

    // The view's tag holds whether the next tap should reveal the password; null means reveal
    protected void changePwdDisplayState(@NonNull EditText et, @NonNull ImageView iv) {
        // Trace: on the first tap the tag is null, so isVisible is true. The field switches to
        // plain text, the icon shows the visible state, and the tag becomes false. The second tap
        // masks the text again and stores true.
        boolean isVisible = iv.getTag() == null ? true : (boolean) iv.getTag();

        iv.setImageResource(isVisible ? R.mipmap.register_icon_password_visible : R.mipmap.register_icon_password_unvisible);

        if (isVisible) {
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // postInvalidate schedules a redraw so the new transformation is shown.
        et.postInvalidate();

        CharSequence text = et.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            // Moves the cursor to the end of the text after the transformation method has been
            // swapped.
            Selection.setSelection(spanText, text.length());
        }

        iv.setTag(!isVisible);
    }
}
