/*
 * Shows a ranked list of fans' contributions for one user. openActivity puts the user id into a
 * bundle, and onGetBundle reads it into userId, which init needs for its single request. init
 * builds the row adapter and loads the data. On success the entries are numbered in the order the
 * server sent them, or the empty view is shown when no entries come back. Tapping a fan's avatar
 * opens that fan's personal center.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dto.FansContributeDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.library.widget.TipLayout;

import java.util.List;

/**
 * 粉丝打赏排行
 */

public class FansPayActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.rl_neverReceive)
    RelativeLayout rlNoData;

    /**
     * Filled once by getData's success callback, which appends without clearing.
     */
    private QuickAdapter<FansContributeDto> adapter;
    private String userId;

    /**
     * The key "userId" must match the key read back in onGetBundle.
     */
    public static void openActivity(BaseActivity activity, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        activity.startActivity(bundle,FansPayActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        userId = bundle.getString("userId");

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_fans_pay;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("粉丝打赏");
        // Each row shows the rank number, totals, nickname and avatar of one FansContributeDto,
        // binding fresh values every time a row view is reused.
        adapter = new QuickAdapter<FansContributeDto>(context, R.layout.item_fans_list_payment) {
            @Override
            protected void convert(BaseAdapterHelper helper, FansContributeDto item) {
                // Only position 0 shows the medal. Rows are recycled, so every other row must set
                // GONE explicitly or a reused first-row view would keep its medal.
                helper.getView(R.id.iv_medal).setVisibility(helper.getPosition()==0?View.VISIBLE:View.GONE);
                ((TextView)helper.getView(R.id.tv_num)).setText(StringUtil.formatConversion(item.getNum()));
                ((TextView)helper.getView(R.id.tv_total)).setText(item.getTotal());
                ((TextView)helper.getView(R.id.tv_integral)).setText(item.getIntegral());
                ((TextView)helper.getView(R.id.tv_nickName)).setText(item.getNickName());
                GlideUtil.loadAvatarPicture(item.getAvatar(), (CircleImageView) helper.getView(R.id.iv_avatar));
                // A new listener is set on each bind, capturing this row's item, so a recycled
                // avatar opens the fan it currently shows.
                helper.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PersonalCenterActivity.openActivity(FansPayActivity.this,item.getUid());
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        getData(userId);
    }

    @Override
    protected void initListener() {

    }

    private void getData(String userId){
        // The loading state stays until one of the two callbacks calls showContent.
        tipLayout.showLoading();
        Http.http.createApi(UserApi.class)
                .getFansContributeList(userId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<FansContributeDto>>(){

                    @Override
                    public void success(List<FansContributeDto> data) {
                        tipLayout.showContent();
                        // An empty response hides the list and shows the no-data view. The empty
                        // list is still passed to adapter.addAll below.
                        if(data.size()==0){
                            rlNoData.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        }else{
                            rlNoData.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            // Ranks start at 1 in response order: a three-entry response gets nums
                            // 1, 2 and 3, which the rows show through StringUtil.formatConversion.
                            int num=1;
                            for (FansContributeDto contributeDto : data ){
                                contributeDto.setNum(num);
                                num++;
                            }
                        }
                        adapter.addAll(data);
                    }
                    @Override
                    public void fail(int code, String msg) {
                        // On failure the loading view is removed and the server message is
                        // toasted. This screen sets no reload action.
                        tipLayout.showContent();
                        showToast(msg);
                    }
                });
    }
}
