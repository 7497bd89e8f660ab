/*
 * Shows one order item from the bundled bean and submits an after-sale request for it. init fills
 * the item views and the starting refund amount, and the radio buttons and quantity view keep that
 * amount up to date. The add-photo tile asks for the camera permission, opens the image selector,
 * and takes its picks back in onActivityResult. On confirm the reason is checked, any accepted
 * photos are uploaded first and their URLs joined into goodsImageMore, and then refundReturn sends
 * the request. Whether rlReturns is visible decides the applyType that is sent.
 */
package com.melbelia.wantong.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.api.UserApi;
import com.melbelia.wantong.conast.EventBusConst;
import com.melbelia.wantong.dto.AftermarketDto;
import com.melbelia.wantong.http.Http;
import com.melbelia.wantong.http.RequestCallBack;
import com.melbelia.wantong.utils.AlibabaOssUtils;
import com.melbelia.wantong.widgets.QuantityView;
import com.google.android.flexbox.FlexboxLayout;
import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.dto.MessageEvent;
import com.library.utils.FileUtil;
import com.library.utils.LogUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.library.widget.TipLayout;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

/***
 * 申请售后
 */

public class ApplySaleActivity extends BaseActivity {
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.rb_returns)
    RadioButton rbReturns;
    @BindView(R.id.rb_refund)
    RadioButton rbRefund;
    @BindView(R.id.qv_returns)
    QuantityView qvReturns;
    @BindView(R.id.rl_returns)
    RelativeLayout rlReturns;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.rl_add_photo)
    RelativeLayout rlAddPhoto;
    @BindView(R.id.fl_photo)
    FlexboxLayout flPhoto;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_default_price)
    TextView tvDefaultPrice;
    @BindView(R.id.et_message)
    EditText etMessage;
    /**
     * Set only from the launch bundle in onGetBundle; init and refundReturn dereference it, so the
     * activity must be opened with a bean.
     */
    private AftermarketDto.ItemListBean bean;

    /**
     * The selector's full last selection, passed back as origin so earlier picks stay checked;
     * accepted paths to upload live in addPhotoPathList.
     */
    private ArrayList<String> resultPhotoPathList = new ArrayList<>();
    private List<String> addPhotoPathList = new ArrayList<>();

    private double goodsPrice;
    /**
     * Comma-joined uploaded image URLs sent with the request, or "" when there are no photos.
     */
    private String goodsImageMore = "";

    /**
     * Puts the item under the "bean" key, which onGetBundle reads back.
     */
    public static void openActivity(BaseActivity activity, AftermarketDto.ItemListBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        activity.startActivity(bundle, ApplySaleActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        bean = (AftermarketDto.ItemListBean) bundle.getSerializable("bean");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("申请售后");
        tipLayout.showLoading();
        GlideUtil.loadPicture(bean.getDefaultImage(), ivPicture);
        tvSku.setText(bean.getSpecInfo());
        tvName.setText(bean.getGoodsName());
        tvPrice.setText(StringUtil.to2Decimal(bean.getGoodsStorePrice()));
        tvPriceOld.setText(String.format("¥%1$s", bean.getGoodsStorePrice()));
        tvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvGoodsCount.setText(String.format("x%1$s", bean.getQuantity()));

        // The quantity picker cannot go above the ordered quantity, and confirm uses this max as
        // the count when the returns row is hidden.
        qvReturns.setMaxNum(bean.getQuantity());
        goodsPrice = bean.getGoodsStorePrice();

        // Starts with the full amount, e.g. price 12.5 and quantity 3 give 37.5 before to2Decimal
        // formats it.
        tvRefundPrice.setText(String.format("¥%1$s", StringUtil.to2Decimal(goodsPrice * bean.getQuantity())));
        tipLayout.showContent();

        // For orderState 20 only the refund option is offered: the returns row and its radio are
        // hidden.
        if (bean.getOrderState() == 20) {
            rlReturns.setVisibility(View.GONE);
            rbReturns.setVisibility(View.GONE);
            // performClick checks the refund radio and fires its click listener, which leads to
            // the rb_refund branch of onClick once the bindings are attached.
            rbRefund.performClick();
        }

    }

    @Override
    protected void initListener() {
        // Both directions recompute the amount from the picker's new count, e.g. 2 items at 12.5
        // give 25.
        qvReturns.setCallBack(new QuantityView.CallBack() {
            @Override
            public void add(int num) {
                tvRefundPrice.setText(String.format("¥%1$s", StringUtil.to2Decimal(goodsPrice * num)));
            }

            @Override
            public void sub(int num) {
                tvRefundPrice.setText(String.format("¥%1$s", StringUtil.to2Decimal(goodsPrice * num)));
            }
        });
    }

    @OnClick({R.id.rb_returns, R.id.rb_refund, R.id.rl_add_photo, R.id.btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_returns:
                rlReturns.setVisibility(View.VISIBLE);
                // Uses the picker's current count, since only part of the quantity may be
                // returned.
                tvRefundPrice.setText(String.format("¥%1$s", StringUtil.to2Decimal(goodsPrice * qvReturns.getNum())));
                break;
            case R.id.rb_refund:
                rlReturns.setVisibility(View.GONE);
                tvRefundPrice.setText(String.format("¥%1$s", StringUtil.to2Decimal(goodsPrice * bean.getQuantity())));
                break;
            case R.id.rl_add_photo:
                // Request code 0 must match @PermissionGrant(0) and @PermissionDenied(0), and the
                // proxy maps it to the two handlers below.
                MPermissions.requestPermissions(context, 0, Manifest.permission.CAMERA);
                break;
            case R.id.btn_confirm:

                String message = etMessage.getText().toString();
                if (StringUtil.isEmpty(message)) {
                    showToast("请输入退款原因");
                    return;
                }

                // applyType is 2 when the returns row is visible and 1 when it is hidden, which
                // holds after a refund click or for orderState 20.
                int applyType = 1;
                if (rlReturns.getVisibility() != View.GONE) applyType = 2;
                int returnNum;
                if (applyType == 2) returnNum = qvReturns.getNum();
                else returnNum = qvReturns.getMaxNum();

                // With photos, uploadPicture shows the overlay and calls refundReturn only after
                // the upload succeeds; without them the request goes out directly.
                if (addPhotoPathList.size() != 0) {
                    uploadPicture(applyType, message, returnNum);
                } else {
                    tipLayout.showLoadingTransparent();
                    // Clears URLs left from an earlier upload whose submit failed, so deleted
                    // photos are not sent.
                    goodsImageMore = "";
                    refundReturn(applyType, message, returnNum);
                }


                break;
        }
    }

    @PermissionGrant(0)
    public void requestCameraSuccess() {
        // Allows up to 5 images with a camera entry; the result comes back to onActivityResult
        // under request code 2001.
        MultiImageSelector.create()
                .count(5)
                .showCamera(true)
                .origin(resultPhotoPathList)
                .start(context, 2001);

    }

    @PermissionDenied(0)
    public void requestCameraFailed() {
        showToast("请确定已授予相机使用权限");
    }

    /**
     * Runs with the loading overlay already shown; success posts AFTERMARKET_UPDATA so other
     * screens can refresh, then closes, while failure shows the server message and keeps the form
     * for another try.
     */
    private void refundReturn(int applyType, String message, int returnNum) {
        Http.http.createApi(UserApi.class).refundReturn(bean.getOrderGoodsId(), applyType, message, returnNum, goodsImageMore)
                .compose(applySchedulers()).subscribe(new RequestCallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto result) {
                tipLayout.showContent();
                showToast("提交成功");
                EventBus.getDefault().post(new MessageEvent(EventBusConst.AFTERMARKET_UPDATA));
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
                tipLayout.showContent();
            }
        });
    }

    private LayoutInflater inflater;

    public void uploadPicture(int applyType, String message, int returnNum) {
        tipLayout.showLoadingTransparent();
        // The callback gets the uploaded URLs, or null on failure, in which case the overlay is
        // removed and nothing is submitted.
        AlibabaOssUtils.getInstance().uploadPaths(null, addPhotoPathList, new AlibabaOssUtils.UploadCallback() {
            @Override
            public void complete(List<String> stringList) {
                if (stringList == null) {
                    tipLayout.showContent();
                    showToast("上传图片失败");
                    return;
                }
                goodsImageMore = "";
                for (String picurl : stringList) {
                    // Joins without a leading comma, e.g. urls a, b, c give "a,b,c".
                    goodsImageMore = StringUtil.isEmpty(goodsImageMore) ? picurl : goodsImageMore + "," + picurl;
                }

                LogUtil.e("ApplySaleActivity", "goodsImageMore = " + goodsImageMore);

                refundReturn(applyType, message, returnNum);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selector leaves the current photos as they are.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 2001) {
            // The grid is rebuilt from scratch: all views and accepted paths are dropped, and the
            // add tile is put back as the only child.
            flPhoto.removeAllViews();
            addPhotoPathList.clear();
            flPhoto.addView(rlAddPhoto);
            rlAddPhoto.setVisibility(View.VISIBLE);

            //处理选中结果
            resultPhotoPathList = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < resultPhotoPathList.size(); i++) {
                String photoPath = resultPhotoPathList.get(i);
                try {
                    // A photo whose size cannot be read is skipped, and the loop goes on.
                    double fileSize = FileUtil.formentFileSizeMB(new File(photoPath));
                    // Processing stops at the first photo over 5 MB; photos before it stay in the
                    // grid, and later ones are not added.
                    if (fileSize > 5) {
                        showToast("图片超过5MB，请重新选择");
                        return;
                    }
                    addPhotoView(photoPath);
                    addPhotoPathList.add(photoPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Hides the add tile once the selector returned 5 paths, the same limit as count(5).
            if (resultPhotoPathList.size() >= 5) rlAddPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Each thumbnail is inserted at index 0, so picks A then B show as B, A, then the add tile.
     */
    private void addPhotoView(final String photoPath) {

        if (inflater == null) inflater = LayoutInflater.from(context);
        final View itemView = inflater.inflate(R.layout.item_up_photo, null);
        GlideUtil.loadPicture(photoPath, (ImageView) itemView.findViewById(R.id.iv_photo));
        ImageView ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        flPhoto.addView(itemView, 0);

        // Deleting drops the path from both lists, so it is neither uploaded nor preselected next
        // time, and the add tile is shown again because there is room.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flPhoto.removeView(itemView);
                resultPhotoPathList.remove(photoPath);
                addPhotoPathList.remove(photoPath);
                rlAddPhoto.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_apply_sale;
    }
}
