/*
 * Integer codes 0 through 4 for the kinds of filter popup (comment, distance, price, filter and
 * star level), with one distinct value for each kind.
 */
package com.melbelia.wantong.popup;

public class FilterConfig {

    public static final int TYPE_POPWINDOW_COMMENT = 0;
    public static final int TYPE_POPWINDOW_DISTANCE = 1;
    public static final int TYPE_POPWINDOW_PRICE = 2;
    public static final int TYPE_POPWINDOW_FILTER = 3;
    public static final int TYPE_POPWINDOW_STAR_LEVEL = 4;
}
