/*
 * Shows one flash-sale session's paged goods list, with a reminder or buy button on each row.
 * getInstance stores the page type and session id as arguments, onGetBundle reads them back, and
 * init builds the adapter and runs the first load. seckillList fetches the page in
 * refreshLayout.pageNumber for this session. On page 1 it clears the list, finds this session in
 * the response and reports its title to the host through CallBack. It also resets layoutType, the
 * header text and the countdown from the session's remaining time. The adapter's convert reads
 * layoutType and startTime, so rows follow whatever the last page-1 load set. Adding or cancelling
 * a reminder updates the row at its adapter position and redraws the list.
 */
package com.melbelia.wantong.activity.home;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.api.HomeApi;
import com.melbelia.wantong.base.AppApplication;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dto.AddRemindDto;
import com.melbelia.wantong.dto.SeckillListDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.RCProgressBar;
import com.melbelia.wantong.widgets.TimeTextView;
import com.library.activity.BaseActivity;
import com.library.activity.BaseFragment;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.dto.EmptyDto;
import com.library.dto.MessageEvent;
import com.library.utils.StringUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.NumberFormat;
import java.util.List;

public class SeckillListFragment extends BaseFragment {


    /**
     * Page type for a session that has not started: rows show a reminder button and the start
     * label.
     */
    public static final int TYPE_PREPARE = 1;//准备就绪
    /**
     * Page type for a started session: rows show a stock progress bar and a buy button.
     */
    public static final int TYPE_ALREADY = 2;//已抢购
    /**
     * Set from the arguments, then overwritten on every page-1 load from the session's times, so
     * the server's current state wins over the value given at creation.
     */
    @LayoutType
    private int layoutType;
    private String screeningsId;
    /**
     * Session name from the last page-1 load, shown on prepare rows as the start label; it stays
     * null until a load finds this session.
     */
    private String startTime;

    @BindView(R.id.tv_count_down_time)
    TimeTextView tvCountDownTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_count_down)
    LinearLayout llCountDown;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private QuickAdapter<SeckillListDto.ActivityGoodslistBean> adapter;
    /**
     * Host activity when it implements CallBack, set in onAttach; otherwise null, which
     * seckillList checks before calling it.
     */
    private CallBack callBack;


    /**
     * Type and session id travel in the arguments Bundle so they survive fragment re-creation;
     * onGetBundle reads them back under the same keys.
     */
    public static SeckillListFragment getInstance(@LayoutType int layoutType, String screeningsId) {
        SeckillListFragment seckillListFragment = new SeckillListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layoutType", layoutType);
        bundle.putString("screeningsId", screeningsId);
        seckillListFragment.setArguments(bundle);
        return seckillListFragment;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);

        // Without arguments the type is 0, neither constant, and the session id is an empty
        // string.
        layoutType = bundle.getInt("layoutType", 0);
        screeningsId = bundle.getString("screeningsId", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // convert binds one goods row; its listeners are set again each time a row view is reused,
        // so they always refer to the current item and position.
        adapter = new QuickAdapter<SeckillListDto.ActivityGoodslistBean>(context, R.layout.item_seckill_goods) {

            @Override
            protected void convert(final BaseAdapterHelper helper, final SeckillListDto.ActivityGoodslistBean item) {
                helper.setText(R.id.tv_price, StringUtil.to2Decimal(item.getActivityPrice()));

                TextView tvOldPrice = helper.getView(R.id.tv_price_old);
                tvOldPrice.setText(String.format("¥%1$s", StringUtil.to2Decimal(item.getGoodsPrcie())));
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                helper.setText(R.id.tv_name, item.getGoodsName());
                helper.setImage(R.id.iv_picture, item.getGoodsImage());
                final Button btnGrab = helper.getView(R.id.btn_grab);

                RCProgressBar rcProgressBar = helper.getView(R.id.progressbar);
                // The bar's maximum is stock plus sold, so it shows the sold share: stock 30 and
                // sold 70 give max 100 and progress 70.
                rcProgressBar.setMax(item.getStockNumber() + item.getSaleNum());
                rcProgressBar.setProgress(item.getSaleNum());
                // The label shows the remaining share instead: stock 30 and sold 70 give 0.3,
                // formatted as a percentage such as 30%. Stock 0 skips the division and shows
                // "0%", which also avoids dividing by zero when nothing was sold.
                if (item.getStockNumber() != 0) {
                    NumberFormat format = NumberFormat.getPercentInstance();
                    double num = Double.valueOf(item.getStockNumber()) / Double.valueOf(item.getStockNumber() + item.getSaleNum());
                    helper.setText(R.id.tv_num, format.format(num));
                } else {
                    helper.setText(R.id.tv_num, "0%");
                }

                if (layoutType == TYPE_PREPARE) {
                    if (item.getRemindMsgStatus() == 1) {
                        btnGrab.setText("取消提醒");
                    } else {
                        btnGrab.setText("提醒我");
                    }
                    // The tag records whether a reminder is set (status 1), so the click handler
                    // can choose between cancelling and adding.
                    btnGrab.setTag(item.getRemindMsgStatus() == 1);
                    // Prepare rows show the total quantity, stock plus sold, and hide the progress
                    // bar.
                    helper.setText(R.id.tv_surplus, String.format("限量%1$s件", item.getStockNumber() + item.getSaleNum()));
                    helper.setText(R.id.tv_start_time, startTime + " 开抢");
                    helper.setVisible(R.id.rl_progressBar, View.GONE);
                    helper.setVisible(R.id.tv_start_time, View.VISIBLE);
                } else {
                    btnGrab.setText("马上抢");
                    helper.setText(R.id.tv_surplus, String.format("仅剩%1$s件", item.getStockNumber()));
                    helper.setVisible(R.id.rl_progressBar, View.VISIBLE);
                    helper.setVisible(R.id.tv_start_time, View.GONE);
                    // With no stock left the button takes the grab drawable and view_color_99
                    // text, and the percent block is hidden but keeps its space.
                    if (item.getStockNumber() != 0) {
                        btnGrab.setBackgroundResource(R.drawable.shape_item_shop);
                        btnGrab.setTextColor(getResources().getColor(R.color.view_color_43));
                        helper.setVisible(R.id.ll_num, View.VISIBLE);
                    } else {
                        btnGrab.setBackgroundResource(R.drawable.shape_item_grab);
                        btnGrab.setTextColor(getResources().getColor(R.color.view_color_99));
                        helper.setVisible(R.id.ll_num, View.INVISIBLE);
                    }
                }
                // Tapping anywhere on the row opens the goods detail for the row's activity id.
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SeckillGoodsDetailActivity.openActivity(context, item.getActivityId());
                    }
                });
                btnGrab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On a prepare page the button toggles the reminder according to the tag;
                        // on a started page it opens the detail screen, as a row tap does.
                        if (layoutType == TYPE_PREPARE) {
                            if ((boolean) v.getTag()) {
                                cancelRemindMsg(item.getRemindMsgId(), helper.getPosition());
                            } else {
                                addRemindMsg(item.getActivityId(), item.getGoodsSpecId(), helper.getPosition());
                            }
                        } else {
                            SeckillGoodsDetailActivity.openActivity(context, item.getActivityId());
                        }
                    }
                });

            }
        };
        listView.setAdapter(adapter);

        seckillList();
    }

    @Override
    protected void initListener() {
        // Pull down restarts at page 1, so the success path clears the rows and re-reads the
        // session state; pull up asks for the next page and appends to it.
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                refreshLayout.pageNumber = 1;
                seckillList();
            }

            @Override
            public void onPullUpToRefresh() {
                refreshLayout.pageNumber++;
                seckillList();
            }
        });

        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                tipLayout.showLoading();
                seckillList();
            }
        });
    }

    /**
     * Requests the current page and page size for this session; the response carries both the
     * goods and the whole session list.
     */
    private void seckillList() {


        Http.http.createApi(HomeApi.class)
                .seckillList(refreshLayout.pageNumber, refreshLayout.pageSize, screeningsId)
                .compose(this.<SeckillListDto>applySchedulers())
                .subscribe(new RequestCallBack<SeckillListDto>() {
                    @Override
                    public void success(SeckillListDto data) {

                        List<SeckillListDto.ActivityGoodslistBean> activityGoodslist = data.getActivityGoodslist();

                        // Only page 1 clears the rows and refreshes the session state; later pages
                        // only append.
                        if (refreshLayout.pageNumber == 1) {
                            adapter.clear();
                            for (SeckillListDto.ScreeningsInfoBean screeningsInfoBean : data.getScreeningsInfo()) {
                                // Only the entry with this fragment's session id is used; every
                                // other session in the response is ignored.
                                if (screeningsInfoBean.getScreeningsId().equals(screeningsId)) {

                                    if (callBack != null) {
                                        callBack.tabUpData(screeningsId,screeningsInfoBean.getTitle());
                                    }

                                    startTime = screeningsInfoBean.getScreeningsName();

                                    // This uses the same rule as the activity: times 0 or below
                                    // counts as started, so the page switches type on a page-1
                                    // load once the server reports no time left.
                                    if (screeningsInfoBean.getTimes() <= 0) {
                                        layoutType = TYPE_ALREADY;
                                        tvTitle.setText("好价总在犹豫中错过");
                                        llCountDown.setVisibility(View.GONE);

                                    } else {
                                        layoutType = TYPE_PREPARE;
                                        tvTitle.setText("限时特惠即将开启");
                                        llCountDown.setVisibility(View.VISIBLE);
                                        // The countdown starts from times and writes h:m:s on each
                                        // tick; when it ends, page 1 is reloaded under a
                                        // transparent loader so the header and rows pick up the
                                        // session's new state.
                                        tvCountDownTime.start(screeningsInfoBean.getTimes());
                                        tvCountDownTime.setmOnTimeCallBackListener(new TimeTextView.OnTimeCallBackListener() {
                                            @Override
                                            public void onTimeCallBack(TimeTextView view, String h, String m, String s) {
                                                tvCountDownTime.setText(h + ":" + m + ":" + s);
                                            }
                                        });
                                        tvCountDownTime.setOnCountdownEndListener(new TimeTextView.OnCountdownEndListener() {
                                            @Override
                                            public void onEnd(TimeTextView countdownView) {
                                                refreshLayout.pageNumber = 1;
                                                tipLayout.showLoadingTransparent();
                                                seckillList();
                                            }
                                        });
                                    }

                                }
                            }

                        }
                        // Rows are added after layoutType and startTime are updated, so convert
                        // binds them with the new values.
                        adapter.addAll(activityGoodslist);
                        tipLayout.showContent();

                        refreshLayout.onLoad(activityGoodslist.size());

                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        showToast(errMsg);
                        // A failed page request rolls pageNumber back so the next pull-up retries
                        // the same page, while page 1 stays at 1; a failed page 3 leaves
                        // pageNumber at 2.
                        if (refreshLayout.pageNumber != 1) {
                            refreshLayout.pageNumber--;
                        }
                        if (tipLayout.isRefreshing()) {
                            tipLayout.showNetError();
                        }

                        // The refresh indicator is stopped on failure; the success path leaves
                        // that to refreshLayout.onLoad.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.setRefreshing(false);
                        }

                    }
                });
    }


    /**
     * 商品添加提醒消息
     */

    private void addRemindMsg(String activityId, String goodId, final int pos) {

        // Without a login the login screen opens and no request is sent.
        if (!AppApplication.isLogin()) {
            startActivity(null, LoginActivity.class);
            return;
        }

        tipLayout.showLoadingTransparent();
        Http.http.createApi(HomeApi.class)
                .addRemindMsg(activityId, goodId)
                .compose(this.<AddRemindDto>applySchedulers())
                .subscribe(new RequestCallBack<AddRemindDto>() {
                    @Override
                    public void success(AddRemindDto data) {
                        tipLayout.showContent();
                        // On success the row at pos gets the new reminder id and status 1, so its
                        // button reads cancel and the next click cancels using that id.
                        adapter.getData().get(pos).setRemindMsgId(data.getRemindMsgId());
                        adapter.getData().get(pos).setRemindMsgStatus(1);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        tipLayout.showContent();
                        showToast(errMsg);
                    }
                });
    }

    /**
     * 商品取消提醒消息
     */

    private void cancelRemindMsg(String remindMsgId, final int pos) {
        tipLayout.showLoadingTransparent();
        Http.http.createApi(HomeApi.class)
                .cancelRemindMsg(remindMsgId)
                .compose(this.<EmptyDto>applySchedulers())
                .subscribe(new RequestCallBack<EmptyDto>() {
                    @Override
                    public void success(EmptyDto data) {
                        tipLayout.showContent();
                        // Status 2 makes the row show the add-reminder text again on the redraw;
                        // the stored reminder id is left unchanged.
                        adapter.getData().get(pos).setRemindMsgStatus(2);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int errCode, String errMsg) {
                        tipLayout.showContent();
                        showToast(errMsg);
                    }
                });
    }


    /**
     * Limits the ints annotated with LayoutType to the two page types for lint checks; source
     * retention means it has no effect at run time.
     */
    @IntDef({TYPE_PREPARE, TYPE_ALREADY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LayoutType {
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_seckill_list;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is kept as callBack only when it implements CallBack.
        if (activity instanceof CallBack) {
            callBack = (CallBack) activity;
        }
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);

        // This event reaches the fragment because isBindEventBusHere returns true; it reloads from
        // page 1 under a transparent loader so the goods and session state are refreshed.
        if (event.getEventCode() == EventBusConst.SECKILL_GOODS_UPDATA) {
            refreshLayout.pageNumber = 1;
            tipLayout.showLoadingTransparent();
            seckillList();
        }

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * The host receives this session's id and title after every successful page-1 load that finds
     * the session; the activity uses them to update the tab subtitle.
     */
    public interface CallBack {
        void tabUpData(String screeningsId,String title);
    }
}
