/*
 * Shows the cashback goods for one goods class in a two-column grid under a header that carries a
 * share button, the user's avatar, a rules link and reward text. init builds the views, fills the
 * header from getAdvertisingInfo and loads the goods into the shared list that the adapter
 * displays and myClick reads by position. Tapping the avatar starts a chain of requests
 * (personCenter, then isHaveAdvertisingRevenueToday, then receivingAdIncome), and each step picks
 * the next call or dialog from the status fields it gets back. Every request callback reports a
 * failure message as a toast.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.home.GoodsDetailActivity;
import com.melbelia.wantong.activity.mine.adapter.CashBackGoodsAdapter;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.ShareLogBean;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dialog.ThirdShareDialog;
import com.melbelia.wantong.dto.AdvertisingInfo;
import com.melbelia.wantong.dto.AdvertisingRevenueData;
import com.melbelia.wantong.dto.CashbackGoodsDto;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.dto.ReceiveIncomeData;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.MyClicker;
import com.library.activity.BaseActivity;
import com.library.dialog.BaseDialog;
import com.library.utils.glide.GlideUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing MyClicker lets the adapter, which receives this activity as its click handler,
 * route item taps back to myClick.
 */
public class CashBackGoodListActivity extends BaseActivity implements MyClicker {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Backing list shared with the adapter; it is refilled in place on load so the adapter's
     * reference stays valid.
     */
    private List<CashbackGoodsDto> list;
    private RecyclerViewHeader mRecyclerViewHeader;
    private CashBackGoodsAdapter adapter;
    /**
     * Header text views filled by getAdvertisingInfo; they are set in init before that request is
     * started.
     */
    private TextView shareDay;
    private TextView moneyText;
    /**
     * Taken from the bundle key "type": "1" selects the first banner image and any other value
     * selects the second.
     */
    private String makerType;
    private String goodsClassId;
    private PersonCenterDto userBean;
    private ThirdShareDialog shareDialog;
    private AdvertisingInfo advertisingInfo;

    @Override
    protected int getViewId() {
        return R.layout.activity_new_activation_shop;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // init calls equals on makerType, so the caller is expected to pass "type" in the bundle.
        makerType = bundle.getString("type");
        goodsClassId = bundle.getString("goodsClassId");
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("600元专区");
        tvRight.setText("分享");
        // Profile cached in Hawk under "personCenterDto"; it can be null, which the share URL and
        // avatar steps check for.
        userBean = (PersonCenterDto) Hawk.get("personCenterDto");
        // The share link carries the user's invitation code
        String url = "https://www.share-host.example/dist/index.html#/?tjrId="
                + (userBean != null ? userBean.getMemberInvitationCode() : "");
        // Built once and reused for every tap of the share button.
        shareDialog = new ThirdShareDialog(context);
        shareDialog.shareUrl = url;
        shareDialog.title = "快抢！超值购物满600返1200！每天都有红包领！";
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareDialog != null) {
                    shareDialog.show();
                }
            }
        });
        list = new ArrayList<>();
        adapter = new CashBackGoodsAdapter(this, this, list);
        // Span count 2 lays the goods out in two columns.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(adapter);
        // The header's views (cash_img, iv_head, tv_rule and the reward texts) are looked up
        // through findViewById only after the header has been attached to rvList.
        mRecyclerViewHeader = RecyclerViewHeader.fromXml(this, R.layout.rv_cashback_shop_header);
        mRecyclerViewHeader.attachTo(rvList);

        ImageView cashImg = (ImageView) findViewById(R.id.cash_img);
        ImageView headImg = (ImageView) findViewById(R.id.iv_head);
        TextView ruleText = (TextView) findViewById(R.id.tv_rule);
        shareDay = (TextView) findViewById(R.id.tv_share_days);
        moneyText = (TextView) findViewById(R.id.tv_earn_money);
        if (makerType.equals("1")) {
            cashImg.setImageResource(R.drawable.cashback_one_img);
        } else {
            cashImg.setImageResource(R.drawable.cashback_two_img);
        }
        if (userBean != null) {
            GlideUtil.loadAvatarPicture(userBean.getAvatar(), headImg);
        }
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showJoinDraw();
            }
        });
        ruleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_cash_back);
                tipDialog.setCancelClickListener(R.id.btn_cancel);
                tipDialog.setText(R.id.tv_content, getResources().getString(R.string.six_cash_back_text));
                tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
            }
        });
        // The advertising info and the goods list are requested independently, so their responses
        // can arrive in either order.
        getAdvertisingInfo();
        Http.http.createApi(UserApi.class)
                .advertisingGoodsList(goodsClassId)
                .compose(this.<List<CashbackGoodsDto>>applySchedulers())
                .subscribe(new RequestCallBack<List<CashbackGoodsDto>>() {
                    @Override
                    public void success(List<CashbackGoodsDto> response) {
                        // Clearing and refilling keeps the adapter's list instance; an empty
                        // response leaves the grid empty.
                        list.clear();
                        list.addAll(response);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void myClick(View view, int id) {
        // The clicked view's tag is read as the list index, so the view must carry an Integer tag
        // that matches a position in list.
        int position = (int) view.getTag();
        int canBuyNow = list.get(position).getCanBuyNow();
        // Only 0 opens the goods detail with the item id. 1 to 4 show a toast: already bought a
        // similar item, sold out, not on sale yet, sale ended. Any other value does nothing.
        if (canBuyNow == 0) {
            GoodsDetailActivity.openActivity(context, list.get(position).getItemId());
        } else if (canBuyNow == 1) {
            Toast.makeText(this, "您已经购买过同类商品！", Toast.LENGTH_SHORT).show();
        } else if (canBuyNow == 2) {
            Toast.makeText(this, "您购买的商品已经售罄！", Toast.LENGTH_SHORT).show();
        } else if (canBuyNow == 3) {
            Toast.makeText(this, "您购买的商品还没开始售卖！", Toast.LENGTH_SHORT).show();
        } else if (canBuyNow == 4) {
            Toast.makeText(this, "您购买的商品已经结束售卖！", Toast.LENGTH_SHORT).show();
        }
    }

    private void getAdvertisingInfo() {
        Http.http.createApi(UserApi.class)
                .getAdvertisingInfo()
                .compose(this.<AdvertisingInfo>applySchedulers())
                .subscribe(new RequestCallBack<AdvertisingInfo>() {
                    @Override
                    public void success(AdvertisingInfo response) {
                        advertisingInfo = response;
                        // The header text changes only when state is "0". For example, amount
                        // "5.00" and alreadyShare 3 give "已领取5.00" and "第3天".
                        if (advertisingInfo.getState().equals("0")) {
                            moneyText.setText("已领取" + advertisingInfo.getAmount());
                            shareDay.setText("第" + advertisingInfo.getAlreadyShare() + "天");
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Records a share on the server and confirms it with a toast on success.
     */
    private void saveShareLog() {
        Http.http.createApi(UserApi.class)
                .saveShareLog()
                .compose(this.<ShareLogBean>applySchedulers())
                .subscribe(new RequestCallBack<ShareLogBean>() {
                    @Override
                    public void success(ShareLogBean response) {
                        Toast.makeText(CashBackGoodListActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    private void showJoinDraw() {
        // When no user is logged in, tapping the avatar does nothing.
        if (!AppApplication.isLogin())
            return;
        Http.http.createApi(UserApi.class)
                .personCenter()
                .compose(this.<PersonCenterDto>applySchedulers())
                .subscribe(new RequestCallBack<PersonCenterDto>() {
                    @Override
                    public void success(PersonCenterDto response) {
                        // The join-draw prompt needs both flags at 0. alreadyBuyAdProduct 1 leads
                        // to checkRevenue whatever alreadyShowDialog is. Other combinations show
                        // nothing.
                        if (response.getAlreadyShowDialog() == 0) {
                            if (response.getAlreadyBuyAdProduct() == 0)
                                showJoinDrawWindow();
                        }
                        if (response.getAlreadyBuyAdProduct() == 1)
                            checkRevenue();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    private void checkRevenue() {
        Http.http.createApi(UserApi.class)
                .isHaveAdvertisingRevenueToday()
                .compose(this.<AdvertisingRevenueData>applySchedulers())
                .subscribe(new RequestCallBack<AdvertisingRevenueData>() {
                    @Override
                    public void success(AdvertisingRevenueData response) {
                        // Status 1 claims today's income, status 2 shows the join-share prompt,
                        // and any other status does nothing.
                        if (response.getStatus() == 1)
                            receiveIncome();
                        else if (response.getStatus() == 2)
                            showJoinShareWindow();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    private void receiveIncome() {
        Http.http.createApi(UserApi.class)
                .receivingAdIncome()
                .compose(this.<ReceiveIncomeData>applySchedulers())
                .subscribe(new RequestCallBack<ReceiveIncomeData>() {
                    @Override
                    public void success(ReceiveIncomeData response) {
                        // Status 0 opens the lottery dialog with this response, which later picks
                        // the result dialog. Any other status shows the server's message.
                        if (response.getStatus() == 0)
                            showJoinLotteryWindow(response);
                        else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Both buttons only close this prompt.
     */
    private void showJoinDrawWindow() {
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_notjoin_cash);
        dialog.setCancelClickListener(R.id.btn_cancel);
        dialog.setCancelClickListener(R.id.btn_confirm);
        dialog.show();
    }

    private void showJoinShareWindow() {
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_join_cash);
        dialog.setCancelClickListener(R.id.btn_cancel);
        // Tapping the content text opens the rules dialog over this one, while cancel and confirm
        // close it.
        dialog.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRules();
            }
        });
        dialog.setCancelClickListener(R.id.btn_confirm);
        dialog.show();
    }

    private void showJoinBothWindow(ReceiveIncomeData response) {
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_join_both);
        dialog.setCancelClickListener(R.id.btn_cancel);
        // Cash is prefixed with "¥ " and the coupon amount is suffixed with "元优惠券".
        dialog.setText(R.id.tv_money, "¥ " + response.getCash());
        dialog.setText(R.id.tv_coupon, response.getCoupon() + "元优惠券");
        dialog.show();
    }

    private void showJoinMoneyWindow(ReceiveIncomeData response) {
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_join_money);
        dialog.setCancelClickListener(R.id.btn_cancel);
        dialog.setText(R.id.tv_money, "¥ " + response.getCash());
        dialog.show();
    }

    private void showJoinCouponWindow(ReceiveIncomeData response) {
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_join_coupon);
        dialog.setCancelClickListener(R.id.btn_cancel);
        dialog.setText(R.id.tv_coupon, response.getCoupon() + "元优惠券");
        dialog.show();
    }

    private void showJoinStatusWindow() {
        // Confirm starts CashBackActivity with no extras, and the content text opens the rules
        // dialog.
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_not_status);
        dialog.setCancelClickListener(R.id.btn_cancel);
        dialog.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRules();
            }
        });
        dialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, CashBackActivity.class);
            }
        });
        dialog.show();
    }

    private void showRules() {
        // Same rule text and buttons as the rules dialog built in init.
        BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_cash_back);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setText(R.id.tv_content, getResources().getString(R.string.six_cash_back_text));
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    private void showJoinLotteryWindow(ReceiveIncomeData response) {
        BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_lottery_cash);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then refreshes the header texts with getAdvertisingInfo before
                // showing the result.
                tipDialog.dismiss();
                getAdvertisingInfo();
                // The test compares exact text, so only "0.00" counts as zero. Cash "3.50" with
                // coupon "2.00" shows both, cash "3.50" with coupon "0.00" shows money only, and
                // cash "0.00" shows the coupon dialog whatever the coupon is.
                if (!response.getCash().equals("0.00")) {
                    if (!response.getCoupon().equals("0.00")) {
                        showJoinBothWindow(response);
                    } else {
                        showJoinMoneyWindow(response);
                    }
                } else {
                    showJoinCouponWindow(response);
                }
            }
        });
        tipDialog.show();
    }
}
