/*
 * Process-wide in-memory singleton that holds state shared between screens: the located place
 * name, the hotel calendar's date selection, the live recruiting identity and the current home
 * page. Values are plain fields with no persistence, so they reset when the process restarts.
 */
package com.melbelia.wantong.utils;

import com.melbelia.wantong.baen.SelectPositionBean;

/**
 * 进程内共享的状态：定位到的地点、酒店日历的选择、直播招聘的身份
 */
public class AppAgent {

    private static AppAgent instance;

    /**
     * 定位结果中第一个兴趣点的名称
     */
    private String location;
    /**
     * 酒店入住日期的选择
     */
    private SelectPositionBean selectPositionBean;
    /**
     * 直播招聘的身份（服务端返回，0 为未设置）
     */
    private int type;
    /**
     * 当前所在的主页：1 求职者，2 企业
     */
    private int currentType;

    /**
     * Lazily creates the one shared instance; synchronized so concurrent first calls still get the
     * same object.
     */
    public static synchronized AppAgent getInstance() {
        if (instance == null) {
            instance = new AppAgent();
        }
        return instance;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public SelectPositionBean getSelectPositionBean() {
        return selectPositionBean;
    }

    public void setSelectPositionBean(SelectPositionBean selectPositionBean) {
        this.selectPositionBean = selectPositionBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCurrentType() {
        return currentType;
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }
}
