/*
 * Maps a popup type code from FilterConfig to a new popup of the matching class, passing on the
 * context, data list, code, tab position and listener.
 */
package com.melbelia.wantong.popup.PopupWindow;

import android.content.Context;
import android.widget.PopupWindow;

import com.melbelia.wantong.listener.OnFilterToViewListener;
import com.melbelia.wantong.popup.FilterConfig;
import com.melbelia.wantong.widgets.HotelFilter.FilterTabView;

import java.util.List;

public class PopupEntityLoaderImp implements IPopupLoader {
    @Override
    public PopupWindow getPopupEntity(Context context, List data, int currentCall, int position, OnFilterToViewListener onFilterToViewListener, FilterTabView filterTabView) {
        // Stays null for any currentCall outside FilterConfig's codes, and the caller receives that null.
        BasePopupWindow basePopupWindow = null;
        // StarPricePopupWindow is not built here.
        switch (currentCall) {
            case FilterConfig.TYPE_POPWINDOW_COMMENT: // 评价
                basePopupWindow = new EvalutePopupWindow(context,data,currentCall,position,onFilterToViewListener);
                break;
            case FilterConfig.TYPE_POPWINDOW_DISTANCE://距离
                basePopupWindow = new DistancePopupWindow(context,data,currentCall,position,onFilterToViewListener);
                break;
            case FilterConfig.TYPE_POPWINDOW_PRICE://价格
                basePopupWindow = new PricePopupWindow(context,data,currentCall,position,onFilterToViewListener);
                break;
            case FilterConfig.TYPE_POPWINDOW_FILTER://筛选
                // This popup casts every element of data to SecitonBean, so the caller must pass
                // section rows for this code.
                basePopupWindow = new FilterPopupWindow(context,data,currentCall,position,onFilterToViewListener);
                break;
            case FilterConfig.TYPE_POPWINDOW_STAR_LEVEL://酒店星级
                basePopupWindow = new StarLevelPopupWindow(context,data,currentCall,position,onFilterToViewListener);
                break;
        }
    // Returned as a PopupWindow; PricePopupWindow and StarLevelPopupWindow report one chosen row
    // and close on that click, while FilterPopupWindow gathers several rows and waits for its done
    // button.
    return basePopupWindow;
    }


}
