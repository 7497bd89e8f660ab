/*
 * Wraps a HotGoodsDto list that has a getter but no setter.
 */
package com.melbelia.wantong.baen;

import com.melbelia.wantong.dto.HotGoodsDto;
import java.util.List;

public class NewShopCenterBean {
    private List<HotGoodsDto> goodsList;

    public List<HotGoodsDto> getGoodsList() {
        return goodsList;
    }
}
