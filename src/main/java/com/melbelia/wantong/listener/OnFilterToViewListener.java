/*
 * Callback contract through which a filter popup hands its chosen result, either one bean or a
 * list of beans, back to the hosting view.
 */
package com.melbelia.wantong.listener;

import com.melbelia.wantong.baen.FilterResultBean;

import java.util.List;

public interface OnFilterToViewListener {

    void onFilterToView(FilterResultBean result);

    void onFilterListToView(List<FilterResultBean> result);

}
