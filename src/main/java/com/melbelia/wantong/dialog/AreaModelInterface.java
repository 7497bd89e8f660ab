/*
 * Lets province and city items share one list row by exposing only a display name.
 */
package com.melbelia.wantong.dialog;

/**
 * 地址选择列表的一行：省或市的名字
 */
public interface AreaModelInterface {
    String getName();
}
