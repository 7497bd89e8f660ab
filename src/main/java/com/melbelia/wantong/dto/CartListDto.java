/*
 * One store's group of cart lines with its own select flag, which has a setter so it can be
 * toggled apart from the lines' own flags.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class CartListDto {
    private List<CartGoodsDto> cartItems;
    private String storeId;
    private boolean select;
    private String storeName;

    public List<CartGoodsDto> getCartItems() {
        return cartItems;
    }

    public String getStoreId() {
        return storeId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getStoreName() {
        return storeName;
    }
}
