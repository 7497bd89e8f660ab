/*
 * Adds no behaviour: the three constructor arguments pass unchanged to the widgets decoration, so
 * any spacing change belongs there.
 */
package com.melbelia.wantong.activity.live.adpter;

/**
 * 直播和招聘列表用的网格等间距，与 widgets 中的同一个类
 */
public class GridSpacingItemDecoration extends com.melbelia.wantong.widgets.GridSpacingItemDecoration {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
