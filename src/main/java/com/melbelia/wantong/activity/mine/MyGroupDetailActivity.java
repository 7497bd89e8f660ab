/*
 * Shows the details of one group-buy order. The order id and activity id read from the launch
 * bundle are the parameters of a UserApi request. Its MyGroupDetailDto fills the bound views, sets
 * the status layout and adds one avatar slot per group place to the flexbox. The first load runs
 * from init, and the TipLayout reload handler sends the same request again after a failure. The
 * fetched share URL is handed to the share dialog that the blue button opens.
 */
package com.melbelia.wantong.activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.dialog.ThirdShareDialog;
import com.melbelia.wantong.dto.MyGroupDetailDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.widgets.TimeWrapDayView;
import com.google.android.flexbox.FlexboxLayout;
import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.library.widget.TipLayout;

public class MyGroupDetailActivity extends BaseActivity {
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.ll_join_success_picture)
    LinearLayout llJoinSuccessPicture;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.time_wrap)
    TimeWrapDayView timeWrap;
    @BindView(R.id.ll_default_time)
    LinearLayout llDefaultTime;
    @BindView(R.id.tv_lack_num)
    TextView tvLackNum;
    @BindView(R.id.flexboxLayout)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.btn_blue)
    Button btnBlue;
    @BindView(R.id.tv_lack_start)
    TextView tvLackStart;
    @BindView(R.id.tv_lack_end)
    TextView tvLackEnd;

    /**
     * Both default to an empty string when missing from the bundle, and every load sends them
     * unchanged.
     */
    private String orderId, activityId;
    /**
     * Created in init; addGroupPeopleView inflates each avatar slot with it.
     */
    private LayoutInflater inflater;
    /**
     * Created once in init; shareUrl on it is only set inside the success callback of
     * myGroupDetails.
     */
    private ThirdShareDialog shareDialog;

    /**
     * The keys written here must match the ones onGetBundle reads.
     */
    public static void openActivity(BaseActivity activity, String orderId, String activityId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("activityId", activityId);
        activity.startActivity(bundle, MyGroupDetailActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_group_detail;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // The two-argument Bundle.getString returns the default when the key is absent, so these
        // fields are not left null by a missing extra.
        orderId = bundle.getString("orderId", "");
        activityId = bundle.getString("activityId", "");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("拼团详情");
        // The inflater and the dialog must exist before the request starts, because the success
        // callback uses both.
        inflater = LayoutInflater.from(context);
        shareDialog = new ThirdShareDialog(context);
        myGroupDetails();
    }

    @Override
    protected void initListener() {
        // A retry from the error state runs the full load again with the same ids.
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                myGroupDetails();
            }
        });
    }

    @OnClick(R.id.btn_blue)
    public void onClick(View v) {
        // Only btn_blue is routed here, through the binding's click listener.
        switch (v.getId()) {
            case R.id.btn_blue:
                shareDialog.show();
                break;
        }
    }

    private void myGroupDetails() {
        // The loading state is replaced by showContent once all views are filled on success, or by
        // showNetError on failure.
        tipLayout.showLoading();
        Http.http.createApi(UserApi.class).myGroupDetails(orderId, activityId)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MyGroupDetailDto>() {
                    @Override
                    public void success(MyGroupDetailDto myGroupDetailDto) {
                        // Stored before the status switch, so the dialog gets the URL whatever the
                        // order state is.
                        shareDialog.shareUrl = myGroupDetailDto.getShareUrl();
                        // orderType 1 is in progress, 2 is a full group, and any other value falls
                        // to the failed layout.
                        switch (myGroupDetailDto.getOrderType()) {
                            case 1:
                                tvStatus.setTextColor(getResources().getColor(R.color.view_color_43));
                                tvStatus.setText("进行中");
                                llDefaultTime.setVisibility(View.VISIBLE);
                                btnBlue.setVisibility(View.VISIBLE);
                                tvLackStart.setText("还差");
                                // The count still missing is the group size minus the number of
                                // member avatars: size 5 with 2 avatars shows "3". Appending ""
                                // turns the int into text, because setText(int) would read it as a
                                // resource id.
                                tvLackNum.setText(myGroupDetailDto.getRestrictionNum() - myGroupDetailDto.getMemberHeardImgs().size() + "");
                                tvLackEnd.setText("人，邀请好友参团吧~");
                                break;
                            case 2:
                                tvStatus.setTextColor(getResources().getColor(R.color.view_color_43));
                                tvStatus.setText("拼团成功");
                                llDefaultTime.setVisibility(View.GONE);
                                btnBlue.setVisibility(View.GONE);
                                tvLackStart.setText("参团");
                                // A full group shows the whole group size instead of a difference.
                                tvLackNum.setText(myGroupDetailDto.getRestrictionNum() + "");
                                tvLackEnd.setText("人，团购人数已满");
                                break;
                            default:
                                // Only the failed state uses the other text color; states 1 and 2
                                // share one.
                                tvStatus.setTextColor(getResources().getColor(R.color.view_color_99));
                                tvStatus.setText("拼团失败");
                                llDefaultTime.setVisibility(View.GONE);
                                btnBlue.setVisibility(View.GONE);
                                tvLackStart.setText("还差");
                                tvLackNum.setText(myGroupDetailDto.getRestrictionNum() - myGroupDetailDto.getMemberHeardImgs().size() + "");
                                tvLackEnd.setText("人");
                                break;
                        }
                        tvOrderNumber.setText(myGroupDetailDto.getOrderSn());
                        tvGoodsName.setText(myGroupDetailDto.getGoodsName());
                        tvPrice.setText(StringUtil.to2Decimal(myGroupDetailDto.getActivityPrice()));
                        // %1$s formats the int group size as text inside the label.
                        tvPeopleNum.setText(String.format("%1$s人团", myGroupDetailDto.getRestrictionNum()));
                        tvSales.setText(String.format("已团%1$s件", myGroupDetailDto.getSoldGoodsNum()));

                        GlideUtil.loadPicture(myGroupDetailDto.getGoodsImage(), ivPicture);

                        tvName.setText(myGroupDetailDto.getMemberName());
                        tvPhoneNumber.setText(myGroupDetailDto.getPhone());
                        tvAddress.setText(myGroupDetailDto.getAddress());

                        // One slot per group place; slots without a member avatar show the placeholder
                        for (int i = 0; i < myGroupDetailDto.getRestrictionNum(); i++) {
                            // Only the first slot gets the captain tag.
                            if (i == 0) {
                                // get(i) throws once i passes the end of the avatar list, and the
                                // catch turns that into an empty URL, i.e. a placeholder. With
                                // size 3 and 1 avatar, slot 0 shows that avatar with the captain
                                // tag and slots 1 and 2 show placeholders.
                                try {
                                    addGroupPeopleView(true, myGroupDetailDto.getMemberHeardImgs().get(i));
                                } catch (Exception e) {
                                    addGroupPeopleView(true, "");
                                }
                            } else {
                                try {
                                    addGroupPeopleView(false, myGroupDetailDto.getMemberHeardImgs().get(i));
                                } catch (Exception e) {
                                    addGroupPeopleView(false, "");
                                }
                            }
                        }

                        // Content is shown only after every field, slot and the timer have been
                        // set.
                        timeWrap.start(myGroupDetailDto.getTimes());
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // The server message is shown first, then the error layout that offers the
                        // reload.
                        showToast(msg);
                        tipLayout.showNetError();
                    }
                });
    }

    /**
     * Inflating with a null parent skips the item root's layout_ attributes. addView then gives
     * the view FlexboxLayout's default params.
     */
    private void addGroupPeopleView(boolean isCaptain, String avatarUrl) {
        View view = inflater.inflate(R.layout.item_participate_group_people, null);
        CircleImageView civ_avatar = view.findViewById(R.id.iv_avatar);
        TextView tv_captain = view.findViewById(R.id.tv_captain);
        if (isCaptain) {
            tv_captain.setVisibility(View.VISIBLE);
        } else {
            tv_captain.setVisibility(View.GONE);
        }

        // An empty URL, as passed for unfilled slots, loads the local mipmap placeholder instead
        // of a remote image.
        if (!StringUtil.isEmpty(avatarUrl)) {
            GlideUtil.loadPicture(avatarUrl, civ_avatar);
        } else {
            GlideUtil.loadPicture(R.mipmap.icon_picture_q, civ_avatar);
        }
        // Views are appended in call order, so slot order follows the loop index.
        flexboxLayout.addView(view);
    }
}
