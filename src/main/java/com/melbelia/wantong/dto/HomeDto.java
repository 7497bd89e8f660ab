/*
 * Bundles the content blocks for one screen: a single CenterAdvBean, a single
 * SeckillRemindInfoBean, and four lists of banner, activity, group and seckill entries. The six
 * fields are independent, and each accessor just stores or returns its reference. Any block left
 * unset reads null, so a caller must check each one separately. The nested bean classes are static
 * and hold only Strings, a status int and a long value.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class HomeDto {
        private CenterAdvBean centerAdv;

        private SeckillRemindInfoBean seckillRemindInfo;

        public CenterAdvBean getCenterAdv() {
                return centerAdv;
        }

        public void setCenterAdv(CenterAdvBean centerAdv) {
                this.centerAdv = centerAdv;
        }

        public SeckillRemindInfoBean getSeckillRemindInfo() {
                return seckillRemindInfo;
        }

        public void setSeckillRemindInfo(SeckillRemindInfoBean seckillRemindInfo) {
                this.seckillRemindInfo = seckillRemindInfo;
        }

        /**
         * The list fields are kept by reference, so a list passed to a setter is the same object
         * the getter later returns, and edits to it are visible through both.
         */
        private List<HomeActivityDto> activityGroupInfo;
        private List<BannerAdvBean> bannerAdv;
        private List<HomeGroupDto> groupBuyItemInfo;
        private List<HomeSeckillDto> seckillGoodsItemInfo;

        public List<HomeActivityDto> getActivityGroupInfo() {
                return activityGroupInfo;
        }

        public void setActivityGroupInfo(List<HomeActivityDto> activityGroupInfo) {
                this.activityGroupInfo = activityGroupInfo;
        }

        public List<BannerAdvBean> getBannerAdv() {
                return bannerAdv;
        }

        public void setBannerAdv(List<BannerAdvBean> bannerAdv) {
                this.bannerAdv = bannerAdv;
        }

        public List<HomeGroupDto> getGroupBuyItemInfo() {
                return groupBuyItemInfo;
        }

        public void setGroupBuyItemInfo(List<HomeGroupDto> groupBuyItemInfo) {
                this.groupBuyItemInfo = groupBuyItemInfo;
        }

        public List<HomeSeckillDto> getSeckillGoodsItemInfo() {
                return seckillGoodsItemInfo;
        }

        public void setSeckillGoodsItemInfo(List<HomeSeckillDto> seckillGoodsItemInfo) {
                this.seckillGoodsItemInfo = seckillGoodsItemInfo;
        }

        /**
         * Has the same imageUrl and advUrl fields as BannerAdvBean, minus advTitle, but it is a
         * separate type, so one cannot be passed where the other is expected.
         */
        public static class CenterAdvBean {

                private String imageUrl;
                private String advUrl;

                public String getImageUrl() {
                        return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                        this.imageUrl = imageUrl;
                }

                public String getAdvUrl() {
                        return advUrl;
                }

                public void setAdvUrl(String advUrl) {
                        this.advUrl = advUrl;
                }
        }

        public static class SeckillRemindInfoBean {
                /**
                 * A long, so values past Integer.MAX_VALUE fit. The bean does not count it down
                 * over time; it only holds the value last set.
                 */
                private long countDownTimes;
                private String seckillScreenings;

                /**
                 * A bare int with no constants or checks here, returned exactly as set and 0 until
                 * then.
                 */
                private int seckillStatus;

                public int getSeckillStatus() {
                        return seckillStatus;
                }

                public void setSeckillStatus(int seckillStatus) {
                        this.seckillStatus = seckillStatus;
                }

                public long getCountDownTimes() {
                        return countDownTimes;
                }

                public void setCountDownTimes(long countDownTimes) {
                        this.countDownTimes = countDownTimes;
                }

                public String getSeckillScreenings() {
                        return seckillScreenings;
                }

                public void setSeckillScreenings(String seckillScreenings) {
                        this.seckillScreenings = seckillScreenings;
                }
        }

        /**
         * Each banner entry keeps three Strings; a null advUrl or imageUrl is stored as is, so
         * readers must handle that case.
         */
        public static class BannerAdvBean {
                /**
                 * advTitle : string
                 * advUrl : string
                 * imageUrl : string
                 */

                private String advTitle;
                private String advUrl;
                private String imageUrl;

                public String getAdvTitle() {
                        return advTitle;
                }

                public void setAdvTitle(String advTitle) {
                        this.advTitle = advTitle;
                }

                public String getAdvUrl() {
                        return advUrl;
                }

                public void setAdvUrl(String advUrl) {
                        this.advUrl = advUrl;
                }

                public String getImageUrl() {
                        return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                        this.imageUrl = imageUrl;
                }
        }

}
