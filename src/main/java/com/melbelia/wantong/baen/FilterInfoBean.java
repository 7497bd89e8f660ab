/*
 * Describes one filter tab: its label, an int popup type and the HotelFliterBean entries it
 * offers. The constructor fixes all three, and there are no setters.
 */
package com.melbelia.wantong.baen;

import com.melbelia.wantong.activity.hotel.bean.HotelFliterBean;
import java.util.List;

public class FilterInfoBean {
    private String tabName;
    private int popupType;
    private List<HotelFliterBean> filterData;

    public FilterInfoBean(String tabName, int popupType, List<HotelFliterBean> filterData) {
        this.tabName = tabName;
        this.popupType = popupType;
        this.filterData = filterData;
    }

    public String getTabName() {
        return tabName;
    }

    public int getPopupType() {
        return popupType;
    }

    public List<HotelFliterBean> getFilterData() {
        return filterData;
    }
}
