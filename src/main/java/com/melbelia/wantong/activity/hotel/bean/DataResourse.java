/*
 * Builds fixed sample data for the hotel filter and comment screens from string-array resources
 * and literals. The static methods are independent, hold no state and return a new list on each
 * call. getSectionList flattens three resource arrays into a list of headers, each followed by its
 * children. getAreas builds a two- or three-level area tree with generated names. The condition
 * methods each pair a sort code with a label string.
 */
package com.melbelia.wantong.activity.hotel.bean;

import android.content.Context;

import com.melbelia.wantong.R;
import com.melbelia.wantong.baen.CommentEntity;
import com.melbelia.wantong.baen.FilterAreaEntity;
import com.melbelia.wantong.baen.FilterBean;
import com.melbelia.wantong.baen.SecitonBean;

import java.util.ArrayList;
import java.util.List;

public class DataResourse {

    /**
     * Takes only the first five entries of the comment array. The array must hold at least five
     * strings, or indexing throws ArrayIndexOutOfBoundsException.
     */
    public static List<CommentEntity> getComments(Context context) {
        String[] strings = context.getResources().getStringArray(R.array.comment);

        List<CommentEntity> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            CommentEntity comment = new CommentEntity();
            comment.setName(strings[i]);

            list.add(comment);
        }
        return list;
    }

    /**
     * Returns one flat list in which each filter type gives a header entry with its title,
     * followed by one entry per child. Group 0 takes its children from hotelType, group 1 from
     * theme and group 2 from bedType. Any further filter types get a header with no children.
     * Example: three filter types with 2, 3 and 4 children yield 3+2+3+4 = 12 entries.
     */
    public static List<SecitonBean> getSectionList(Context ctx) {
        String[] filterType = ctx.getResources().getStringArray(R.array.filterType);
        String[] hotelType = ctx.getResources().getStringArray(R.array.hotelType);
        String[] theme = ctx.getResources().getStringArray(R.array.theme);
        String[] bedType = ctx.getResources().getStringArray(R.array.bedType);
        List<FilterBean.GroupBean> groupBeans = new ArrayList<>();
        for (int i = 0; i < filterType.length; i++) {
            FilterBean.GroupBean groupBean = new FilterBean.GroupBean();
            groupBean.setTitle(filterType[i]);
            List<FilterBean.GroupBean.ChildInfoBean> childInfoBeans = new ArrayList<>();
            if (i == 0) {
                for (int j = 0; j < hotelType.length; j++) {
                    FilterBean.GroupBean.ChildInfoBean childInfo = new FilterBean.GroupBean.ChildInfoBean();
                    childInfo.setTitle(hotelType[j]);
                    childInfoBeans.add(childInfo);
                }
            } else if (i == 1) {
                for (int j = 0; j < theme.length; j++) {
                    FilterBean.GroupBean.ChildInfoBean childInfo = new FilterBean.GroupBean.ChildInfoBean();
                    childInfo.setTitle(theme[j]);
                    childInfoBeans.add(childInfo);
                }
            } else if (i == 2) {
                for (int j = 0; j < bedType.length; j++) {
                    FilterBean.GroupBean.ChildInfoBean childInfo = new FilterBean.GroupBean.ChildInfoBean();
                    childInfo.setTitle(bedType[j]);
                    childInfoBeans.add(childInfo);
                }
            }

            groupBean.setChildList(childInfoBeans);
            groupBeans.add(groupBean);

        }
        List<SecitonBean> secitonBeans = new ArrayList<>();
        for (int i = 0; i < groupBeans.size(); i++) {
            secitonBeans.add(new SecitonBean(true, groupBeans.get(i).getTitle()));
            int size = groupBeans.get(i).getChildList().size();
            for (int j = 0; j < size; j++) {
                FilterBean.GroupBean.ChildInfoBean item = groupBeans.get(i).getChildList().get(j);
                // Each child stores its group index as parent id, so a selected child can be
                // traced back to its header after the list is flattened.
                item.setParentId(i);
                secitonBeans.add(new SecitonBean(item));
            }
        }
        return secitonBeans;
    }


    /**
     * Each landmark type becomes a top-level entity whose id is its index, with six generated
     * children of item type 2 and ids 0 to 5. Only the landmark at index 3 gives its children item
     * type 1, plus five third-level areas each with ids 0 to 4. Names join the parent index and
     * the item's own index around a fixed label. The third level appears only if the array has at
     * least four entries.
     */
    public static List<FilterAreaEntity> getAreas(Context ctx) {
        String[] landmarkType = ctx.getResources().getStringArray(R.array.landmarkType);
        List<FilterAreaEntity> allAreaBeans = new ArrayList<>();
        for (int i = 0; i < landmarkType.length; i++) {
            FilterAreaEntity entity = new FilterAreaEntity();
            entity.setId(i);
            entity.setName(landmarkType[i]);
            List<FilterAreaEntity> areaBeanList = new ArrayList<>();
            for (int j = 0; j < 6; j++) {
                FilterAreaEntity itemBean = new FilterAreaEntity();
                itemBean.setItemType(2);
                itemBean.setId(j);
                itemBean.setName(i + "子地区" + j);
                if (i == 3) {
                    itemBean.setItemType(1);
                    List<FilterAreaEntity> smallAreaList = new ArrayList<>();
                    for (int k = 0; k < 5; k++) {
                        FilterAreaEntity smallAreaBean = new FilterAreaEntity();
                        smallAreaBean.setId(k);
                        smallAreaBean.setName(j + "三级地区" + k);
                        smallAreaList.add(smallAreaBean);
                    }
                    itemBean.setChildAreas(smallAreaList);
                }
                areaBeanList.add(itemBean);
            }
            entity.setChildAreas(areaBeanList);
            allAreaBeans.add(entity);
        }
        return allAreaBeans;
    }

    /**
     * Six ranges are given as min, max and label. The first range has an empty min and the last an
     * empty max. Adjacent ranges share a boundary, e.g. 150 is the max of the first and the min of
     * the second.
     */
    public static List<PriceBean> getPrices(Context ctx) {
        List<PriceBean> priceBeans = new ArrayList<>();
        priceBeans.add(new PriceBean("", "150", "150以下"));
        priceBeans.add(new PriceBean("150", "200", "150-200"));
        priceBeans.add(new PriceBean("200", "250", "200-250"));
        priceBeans.add(new PriceBean("250", "350", "250-350"));
        priceBeans.add(new PriceBean("350", "550", "350-550"));
        priceBeans.add(new PriceBean("550", "", "550以上"));
        return priceBeans;
    }

    /**
     * Returns two price sort options with codes 3 and 4. The code set through setSorted is what
     * HotelFliterBean reports as its id. Across the three condition methods the codes run 1 to 6
     * with no repeats.
     */
    public static List<HotelFliterBean> getPriceCondition(Context ctx) {
        List<HotelFliterBean> conditionList = new ArrayList<>();
        HotelFliterBean priceBean1 = new HotelFliterBean();
        priceBean1.setSorted(3);
        priceBean1.setCondition(ctx.getResources().getString(R.string.price_low_to_high));
        HotelFliterBean priceBean2 = new HotelFliterBean();
        priceBean2.setSorted(4);
        priceBean2.setCondition(ctx.getResources().getString(R.string.price_high_to_low));

        conditionList.add(priceBean1);
        conditionList.add(priceBean2);
        return conditionList;
    }

    /**
     * Star sort options use codes 1 and 2.
     */
    public static List<HotelFliterBean> getStarLevelCondition(Context ctx) {
        List<HotelFliterBean> conditionList = new ArrayList<>();
        HotelFliterBean priceBean1 = new HotelFliterBean();
        priceBean1.setSorted(1);

        priceBean1.setCondition(ctx.getResources().getString(R.string.star_low_to_high));
        HotelFliterBean priceBean2 = new HotelFliterBean();
        priceBean2.setSorted(2);

        priceBean2.setCondition(ctx.getResources().getString(R.string.star_high_to_low));

        conditionList.add(priceBean1);
        conditionList.add(priceBean2);
        return conditionList;
    }


    /**
     * Distance sort options use codes 5 and 6.
     */
    public static List<HotelFliterBean> getDistanceCondition(Context ctx) {
        List<HotelFliterBean> conditionList = new ArrayList<>();
        HotelFliterBean priceBean1 = new HotelFliterBean();
        priceBean1.setSorted(5);
        priceBean1.setCondition(ctx.getResources().getString(R.string.distance_near_to_far));
        HotelFliterBean priceBean2 = new HotelFliterBean();
        priceBean2.setSorted(6);
        priceBean2.setCondition(ctx.getResources().getString(R.string.distance_far_to_near));

        conditionList.add(priceBean1);
        conditionList.add(priceBean2);
        return conditionList;
    }

}
