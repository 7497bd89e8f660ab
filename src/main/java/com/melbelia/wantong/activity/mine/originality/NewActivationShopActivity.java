/*
 * Shows a two-column grid of goods fetched from the server for the maker type passed in the launch
 * bundle, topped by a header that opens the gift preview, plus a share dialog opened from the
 * title bar's right-hand text. The list field is handed to the adapter once and then refilled in
 * place when the request succeeds, so the adapter always reads the same list object. Item clicks
 * come back through myClick, which reads the position from the clicked view's tag and opens goods
 * detail for that entry.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.MyClicker;
import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: VIP专区
 */


public class NewActivationShopActivity extends BaseActivity implements MyClicker {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private RecyclerViewHeader mRecyclerViewHeader;
    private List<HotGoodsDto> list;
    private NewOriginalityShopAdapter adapter;
    /**
     * Read from the "type" bundle entry and sent as the only argument of the goods request in
     * init.
     */
    private String makerType;
    private PersonCenterDto userBean;
    private ThirdShareDialog shareDialog;

    @Override
    protected void onGetBundle(Bundle bundle) {
        makerType = bundle.getString("type");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("VIP专区");
        tvRight.setText("分享");
        list = new ArrayList<>();
        // The adapter keeps a reference to this list and uses this activity as its click handler;
        // the success callback changes this same list rather than assigning a new one.
        adapter = new NewOriginalityShopAdapter(this, this, list);
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(adapter);
        mRecyclerViewHeader = RecyclerViewHeader.fromXml(this, R.layout.rv_activation_shop_header);
        mRecyclerViewHeader.attachTo(rvList);
        //跳转预览
        findViewById(R.id.look_btn_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewActivationShopActivity.this, VIPGiftActivity.class));
            }
        });
        // The cached personal-center record supplies the invitation code appended as the tjrId
        // value of the shared link.
        userBean = (PersonCenterDto) Hawk.get("personCenterDto");
        String baseUrl = "https://www.share-host.example/dist/index.html#/?tjrId=" + userBean.getMemberInvitationCode();
        //分享弹框
        shareDialog = new ThirdShareDialog(context);
        shareDialog.shareUrl = baseUrl;
        shareDialog.title = "悦享创客火爆招募中，动动手指就能赚钱，快点跟我一起来吧。";
        shareDialog.content = "悦享涵盖线上商城全品类，线下衣食住行休闲娱乐，成为创客即可免费开店创业、成为主播、发布小视频、代理整个悦享消费链。";
        Http.http.createApi(UserApi.class)
                .maybeLikeGoodsList(makerType)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<HotGoodsDto>>() {
                    @Override
                    public void success(List<HotGoodsDto> hotGoodsDtos) {
                        // Clearing before adding replaces the previous contents instead of
                        // appending to them, and notifyDataSetChanged then redraws the whole grid
                        // from the refreshed list.
                        list.clear();
                        list.addAll(hotGoodsDtos);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        showToast(msg);
                        // Code 40001 drops the stored session id and opens the login screen; any
                        // other code only shows the message.
                        if (code == 40001) {
                            Hawk.delete("sessionId");
                            startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_new_activation_shop;
    }

    @Override
    protected boolean fillInStatusBar() {
        return true;
    }

    @Override
    protected boolean setStatusBarDarkMode() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void myClick(View v, int posi) {
        // The incoming position is ignored and replaced by the value stored in the view's tag, so
        // the adapter must set that tag to the item's index in list; the cast throws if the tag is
        // missing or not an Integer. For example, a tag of 3 opens the detail page for
        // list.get(3).getItemId().
        posi = (int) v.getTag();
        GoodsDetailActivity.openActivity(context, list.get(posi).getItemId());
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                if (shareDialog != null) {
                    shareDialog.show();
                }
                break;
        }
    }
}
