/*
 * Shows a paged list of point entries in a ListView, with a running total, for one of two point
 * types chosen by the int passed to getInstance. getInstance stores the type in the arguments
 * bundle. onGetBundle reads it into openType and sets the header label, and init builds the row
 * adapter and requests page one. Pull-down, pull-up and the retry button all set
 * refreshLayout.pageNumber and call rewardPoint. Its callback either replaces the list (page 1) or
 * appends to it, and reports the item count back to refreshLayout.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.RewardPointDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseFragment;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PointsFragment extends BaseFragment {

    @BindView(R.id.listView)
    ListView listView;
    /**
     * Created in init and cleared or filled by rewardPoint's callbacks, so it must be assigned
     * before any request is made.
     */
    private QuickAdapter<RewardPointDto.PointItemsBean> playRewardAdapter;

    @BindView(R.id.tv_point_type)
    TextView tvPointType;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    @Retention(RetentionPolicy.SOURCE)
    public @interface OpenType {
    }

    /**
     * These are the values for openType and the type argument of the request. Every check here
     * only tests equality with OPEN_TYPE_PLAY_REWARD, so any other value passed to getInstance is
     * handled as OPEN_TYPE_CONSUMPTION.
     */
    public static final int OPEN_TYPE_CONSUMPTION = 1;
    public static final int OPEN_TYPE_PLAY_REWARD = 2;
    /**
     * Defaults to the play-reward type, which is also the fallback onGetBundle uses when the
     * bundle has no "type" key.
     */
    private int openType = OPEN_TYPE_PLAY_REWARD;

    /**
     * Puts the type in the arguments under the key "type", the same key onGetBundle reads back.
     */
    public static PointsFragment getInstance(int type) {
        PointsFragment fragment = new PointsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_points;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // The loading state stays until page 1 succeeds and calls showContent, or a failure shows
        // the network-error view.
        tipLayout.showLoading();
        // Both branches bind the same row layout and fields; only the type passed to rewardPoint
        // differs.
        if (openType == OPEN_TYPE_PLAY_REWARD) {
            playRewardAdapter = new QuickAdapter<RewardPointDto.PointItemsBean>(context, R.layout.item_point) {
                @Override
                protected void convert(BaseAdapterHelper helper, RewardPointDto.PointItemsBean item) {
                    helper.setText(R.id.tv_date, item.getDate());
                    helper.setText(R.id.tv_type, item.getName());
                    helper.setText(R.id.tv_points, item.getRewardPoint());
                }
            };
            listView.setAdapter(playRewardAdapter);
            rewardPoint(OPEN_TYPE_PLAY_REWARD);
        } else {
            playRewardAdapter = new QuickAdapter<RewardPointDto.PointItemsBean>(context, R.layout.item_point) {
                @Override
                protected void convert(BaseAdapterHelper helper, RewardPointDto.PointItemsBean item) {
                    helper.setText(R.id.tv_date, item.getDate());
                    helper.setText(R.id.tv_type, item.getName());
                    helper.setText(R.id.tv_points, item.getRewardPoint());
                }
            };
            listView.setAdapter(playRewardAdapter);
            rewardPoint(OPEN_TYPE_CONSUMPTION);
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Play-reward gets the plain points label; every other value gets the consumption-points
        // label.
        openType = bundle.getInt("type", OPEN_TYPE_PLAY_REWARD);
        if (openType == OPEN_TYPE_PLAY_REWARD) {
            tvPointType.setText("积分");
        } else {
            tvPointType.setText("消费积分");
        }
    }

    @Override
    protected void initListener() {
        // Retry restarts at page 1 so the success callback clears the adapter instead of appending
        // to the rows already shown.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                tipLayout.showLoading();
                refreshLayout.pageNumber = 1;
                if (openType == OPEN_TYPE_PLAY_REWARD) {
                    rewardPoint(OPEN_TYPE_PLAY_REWARD);
                } else {
                    rewardPoint(OPEN_TYPE_CONSUMPTION);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Resetting to page 1 makes the next success clear the list and replace it.
                refreshLayout.pageNumber = 1;
                if (openType == OPEN_TYPE_PLAY_REWARD) {
                    rewardPoint(OPEN_TYPE_PLAY_REWARD);
                } else {
                    rewardPoint(OPEN_TYPE_CONSUMPTION);
                }
            }

            @Override
            public void onPullUpToRefresh() {
                // Advances the page before the request, e.g. from 1 to 2, so the response is
                // appended. The fail callback does not change pageNumber.
                refreshLayout.pageNumber++;
                if (openType == OPEN_TYPE_PLAY_REWARD) {
                    rewardPoint(OPEN_TYPE_PLAY_REWARD);
                } else {
                    rewardPoint(OPEN_TYPE_CONSUMPTION);
                }
            }
        });
    }


    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Requests one page using refreshLayout's current pageNumber and pageSize plus the given type,
     * composed with applySchedulers from the base class. The callback updates the adapter, the
     * total and the refresh state.
     */
    private void rewardPoint(int type) {
        Http.http.createApi(UserApi.class)
                .rewardPoint(refreshLayout.pageNumber, refreshLayout.pageSize,type)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<RewardPointDto>() {
                    @Override
                    public void success(RewardPointDto rewardPointDto) {
                        // Only the first page clears the list and leaves the loading state; later
                        // pages just append.
                        if (refreshLayout.pageNumber == 1) {
                            playRewardAdapter.clear();
                            tipLayout.showContent();
                        }
                        playRewardAdapter.addAll(rewardPointDto.getPointItems());
                        // The total is taken from every response, so each page loaded refreshes
                        // it.
                        tvCount.setText(rewardPointDto.getRewardPoints());
                        // Hands this page's item count to refreshLayout; the fail path passes -1
                        // in the same place.
                        refreshLayout.onLoad(rewardPointDto.getPointItems().size());
                    }

                    @Override
                    public void fail(int code, String message) {
                        // A failure on any page, not just the first, replaces the content with the
                        // network-error view and shows the server message.
                        tipLayout.showNetError();
                        PointsFragment.this.showToast(message);
                        refreshLayout.onLoad(-1);
                    }
                });
    }
}
