/*
 * Builds the maker center screen from three sources. The cached PersonCenterDto in Hawk supplies
 * avatar, ID and nickname. An advertising-info request fills or hides the balance block. The
 * makerCenter request sets today's figures, the role label and which store and anchor buttons
 * appear. makerCenter is requested in init and again in every onResume, but only the init response
 * drives the role label and button visibility, while the resume response refreshes the three
 * figures and the rvState text. The makerCenterBean stored by both responses gates the
 * store-center and data-center clicks.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.live.ApplyAnchorActivity;
import com.melbelia.wantong.activity.mine.OpenStoreActivity;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.MakerCenterBean;
import com.melbelia.wantong.baen.ShareLogBean;
import com.melbelia.wantong.dialog.ThirdShareDialog;
import com.melbelia.wantong.dto.AdvertisingInfo;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.StringUtil;
import com.library.activity.BaseActivity;
import com.library.utils.glide.GlideUtil;
import com.orhanobut.hawk.Hawk;

public class MainCenterActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_bt_1)
    ImageView ivBt1;
    @BindView(R.id.iv_bt_2)
    ImageView ivBt2;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_bt_3)
    ImageView ivBt3;
    @BindView(R.id.rv_state)
    TextView rvState;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_earn_money)
    TextView tvEarnMoney;
    @BindView(R.id.tv_staty_money)
    TextView tvStatyMoney;
    @BindView(R.id.tv_share_days)
    TextView tvShareDays;
    @BindView(R.id.tv_share_money)
    TextView tvShareMoney;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_bt_4)
    ImageView ivBt4;

    /**
     * Null until the first makerCenter response succeeds; each later success replaces it.
     */
    private MakerCenterBean makerCenterBean;
    private PersonCenterDto userBean;

    private ThirdShareDialog shareDialog;
    private AdvertisingInfo advertisingInfo;

    @Override
    protected void onGetBundle(Bundle bundle) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("创客中心");
        // Read from local Hawk storage with no request; if nothing is cached, the header keeps its
        // layout defaults.
        userBean = (PersonCenterDto) Hawk.get("personCenterDto");
        if (userBean != null) {
            GlideUtil.loadAvatarPicture(userBean.getAvatar(), ivHead);
            // Positional argument 1 fills the pattern, so an id of 1024 shows as ID:1024.
            tvId.setText(String.format("ID:%1$s", userBean.getId()));
            tvName.setText(userBean.getNickname());
        }

        // Runs independently of the makerCenter request below; either may answer first, since each
        // writes only its own views.
        getAdvertisingInfo();

        Http.http.createApi(UserApi.class)
                .makerCenter()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MakerCenterBean>() {
                    @Override
                    public void success(MakerCenterBean response) {
                        makerCenterBean = response;
                        // The order count is shown as given, while the two money amounts go
                        // through StringUtil.subZeroAndDot.
                        tvOne.setText(makerCenterBean.getOrderNumToday());
                        tvTwo.setText(StringUtil.subZeroAndDot(makerCenterBean.getIncomeToday()));
                        tvThree.setText(StringUtil.subZeroAndDot(makerCenterBean.getShareIncomeToday()));

                        tvGrade.setVisibility(View.VISIBLE);
                        // Role levels 1, 2 and 3 map to three labels; any other value leaves
                        // tvGrade visible with its layout text.
                        switch (makerCenterBean.getRoleLevel()) {
                            case "1":
                                tvGrade.setText("创客");
                                break;
                            case "2":
                                tvGrade.setText("大使");
                                break;
                            case "3":
                                tvGrade.setText("运营中心");
                                break;
                        }

                        // ivBt4, which opens ApplyAnchorActivity, is hidden only when isAnchor is
                        // exactly "1"; every other value shows it.
                        if (makerCenterBean.getIsAnchor().equals("1")) {
                            ivBt4.setVisibility(View.GONE);
                        } else {
                            ivBt4.setVisibility(View.VISIBLE);
                        }

                        // Store status picks one of ivBt1, ivBt2 and ivBt3 to show. Status -1 and
                        // 2 show ivBt2, which opens OpenStoreActivity. Status 1 shows ivBt3
                        // (NewActivationShopActivity) when isActive is "0" and ivBt1
                        // (MyShopCenterActivity) otherwise. Any other status leaves the buttons as
                        // they were.
                        switch (makerCenterBean.getStoreStatus()) {
                            case "-1":
                                ivBt1.setVisibility(View.GONE);
                                ivBt2.setVisibility(View.VISIBLE);
                                ivBt3.setVisibility(View.GONE);
                                rvState.setVisibility(View.GONE);
                                rvState.setText("请点击按钮成为店主吧！");
                                break;
                            // All three buttons and rvState are hidden first, so only the one
                            // chosen by isActive below stays visible.
                            case "1":
                                ivBt1.setVisibility(View.GONE);
                                ivBt2.setVisibility(View.GONE);
                                ivBt3.setVisibility(View.GONE);
                                rvState.setVisibility(View.GONE);
                                if (makerCenterBean.getIsActive().equals("0")) {
                                    ivBt3.setVisibility(View.VISIBLE);
                                } else {
                                    ivBt1.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "2":
                                ivBt1.setVisibility(View.GONE);
                                ivBt2.setVisibility(View.VISIBLE);
                                ivBt3.setVisibility(View.GONE);
                                rvState.setVisibility(View.GONE);
                                rvState.setText("申请已提交，正在审核中。");
                                break;
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        // Failure code 40001 clears the saved sessionId and opens LoginActivity;
                        // any other code only shows the message.
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
        // The dialog is built once with a fixed shareUrl and title; the ll_share click shows it
        // only when this has run, which its null check guards.
        shareDialog = new ThirdShareDialog(context);
        shareDialog.shareUrl = "www.share-site.example";
        shareDialog.title = "云岚生态将营造社交型消费型趋势，打造基于5G时代的商品共享吃喝玩乐";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume. Unlike the request in init, its success leaves the role label
        // and button visibility alone, so those keep what init's response set.
        Http.http.createApi(UserApi.class)
                .makerCenter()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MakerCenterBean>() {
                    @Override
                    public void success(MakerCenterBean response) {
                        makerCenterBean = response;
                        tvOne.setText(makerCenterBean.getOrderNumToday());
                        tvTwo.setText(StringUtil.subZeroAndDot(makerCenterBean.getIncomeToday()));
                        tvThree.setText(StringUtil.subZeroAndDot(makerCenterBean.getShareIncomeToday()));
                        // rvState gets the prompt only when isActive is null or empty; any other
                        // value, including "0", clears the text. Its visibility is not changed
                        // here.
                        if (makerCenterBean.getIsActive() == null || makerCenterBean.getIsActive().equals("")) {
                            rvState.setText("请点击按钮成为店主吧！");
                        } else {
                            rvState.setText("");
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.iv_bt_1, R.id.iv_bt_2, R.id.ll_community, R.id.iv_bt_3, R.id.ll_data_center, R.id.ll_age, R.id.ll_share, R.id.iv_5g, R.id.iv_bt_4})
    public void onViewClicked(View view) {
        // Reused by several cases, each of which builds a fresh Bundle carrying makerCenterBean
        // under the key the target screen reads.
        Bundle bundle;
        switch (view.getId()) {
            case R.id.iv_bt_1:
                // Until the first makerCenter response arrives, a please-wait toast shows instead
                // of opening the screen without data.
                if (makerCenterBean == null) {
                    showToast("正在获取您的创客数据，请稍等...");
                    return;
                }
                bundle = new Bundle();
                bundle.putSerializable("makerCenterBean", makerCenterBean);
                startActivity(bundle, MyShopCenterActivity.class);
                break;
            case R.id.iv_bt_2:
                startActivity(null, OpenStoreActivity.class);
                break;
            case R.id.ll_community:
                startActivity(null, MyCommunityActivity.class);
                break;
            case R.id.iv_bt_3:
                startActivity(null, NewActivationShopActivity.class);
                break;
            case R.id.ll_data_center:
                if (makerCenterBean == null) {
                    showToast("正在获取您的创客数据，请稍等...");
                    return;
                }
                bundle = new Bundle();
                bundle.putSerializable("makerCenterBean", makerCenterBean);
                startActivity(bundle, DataCenterActivity.class);
                break;
            case R.id.ll_age:
                bundle = new Bundle();
                bundle.putSerializable("makerCenterBean", makerCenterBean);
                startActivity(bundle, AgeCenterActivity.class);
                break;
            case R.id.ll_share:
                if (shareDialog != null) {
                    shareDialog.show();
                }
                break;
            // The 5G entry only shows a not-yet-open toast.
            case R.id.iv_5g:
                showToast("暂未开放，敬请期待。");
                break;
            case R.id.iv_bt_4:
                startActivity(null, ApplyAnchorActivity.class);
                break;
        }
    }

    /**
     * The response body is ignored on success; only a failure surfaces, as a toast.
     */
    private void saveShareLog() {
        Http.http.createApi(UserApi.class)
                .saveShareLog()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ShareLogBean>() {
                    @Override
                    public void success(ShareLogBean response) {

                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    private void getAdvertisingInfo() {
        Http.http.createApi(UserApi.class)
                .getAdvertisingInfo()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<AdvertisingInfo>() {
                    @Override
                    public void success(AdvertisingInfo response) {
                        advertisingInfo = response;
                        // State "0" shows llBalance and fills its four fields with the server
                        // strings as given; any other state hides the whole block.
                        if (advertisingInfo.getState().equals("0")) {
                            llBalance.setVisibility(View.VISIBLE);
                            tvEarnMoney.setText(advertisingInfo.getAmount());
                            tvStatyMoney.setText(advertisingInfo.getFreeze());
                            tvShareDays.setText(advertisingInfo.getAlreadyShare());
                            tvShareMoney.setText(advertisingInfo.getTodayProfit());
                        } else {
                            llBalance.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_originality_center;
    }

}
