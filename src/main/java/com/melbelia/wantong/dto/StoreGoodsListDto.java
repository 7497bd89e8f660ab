/*
 * A store header plus its goods list. The header carries the name, id, logo, chat account and a
 * list of adverts, each with an image path and a url.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class StoreGoodsListDto {
    private StoreBean store;
    /**
     * The list of GoodsListDto is returned as stored and may be null.
     */
    private List<GoodsListDto> goodsList;

    public StoreBean getStore() {
        return store;
    }

    public List<GoodsListDto> getGoodsList() {
        return goodsList;
    }

    public static class StoreBean {
        private String storeName;
        private String id;
        private String storeLogo;
        /**
         * Written with the qualified name StoreBean.ShopStoreAdvsBean. That is the same type as
         * the nested class below.
         */
        private List<StoreBean.ShopStoreAdvsBean> shopStoreAdvs;
        private String chatAccount;

        public String getStoreName() {
            return storeName;
        }

        public String getId() {
            return id;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public List<StoreBean.ShopStoreAdvsBean> getShopStoreAdvs() {
            return shopStoreAdvs;
        }

        public String getChatAccount() {
            return chatAccount;
        }

        /**
         * An advert entry pairing an image path with a url. Both are Strings and read-only.
         */
        public static class ShopStoreAdvsBean {
            private String imgPath;
            private String url;

            public String getImgPath() {
                return imgPath;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
