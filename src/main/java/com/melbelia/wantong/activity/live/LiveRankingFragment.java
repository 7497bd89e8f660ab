/*
 * Shows a ranking list for one ranking kind, passed in the arguments as "type". The top three
 * entries go into a fixed header above the list, and every later entry goes to LiveRankingAdapter.
 * init builds the header, binds the adapter to mData and makes the first request. getData is the
 * single loading path, and the reload tip, pull-down refresh and each period tab all call it
 * again. Each response rewrites mData and the header views in place, and the period sent with
 * every request is dateType, which only the three tab clicks change.
 */
package com.melbelia.wantong.activity.live;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.live.adpter.LiveRankingAdapter;
import com.melbelia.wantong.activity.mine.PersonalCenterActivity;
import com.melbelia.wantong.api.LiveApi;
import com.melbelia.wantong.dto.LiveRankingDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.JsonUtil;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseFragment;
import com.library.utils.LogUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.library.widget.NListView;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class LiveRankingFragment extends BaseFragment {
    public final static int HOT_RANKING = 1;
    public final static int POPULAR_RANKING = 2;

    /**
     * These header views are looked up by hand in init because they belong to the separately
     * inflated top-three layout, not to the fragment's own bound layout.
     */
    TextView mTvNameOne;
    TextView mTvAgeOne;
    TextView mTvStarNumOne;

    TextView mTvNameThree;
    TextView mTvAgeThree;
    TextView mTvStarNumThree;

    TextView mTvNameTwo;
    TextView mTvAgeTwo;
    TextView mTvStarNumTwo;

    CircleImageView mIvHeaderOne;
    CircleImageView mIvHeaderTwo;
    CircleImageView mIvHeaderThree;

    /**
     * Containers for the second and third header slots, made INVISIBLE when a response has too few
     * entries to fill them.
     */
    LinearLayout mLlTwo;
    LinearLayout mLlThree;

    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_popularity)
    TextView tvPopularity;
    @BindView(R.id.listView)
    NListView listView;

    /**
     * Sex icons for the age labels, created and given bounds once in init and reused by all three
     * header slots.
     */
    private Drawable mSexMan;
    private Drawable mSexWomen;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.ref_layout)
    RefreshLayout refLayout;

    private LiveRankingAdapter mAdapter;
    /**
     * Rows handed to the adapter, which are the response without its first three entries; the list
     * is cleared and refilled in place, never reassigned, with notifyDataSetChanged after each
     * change.
     */
    private List<LiveRankingDto> mData = new ArrayList<>();
    /**
     * Staging copy of the latest response, used only to take the sublist from index 3 onward.
     */
    private List<LiveRankingDto> mTempData = new ArrayList<>();

    /**
     * Ranking kind read from the arguments and sent unchanged with every request.
     */
    private int type;

    private int dateType = 2; //1日热榜、2周热榜、3人气榜

    @Override
    protected int getViewId() {
        return R.layout.fragment_live_ranking;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Week starts selected to match the default dateType of 2.
        tvWeek.setSelected(true);
        tvDay.setSelected(false);
        tvPopularity.setSelected(false);

        type = getArguments().getInt("type");
        mSexMan = getResources().getDrawable(R.mipmap.icon_girl_boy);
        mSexWomen = getResources().getDrawable(R.mipmap.icon_girl_white);
        // setCompoundDrawables draws a drawable inside its own bounds, so each icon gets its
        // minimum width and height here; without bounds the icons would have zero size.
        mSexMan.setBounds(0, 0, mSexMan.getMinimumWidth(), mSexMan.getMinimumHeight());
        mSexWomen.setBounds(0, 0, mSexWomen.getMinimumWidth(), mSexWomen.getMinimumHeight());

        // The header is inflated with no parent and attached through addHeaderView, so it sits
        // above the adapter's rows and scrolls with them.
        View topThreeView = LayoutInflater.from(getActivity()).inflate(R.layout.vlayout_live_ranking_top_three, null, false);
        listView.addHeaderView(topThreeView);
        mIvHeaderOne = (CircleImageView) topThreeView.findViewById(R.id.iv_header_one);
        mTvNameOne = (TextView) topThreeView.findViewById(R.id.tv_name_one);
        mTvAgeOne = (TextView) topThreeView.findViewById(R.id.tv_age_one);
        mTvStarNumOne = (TextView) topThreeView.findViewById(R.id.tv_starNum_one);

        mIvHeaderTwo = (CircleImageView) topThreeView.findViewById(R.id.iv_header_two);
        mTvNameTwo = (TextView) topThreeView.findViewById(R.id.tv_name_two);
        mTvAgeTwo = (TextView) topThreeView.findViewById(R.id.tv_age_two);
        mTvStarNumTwo = (TextView) topThreeView.findViewById(R.id.tv_starNum_two);
        mLlTwo = (LinearLayout) topThreeView.findViewById(R.id.ll_two);

        mIvHeaderThree = (CircleImageView) topThreeView.findViewById(R.id.iv_header_three);
        mTvNameThree = (TextView) topThreeView.findViewById(R.id.tv_name_three);
        mTvAgeThree = (TextView) topThreeView.findViewById(R.id.tv_age_three);
        mTvStarNumThree = (TextView) topThreeView.findViewById(R.id.tv_starNum_three);
        mLlThree = (LinearLayout) topThreeView.findViewById(R.id.ll_three);
        mAdapter = new LiveRankingAdapter(getActivity(), mData);
        listView.setAdapter(mAdapter);

        // The first load uses the type from the arguments and the week period.
        getData(type, dateType);
    }

    /**
     * Fetches the ranking for the given kind and period, then splits the result between the header
     * (entries 0 to 2) and the adapter (entry 3 onward). The loading tip is shown first; success
     * ends in the empty or content tip, and failure ends in the network error tip.
     */
    private void getData(int type, int dateType) {
        tipLayout.showLoading();
        Http.http.createApi(LiveApi.class)
                .getLiveRankingList(type, dateType)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<LiveRankingDto>>(){
                    @Override
                    public void success(List<LiveRankingDto> liveRankingDto) {
                        // A null list stops the refresh indicator and shows the empty state, and
                        // skips every step below.
                        if (null == liveRankingDto) {
                            onLoad();
                            tipLayout.showEmpty();
                            return;
                        }
                        if (null != liveRankingDto){
                            // With more than three entries, the list rows are everything from
                            // index 3, so a response of 5 gives subList(3, 5), which is 2 rows.
                            // With three or fewer entries the list area is emptied and the header
                            // alone shows them.
                            if (liveRankingDto.size() > 3){
                                mData.clear();
                                mTempData.clear();
                                mTempData.addAll(liveRankingDto);
                                mData.addAll(mTempData.subList(3,mTempData.size()));
                                mAdapter.notifyDataSetChanged();
                            }else{
                                mData.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            // The refresh indicator is stopped before the empty check so that an
                            // empty response does not leave it spinning.
                            onLoad();
                            // An empty list shows the empty tip and returns before the header is
                            // touched, so the header views keep whatever an earlier load put in
                            // them.
                            if (liveRankingDto.size() == 0) {
                                tipLayout.showEmpty();
                                return;
                            } else {
                                tipLayout.showContent();
                            }
                            // One entry fills only slot one; slots two and three become INVISIBLE,
                            // which keeps their space in the row instead of collapsing it as GONE
                            // would.
                            if (liveRankingDto.size() == 1) {
                                mLlTwo.setVisibility(View.INVISIBLE);
                                mLlThree.setVisibility(View.INVISIBLE);
                                GlideUtil.loadAvatarPicture(liveRankingDto.get(0).getAvatar(), mIvHeaderOne);
                                mTvAgeOne.setText(String.valueOf(liveRankingDto.get(0).getAge()));
                                mTvStarNumOne.setText(String.valueOf(liveRankingDto.get(0).getLevel()));
                                mTvNameOne.setText(liveRankingDto.get(0).getNickName());
                                // A sex value of 1 takes the mSexMan icon, and any other value
                                // takes mSexWomen.
                                if (liveRankingDto.get(0).getSex() == 1) {
                                    mTvAgeOne.setCompoundDrawables(mSexMan, null, null, null);
                                } else {
                                    mTvAgeOne.setCompoundDrawables(mSexWomen, null, null, null);
                                }
                            } else if (liveRankingDto.size() == 2) {
                                mLlTwo.setVisibility(View.VISIBLE);
                                mLlThree.setVisibility(View.INVISIBLE);
                                GlideUtil.loadAvatarPicture(liveRankingDto.get(0).getAvatar(), mIvHeaderOne);
                                mTvAgeOne.setText(String.valueOf(liveRankingDto.get(0).getAge()));
                                mTvStarNumOne.setText(String.valueOf(liveRankingDto.get(0).getLevel()));
                                mTvNameOne.setText(liveRankingDto.get(0).getNickName());
                                if (liveRankingDto.get(0).getSex() == 1) {
                                    mTvAgeOne.setCompoundDrawables(mSexMan, null, null, null);
                                } else {
                                    mTvAgeOne.setCompoundDrawables(mSexWomen, null, null, null);
                                }
                                GlideUtil.loadAvatarPicture(liveRankingDto.get(1).getAvatar(), mIvHeaderTwo);
                                mTvAgeTwo.setText(String.valueOf(liveRankingDto.get(1).getAge()));
                                mTvStarNumTwo.setText(String.valueOf(liveRankingDto.get(1).getLevel()));
                                mTvNameTwo.setText(liveRankingDto.get(1).getNickName());
                                if (liveRankingDto.get(1).getSex() == 1) {
                                    mTvAgeTwo.setCompoundDrawables(mSexMan, null, null, null);
                                } else {
                                    mTvAgeTwo.setCompoundDrawables(mSexWomen, null, null, null);
                                }

                            } else {
                                mLlTwo.setVisibility(View.VISIBLE);
                                mLlThree.setVisibility(View.VISIBLE);
                                GlideUtil.loadAvatarPicture(liveRankingDto.get(0).getAvatar(), mIvHeaderOne);
                                mTvAgeOne.setText(String.valueOf(liveRankingDto.get(0).getAge()));
                                mTvStarNumOne.setText(String.valueOf(liveRankingDto.get(0).getLevel()));
                                mTvNameOne.setText(liveRankingDto.get(0).getNickName());
                                if (liveRankingDto.get(0).getSex() == 1) {
                                    mTvAgeOne.setCompoundDrawables(mSexMan, null, null, null);
                                } else {
                                    mTvAgeOne.setCompoundDrawables(mSexWomen, null, null, null);
                                }
                                LogUtil.e("fjdsfls",JsonUtil.toJson(liveRankingDto.get(1).getAvatar()));
                                GlideUtil.loadAvatarPicture(liveRankingDto.get(1).getAvatar(), mIvHeaderTwo);
                                mTvAgeTwo.setText(String.valueOf(liveRankingDto.get(1).getAge()));
                                mTvStarNumTwo.setText(String.valueOf(liveRankingDto.get(1).getLevel()));
                                mTvNameTwo.setText(liveRankingDto.get(1).getNickName());
                                if (liveRankingDto.get(1).getSex() == 1) {
                                    mTvAgeTwo.setCompoundDrawables(mSexMan, null, null, null);
                                } else {
                                    mTvAgeTwo.setCompoundDrawables(mSexWomen, null, null, null);
                                }

                                GlideUtil.loadAvatarPicture(liveRankingDto.get(2).getAvatar(), mIvHeaderThree);
                                mTvAgeThree.setText(String.valueOf(liveRankingDto.get(2).getAge()));
                                mTvStarNumThree.setText(String.valueOf(liveRankingDto.get(2).getLevel()));
                                mTvNameThree.setText(liveRankingDto.get(2).getNickName());
                                if (liveRankingDto.get(2).getSex() == 1) {
                                    mTvAgeThree.setCompoundDrawables(mSexMan, null, null, null);
                                } else {
                                    mTvAgeThree.setCompoundDrawables(mSexWomen, null, null, null);
                                }
                            }

                            // Border width and a distinct color for each slot are applied after
                            // every non-empty load, whichever branch above ran.
                            mIvHeaderOne.setBorderWidth(context.getResources().getDimensionPixelOffset(R.dimen.px5dp));
                            mIvHeaderTwo.setBorderWidth(context.getResources().getDimensionPixelOffset(R.dimen.px5dp));
                            mIvHeaderThree.setBorderWidth(context.getResources().getDimensionPixelOffset(R.dimen.px5dp));
                            mIvHeaderOne.setBorderColor(Color.parseColor("#ffc045"));
                            mIvHeaderTwo.setBorderColor(Color.parseColor("#9ca9c4"));
                            mIvHeaderThree.setBorderColor(Color.parseColor("#ecae6b"));

                            // Each tap listener is replaced on every non-empty load and reads from
                            // that load's list, so a tap opens the profile for the uid at that
                            // slot's index in the most recent response.
                            mIvHeaderOne.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PersonalCenterActivity.openActivity(context, liveRankingDto.get(0).getUid());
                                }
                            });

                            mIvHeaderTwo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PersonalCenterActivity.openActivity(context, liveRankingDto.get(1).getUid());
                                }
                            });

                            mIvHeaderThree.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PersonalCenterActivity.openActivity(context, liveRankingDto.get(2).getUid());
                                }
                            });

                        }
                    }
                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showNetError();
                        refLayout.setRefreshing(false);
                        showToast(msg);
                    }
                });

    }

    /**
     * Stops the refresh indicator after a response; the binding's unbind sets refLayout to null,
     * so after that this method just returns.
     */
    private void onLoad() {
        if (refLayout == null) return;
        if (refLayout.isRefreshing()) refLayout.setRefreshing(false);
        refLayout.setDirection(RefreshLayoutDirection.TOP);
    }

    @Override
    protected void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                getData(type, dateType);
            }
        });

        refLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                getData(type, dateType);
            }

            @Override
            public void onPullUpToRefresh() {

            }
        });
    }

    @OnClick({R.id.tv_day, R.id.tv_week, R.id.tv_popularity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_day:
                if (!tvDay.isSelected()) {
                    tvDay.setSelected(true);
                    tvPopularity.setSelected(false);
                    tvWeek.setSelected(false);
                    dateType = 1;
                }
                break;
            case R.id.tv_week:
                if (!tvWeek.isSelected()) {
                    tvDay.setSelected(false);
                    tvPopularity.setSelected(false);
                    tvWeek.setSelected(true);
                    dateType = 2;
                }
                break;
            case R.id.tv_popularity:
                if (!tvPopularity.isSelected()) {
                    tvPopularity.setSelected(true);
                    tvDay.setSelected(false);
                    tvWeek.setSelected(false);
                    dateType = 3;
                }
                break;
        }

        getData(type,dateType);

    }

    /**
     * Puts type and title into the arguments bundle, and init reads type back from that bundle.
     */
    public static LiveRankingFragment getInstance(int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        LiveRankingFragment fragment = new LiveRankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


}
