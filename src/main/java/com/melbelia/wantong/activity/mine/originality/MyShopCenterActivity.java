/*
 * Shows the user's own store: its logo, name and total income, a two-column grid of its goods, and
 * a share dialog for it. onGetBundle must supply makerCenterBean before init, because the
 * store-detail callback reads its total incomes. init starts getStoreData. Its success fills the
 * header, prepares shareDialog when a cached profile exists, and then calls getStoreGoodsList with
 * the returned detail, since the goods request needs the store id. Grid item clicks come back
 * through myClick, and the title bar's right text opens the share dialog once it exists.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.auth.LoginActivity;
import com.melbelia.wantong.activity.home.GoodsDetailActivity;
import com.melbelia.wantong.activity.mine.adapter.MyShopCenterAdapter;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.MakerCenterBean;
import com.melbelia.wantong.baen.NewShopCenterBean;
import com.melbelia.wantong.dialog.ThirdShareDialog;
import com.melbelia.wantong.dto.HotGoodsDto;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.dto.StoreDetailDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.LogUtils;
import com.melbelia.wantong.utils.MyClicker;
import com.melbelia.wantong.utils.StringUtil;
import com.library.activity.BaseActivity;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyShopCenterActivity extends BaseActivity implements MyClicker {

    @BindView(R.id.iv_img)
    CircleImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Supplied through the launching bundle; only its total incomes are used, in the header.
     */
    private MakerCenterBean makerCenterBean;

    private PersonCenterDto userBean;

    /**
     * Goods shown by the grid. The adapter holds this same list, so it is refilled in place.
     */
    private List<HotGoodsDto> list;
    private MyShopCenterAdapter adapter;
    private ThirdShareDialog shareDialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_shop_center;
    }

    @Override
    protected void onGetBundle(Bundle savedInstanceState) {
        // Stores the bean passed under "makerCenterBean" for use when the store detail arrives.
        makerCenterBean = (MakerCenterBean) savedInstanceState.getSerializable("makerCenterBean");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("进入店铺");
        tvRight.setText("分享");

        userBean = (PersonCenterDto) Hawk.get("personCenterDto");
        list = new ArrayList<>();
        // The activity is passed both as context and as the MyClicker that receives item clicks.
        adapter = new MyShopCenterAdapter(this, this, list);
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(adapter);


        getStoreData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void myClick(View view, int position) {
        // the item's list index is carried in the view tag
        int index = (Integer) view.getTag();
        // The tag index, not the position argument, selects the item, and its item id opens the
        // goods detail screen.
        GoodsDetailActivity.openActivity(context, list.get(index).getItemId());
    }


    private void getStoreData() {
        Http.http.createApi(UserApi.class)
                .getStoreDetail()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<StoreDetailDto>() {
                    @Override
                    public void success(StoreDetailDto dto) {
                        // A null detail stops here, so neither the header, the share dialog nor
                        // the goods list is loaded.
                        if (dto == null) {
                            return;
                        }
                        GlideUtil.loadPicture(dto.getLogo(), ivImg);
                        tvName.setText(dto.getName());
                        // The total is formatted by StringUtil.subZeroAndDot and shown with the
                        // yuan unit suffix " 元".
                        tvTotal.setText(StringUtil.subZeroAndDot(makerCenterBean.getTotalIncomes()) + " 元");

                        // shareDialog stays null until store detail arrives, and also while no
                        // cached profile exists. onViewClicked relies on this to tell the user to wait.
                        if (userBean != null) {
                            shareDialog = new ThirdShareDialog(context);
                            // The share link carries the store id and the member's invitation code
                            // as query parameters; title, content and photo reuse the store name
                            // and logo.
                            shareDialog.shareUrl = "https://www.shop-share.example/share/?storeId=" + dto.getId() + "&memberInvitationCode=" + userBean.getMemberInvitationCode();
                            LogUtils.e("shareUrl=>" + shareDialog.shareUrl);
                            shareDialog.title = "我的闲秀精品店（" + dto.getName() + "）正在营业，特意为您精选过的商品，快进来看看吧！";
                            shareDialog.content = "涵盖线上商城购物，线下衣食住行休闲娱乐，更有直播、小视频体验购物娱乐快感，我将一对一竭诚为您服务！快挑挑看吧！";
                            shareDialog.photoUrl = dto.getLogo();
                        }

                        // The goods request is chained here because it needs dto.getId() as
                        // storeId.
                        getStoreGoodsList(dto);
                    }

                    @Override
                    public void fail(int errCode, String msg) {
                        // A failure here only shows the message; unlike the goods request it has
                        // no login redirect.
                        MyShopCenterActivity.this.showToast(msg);
                    }
                });
    }

    private void getStoreGoodsList(StoreDetailDto dto) {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", dto.getId());

        Http.http.createApi(UserApi.class)
                .storeGoodsList(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<NewShopCenterBean>() {
                    @Override
                    public void success(NewShopCenterBean responseBeans) {

                        // Each success replaces the whole list; this screen has no paging.
                        list.clear();
                        list.addAll(responseBeans.getGoodsList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(int errCode, String msg) {
                        MyShopCenterActivity.this.showToast(msg);
                        // On error code 40001 the saved sessionId is deleted and the login screen
                        // opened.
                        if (errCode == 40001) {
                            Hawk.delete("sessionId");
                            MyShopCenterActivity.this.startActivity(null, LoginActivity.class);
                        }
                    }
                });
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // A null shareDialog means store detail has not arrived yet (or no cached profile
        // exists), so a wait message is shown instead.
        if (shareDialog == null) {
            showToast("正在获取您的店铺信息，请稍等...");
            return;
        }
        shareDialog.show();
    }
}
