/*
 * Shows a list of coupons passed in by the caller, lets the user tick them, and returns the list
 * with each coupon's check flag to the caller. openActivity packs the list into a bundle and
 * starts this screen for a result. onGetBundle restores the list before init builds the adapter
 * and fills it. Row clicks toggle the flag on the coupon objects the adapter holds, and confirm
 * sends that whole list back.
 */
package com.melbelia.wantong.activity.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.wantong.R;
import com.melbelia.wantong.dto.CouponListDto;
import com.library.activity.BaseActivity;
import com.library.adapter.BaseAdapterHelper;
import com.library.adapter.QuickAdapter;
import com.library.utils.BigDecimalUtil;
import com.library.utils.DateUtil;
import com.library.widget.TipLayout;
import com.library.widget.refreshlayout.RefreshLayout;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class UseCouponActivity extends BaseActivity {
    private QuickAdapter<CouponListDto> adapter;
    /**
     * Filled by onGetBundle, which must run before init because init adds this list to the
     * adapter.
     */
    private List<CouponListDto> listDtos;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * The list is cast to Serializable, so a list type that is not Serializable fails here with a
     * ClassCastException; 5 is the request code the caller's result handling must match.
     */
    public static void openActivity(BaseActivity activity,  List<CouponListDto> list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("listDtos", (Serializable) list);
        activity.startForResult(bundle, 5, UseCouponActivity.class);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_use_coupon;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        listDtos = (List<CouponListDto>) bundle.getSerializable("listDtos");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("使用优惠券");
        adapter = new QuickAdapter<CouponListDto>(context, R.layout.item_use_coupon) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final CouponListDto item) {
                // Type 1 and 2 get their own labels; every other type value falls back to the
                // general-coupon label.
                String tag = "";
                if (item.getType() == 1) {
                    tag = "代金券";
                } else if (item.getType() == 2) {
                    tag = "专场券";
                } else {
                    tag = "通用券";
                }
                // Rule type 120 is a percentage discount: the currency symbol is hidden and minus
                // is divided by 10 at one decimal, so minus 85 gives 8.5 and shows as 8.5折.
                if (item.getRuleType() == 120) {
                    helper.setVisible(R.id.tv_money_symbol, View.GONE);
                    String zhe = String.valueOf(BigDecimalUtil.div(Double.valueOf(item.getMinus()).doubleValue(), 10, 1));

                    // A quotient that prints as 8.0 contains ".0", so only the text before it is
                    // kept and 8折 is shown; any other quotient is recomputed and shown whole.
                    helper.setText(R.id.tv_price, String.format("%1$s折", zhe.contains(".0") ? zhe.split("\\.0")[0] : String.valueOf(BigDecimalUtil.div(Double.valueOf(item.getMinus()).doubleValue(), 10, 1))));
                } else {
                    helper.setVisible(R.id.tv_money_symbol, View.VISIBLE);
                    helper.setText(R.id.tv_price, String.format("%1$s", item.getMinus()));
                }
                helper.setText(R.id.tv_type, tag);
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_rule, String.format("满%1$s元可用", item.getFull()));
                helper.setText(R.id.tv_date, String.format("有效期： %1$s-%2$s", DateUtil.parseToString(new Date(item.getBeginDate()), "yyyy.MM.dd"), DateUtil.parseToString(new Date(item.getEndDate()), "yyyy.MM.dd")));
                CheckBox cbSelect = (CheckBox)helper.getView(R.id.cb_select);
                // The box only mirrors the item's flag; changes go through the row click below,
                // not the box itself.
                cbSelect.setChecked(item.isCheck());
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting is refused when another ticked coupon has the same store id,
                        // so at most one coupon per store stays selected; unticking is always
                        // allowed.
                        if (!item.isCheck()) {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                CouponListDto dto = adapter.getData().get(i);
                                if (dto.isCheck() && dto.getStoreId().equals(item.getStoreId())) {
                                    Toast.makeText(context, "同家店铺下的优惠券只能选用一张", Toast.LENGTH_SHORT).show();
                                    // Refreshing redraws the row so its box keeps showing the
                                    // unchanged flag.
                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                            }
                        }
                        // Flips the flag on the adapter's own item, which is what onClick later
                        // returns.
                        item.setCheck(!item.isCheck());
                        adapter.notifyDataSetChanged();

                    }
                });
            }
        };
        listView.setAdapter(adapter);
        adapter.addAll(listDtos);
    }

    @Override
    protected void initListener() {

    }


    /**
     * Returns every coupon, ticked or not, so the caller has to filter on isCheck to find the
     * chosen ones.
     */
    @OnClick(R.id.btn_confirm)
    public void onClick() {
        Intent intent = new Intent();
        intent.putExtra("coupon", (Serializable) adapter.getData());
        finishResult(intent);
    }

    class ChooseCouponDto{
        private String storeId;
        private int position;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
