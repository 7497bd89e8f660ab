/*
 * Shows a profile header from the cached personCenterDto, today's summary figures, a grade badge
 * and a paged community list with a time filter. init fills the header. Only when a cached profile
 * exists, it calls getHttp and getRoles, and it always starts the first search. The isMaker value
 * picks both the summary request (getMember for "0", makerCenter otherwise) and the badge images.
 * search, the refresh listeners and the filter popup share refreshLayout.pageNumber and queryType,
 * so each caller sets them before it calls search. Clicking the reward row opens
 * SetPayPasswordActivity or TwoWithdrawActivity, depending on the cached payment-password flag.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.mine.adapter.MyCommunityAdapter;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.CommonMemberBean;
import com.melbelia.wantong.baen.MakerCenterBean;
import com.melbelia.wantong.dialog.PopupWindowFilter;
import com.melbelia.wantong.dialog.PopupWindowTime;
import com.melbelia.wantong.dto.GetMyCommunityBean;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.StringUtil;
import com.library.activity.BaseActivity;
import com.library.utils.glide.GlideUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OriginalityCenterActivity extends BaseActivity{

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_consume)
    TextView tvConsume;
    @BindView(R.id.tv_integral_new)
    TextView tvIntegralNew;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.grade_layout)
    LinearLayout gradeLayout;
    @BindView(R.id.grade_img)
    ImageView gradeImg;
    @BindView(R.id.earn_layout)
    LinearLayout earnLayout;
    @BindView(R.id.earn_arrow_layout)
    LinearLayout earnArrowLayout;

    /**
     * Time-range popup. Its dismiss callback receives the chosen radio id, which decides queryType
     * and the tvTime label.
     */
    private PopupWindowTime popupWindowTime;
    /**
     * Backing list handed to the adapter. search clears and fills this same instance and then
     * calls notifyDataSetChanged, so it must never be replaced by a new list.
     */
    private List<GetMyCommunityBean.MyCommunityBean> list;
    private MyCommunityAdapter adapter;
    private Map<String, String> params;
    /**
     * Read from the launch bundle. It only chooses the title: 0 gives one title and any other
     * value gives the other.
     */
    private int type;
    private PersonCenterDto userBean;
    /**
     * Last response from makerCenter, stored before its figures are copied into the text views.
     */
    private MakerCenterBean makerCenterBean;
    /**
     * Filter code sent with every search. It starts at 0, the int default, so the first search in
     * init uses the same code as the "all" option.
     */
    private int queryType;

    /**
     * Stores type under the "type" key, which is the same key onGetBundle reads back.
     */
    public static void openActivity(BaseActivity activity, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        activity.startActivity(bundle, OriginalityCenterActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_main_center;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A missing key falls back to 0, so an activity started without openActivity behaves as if
        // type 0 was passed.
        type = bundle.getInt("type",0);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (type==0){
            setTitle("创客中心");
        }else {
            setTitle("社区");
        }
        // The cached profile may be null. In that case the header, summary and badge keep their
        // layout defaults, but the community search below still runs.
        userBean = Hawk.get("personCenterDto");
        if(userBean != null){
            GlideUtil.loadAvatarPicture(userBean.getAvatar(),ivHead);
            tvName.setText(userBean.getNickname());
            // The id is inserted as the first format argument; for example, id 42 shows as
            // "ID:42".
            tvId.setText(String.format("ID:%1$s",userBean.getId()));
        }
        popupWindowTime = new PopupWindowTime(this);
        params = new HashMap<>();
        params.put("pageNumber", String.valueOf(refreshLayout.pageNumber));
        list = new ArrayList<>();
        adapter = new MyCommunityAdapter(this, list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // getHttp and getRoles both dereference userBean, so they are only called behind this null
        // check.
        if (userBean != null) {
            getHttp();
            getRoles();
        }
        search();
    }

    /**
     * isMaker "0" hides both earnings rows and loads the member benefit. Any other value,
     * including unexpected ones, shows the rows and loads the maker-center figures.
     */
    private void getHttp() {
        if (userBean.getIsMaker().equals("0")) {
            earnLayout.setVisibility(View.GONE);
            earnArrowLayout.setVisibility(View.GONE);
            getMember();
        }else {
            earnLayout.setVisibility(View.VISIBLE);
            earnArrowLayout.setVisibility(View.VISIBLE);
            makerCenter();
        }
    }

    /**
     * 创客中心首页
     */

    private void makerCenter() {
        Http.http.createApi(UserApi.class).makerCenter()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MakerCenterBean>() {
                    @Override
                    public void success(MakerCenterBean makerCenterBean) {
                        // The response is kept in the field first; the three counters are then
                        // read back from it.
                        OriginalityCenterActivity.this.makerCenterBean = makerCenterBean;
                        tvOne.setText(OriginalityCenterActivity.this.makerCenterBean.getOrderNumToday());
                        tvTwo.setText(StringUtil.subZeroAndDot(OriginalityCenterActivity.this.makerCenterBean.getIncomeToday()));
                        tvThree.setText(StringUtil.subZeroAndDot(OriginalityCenterActivity.this.makerCenterBean.getShareIncomeToday()));
                    }

                    @Override
                    public void fail(int errorCode, String message) {
                        // Every failure shows the server message. Error code 40001 also deletes
                        // the stored sessionId and opens LoginActivity. finish is not called, so
                        // this activity stays on the back stack.
                        showToast(message);
                        if (errorCode == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    /**
     * 赚钱数据
     */
    private void getMember() {
        Http.http.createApi(UserApi.class).getTodayMemberBenefit()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<CommonMemberBean>() {
                    @Override
                    public void success(CommonMemberBean commonMemberBean) {
                        // Only tvOne and tvThree are filled on this path. Concatenating with ""
                        // turns the value into a String before it reaches setText.
                        tvOne.setText(commonMemberBean.getOrderCount()+"");
                        tvThree.setText(commonMemberBean.getPointStatistics()+"");
                    }

                    @Override
                    public void fail(int errorCode, String message) {
                        showToast(message);
                        if (errorCode == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }
    /**
     * Maps isMaker "0" to "3" onto a background and line-image pair. Any other value hits default
     * and leaves the layout's own images in place.
     */
    private void getRoles() {
        switch (userBean.getIsMaker()){
            case "0":
                gradeLayout.setBackgroundResource(R.mipmap.main_common_img);
                gradeImg.setImageResource(R.mipmap.main_common_line);
                break;
            case "1":
                gradeLayout.setBackgroundResource(R.mipmap.main_guest_img);
                gradeImg.setImageResource(R.mipmap.main_guest_line);
                break;
            case "2":
                gradeLayout.setBackgroundResource(R.mipmap.main_promoter_img);
                gradeImg.setImageResource(R.mipmap.main_promoter_line);
                break;
            case "3":
                gradeLayout.setBackgroundResource(R.mipmap.main_operations_img);
                gradeImg.setImageResource(R.mipmap.main_operations_line);
                break;
            default:
                break;
        }
    }

    /**
     * The request sends the refresh layout's page number and the current queryType, so queryType
     * must be assigned before this call.
     */
    private void search() {
        Http.http.createApi(UserApi.class).myCommunity(refreshLayout.pageNumber, queryType)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<GetMyCommunityBean>() {
                    @Override
                    public void success(GetMyCommunityBean getMyCommunityBean) {
                        // A response without myInfo returns here. The counts, the list and
                        // refreshLayout.onLoad are all skipped for that page.
                        if (getMyCommunityBean.getMyInfo() == null){
                            return;
                        }
                        // The userBean check only gates this step. The value shown is read again
                        // from the Hawk-cached personCenterDto, not taken from userBean.
                        if(userBean != null && userBean.getReward() != null) {
                            tvIntegralNew.setText(StringUtil.subZeroAndDot(((PersonCenterDto) Hawk.get("personCenterDto"))
                                    .getReward()));
                        }
                        tvNumber.setText(StringUtil.subZeroAndDot(getMyCommunityBean.getMyInfo().getTotalNumber()));
                        tvConsume.setText(StringUtil.subZeroAndDot(getMyCommunityBean.getMyInfo().getTotalConsumption()));
                        // Page 1 replaces the whole list; a later page is appended to it.
                        if (refreshLayout.pageNumber == 1) {
                            list.clear();
                        }
                        // Example: page 1 returning 10 items leaves 10 rows. A pull-up then loads
                        // page 2 with 4 items, giving 14 rows and onLoad(4).
                        list.addAll(getMyCommunityBean.getMyCommunity());
                        adapter.notifyDataSetChanged();
                        // onLoad receives the number of items in this page alone, not the list's
                        // total size.
                        refreshLayout.onLoad(getMyCommunityBean.getMyCommunity().size());
                    }

                    @Override
                    public void fail(int errorCode, String message) {
                        // A failure passes -1 to onLoad in place of a page size and leaves the
                        // list unchanged.
                        refreshLayout.onLoad(-1);
                        showToast(message);
                        if (errorCode == 40001){
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Resetting to page 1 makes search clear the list before adding the new results.
                refreshLayout.pageNumber = 1;
                params.put("pageNumber", String.valueOf(refreshLayout.pageNumber));
                search();
            }

            @Override
            public void onPullUpToRefresh() {
                // Advances to the next page, so search appends its results to the rows already
                // shown.
                refreshLayout.pageNumber ++;
                params.put("pageNumber", String.valueOf(refreshLayout.pageNumber));
                search();
            }
        });
        popupWindowTime.setOnDismissListener(new PopupWindowFilter.OnDismissListener() {
            @Override
            public void onDismiss(int id) {
                // Every dismissal resets to page 1, so a filtered result replaces the list.
                // queryType is assigned before search because search reads it. The codes do not
                // follow the radio order: all is 0, last seven days is 1, this month is 2 and last
                // month is 3. An unmatched id still resets the page but sends no request and keeps
                // the label.
                refreshLayout.pageNumber = 1;
                switch (id) {
                    case R.id.rb_all:
                        queryType = 0;
                        search();
                        tvTime.setText("全部");
                        break;
                    case R.id.rb_month:
                        queryType = 2;
                        search();
                        tvTime.setText("本月");
                        break;
                    case R.id.rb_last_days:
                        queryType = 1;
                        search();
                        tvTime.setText("最近七天");
                        break;
                    case R.id.rb_last_month:
                        queryType = 3;
                        search();
                        tvTime.setText("上个月");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ll_integral_new, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_integral_new:
                // The profile is read from Hawk again on each click. After SetPayPasswordActivity
                // stores "1" as the flag, the next click here sees it.
                userBean = Hawk.get("personCenterDto");
                if (userBean == null) {
                    break;
                }
                // A null or "0" flag sends the user to set a password first. Any other value goes
                // to withdrawal; for example, after a successful set the flag is "1", so
                // TwoWithdrawActivity opens.
                if (userBean.getPaymentPassword() == null || userBean.getPaymentPassword().equals("0")) {
                    showToast("请先设置支付密码");
                    startActivity(null,SetPayPasswordActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    // Passes the reward text currently shown, not a fresh value. It stays empty if
                    // no search has filled tvIntegralNew yet.
                    bundle.putString("reward", tvIntegralNew.getText().toString());
                    context.startActivity(bundle, TwoWithdrawActivity.class);
                }
                break;
            case R.id.tv_time:
                // The popup opens anchored below tvTime. The choice is applied later by the
                // dismiss listener set in initListener.
                popupWindowTime.showAsDropDown(tvTime);
                break;
            default:
                break;
        }
    }
}
