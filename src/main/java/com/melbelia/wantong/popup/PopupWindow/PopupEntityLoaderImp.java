package com.melbelia.wantong.popup.PopupWindow;

import android.content.Context;
import android.widget.PopupWindow;

import com.melbelia.wantong.listener.OnFilterToViewListener;
import com.melbelia.wantong.widgets.HotelFilter.FilterTabView;

import java.util.List;

public class PopupEntityLoaderImp implements IPopupLoader {
    @Override
    public PopupWindow getPopupEntity(Context context, List data, int currentCall, int position, OnFilterToViewListener onFilterToViewListener, FilterTabView filterTabView) {
        // Stays null for any currentCall outside 0 to 4, and the caller receives that null.
        BasePopupWindow basePopupWindow = null;
        // The codes are 0 rating, 1 distance, 2 price, 3 two-level filter and 4 star level.
        // StarPricePopupWindow is not built here.
        switch (currentCall) {
            case 0: // 评价
                basePopupWindow = new EvalutePopupWindow(context,data,currentCall,position,onFilterToViewListener);
                break;
            case 1://距离
                basePopupWindow = new DistancePopupWindow(context,data,currentCall,position,onFilterToViewListener);
                break;
            case 2://价格
                basePopupWindow = new PricePopupWindow(context,data,currentCall,position,onFilterToViewListener);
                break;
            case 3://筛选
                basePopupWindow = new FilterPopupWindow(context,data,currentCall,position,onFilterToViewListener);
                break;
            case 4://酒店星级
                basePopupWindow = new StarLevelPopupWindow(context,data,currentCall,position,onFilterToViewListener);
                break;
        }
    return basePopupWindow;
    }


}
