/*
 * Membership page. init sets up a two-column grid of recommended goods filled by a single
 * maybeLikeGoodsList request, and builds a share dialog from the cached user's invitation code.
 * onResume requests the VIP money info each time the page comes to the front and shows the goods
 * grid and the green-channel image when the maker flag is non-zero. Both requests handle error
 * code 40001 the same way: they delete the cached sessionId and open LoginActivity. The list field
 * is shared by the adapter, the load callback and myClick, and tier buttons open payment or
 * benefits screens.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.home.GoodsDetailActivity;
import com.melbelia.wantong.activity.mine.adapter.NewOriginalityShopAdapter;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dialog.ThirdShareDialog;
import com.melbelia.wantong.dto.HotGoodsDto;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.dto.VipMoneyInfo;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.MyClicker;
import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class VIPGiftActivity extends BaseActivity implements MyClicker {
    @BindView(R.id.vippay_rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.vip_green_channel)
    ImageView iv_Green_channel;//创客

    private List<HotGoodsDto> list;//猜你喜欢商品list
    private VipMoneyInfo vipInfo;//vip支付信息
    private NewOriginalityShopAdapter adapter;//猜你喜欢adapter
    private PersonCenterDto userBean;
    private ThirdShareDialog shareDialog; // 第三方分享
    private RecyclerViewHeader mRecyclerViewHeader;
    /**
     * Passed unchanged as the only argument to maybeLikeGoodsList in init.
     */
    private String makerType = "1";//创客类型

    @Override
    protected void onGetBundle(Bundle savedInstanceState) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        list = new ArrayList<>();
        // The adapter keeps this same list instance, so the success callback can refill it in
        // place and call notifyDataSetChanged without building a new adapter. The activity is
        // passed twice, once as context and once as the MyClicker that receives item clicks.
        adapter = new NewOriginalityShopAdapter(this, this, list);
        // canScrollVertically returns false, so the grid itself never scrolls vertically.
        rvList.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止纵向滑动
            }
        });
        rvList.setAdapter(adapter);

        // Precondition: as in init of the payment screens, a PersonCenterDto must be cached under
        // "personCenterDto", because the invitation code is read from it with no null check.
        userBean = (PersonCenterDto) Hawk.get("personCenterDto");
        // The share link is the fixed page address with the user's invitation code appended as the
        // tjrId query value.
        String url = "https://www.invite-share.example/dist/index.html#/?tjrId=" + userBean.getMemberInvitationCode();
        shareDialog = new ThirdShareDialog(context);
        shareDialog.shareUrl = url;
        shareDialog.title = "闲秀创客火爆招募中，动动手指就能赚钱，快点跟我一起来吧。";
        shareDialog.content = "闲秀涵盖线上商城全品类，线下衣食住行休闲娱乐，成为创客即可免费开店创业、成为主播、发布小视频、代理整个闲秀消费链。";
        Http.http.createApi(UserApi.class)
                .maybeLikeGoodsList(makerType)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<HotGoodsDto>>() {
                    @Override
                    public void success(List<HotGoodsDto> hotGoodsDtos) {
                        // Clearing before addAll means a repeated success replaces the items
                        // instead of appending duplicates.
                        list.clear();
                        list.addAll(hotGoodsDtos);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        // Error code 40001 drops the cached sessionId and opens LoginActivity. Any
                        // other code only shows the toast.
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

    @Override
    protected int getViewId() {
        return R.layout.activity_vip_gift;
    }

    @Override
    public void myClick(View v, int position) {//打开商品详情
        // The index comes from the view's tag, not the position parameter, so the adapter must
        // store an Integer index into list as each item's tag.
        int postion = (int) v.getTag();
        GoodsDetailActivity.openActivity(context, list.get(postion).getItemId());
    }

    /**
     * Each id is listed here and bound in the view binding, and the switch below handles each one.
     * Upgrade buttons call VipPaymentActivity.openActivity with an amount and type pair:
     * vip_upgrade39 sends 398 and 1, vip_upgrade19 sends 1980 and 2, and vip_upgrade2w sends 20000
     * and 3. Each layout_vip_upgrade id shares a case with its vip_equities id, so tapping the row
     * or its benefits button opens the same screen.
     */
    @OnClick({R.id.vip_upgrade39, R.id.vip_upgrade2w, R.id.vip_equities39, R.id.vip_equities2w, R.id.vip_upgrade19,
            R.id.vip_equities19, R.id.tv_right, R.id.vip_green_channel,R.id.layout_vip_upgrade2w,R.id.layout_vip_upgrade19,R.id.layout_vip_upgrade39})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vip_upgrade39:
                VipPaymentActivity.openActivity(this, 398, 1);
                break;
            case R.id.vip_upgrade2w:
                VipPaymentActivity.openActivity(this, 20000, 3);
                break;
            case R.id.layout_vip_upgrade2w:
            case R.id.vip_equities2w:
                startActivity(new Intent(this, VipEquities2wActivity.class));
                break;
            case R.id.layout_vip_upgrade19:
            case R.id.vip_equities19:
                startActivity(new Intent(this, VipEquities19Activity.class));
                break;
            case R.id.layout_vip_upgrade39:
            case R.id.vip_equities39:
                startActivity(new Intent(this, VipEquities398Activity.class));
                break;
            case R.id.vip_upgrade19:
                VipPaymentActivity.openActivity(this, 1980, 2);
                break;
            case R.id.vip_green_channel:
                startActivity(new Intent(this, VipGreenChannelActivity.class));
                break;
            case R.id.tv_right:
                // shareDialog is built in init, so the null check only matters if tv_right is
                // clicked before init has run.
                if (shareDialog != null) {
                    shareDialog.show();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first start, so the visibility reflects the
        // latest server reply each time the page returns to the front.
        Http.http.createApi(UserApi.class)
                .vipMoneyInfo()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<VipMoneyInfo>() {
                    @Override
                    public void success(VipMoneyInfo vipMoneyInfo) {
                        vipInfo = vipMoneyInfo;
                        // Views are only switched to VISIBLE here and never hidden again, so a
                        // later reply with a zero flag leaves them as they were.
                        if (vipInfo.getIsMaker() != 0) {
                            rvList.setVisibility(View.VISIBLE);
                            iv_Green_channel.setVisibility(View.VISIBLE);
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
    protected boolean fillInStatusBar() {
        return true;
    }
}
