/*
 * Binds each crowdfunding item to its row. It shows the title, a progress bar and the target and
 * share figures. It also lists up to four price remarks split from one comma-separated string and
 * shows a success date when one is set. It registers the buy button as a child click so the
 * hosting list's child-click listener receives it.
 */
package com.melbelia.wantong.activity.CrowdFunding.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.wantong.R;
import com.melbelia.wantong.activity.CrowdFunding.bean.CrowdFundingBean;
import com.library.utils.DateUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class CrowdListAdapter extends BaseQuickAdapter<CrowdFundingBean, BaseViewHolder> {
    public CrowdListAdapter(int layoutResId, @Nullable List<CrowdFundingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CrowdFundingBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        ProgressBar progressBar = helper.getView(R.id.pgb_crowd);
        // The progress bar is set to the percentage value times 100, truncated; for example, 0.355
        // gives 35. The label beside it shows the raw value followed by a percent sign.
        progressBar.setProgress(Double.valueOf(item.getCrowdPercentage() * 100).intValue());
        helper.setText(R.id.tv_percent, item.getCrowdPercentage() + "%");
        helper.setText(R.id.tv_remain_days, String.format(mContext.getResources().getString(R.string.remain_day), item.getCrowdRemain()));
        // Share counts follow the same rules as the fragment's purchase limit: target price
        // divided by unit price, and current units divided by units per share, each guarded
        // against a zero divisor.
        int totalNum = item.getCrowdUnitPrice() != 0 ? (int) (item.getCrowdTargetPrice() / item.getCrowdUnitPrice()) : 0;
        int currentNum = 0;
        if (item.getCrowdUnitNumber() != 0) {
            currentNum = item.getCrowdCurrentNumber() / item.getCrowdUnitNumber();
        }
        helper.setText(R.id.tv_crowd_target_money, String.format(mContext.getResources().getString(R.string.crowd_target_money), StringUtil.to2Decimal(item.getCrowdTargetPrice())));
        helper.setText(R.id.tv_target_quanlity, String.format(mContext.getResources().getString(R.string.crowd_target_quanlity), item.getCrowdTargetNumber()));
        helper.setText(R.id.tv_target_fen, String.format(mContext.getResources().getString(R.string.crowd_taget_fen), totalNum));
        helper.setText(R.id.tv_crowd_price, String.format(mContext.getResources().getString(R.string.crowd_price), StringUtil.to2Decimal(item.getCrowdUnitPrice())));
        helper.setText(R.id.tv_crowd_quanlity, String.format(mContext.getResources().getString(R.string.crowd_quanlity), item.getCrowdUnitNumber()));
        helper.setText(R.id.tv_crowd_current_number, String.format(mContext.getResources().getString(R.string.current_number), currentNum));
        helper.setText(R.id.tv_accout, "/" + (totalNum) + "份");

        GlideUtil.loadRoundPicture(item.getImage(), (ImageView) helper.getView(R.id.img_goods));

        // Rows are recycled, so the remark texts are blanked and the optional third and fourth
        // views are hidden before this item's values are applied.
        helper.setText(R.id.tv_text1, "").setText(R.id.tv_text2, "");
        helper.getView(R.id.tv_text3).setVisibility(View.GONE);
        helper.getView(R.id.tv_text4).setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getGoodsPriceRemark())) {
            // Spaces are stripped and full-width commas are turned into ASCII commas so both
            // separators split alike. For example, "a，b, c" becomes "a,b,c", giving three parts.
            String goodsPriceRemark = item.getGoodsPriceRemark().trim().replace(" ", "");
            if (goodsPriceRemark.contains(",") || goodsPriceRemark.contains("，")) {
                String newStr = goodsPriceRemark.replace("，", ",");
                List<String> priceRemark = Arrays.asList(newStr.split(","));

                // With a single part, as after splitting "a," (split drops trailing empty
                // strings), the second text stays empty.
                helper.setText(R.id.tv_text2, priceRemark.size() > 1 ? priceRemark.get(1) : "");
                helper.setText(R.id.tv_text1, priceRemark.get(0));

                if (priceRemark.size() >= 3) {
                    helper.getView(R.id.tv_text3).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_text3, priceRemark.get(2));
                }

                // The fourth view is shown only when there are exactly four parts; any parts
                // beyond four are not displayed.
                if(priceRemark.size() == 4) {
                    helper.getView(R.id.tv_text4).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_text4, priceRemark.get(3));
                }

            } else {
                helper.setText(R.id.tv_text1, goodsPriceRemark);
            }
        }

        // Registers the buy button so a tap on it reaches the adapter's child-click listener
        // instead of the row-click listener.
        helper.addOnClickListener(R.id.tv_crowd);
        // A nonzero update time marks a finished campaign. Its date is shown as year-month-day;
        // otherwise the success row is hidden and cleared.
        if (item.getCrowdUpdateTime() != 0L) {
            helper.getView(R.id.tv_text_success).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_success_time, DateUtil.parseToString(new Date(item.getCrowdUpdateTime()), "yyyy-MM-dd"));
        } else {
            helper.getView(R.id.tv_text_success).setVisibility(View.GONE);
            helper.setText(R.id.tv_success_time, "");
        }


    }
}
