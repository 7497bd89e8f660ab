/*
 * Holds a selection flag and a shop name, each with a plain accessor pair.
 */
package com.melbelia.wantong.dto;

public class CartShopDto {
    /**
     * The accessors are isSelect and setSelect, so JavaBeans-style introspection sees a property
     * named select, while field-based mapping sees isSelect.
     */
    private boolean isSelect;
    private String shopName;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
