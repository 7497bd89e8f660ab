/*
 * Shows the user's ad-sharing earnings and two cash-back product tiles. On init it sends two
 * separate requests through UserApi. The first fills four earnings text views when the server
 * reports state "0". The second picks each tile's image from the hasBuy flag of the first two
 * goods classes. It also reads the cached personal-center record from Hawk to build an invitation
 * share link, which is held in a ThirdShareDialog. The share button opens that dialog, and each
 * tile opens CashBackGoodListActivity with a tier type and a fixed goods class id.
 */
package com.melbelia.wantong.activity.mine.originality;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.baen.ShareLogBean;
import com.melbelia.wantong.dialog.ThirdShareDialog;
import com.melbelia.wantong.dto.AdvertisingInfo;
import com.melbelia.wantong.dto.GoodsClassListDto;
import com.melbelia.wantong.dto.PersonCenterDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class CashBackActivity extends BaseActivity {
    @BindView(R.id.tv_earn_money)
    TextView tvEarnMoney;
    @BindView(R.id.tv_staty_money)
    TextView tvStatyMoney;
    @BindView(R.id.tv_share_days)
    TextView tvShareDays;
    @BindView(R.id.tv_share_money)
    TextView tvShareMoney;
    @BindView(R.id.iv_cashone)
    ImageView ivCashone;
    @BindView(R.id.iv_cashtwo)
    ImageView ivCashtwo;
    /**
     * Holds the latest earnings response; it is assigned only in the success callback of
     * getAdvertisingInfo.
     */
    private AdvertisingInfo advertisingInfo;
    /**
     * Starts as an empty list so it is non-null before the goods class response arrives, then is
     * replaced by that response.
     */
    private List<GoodsClassListDto> goodsList = new ArrayList<>();
    private PersonCenterDto userBean;
    private ThirdShareDialog shareDialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_cash_back;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("广告推广赚收益");
        getAdvertisingInfo();
        getShowGoodsInfo();
        // A PersonCenterDto must already be cached under this key, because its invitation code is
        // appended right away as the tjrId query parameter.
        userBean = Hawk.get("personCenterDto");
        String url = "https://www.shop.example/dist/index.html#/?tjrId=" + userBean.getMemberInvitationCode();
        // The dialog is built once per init, and shareUrl and title are set as plain fields so the
        // share click only has to call show.
        shareDialog = new ThirdShareDialog(context);
        shareDialog.shareUrl = url;
        shareDialog.title = "快抢！超值购物满600返1200！每天都有红包领！";
    }

    //获取分享赚钱信息
    private void getAdvertisingInfo() {
        Http.http.createApi(UserApi.class).getAdvertisingInfo()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<AdvertisingInfo>() {

                    @Override
                    public void success(AdvertisingInfo response) {
                        advertisingInfo = response;
                        // Only state "0" updates the views; any other state leaves the texts the
                        // layout or an earlier response put there.
                        if (advertisingInfo.getState().equals("0")) {
                            tvEarnMoney.setText(advertisingInfo.getAmount());
                            tvStatyMoney.setText(advertisingInfo.getFreeze());
                            tvShareDays.setText(advertisingInfo.getAlreadyShare());
                            tvShareMoney.setText(advertisingInfo.getTodayProfit());
                        }
                    }


                    @Override
                    public void fail(int code, String message) {
                        // Server or network failures only show the message as a toast; the
                        // earnings views keep their current text.
                        showToast(message);
                    }
                });
    }

    private void getShowGoodsInfo() {
        Http.http.createApi(UserApi.class).showGoodsClassList()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<GoodsClassListDto>>() {
                    @Override
                    public void success(List<GoodsClassListDto> response) {
                        goodsList = response;
                        // Indexes 0 and 1 are read without a size check, so the response must hold
                        // at least two entries. List position, not class id, decides which tile
                        // each flag controls.
                        int onehasBuy = response.get(0).getHasBuy();
                        int twohasBuy = response.get(1).getHasBuy();
                        // A hasBuy of 0 shows the cash_part image; any other value, such as 1,
                        // switches the tile to the cash_nopart variant.
                        if (onehasBuy == 0) {
                            ivCashone.setImageResource(R.mipmap.cash_part_one);
                        } else {
                            ivCashone.setImageResource(R.mipmap.cash_nopart_one);
                        }
                        if (twohasBuy == 0) {
                            ivCashtwo.setImageResource(R.mipmap.cash_part_two);
                        } else {
                            ivCashtwo.setImageResource(R.mipmap.cash_nopart_two);
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * One handler serves all three clickable views, telling them apart by id; the generated view
     * binding attaches it.
     */
    @OnClick({R.id.iv_share, R.id.iv_cashone, R.id.iv_cashtwo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                if (shareDialog != null) {
                    shareDialog.show();
                }
                break;
            case R.id.iv_cashone:
                Bundle bundle = new Bundle();
                // The type "1" or "2" tells the list screen which tier was tapped. The
                // goodsClassId is a String but is stored with putSerializable.
                bundle.putString("type", "1");
                bundle.putSerializable("goodsClassId", "6543875145834950001");
                startActivity(bundle, CashBackGoodListActivity.class);
                break;
            case R.id.iv_cashtwo:
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "2");
                bundle2.putSerializable("goodsClassId", "6513875145834950002");
                startActivity(bundle2, CashBackGoodListActivity.class);
                break;
        }
    }

    //保存分享日志
    private void saveShareLog() {
        Http.http.createApi(UserApi.class).saveShareLog()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ShareLogBean>() {
                    @Override
                    public void success(ShareLogBean response) {

                    }

                    @Override
                    public void fail(int code, String message) {
                        showToast(message);
                    }
                });
    }
}
