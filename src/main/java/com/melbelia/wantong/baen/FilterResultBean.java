/*
 * Carries a filter selection: popup type, name, item id, price position, a list of MulTypeBean
 * selections, a map from Integer keys to selected string lists, and a popup index. Price position,
 * the selection list and popup index have setters but no getters, so only popupType, name, itemId
 * and the map can be read back.
 */
package com.melbelia.wantong.baen;

import java.util.HashMap;
import java.util.List;

public class FilterResultBean {
    private int popupType;
    private String name;
    private int itemId;
    private int pricePositon;
    private List<MulTypeBean> selectList;
    private HashMap<Integer, List<String>> mSecondSelectedMap;
    private int popupIndex;

    public int getPopupType() {
        return popupType;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setPricePositon(int pricePositon) {
        this.pricePositon = pricePositon;
    }

    public void setSelectList(List<MulTypeBean> selectList) {
        this.selectList = selectList;
    }

    public HashMap<Integer, List<String>> getmSecondSelectedMap() {
        return mSecondSelectedMap;
    }

    /**
     * The map is stored by reference, so later changes by the caller show through
     * getmSecondSelectedMap.
     */
    public void setmSecondSelectedMap(HashMap<Integer, List<String>> mSecondSelectedMap) {
        this.mSecondSelectedMap = mSecondSelectedMap;
    }

    public void setPopupIndex(int popupIndex) {
        this.popupIndex = popupIndex;
    }

    public static class MulTypeBean {
        private int itemId;

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }
    }
}
