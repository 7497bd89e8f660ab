/*
 * Search result with three lists: goods as GoodsListDto, brands and classes. Each list getter
 * returns the stored reference, which may be null.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class SearchDto {
    private List<GoodsListDto> goodsList;
    private List<BrandsListBean> brandsList;
    private List<ClassListBean> classList;

    public List<GoodsListDto> getGoodsList() {
        return goodsList;
    }

    public List<BrandsListBean> getBrandsList() {
        return brandsList;
    }

    public List<ClassListBean> getClassList() {
        return classList;
    }

    /**
     * Brand entry pairing a display name with a String id.
     */
    public static class BrandsListBean {
        private String brandName;
        private String brandId;

        public String getBrandName() {
            return brandName;
        }

        public String getBrandId() {
            return brandId;
        }
    }

    /**
     * Category entry pairing a name with a String id. The id is text, so it is compared as text.
     */
    public static class ClassListBean {
        private String categoryName;
        private String categoryId;

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategoryId() {
            return categoryId;
        }
    }
}
