/*
 * Shows the current anchor application and lets the user submit it or resubmit it. On start, init
 * sets the title and getStoreData fetches the stored application. Its status drives
 * initApplyStatus, which shows a status banner and decides whether the confirm button appears and
 * what it says, while the two text fields are locked read-only. A failure code of 40007 is handled
 * as the first-application case. The confirm button has two roles, switched by isReapply: after a
 * rejection the first press only unlocks the form, and a later press validates the fields and
 * posts them through sendLiveApplication, whose success puts the page into the waiting state.
 */
package com.melbelia.wantong.activity.live;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.ApplyAnchorData;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.dto.EmptyDto;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;

public class ApplyAnchorNewActivity extends BaseActivity {

    /**
     * These status codes are compared in initApplyStatus against the value from the server;
     * getStoreData passes FIRST_TIME itself when the lookup fails with the first-application code.
     */
    private static final int WAITING = 1;//等待
    private static final int FAILED = 2;//失败
    private static final int SUCCESSFUL = 3;//成功
    private static final int FIRST_TIME = 4;//首次

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.rl_applyStatus)
    RelativeLayout rlApplyStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;

    LinearLayout llReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.view_reason)
    View viewReason;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Set when a FAILED status is shown and cleared by the next confirm press; it decides which
     * branch of the confirm case runs.
     */
    private boolean isReapply;//是否重新申请

    private String anchorUrl = "https://www.app.example/static/vloggerprotocol.html";//主播协议
    private String secretUrl = "https://www.app.example/static/user-secrect.html";//隐私协议

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("申请主播");
        getStoreData();

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_apply_anchor_new;
    }

    /**
     * Handles the two agreement links and the confirm button; the binding class routes all three
     * clicks here.
     */
    @OnClick({R.id.tv_protocol, R.id.tv_secret, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_protocol://主播守约
                WebViewActivity.openActivity(context, "《示例商城平台主播守约》", anchorUrl);
                break;
            case R.id.tv_secret://隐私协议
                WebViewActivity.openActivity(context, "《隐私协议》", secretUrl);

                break;
            case R.id.btn_confirm://提交申请
                // Example: after a FAILED status the button reads "重新申请". Pressing it lands here,
                // clears the flag, hides the banner and reason views and unlocks the fields, and
                // only the next press reaches the submit branch below.
                if (isReapply) {//如果是重新申请
                    isReapply = false;
                    rlApplyStatus.setVisibility(View.GONE);
                    if (llReason != null) llReason.setVisibility(View.GONE);
                    viewReason.setVisibility(View.GONE);
                    btnConfirm.setText("提交申请");

                    enableEditor(true);

                    // Posted to the view's message queue so that scrolling happens after this
                    // handler returns, once the visibility changes above can take effect.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            etContent.setFocusableInTouchMode(true);
                            scrollView.fullScroll(ScrollView.FOCUS_UP);
                        }
                    });

                } else {
                    // Content is checked before the contact field, so when both are empty only the
                    // content prompt is shown; StringUtil.isEmpty decides what counts as empty.
                    String content = etContent.getText().toString();
                    if (StringUtil.isEmpty(content)) {
                        showToast("请输入直播内容");
                        return;
                    }

                    String wechatNo = etName.getText().toString();
                    if (StringUtil.isEmpty(wechatNo)) {
                        showToast("请输入微信/QQ");
                        return;
                    }

                    // No loading state is shown for the submission; both callbacks call
                    // tipLayout.showContent.
                    sendLiveApplication(content, wechatNo);
                }


                break;
        }
    }

    /**
     * Loads the stored application on entry; the TipLayout shows loading until a callback replaces
     * it with the content or the network-error view.
     */
    private void getStoreData() {
        tipLayout.showLoading();
        Http.http.createApi(UserApi.class)
                .getAnchorDetail()
                .compose(this.<ApplyAnchorData>applySchedulers())
                .subscribe(new RequestCallBack<ApplyAnchorData>() {
                    @Override
                    public void success(ApplyAnchorData applyAnchorData) {
                        tipLayout.showContent();
                        // Locks the fields before filling them, so a stored application is shown
                        // read-only; only the reapply press after a rejection unlocks them again.
                        enableEditor(false);

                        etName.setText(applyAnchorData.getWechatQq());
                        etContent.setText(applyAnchorData.getContent());
                        initApplyStatus(applyAnchorData.getStatus());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Only this code is treated as no application yet, which leaves the form
                        // editable and shows the submit button; any other failure shows the error
                        // view and the server message.
                        if (code == 40007) {//第一次申请
                            tipLayout.showContent();
                            initApplyStatus(FIRST_TIME);

                        } else {
                            tipLayout.showNetError();
                            showToast(msg);
                        }
                    }
                });
    }

    /**
     * Maps a status to the banner colour, icon, text and button; a value matching none of the four
     * constants leaves all views unchanged.
     */
    void initApplyStatus(int status) {

        switch (status) {

            case WAITING://等待审核
                GlideUtil.loadPicture(R.mipmap.mmon_icon_time_w, ivStatus);

                rlApplyStatus.setBackgroundColor(Color.parseColor("#dadada"));
                tvStatus.setText("等待审核");

                rlApplyStatus.setVisibility(View.VISIBLE);
                btnConfirm.setVisibility(View.GONE);
                break;
            case FAILED://失败
                GlideUtil.loadPicture(R.mipmap.mmon_icon_down_w, ivStatus);

                rlApplyStatus.setBackgroundColor(Color.parseColor("#ec5e2a"));
                tvStatus.setText("审核不通过");

                rlApplyStatus.setVisibility(View.VISIBLE);
                btnConfirm.setText("重新申请");
                btnConfirm.setVisibility(View.VISIBLE);

                // Arms the two-step confirm handling in onClick.
                isReapply = true;

                if (llReason != null) llReason.setVisibility(View.VISIBLE);
                viewReason.setVisibility(View.VISIBLE);

                break;
            case SUCCESSFUL://成功
                GlideUtil.loadPicture(R.mipmap.mmon_icon_ok_w, ivStatus);

                rlApplyStatus.setBackgroundColor(Color.parseColor("#00000000"));
                tvStatus.setText("审核通过");
                rlApplyStatus.setVisibility(View.VISIBLE);
                btnConfirm.setVisibility(View.GONE);
                break;
            case FIRST_TIME://首次
                rlApplyStatus.setVisibility(View.GONE);
                btnConfirm.setText("提交申请");
                btnConfirm.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Toggles both text fields together; etName holds the contact that is later sent as wechatNo.
     */
    private void enableEditor(boolean enable) {

        setEditor(etName, enable);
        setEditor(etContent, enable);

    }

    private void setEditor(EditText editText, boolean enable) {
        editText.setCursorVisible(enable);
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setLongClickable(enable);
        // TYPE_NULL also stops the soft keyboard from opening, so a tap on a locked field gives no
        // input; enabling restores plain text input.
        editText.setInputType(enable ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL);
    }

    /**
     * Posts the content and the contact to the live API; on success it repeats the WAITING branch
     * of initApplyStatus directly instead of reloading the application.
     */
    private void sendLiveApplication(String content, String wechatNo) {

        Http.http.createApi(LiveApi.class)
                .applyLiveApplication(content, wechatNo)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {

                    @Override
                    public void success(EmptyDto emptyDto) {
                        tipLayout.showContent();
                        showToast("成功提交申请，请耐心等待审核。");
                        enableEditor(false);

                        GlideUtil.loadPicture(R.mipmap.mmon_icon_time_w, ivStatus);

                        rlApplyStatus.setBackgroundColor(Color.parseColor("#dadada"));
                        tvStatus.setText("等待审核");

                        rlApplyStatus.setVisibility(View.VISIBLE);
                        btnConfirm.setVisibility(View.GONE);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // The fields stay unlocked after a failure, so the user can correct them
                        // and press confirm again.
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });


    }
}
