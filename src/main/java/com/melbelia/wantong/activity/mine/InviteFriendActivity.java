/*
 * Shows the user's invite statistics and lets them share an invite link or read the invite rules.
 * init creates the share dialog and calls share(), whose success callback fills the count and
 * brokerage texts and gives the dialog its link. The dialog is created in init before share() is
 * called, because that callback writes the link into it. Clicking the right title text calls
 * shareRule(), which opens the fetched rule HTML in a web view. The TipLayout shows progress and
 * errors for both requests, and its reload button repeats share().
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dialog.ThirdShareDialog;
import com.melbelia.wantong.dto.ShareDto;
import com.melbelia.wantong.dto.ShareRuleDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.activity.WebViewActivity;
import com.library.widget.TipLayout;

public class InviteFriendActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_brokerage)
    TextView tvBrokerage;
    /**
     * Created once in init; its shareUrl is written only by share()'s success callback.
     */
    ThirdShareDialog thirdShareDialog;

    /**
     * The arg parameter is not read; the activity is started with a null bundle.
     */
    public static void openActivity(BaseActivity activity, String arg) {
        activity.startActivity(null, InviteFriendActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("邀请好友");
        tvRight.setText("邀请规则");
        thirdShareDialog = new ThirdShareDialog(context);
        // Requested on every init, so the counts and link are fetched fresh each time the screen
        // is built.
        share();
    }

    @Override
    protected void initListener() {
        // Reload appears after share() fails with showNetError, and simply repeats that request.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                share();
            }
        });
    }

    @OnClick({R.id.btn_share, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                shareRule();
                break;
            case R.id.btn_share:
                // The null check covers a click arriving before init has created the dialog.
                if (thirdShareDialog != null) {
                    thirdShareDialog.show();
                }
                break;
            default:
                break;
        }
    }

    private void share() {
        // Full loading state hides the content until the statistics arrive.
        tipLayout.showLoading();
        Http.http.createApi(UserApi.class)
                .share()
                .compose(this.applySchedulers())
                .subscribe(new RequestCallBack<ShareDto>() {
                    @Override
                    public void success(ShareDto result) {
                        tvBrokerage.setText(result.getBrokerage());
                        tvCount.setText(result.getShareTotal());
                        thirdShareDialog.shareUrl = result.getCodeUrl();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showNetError();
                        // The server's message is toasted alongside the error view so the user
                        // sees why loading failed.
                        showToast(msg);
                    }
                });
    }

    private void shareRule() {
        // The transparent loading overlay keeps the already loaded statistics visible while the
        // rules load.
        tipLayout.showLoadingTransparent();
        Http.http.createApi(UserApi.class)
                .shareRule()
                .compose(this.applySchedulers())
                .subscribe(new RequestCallBack<ShareRuleDto>() {
                    @Override
                    public void success(ShareRuleDto result) {
                        // The rule content is passed as an HTML string, not a URL, to the web view
                        // screen.
                        WebViewActivity.openShowHTML(context, "邀请规则", result.getContent());
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure it returns to the content view rather than the error view,
                        // because the statistics on screen are still valid.
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }
}
