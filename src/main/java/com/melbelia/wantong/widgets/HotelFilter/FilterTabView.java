/*
 * Builds a horizontal bar of equal-width tabs, each of which opens a filter popup below the bar;
 * PopupEntityLoaderImp creates the popup from the tab's data and popup type. Only one popup is
 * tracked at a time, in mShowingPopup and mShowingTab. Clicking the open tab again closes it, and
 * clicking another tab closes the current popup first. The popup reports choices back through
 * OnFilterToViewListener, and the label of the tab that is open is replaced with the chosen name.
 */
package com.melbelia.wantong.widgets.HotelFilter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.baen.FilterResultBean;
import com.melbelia.wantong.listener.OnFilterToViewListener;
import com.melbelia.wantong.popup.PopupWindow.PopupEntityLoaderImp;

import java.util.List;

/**
 * 酒店列表的筛选栏：一行等宽的筛选项，点击弹出该项的筛选弹窗（按弹窗类型由 PopupEntityLoaderImp 创建），
 * 再次点击收起；选好后筛选项显示所选的名称
 */
public class FilterTabView extends LinearLayout implements OnFilterToViewListener {

    private final PopupEntityLoaderImp mPopupLoader = new PopupEntityLoaderImp();
    private PopupWindow mShowingPopup;
    private TextView mShowingTab;

    public FilterTabView(Context context) {
        this(context, null);
    }

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 加一个筛选项：名称、弹窗的数据、弹窗类型（见 FilterConfig）和它在筛选栏里的位置
     */
    public void addItem(String tabName, final List data, final int popupType, final int position) {
        final TextView tab = new TextView(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        tab.setPadding(0, padding, 0, padding);
        tab.setGravity(Gravity.CENTER);
        tab.setText(tabName + " ▾");
        tab.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_33));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before dismissPopup, because the dismiss listener clears mShowingTab and
                // the comparison would no longer see this tab.
                boolean sameTab = mShowingTab == tab;
                dismissPopup();
                if (sameTab) {
                    return;
                }
                // This view is passed for both listener arguments; when no popup comes back, the
                // tab stays uncoloured and nothing is tracked.
                PopupWindow popup = mPopupLoader.getPopupEntity(getContext(), data, popupType, position, FilterTabView.this, FilterTabView.this);
                if (popup == null) {
                    return;
                }
                tab.setTextColor(ContextCompat.getColor(getContext(), R.color.filter_color_main));
                // Every dismissal restores the tab colour, but the tracked state is cleared only
                // while this tab is still the tracked one.
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tab.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_33));
                        if (mShowingTab == tab) {
                            mShowingTab = null;
                            mShowingPopup = null;
                        }
                    }
                });
                // Tracking is set before the popup shows, so later clicks and result callbacks
                // find this tab.
                mShowingPopup = popup;
                mShowingTab = tab;
                popup.showAsDropDown(FilterTabView.this);
            }
        });
        // Width 0 with weight 1 gives every tab an equal share of the bar.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private void dismissPopup() {
        if (mShowingPopup != null) {
            mShowingPopup.dismiss();
        }
    }

    @Override
    public void onFilterToView(FilterResultBean result) {
        // 弹窗先回调再关闭，此时展开的就是选择所在的筛选项
        if (mShowingTab != null && !TextUtils.isEmpty(result.getName())) {
            // The arrow suffix is added again because setText replaces the whole label.
            mShowingTab.setText(result.getName() + " ▾");
        }
    }

    @Override
    public void onFilterListToView(List<FilterResultBean> result) {
        // Each result goes through onFilterToView, so all non-empty names land on the same open
        // tab and the last one is what stays.
        for (FilterResultBean bean : result) {
            onFilterToView(bean);
        }
    }
}
