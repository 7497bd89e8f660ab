/*
 * Drives the shop home screen: a pull-to-refresh list assembled from many section adapters, plus a
 * chain of login-gated popups that react to the user's account state. When init runs, and on every
 * refresh or reload, initApi zips three home requests into one list, getData rebuilds the ordered
 * adapter list from it, and scrolling to the end pages further hot goods through getHotGoodsData
 * using the shared pageNumber. Each resume re-checks the banner secret key, the ad-revenue flow
 * and the gold-egg reward, and each initApi also checks for an app update and the promotion
 * status. The update flow keeps its progress dialog in a static field, which a worker thread and
 * myHandler feed with the download service's progress until the fragment is destroyed.
 */
package com.melbelia.wantong.activity.home;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.melbelia.wantong.MainActivity;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.home.adapter.HomeAdapter;
import com.melbelia.wantong.activity.home.adapter.MainAdapter;
import com.melbelia.wantong.activity.live.ApplyAnchorNewActivity;
import com.melbelia.wantong.activity.live.lottery.LotteryActivity;
import com.melbelia.wantong.activity.mine.ApplyDriverActivity;
import com.melbelia.wantong.activity.mine.ApplySupplerActivity;
import com.melbelia.wantong.activity.mine.NewsActivity;
import com.melbelia.wantong.activity.mine.OpenStoreActivity;
import com.melbelia.wantong.activity.mine.RealNameVerifyActivity;
import com.melbelia.wantong.activity.mine.RealNameVerifyResultActivity;
import com.melbelia.wantong.activity.mine.originality.CashBackActivity;
import com.melbelia.wantong.activity.mine.originality.CashBackGoodListActivity;
import com.melbelia.wantong.activity.mine.originality.ColonelActivity;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.AppUpdateProgressDialog;
import com.melbelia.wantong.baen.DownloadService;
import com.melbelia.wantong.baen.VersionUpdateBean;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.dto.AdvertisingRevenueData;
import com.melbelia.wantong.dto.CheckInvitationType;
import com.melbelia.wantong.dto.GoldEggBean;
import com.melbelia.wantong.dto.GoldEggData;
import com.melbelia.wantong.dto.HomeActivityDto;
import com.melbelia.wantong.dto.HomeCategoriesDto;
import com.melbelia.wantong.dto.HomeDto;
import com.melbelia.wantong.dto.HomeGroupDto;
import com.melbelia.wantong.dto.HomeSeckillDto;
import com.melbelia.wantong.dto.HotGoodsDto;
import com.melbelia.wantong.dto.MainHtmlData;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.dto.RealNameDetailDto;
import com.melbelia.wantong.dto.ReceiveIncomeData;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.HttpMultiInterfaceAccess;
import com.melbelia.wantong.http.JsonResult;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.GetEditionCode;
import com.melbelia.wantong.utils.LogUtils;
import com.melbelia.wantong.utils.MyClicker;
import com.melbelia.wantong.widgets.DefineLoadMoreView;
import com.library.activity.BaseFragment;
import com.library.dialog.BaseDialog;
import com.library.utils.LogUtil;
import com.library.widget.TipLayout;
import com.orhanobut.hawk.Hawk;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.functions.Func3;

/**
 * Implements MyClicker so the adapters built with this as their third argument route their clicks
 * into myClick.
 */
public class MainFragment extends BaseFragment implements MyClicker {
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.btn_message)
    ImageButton btnMessage;
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Merges the sub-adapters held in adapters into the one adapter set on rvList; getData and
     * getHotGoodsData hand it that list and then notify it.
     */
    private DelegateAdapter delegateAdapter;

    /**
     * Sections of the list; each MainAdapter is created once in initAdapter with a number that
     * picks its layout, and getData decides which of them appear and in what order.
     */
    private MainAdapter<String> titleAdapter;
    private MainAdapter<String> seckillTypeAdapter;
    private MainAdapter<HomeCategoriesDto> tagAdapter;
    private MainAdapter<List<HomeDto.BannerAdvBean>> bannerAdapter;
    private MainAdapter<HomeDto.CenterAdvBean> couponAdapter;
    private MainAdapter<String> liveAdapter;
    private MainAdapter<HomeActivityDto> advAdapter;
    private MainAdapter<List<HomeActivityDto.Goods>> goodsAdatper;
    private MainAdapter<List<HomeGroupDto>> goodsGroupAdatper;
    private MainAdapter<List<HomeSeckillDto>> goodsSeckillAdatper;
    private MainAdapter<String> subHeadGroupAdapter;
    private MainAdapter<String> subHeadHotAdapter;
    private MainAdapter<HomeDto.SeckillRemindInfoBean> subHeadSeckillAdapter;
    private MainAdapter<HotGoodsDto> goodsHot;
    private HomeApi homeApi;
    /**
     * Rebuilt by each initApi call and subscribed by the getData call that follows it.
     */
    private Observable observable;
    /**
     * Ordered sub-adapter list passed to delegateAdapter; it is cleared and refilled on a page-1
     * load, so the on-screen section order is the append order in getData.
     */
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    /**
     * Number of results the zip produced, set inside the zip function before getData's success
     * runs; getData rejects a list shorter than this. It stays 0 until the first zip emits.
     */
    private int accessCount = 0;
    /**
     * Host activity, checked in onAttach; receives the clicks that myClick does not handle itself.
     */
    private OnFragmentInteractionListener mListener;
    private VirtualLayoutManager layoutManager;

    /**
     * Current hot-goods page, starting at 1; refresh and reload put it back to 1, load-more raises
     * it, and a failed page load lowers it again.
     */
    public int pageNumber = 1;
    /**
     * Page size for the hot goods topic list, used by both the zipped first page and the later
     * pages.
     */
    private int pageSize = 10;

    /**
     * The message button opens news only for logged-in users and sends others to login first; the
     * search box opens the search screen.
     */
    @OnClick({R.id.btn_message, R.id.rl_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_message:
                if (!AppApplication.isLogin()) {
                    startActivity(null, LoginActivity.class);
                    return;
                }
                startActivity(null, NewsActivity.class);
                break;
            case R.id.rl_search:
                SearchActivity.openActivity(context);
                break;
        }
    }

    /**
     * Runs when the list reaches its footer: asks for the next page of hot goods and logs which
     * deal tab select_seckilltype points at (0, 1 or any other value); the tab value does not
     * change the request.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Raised before the request so getHotGoodsData reads the new page number; its fail
            // callback undoes this.
            pageNumber++;
            getHotGoodsData();
            if (seckillTypeAdapter.select_seckilltype == 0) {
                LogUtil.e("上拉加载限量");
            } else if (seckillTypeAdapter.select_seckilltype == 1) {
                LogUtil.e("上拉加载钜惠");
            } else {
                LogUtil.e("上拉加载VIP");
            }
        }
    };


    /**
     * Pull-to-refresh starts over from page 1 and repeats the full initApi chain, including the
     * update and promotion checks.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNumber = 1;
            initApi();
        }
    };

    public static MainFragment getInstance() {
        return new MainFragment();
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_main;
    }
    /**
     * Static, so the update dialog is shared by every instance of this fragment; myHandler and
     * showDialog read it and onDestroy dismisses and clears it.
     */
    public static AppUpdateProgressDialog dialog;
    /**
     * Last intent used to start DownloadService from the update dialog's download action.
     */
    private Intent download;
    /**
     * Progress value at which the polling thread in showDialog stops.
     */
    private int mMaxProgress = 100;


    /**
     * initAdapter must run first because getData writes into the adapters it creates; the spinner
     * is switched on here and switched off again by getData's callbacks.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initAdapter();
        swRefresh.setRefreshing(true);
        initApi();
    }

    /**
     * Loads the whole home screen: builds the zipped request, subscribes to it, then starts the
     * update and promotion checks alongside it.
     */
    private void initApi() {
        // Stored so getHotGoodsData can page the topic list with the same API instance.
        homeApi = Http.http.createApi(HomeApi.class);
        // zip waits until each of the three requests has emitted and packs them as index 0 home
        // data, 1 categories, 2 hot goods for page pageNumber; getData casts by these indices, so
        // the add order below must stay as it is. If any one request fails, the zipped stream
        // fails and getData's fail branch runs.
        observable = Observable.zip(homeApi.getData(), homeApi.categories(1), homeApi.topicList(pageNumber, pageSize), new Func3<JsonResult<HomeDto>, JsonResult<List<HomeCategoriesDto>>, JsonResult<List<HotGoodsDto>>, List<JsonResult>>() {
            @Override
            public List<JsonResult> call(JsonResult<HomeDto> homeDtoJsonResult, JsonResult<List<HomeCategoriesDto>> homeCategoriesDtoJsonResult, JsonResult<List<HotGoodsDto>> homeHotGoodsDtoJsonResult) {
                List<JsonResult> list = new ArrayList<>();
                list.add(homeDtoJsonResult);
                list.add(homeCategoriesDtoJsonResult);
                list.add(homeHotGoodsDtoJsonResult);
                // Always 3 here, since exactly three results are added above.
                accessCount = list.size();
                return list;
            }
        }).compose(applySchedulers());
        getData();
        // Runs on each initApi, so a refresh or reload can raise the update dialog again.
        homeUpdate();

        // Promotion check; it returns early for guests.
        getTenthData();
    }

    /**
     * Re-runs the three login-gated checks on every resume, so returning from another screen can
     * show their popups again.
     */
    @Override
    public void onResume() {
        super.onResume();
        getBannerH5SecretKey();
        showJoinDraw();
        getGoldEggChance();
    }

    /**
     * Dismisses and clears the static update dialog so myHandler's null check stops progress
     * updates, then drops queued progress messages before the fragment goes away.
     */
    @Override
    public void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    private void getDispaly(){
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
    }

    /**
     * Decides which promotion popup to show: a response of 0 offers joining, any other value looks
     * up the invitation type instead. Guests get nothing.
     */
    private void getTenthData() {
        if (!AppApplication.isLogin())
            return;
        Http.http.createApi(UserApi.class)
                .checkPromoter()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<Integer>() {
                    @Override
                    public void success(Integer response) {
                        if (response == 0) {
                            showJoinTenThWindow();
                        } else {
                            checkInvitationType();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Invitation type 0 shows nothing; every other type opens showTenThWindow, which picks a label
     * and a follow-up action from that type.
     */
    private void checkInvitationType() {
        Http.http.createApi(UserApi.class)
                .checkInvitationType()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<CheckInvitationType>() {
                    @Override
                    public void success(CheckInvitationType response) {
                        if (response.getMemberInvitationType() == 0) {

                        } else {
                            showTenThWindow(response);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Fetches the person center, caches it in Hawk under personCenterDto, then runs the ad-product
     * flow: a buyer (alreadyBuyAdProduct 1) goes on to checkRevenue, and a non-buyer who has not
     * yet seen the offer (both flags 0) gets the join dialog. Other flag values show nothing.
     */
    private void showJoinDraw() {
        if (!AppApplication.isLogin())
            return;
        Http.http.createApi(UserApi.class)
                .personCenter()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<PersonCenterDto>() {
                    @Override
                    public void success(PersonCenterDto response) {
                        Hawk.put("personCenterDto", response);
                        if (response.getAlreadyShowDialog() == 0 && response.getAlreadyBuyAdProduct() == 0) {
                            showJoinDrawWindow();
                        }
                        if (response.getAlreadyBuyAdProduct() == 1) {
                            checkRevenue();
                        }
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
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<AdvertisingRevenueData>() {
                    // Status 1 means today's income can be collected and goes straight to
                    // receiveIncome; status 2 means not yet shared and shows the share prompt;
                    // other statuses are ignored.
                    @Override
                    public void success(AdvertisingRevenueData response) {
                        //1,可以领取|2，未分享
                        if (response.getStatus() == 1) {
                            receiveIncome();
                        } else if (response.getStatus() == 2) {
                            showJoinShareWindow();
                        }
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
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ReceiveIncomeData>() {
                    // Status 0 means collected and opens the lottery dialog holding the amounts;
                    // any other status shows the server's message.
                    @Override
                    public void success(ReceiveIncomeData response) {
                        //0成功
                        if (response.getStatus() == 0) {

                            showJoinLotteryWindow(response);
                        } else {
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
     * Offer dialog for users without the ad product; confirm opens the cash-back goods list with
     * type "1" and a fixed goods class id, the same bundle that showJoinShareWindow and showRules
     * send.
     */
    private void showJoinDrawWindow() {
        BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_notjoin_cash);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putSerializable("goodsClassId", "6543875145834950001");
                startActivity(bundle, CashBackGoodListActivity.class);

            }
        });
        tipDialog.show();
    }


    /**
     * Shown when the revenue status is 2; the content text opens the rules dialog on top while
     * this one stays open, and confirm leads to the same cash-back goods list.
     */
    private void showJoinShareWindow() {
        BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_join_cash);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showRules();
            }
        });
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putSerializable("goodsClassId", "6543875145834950001");
                startActivity(bundle, CashBackGoodListActivity.class);
            }
        });
        tipDialog.show();
    }

    /**
     * Result dialog for a reward with both cash and a coupon; the cash gets a yuan sign in front
     * and the coupon amount gets a coupon suffix.
     */
    private void showJoinBothWindow(ReceiveIncomeData data) {
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_join_both);
        dialog.setCancelClickListener(R.id.btn_cancel);
        dialog.setText(R.id.tv_money, "¥ " + data.getCash());
        dialog.setText(R.id.tv_coupon, data.getCoupon() + "元优惠券");
        dialog.show();
    }

    /**
     * Cash-only variant of the result dialog.
     */
    private void showJoinMoneyWindow(ReceiveIncomeData data) {
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_join_money);
        dialog.setCancelClickListener(R.id.btn_cancel);
        dialog.setText(R.id.tv_money, "¥ " + data.getCash());
        dialog.show();
    }

    /**
     * Coupon-only variant of the result dialog.
     */
    private void showJoinCouponWindow(ReceiveIncomeData data) {
        BaseDialog dialog = new BaseDialog(context, R.layout.dialog_join_coupon);
        dialog.setCancelClickListener(R.id.btn_cancel);
        dialog.setText(R.id.tv_coupon, data.getCoupon() + "元优惠券");
        dialog.show();
    }

    /**
     * Prompt whose content text opens the rules and whose confirm opens the cash-back screen;
     * confirm leaves this dialog open while that screen starts.
     */
    private void showJoinStatusWindow() {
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


    /**
     * Rules dialog filled from the six_cash_back_text string; confirm dismisses it and opens the
     * cash-back goods list.
     */
    private void showRules() {
        BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_cash_back);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setText(R.id.tv_content, getResources().getString(R.string.six_cash_back_text));
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putSerializable("goodsClassId", "6543875145834950001");
                startActivity(bundle, CashBackGoodListActivity.class);
            }
        });
        tipDialog.show();
    }

    /**
     * Teaser dialog; confirm dismisses it and picks the result dialog from the amount strings.
     */
    private void showJoinLotteryWindow(ReceiveIncomeData response) {
        BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_lottery_cash);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                // Compares against the exact text "0.00": cash "5.00" with coupon "0.00" gives the
                // cash window, cash "5.00" with coupon "3.00" gives both, and cash "0.00" gives
                // the coupon window whatever the coupon says.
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

    /**
     * Routes the user by real-name status: 0 and 2 open the result screen with codes 31 and 32, 1
     * opens the role application chosen by roleName, and error 40006 opens the verification form
     * instead of a toast.
     */
    private void getRealNameDetail() {
        Http.http.createApi(UserApi.class)
                .getRealNameDetail()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<RealNameDetailDto>() {
                    @Override
                    public void success(RealNameDetailDto response) {
                        if (response.getStatus() == 0) {
                            RealNameVerifyResultActivity.openActivity(context, 31);
                        } else if (response.getStatus() == 1) {
                            // roleName comes from the last showTenThWindow call: 1 online
                            // merchant, 2 anchor, 3 community leader, 4 driver, 5 produce
                            // supplier.
                            if (roleName == 1) {//线上商家
                                OpenStoreActivity.openActivity(context, "");
                            } else if (roleName == 2) {//主播
                                startActivity(null, ApplyAnchorNewActivity.class);
                            } else if (roleName == 3) {//社区团长
                                context.startActivity(null, ColonelActivity.class);
                            } else if (roleName == 4) {//司机
                                context.startActivity(null, ApplyDriverActivity.class);
                            } else if (roleName == 5) {//农产品供应商
                                context.startActivity(null, ApplySupplerActivity.class);
                            } else {
                                // Reached when roleName is still 0 or holds no known role, which
                                // opens the result screen with code 30.
                                RealNameVerifyResultActivity.openActivity(context, 30);
                            }
                        } else if (response.getStatus() == 2) {
                            RealNameVerifyResultActivity.openActivity(context, 32);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        if (code == 40006) {
                            RealNameVerifyActivity.openActivity(context, false);
                        } else {
                            showToast(msg);
                        }
                    }
                });
    }
    /**
     * Role picked in showTenThWindow and read by getRealNameDetail; it keeps its last value
     * between popups because only types 4, 5, 8, 9 and 10 write it.
     */
    private int roleName;
    /**
     * Invitation popup: the label comes from the type, and confirm either opens the promotion page
     * (types 1, 2, 3, 6, 7) or checks real-name status so the user can apply for a role (any other
     * type).
     */
    private void showTenThWindow(CheckInvitationType response) {
        BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_10000_action);
        tipDialog.setCancelClickListener(R.id.btn_cancel);

        // Maps invitation type to role: 4 to 2, 5 to 1, 8 to 3, 9 to 5, 10 to 4; for example, type
        // 8 sets roleName 3, which later opens the community leader application. Types outside 1
        // to 10 leave the label as the layout sets it.
        switch (response.getMemberInvitationType()) {
            case 1:
                tipDialog.setText(R.id.tv_content, "普通会员");
                break;
            case 2:

                tipDialog.setText(R.id.tv_content, "推广员");
                break;
            case 3:
                tipDialog.setText(R.id.tv_content, "VIP");
                break;
            case 4:
                roleName = 2;
                tipDialog.setText(R.id.tv_content, "主播");
                break;
            case 5:
                roleName = 1;
                tipDialog.setText(R.id.tv_content, "线上商家");
                break;
            case 6:
                tipDialog.setText(R.id.tv_content, "服务商");
                break;
            case 7:
                tipDialog.setText(R.id.tv_content, "运营中心");
                break;
            case 8:
                roleName = 3;
                tipDialog.setText(R.id.tv_content, "社区团长");
                break;
            case 9:
                roleName = 5;
                tipDialog.setText(R.id.tv_content, "农产品供应商");
                break;
            case 10:
                roleName = 4;
                tipDialog.setText(R.id.tv_content, "司机");
                break;
        }
        // The types listed here go to the promotion page; the role types 4, 5, 8, 9 and 10 fall to
        // the else branch, as does any unlisted type.
        if (response.getMemberInvitationType() == 1 || response.getMemberInvitationType() == 2 || response.getMemberInvitationType() == 3
                || response.getMemberInvitationType() == 6 || response.getMemberInvitationType() == 7) {
            tipDialog.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                    getH5SecretKey();
                }
            });
        } else {
            tipDialog.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                    getRealNameDetail();//查询状态
                }
            });
        }

        tipDialog.show();
    }

    /**
     * Join offer for a user whose promoter check returned 0; confirm opens the promotion page.
     */
    private void showJoinTenThWindow() {
        BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_10000_join);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                getH5SecretKey();
            }
        });
        tipDialog.show();
    }

    /**
     * Gold egg dialog: shows the invited member's name in quotes, and confirm plays the hammer
     * animation before revealing the egg.
     */
    private void showGoldEggWindow(GoldEggData data) {
        BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_gold_egg);
        tipDialog.setCancelClickListener(R.id.btn_cancel);

        // The views are looked up now so the animation callback can switch them later without
        // searching again.
        TextView igontText = tipDialog.findViewByRootView(R.id.tv_igont);
        ImageView hammerImg = tipDialog.findViewByRootView(R.id.iv_hammer);
        FrameLayout layout = tipDialog.findViewByRootView(R.id.btn_confirm);
        FrameLayout eggLayout = tipDialog.findViewByRootView(R.id.egg_layout);
        tipDialog.setText(R.id.tv_name, "“" + data.getChildMemberName() + "”");
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAnimation(hammerImg, layout, eggLayout, igontText, tipDialog);
            }
        });
        tipDialog.show();
    }

    /**
     * Rotates the hammer from 0 to -30 degrees over 200 ms; when it ends, the confirm frame is
     * hidden, the egg is shown with the reward from goldEggBean, and tapping the egg opens the
     * promotion page.
     */
    private void setAnimation(ImageView hammerImg, FrameLayout layout, FrameLayout eggLayout, TextView igontText, BaseDialog tipDialog) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(hammerImg, "rotation", 0.0F, -30.0F);
        objectAnimator.setDuration(200);
        objectAnimator.start();
        // The listener is attached after start, which still catches the end because the animation
        // finishes on a later frame.
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                layout.setVisibility(View.GONE);
                eggLayout.setVisibility(View.VISIBLE);
                // goldEggBean is filled by the getGoldEgg call started in getGoldEggChance; if
                // that reply has not arrived yet, the text keeps its layout value.
                if (goldEggBean != null) {
                    igontText.setText(goldEggBean.getIgont());
                }
                eggLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        getH5SecretKey();
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }


    /**
     * Same hammer swing, but afterwards the hammer is hidden and the reward for the given member
     * is requested.
     */
    private void setAnimation(ImageView hammer, ImageView eggImg, String childMemberId) {
        float x = hammer.getTranslationX();
        float y = hammer.getTranslationX();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(hammer, "rotation", 0.0F, -30.0F);
        objectAnimator.setDuration(200);
        objectAnimator.start();
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                hammer.setVisibility(View.GONE);
                getGoldEgg(childMemberId);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Shows the reward amount from a loaded GoldEggBean with a single close button.
     */
    private void showGoldNumWindow(GoldEggBean bean) {
        BaseDialog tipDialog = new BaseDialog(context, R.layout.dialog_gold_egg_num);
        tipDialog.setCancelClickListener(R.id.btn_cancel);
        tipDialog.setText(R.id.tv_igont, bean.getIgont());
        tipDialog.setOnClickListener(R.id.btn_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    /**
     * Looks for a pending reward: state "1" clears the old result, claims the reward and opens the
     * egg dialog at once, so the claim runs while the user watches the animation. Other states do
     * nothing.
     */
    private void getGoldEggChance() {
        if (!AppApplication.isLogin())
            return;
        Http.http.createApi(UserApi.class)
                .isHaveRewardChance()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<GoldEggData>() {
                    @Override
                    public void success(GoldEggData response) {
                        if (response.getState().equals("1")) {
                            goldEggBean = null;
                            getGoldEgg(response.getChildMemberId());
                            showGoldEggWindow(response);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Last claimed reward; it is null while a claim is pending and stays null if the claim reply
     * has another state.
     */
    private GoldEggBean goldEggBean;

    /**
     * Claims the reward for childMemberId and keeps it only when the reply's state is "1".
     */
    private void getGoldEgg(String childMemberId) {
        if (!AppApplication.isLogin())
            return;
        Http.http.createApi(UserApi.class)
                .reveivedReward(childMemberId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<GoldEggBean>() {
                    @Override
                    public void success(GoldEggBean response) {
                        if (response.getState().equals("1")) {
                            goldEggBean = response;
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Fetches a fresh secret key, builds the promotion page address with it as the secret
     * parameter, hands that address to the banner, and opens it in QualificationActivity under a
     * fixed title.
     */
    private void getH5SecretKey() {
        if (!AppApplication.isLogin())
            return;
        Http.http.createApi(UserApi.class)
                .getH5SecretKey()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MainHtmlData>() {
                    @Override
                    public void success(MainHtmlData response) {
                        String h5url = "https://www.mall.example/front/wap/extension/index.html?secret=" + response.getKey();
                        bannerAdapter.setUrl(h5url);
                        bannerAdapter.notifyDataSetChanged();
                        QualificationActivity.openActivity(context, "万元推广", h5url);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });

    }

    /**
     * Same key request as getH5SecretKey, but it only refreshes the banner link without opening
     * the page; runs on each resume.
     */
    private void getBannerH5SecretKey() {
        if (!AppApplication.isLogin())
            return;
        Http.http.createApi(UserApi.class)
                .getH5SecretKey()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MainHtmlData>() {
                    @Override
                    public void success(MainHtmlData response) {
                        String h5url = "https://www.mall.example/front/wap/extension/index.html?secret=" + response.getKey();
                        bannerAdapter.setUrl(h5url);
                        bannerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                    }
                });

    }

    /**
     * Prize popup path: skipped for guests or when the host's openType is 2, and the host must be
     * MainActivity for the cast. The person center is cached the same way as in showJoinDraw.
     */
    private void showLuckDraw() {
        if (!AppApplication.isLogin())
            return;
        if (((MainActivity) getActivity()).openType != 2) {
            Http.http.createApi(UserApi.class)
                    .personCenter()
                    .compose(applySchedulers())
                    .subscribe(new RequestCallBack<PersonCenterDto>() {
                        @Override
                        public void success(PersonCenterDto response) {
                            Hawk.put("personCenterDto", response);
                            if (response.getPrizeEnable())
                                showLuckDrawWindow();
                        }

                        @Override
                        public void fail(int code, String msg) {
                            showToast(msg);
                            // 40001 is treated as an expired session: the stored session id is
                            // removed and login opens.
                            if (code == 40001) {
                                Hawk.delete("sessionId");
                                startActivity(null, LoginActivity.class);
                            }
                        }
                    });
        }
    }

    /**
     * Popup for the prize; it dims the activity window while shown and puts full opacity back when
     * it closes by any path.
     */
    private void showLuckDrawWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.window_luck_draw, null);
        // Focusable so it takes touches and key events, with outside touches enabled so it can be
        // dismissed from outside.
        final PopupWindow luckDrawWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        luckDrawWindow.setTouchable(true);
        luckDrawWindow.setOutsideTouchable(true);
        //弹出时将背景变暗
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Alpha 0.5 dims the whole window behind the popup; onDismiss below restores it to 1.0.
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);
        luckDrawWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        luckDrawWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 1.0f;
                getActivity().getWindow().setAttributes(params);
            }
        });

        TextView tvLook = view.findViewById(R.id.tv_look);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, LotteryActivity.class);
                luckDrawWindow.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                luckDrawWindow.dismiss();
            }
        });
    }

    /**
     * The error view's reload button restarts from page 1, like pull-to-refresh.
     */
    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                pageNumber = 1;
                initApi();
            }
        });
    }

    /**
     * Wires the list once: virtual layout manager, delegate adapter, load-more footer and refresh
     * listener, then creates every section adapter with the number that selects its layout.
     */
    private void initAdapter() {
        layoutManager = new VirtualLayoutManager(getActivity());
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        // A pool that keeps up to 10 spare views of view type 0.
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvList.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        // Marks the list as non-empty with more to load, so the footer accepts load-more from the
        // start.
        rvList.loadMoreFinish(false, true);
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(getActivity());
        rvList.addFooterView(loadMoreView); // 添加为Footer。
        rvList.setLoadMoreView(loadMoreView); // 设置LoadMoreView更新监听。
        rvList.setLoadMoreListener(mLoadMoreListener); // 加载更多的监听。
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(delegateAdapter);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setHasFixedSize(true);
        // Sections cleared and refilled by getData on page 1.
        bannerAdapter = new MainAdapter<>(context, 1);
        tagAdapter = new MainAdapter<>(context, 2, getChildFragmentManager());
        couponAdapter = new MainAdapter<>(context, 3);

        subHeadGroupAdapter = new MainAdapter<>(context, 5);
        // Header-only sections get one empty item here so they render a single row; getData does
        // not clear them, so the row survives refreshes.
        subHeadGroupAdapter.add("");
        goodsGroupAdatper = new MainAdapter<>(context, 7);

        subHeadSeckillAdapter = new MainAdapter<>(context, 6);
        goodsSeckillAdatper = new MainAdapter<>(context, 8);

        subHeadHotAdapter = new MainAdapter<>(context, 11);
        subHeadHotAdapter.add("");
        // Adapters given this report their clicks through myClick.
        seckillTypeAdapter = new MainAdapter<>(context, 12, this);
        seckillTypeAdapter.add("");

        liveAdapter = new MainAdapter<>(context, 4, this);
        liveAdapter.add("");
        titleAdapter = new MainAdapter<>(context, 0, this);
        titleAdapter.add("");
        goodsHot = new MainAdapter<>(context, 13);

    }


    /**
     * Handles the zipped reply. On page 1 it empties the data sections and their flags, then
     * appends sections in a fixed order: banner, categories, live, optional group buy, optional
     * seckill, one header and goods pair per activity group, hot header, and hot goods. For
     * example, with group buy and seckill both present and two activity groups, adapters ends with
     * 13 entries.
     */
    private void getData() {
        observable.subscribe(new HttpMultiInterfaceAccess() {
            @Override
            public void success(List<JsonResult> list) {

                // Stops the spinner and re-opens load-more whether or not the data turns out
                // usable.
                swRefresh.setRefreshing(false);
                rvList.loadMoreFinish(false, true);
                // An empty or short list counts as a network error; with three results the casts
                // below read index 0, 1 and 2.
                if (!list.isEmpty() && list.size() >= accessCount) {
                    HomeDto homeDto = (HomeDto) list.get(0).object;
                    List<HomeCategoriesDto> homeCategoriesDto = (List<HomeCategoriesDto>) list.get(1).object;
                    List<HotGoodsDto> hotGoodsDto = (List<HotGoodsDto>) list.get(2).object;

                    // The has-flags are reset to false along with the data they describe.
                    if (pageNumber == 1) {
                        adapters.clear();
                        bannerAdapter.clear();
                        tagAdapter.clear();
                        couponAdapter.clear();
                        goodsGroupAdatper.clear();
                        goodsSeckillAdatper.clear();

                        subHeadSeckillAdapter.clear();
                        goodsHot.clear();

                        bannerAdapter.hasBanner = false;
                        goodsGroupAdatper.hasGoodsGroup = false;
                        goodsSeckillAdatper.hasGoodsSeckill = false;
                        subHeadSeckillAdapter.hasSubHeadSeckill = false;
                    }
                    bannerAdapter.add(homeDto.getBannerAdv());
                    adapters.add(bannerAdapter);
                    tagAdapter.addAll(homeCategoriesDto);
                    adapters.add(tagAdapter);
                    //主播
                    adapters.add(liveAdapter);

                    //拼团
                    if (homeDto.getGroupBuyItemInfo().size() != 0) {
                        // The group buy header and goods appear only when the server sent at least
                        // one group item.
                        adapters.add(subHeadGroupAdapter);

                        goodsGroupAdatper.add(homeDto.getGroupBuyItemInfo());
                        adapters.add(goodsGroupAdatper);
                    }

                    //秒杀
                    if (homeDto.getSeckillGoodsItemInfo().size() != 0) {
                        // The seckill header carries the remind info and is added only when there
                        // are seckill goods.
                        subHeadSeckillAdapter.add(homeDto.getSeckillRemindInfo());
                        adapters.add(subHeadSeckillAdapter);
                        goodsSeckillAdatper.add(homeDto.getSeckillGoodsItemInfo());
                        adapters.add(goodsSeckillAdatper);
                    }

                    //主题
                    for (HomeActivityDto info : homeDto.getActivityGroupInfo()) {
                        // New adapters are made per group on each load: type 9 shows the group
                        // itself and type 8 its goods, tagged with the activity id.
                        HomeAdapter homeAdapter = new HomeAdapter<>(context, 9);
                        HomeAdapter goodsAdapter = new HomeAdapter<>(context, 8);
                        homeAdapter.add(info);
                        goodsAdapter.promotionGoodsActivityId = info.getActivityId();
                        goodsAdapter.add(info.getActivityGoodsResults());
                        adapters.add(homeAdapter);
                        adapters.add(goodsAdapter);
                    }

                    // Hot goods close the list, so the pages appended by getHotGoodsData land at
                    // the bottom.
                    adapters.add(subHeadHotAdapter);
                    goodsHot.addAll(hotGoodsDto);
                    adapters.add(goodsHot);

                    // Replaces the delegate's adapter list with the rebuilt one before redrawing.
                    delegateAdapter.setAdapters(adapters);
                    delegateAdapter.notifyDataSetChanged();
                    tipLayout.showContent();
                } else {
                    tipLayout.showNetError();
                }
            }

            @Override
            public void fail(int code, String msg) {
                // A failure hides the content behind the error view, whose reload calls initApi.
                swRefresh.setRefreshing(false);
                tipLayout.showNetError();
                showToast(msg);
            }
        });
    }

    /**
     * Loads one more hot-goods page into goodsHot; an empty page turns off further load-more,
     * while a failure keeps it on and steps pageNumber back.
     */
    private void getHotGoodsData() {
        homeApi.topicList(pageNumber, pageSize).compose(applySchedulers()).subscribe(new RequestCallBack<List<HotGoodsDto>>() {
            @Override
            public void success(List<HotGoodsDto> response) {
                // Treats a null body as an empty page.
                if (response == null) {
                    response = new ArrayList<>();
                }


                if (pageNumber == 1) {

                    goodsHot.clear();

                }
                // hasMore follows the page: a page with items keeps load-more on, and an empty
                // page tells the footer there is nothing more.
                if (response.size() > 0) {
                    rvList.loadMoreFinish(false, true);
                } else {
                    rvList.loadMoreFinish(false, false);

                }
                // Appends to the existing hot goods and re-sets the same adapter list so the
                // delegate picks up the new item count.
                goodsHot.addAll(response);
                delegateAdapter.setAdapters(adapters);
                delegateAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                // Example: requesting page 3 fails, pageNumber drops to 2, and the next scroll
                // asks for page 3 again.
                pageNumber--;
                rvList.loadMoreFinish(false, true);
                showToast(msg);
            }
        });
    }

    /**
     * The host must implement OnFragmentInteractionListener; any other context throws at attach
     * time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Called by the host to show the current city; the bound location view must already exist.
     */
    public void setCityText(String city) {
        tvLocation.setText(city);
    }

    /**
     * Converts dp to pixels with rounding: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to
     * 28.
     */
    public int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private int mTextViewHeight;
    private int mRecyclerHeaderBannerHeight;

    private int mRecyclerHeaderHeight;

    /**
     * Scroll offset of the list: returns 675 once the first visible item is past position 0. At
     * position 0 the formula reduces to minus the top of that item, so a top of -120 gives 120.
     * The banner flag leads to the same expression.
     */
    private int getScollYHeight(boolean banner, int textViewHeight) {
        LinearLayoutManager manager = (LinearLayoutManager) rvList.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        //获取第一个可见view的偏移量
        View firstView = manager.findViewByPosition(first);
        int viewHeight = firstView.getHeight();

        if (first != 0) {
            return 675;
        }
        if (banner) {
            return viewHeight * first - firstView.getTop();
        }
        return viewHeight * first - firstView.getTop();
    }

    /**
     * Callback to the host for the clicks the fragment does not handle itself.
     */
    public interface OnFragmentInteractionListener {
        void onclick(View view);
    }

    /**
     * Hands a fixed APK address to whichever app handles viewing a link, outside the in-app
     * download.
     */
    private void upDateUrl() {
        Uri uri = Uri.parse("https://down.mall.example/app/app.apk");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    //检测版本升级
    private void homeUpdate() {
        // Compares the installed version name with the server version as numbers. An equal or
        // newer local version does nothing. An older one shows the update dialog, with the flag
        // picked by the version field: 1 gives false, 2 gives true, and other values show nothing.
        LogUtils.e("homeUpdate==>");
        homeApi.forUpdate()
                .compose(applySchedulers()).subscribe(new RequestCallBack<VersionUpdateBean>() {
            @Override
            public void success(VersionUpdateBean response) {
                String versionNameCode = GetEditionCode.getVersionNameCode(context);
                LogUtils.e("本地版本号versionNameCode==>" + versionNameCode);
                LogUtils.e("服务端版本号versionNameCode==>" + response.getVers());
                int version = response.getVersion();
                // Both values are parsed as doubles before being wrapped, so a local "1.2" against
                // a server 1.3 compares 1.2 with 1.3 and yields -1.
                BigDecimal num1 = new BigDecimal(Double.parseDouble(versionNameCode));
                BigDecimal num2 = new BigDecimal(Double.valueOf(response.getVers()));
                int comparisonResult = num1.compareTo(num2);
                LogUtils.e("comparisonResult==>" + comparisonResult);
                // BigDecimal.compareTo returns only -1, 0 or 1, so case -1 covers every older
                // local version and 1 falls through silently.
                switch (comparisonResult) {
                    case 0:
                        break;
                    case -1://本地版本低于服务端版本
                        switch (version) {
                            case 1:
                                updAppDialog(context, response.getComment(), false, response.getUrl(), String.valueOf(response.getVers()));
                                break;
                            case 2:
                                updAppDialog(context, response.getComment(), true, response.getUrl(), String.valueOf(response.getVers()));
                                break;
                        }
                        break;
                }
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
            }
        });
    }

    //版本更新
    public void updAppDialog(Context context, String content, boolean upd, String url, String vers) {
        // The dialog is stored in the static field before it is shown, so showDialog and myHandler
        // can update it.
        dialog = new AppUpdateProgressDialog(context, content, vers, upd) {
            @Override
            public void udp() {
                super.udp();
                // Without storage permission the download is not started; the check itself
                // requests the permission, so the user taps update again after granting it.
                if (!isGrantExternalRW(getActivity())) {
                    showToast("当前无权限，请开启存储权限后重新下载。");
                    return;
                }
                LogUtils.e("url=======>" + url);
                // Passes the dialog's flag to DownloadService before starting it with the URL
                // extra.
                DownloadService.isShow = upd;
                if (upd) {
                    download = new Intent(context, DownloadService.class);
                    download.putExtra("URL", url);
                    context.startService(download);
                } else {
                    download = new Intent(context, DownloadService.class);
                    download.putExtra("URL", url);
                    context.startService(download);
                }
                // Then blocks the back key and starts progress polling through showDialog.
                showDialog();
            }

            @Override
            public void close() {
                super.close();
            }

            @Override
            public void udpUrl() {
                super.udpUrl();
                // The alternate action opens the APK address in an external app.
                upDateUrl();
            }
        };
        dialog.show();
    }

    /**
     * Request code for the storage permission request below.
     */
    private static int REQUEST_WRITE = 42;

    /**
     * Returns true at once below Android 6.0, where storage permission is granted at install; from
     * 6.0 on, a missing write permission triggers a request for read and write and returns false.
     */
    public static boolean isGrantExternalRW(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

            activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
            return false;
        }
        return true;
    }


    /**
     * Keeps the update dialog open during the download and feeds it progress from a background
     * thread.
     */
    private void showDialog() {
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first back press event is consumed and answered with a toast; repeated
                // events from a held key return false.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    // 拦截返回键
                    showToast("正在下载,请稍后...");
                    return true;
                } else {
                    return false;
                }
            }
        });
        dialog.show();
        // The thread loops until DownloadService.progress reaches mMaxProgress and posts message
        // 100 for each reading, because the dialog may only be touched on the handler's thread.
        new Thread(new Runnable() {
            public void run() {
                while (DownloadService.progress < mMaxProgress) {
                    Message msg = myHandler.obtainMessage();
                    msg.what = 100;
                    myHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Created with the looper of the thread that builds the fragment; it applies message 100 to
     * the dialog while the dialog still exists, which onDestroy ends by clearing it.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) { // 处理子线程给我们发送的消息。
            switch (msg.what) {
                case 100:
                    if (dialog != null) {
                        dialog.setProgress(DownloadService.progress);
                    }
                    break;
            }
        }
    };

    /**
     * Refreshes and caches the person center without showing anything; 40001 clears the session
     * and opens login.
     */
    private void personCenter() {
        if (!AppApplication.isLogin())
            return;
        Http.http.createApi(UserApi.class)
                .personCenter()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<PersonCenterDto>() {
                    @Override
                    public void success(PersonCenterDto response) {
                        Hawk.put("personCenterDto", response);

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

    /**
     * Codes 10, 11 and 12 only log which deal tab was chosen; any other code passes the view to
     * the host listener.
     */
    @Override
    public void myClick(View view, int type) {
        switch (type) {
            case 10:
                LogUtil.e("查询限量");
                break;
            case 11:
                LogUtil.e("查询钜惠");
                break;
            case 12:
                LogUtil.e("查询VIP");
                break;
            default:
                mListener.onclick(view);
                break;
        }
    }
}
