/*
 * Collects free-text feedback and sends it to the server. A tap on the submit row reads the text
 * box, rejects empty text with a toast, and otherwise sends the text under a transparent loading
 * layer. Success shows a centered success toast and closes the screen. Failure restores the
 * content, shows the server message and leaves the text in place for another try.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.BaseToast;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.edit_signature)
    EditText editSignature;
    private BaseToast toastSuccess;

    /**
     * Starts the screen with a null bundle. The activityId argument is not put into it.
     */
    public static void openActivity(BaseActivity activity, String activityId) {
        activity.startActivity(null,FeedbackActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("意见反馈");
        // Built once here and reused by the success callback of every send.
        toastSuccess = new BaseToast(context,R.layout.widget_toast_success);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.rl_submit})
    public void onClick(View view) {
        // The check guards against other views, since this handler is bound only to the submit
        // row.
        if(view.getId()==R.id.rl_submit){
            String content = editSignature.getText().toString();
            // Empty text stops here with a toast, and no request is sent.
            if(StringUtil.isEmpty(content)){
                showToast("内容不能为空");
                return;
            }
            feedback(content);
        }
    }

    private void feedback(String c) {
        // The transparent loading layer keeps the typed text visible while the request runs.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .feedback(c)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto emptyDto) {
                        tipLayout.showContent();
                        toastSuccess.showCenter();
                        // The screen closes only after a successful send.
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
