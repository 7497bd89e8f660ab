/*
 * Holds a MyRecommendDto goods list; the field has no setter, so only code in this class or
 * reflection can assign it.
 */
package com.melbelia.wantong.baen;

import com.melbelia.wantong.dto.MyRecommendDto;
import java.util.List;

public class AllGoodsBean {
    private List<MyRecommendDto> goodsList;

    public List<MyRecommendDto> getGoodsList() {
        return goodsList;
    }
}
