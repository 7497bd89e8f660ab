/*
 * Declares the Retrofit endpoints behind the home page, categories, search, store and goods
 * detail, coupons, favourites, flash sales, group buying, special sales, activity reminders and
 * version checks. Every call returns an RxJava Observable of JsonResult. List calls page with
 * pageNumber and pageSize. Several paths are declared twice, and Java picks the version by its
 * arguments. The variant with no arguments has no form annotation and sends an empty body. The
 * variant with fields narrows the result. forUpdate is the only GET, and its query is fixed in the
 * path.
 */
package com.melbelia.wantong.api;

import com.melbelia.wantong.baen.VersionUpdateBean;
import com.melbelia.wantong.dto.AddRemindDto;
import com.melbelia.wantong.dto.CategoriesTreeDto;
import com.melbelia.wantong.dto.CouponListDto;
import com.melbelia.wantong.dto.GoodsDto;
import com.melbelia.wantong.dto.GoodsEvaluateDto;
import com.melbelia.wantong.dto.GroupGoodsDto;
import com.melbelia.wantong.dto.GroupListDto;
import com.melbelia.wantong.dto.GroupOrderDto;
import com.melbelia.wantong.dto.HomeCategoriesDto;
import com.melbelia.wantong.dto.HomeDto;
import com.melbelia.wantong.dto.HotGoodsDto;
import com.melbelia.wantong.dto.MyRemindDto;
import com.melbelia.wantong.dto.SalesGoodsDto;
import com.melbelia.wantong.dto.SalesPromotionListDto;
import com.melbelia.wantong.dto.SearchDto;
import com.melbelia.wantong.dto.SeckillGoodsDto;
import com.melbelia.wantong.dto.SeckillListDto;
import com.melbelia.wantong.dto.StoreGoodsListDto;
import com.melbelia.wantong.dto.StoreListDto;
import com.melbelia.wantong.http.JsonResult;
import com.library.dto.EmptyDto;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 首页，商品相关
 */

public interface HomeApi {

    /**
     * 获取首页商品
     *
     * @return
     */
    @POST("api/index/getData.json")
    Observable<JsonResult<HomeDto>> getData();

    /**
     * 商品分类
     *
     * @param flag 1为显示首页分类, 0为不显示
     * @return
     */
    @FormUrlEncoded
    @POST("api/index/categories.json")
    Observable<JsonResult<List<HomeCategoriesDto>>> categories(
            @Field("flag") int flag
    );

    /**
     * 商品分类
     *
     * @return
     */
    @POST("api/index/categoriesTree.json")
    Observable<JsonResult<List<CategoriesTreeDto>>> categoriesTree();

    /**
     * 根据商品类目id 商品（类目）列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/index/goodsListByClassId.json")
    Observable<JsonResult<SearchDto>> goodsListByClassId(
            @FieldMap Map<String, String> map
    );

    /**
     * 店铺列表
     *
     * @param pageNumber
     * @param pageSize
     * @param keyword
     * @return
     */
    @FormUrlEncoded
    @POST("api/index/storeList.json")
    Observable<JsonResult<List<StoreListDto>>> storeList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("keyword") String keyword
    );

    /**
     * 搜索
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("api/index/search.json")
    Observable<JsonResult<SearchDto>> search(
            @FieldMap Map<String, String> map
    );

    /**
     * 商品详情
     *
     * @param goodsId
     * @return
     */
    @FormUrlEncoded
    @POST("api/index/detail.json")
    Observable<JsonResult<GoodsDto>> detail(
            @Field("goodsId") String goodsId
    );

    /**
     * 商品评价
     *
     * @param pageNumber
     * @param pageSize
     * @param goodsId
     * @return
     */
    @FormUrlEncoded
    @POST("api/goods/evaluate.json")
    Observable<JsonResult<GoodsEvaluateDto>> evaluate(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("goodsId") String goodsId
    );

    /**
     * 收藏
     *
     * @param goodsId
     * @return
     */
    @FormUrlEncoded
    @POST("api/fav/favGoods.json")
    Observable<JsonResult<String>> favGoods(
            @Field("goodsId") String goodsId
    );

    /**
     * 优惠券列表
     */
    @FormUrlEncoded
    @POST("api/coupon/list.json")
    Observable<JsonResult<List<CouponListDto>>> couponList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );

    /**
     * 优惠券列表
     */
    @FormUrlEncoded
    @POST("api/coupon/list.json")
    Observable<JsonResult<List<CouponListDto>>> couponList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("storeId") String storeId
    );

    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("api/coupon/collect.json")
    Observable<JsonResult<EmptyDto>> collect(
            @Field("couponId") String couponId
    );

    /**
     * 商店推荐商品列表
     */
    @FormUrlEncoded
    @POST("api/goods/storeGoodsList.json")
    Observable<JsonResult<StoreGoodsListDto>> storeGoodsList(
            @FieldMap Map<String, String> map
    );

    /**
     * 收藏
     *
     * @param goodsId
     * @return
     */
    @FormUrlEncoded
    @POST("api/fav/favGoods.json")
    Observable<JsonResult<String>> favGoods(
            @Field("goodsId") String goodsId,
            @Field("activityId") String activityId,
            @Field("specId") String specId,
            @Field("type") int type
    );

    /**
     * 抢购列表
     */
    @POST("api/shopActivity/seckillList.json")
    Observable<JsonResult<SeckillListDto>> seckillList();
    /**
     * Same path as the seckillList with no arguments, but this one adds paging and a screeningsId
     * filter. The bare version must stay without a form annotation, because Retrofit refuses a
     * form-encoded method with no fields. If screeningsId is null, Retrofit omits that key from
     * the form.
     */
    @FormUrlEncoded
    @POST("api/shopActivity/seckillList.json")
    Observable<JsonResult<SeckillListDto>> seckillList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("screeningsId") String screeningsId
    );

    /**
     * 抢购商品
     */
    @FormUrlEncoded
    @POST("api/shopActivity/seckillGoods.json")
    Observable<JsonResult<SeckillGoodsDto>> seckillGoods(
            @Field("activityId") String activityId
    );

    /**
     * 组团拼购列表
     */
    @FormUrlEncoded
    @POST("api/shopActivity/groupList.json")
    Observable<JsonResult<GroupListDto>> groupList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("groupId") String groupId
    );
    /**
     * 组团拼购列表
     */
    @POST("api/shopActivity/groupList.json")
    Observable<JsonResult<GroupListDto>> groupList();

    /**
     * 拼团商品详情
     */
    @FormUrlEncoded
    @POST("api/shopActivity/groupGoods.json")
    Observable<JsonResult<GroupGoodsDto>> groupGoods(
            @Field("activityId") String activityId
    );

    /**
     * 我要开团列表不同商品规格的拼团数据列表
     */
    @FormUrlEncoded
    @POST("api/shopActivity/groupOrderList.json")
    Observable<JsonResult<GroupOrderDto>> groupOrderList(
            @Field("activityId") String activityId
    );

    /**
     * 组团热卖商品列表
     */
    @FormUrlEncoded
    @POST("api/index/topic/list.json")
    Observable<JsonResult<List<HotGoodsDto>>> topicList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );

    /**
     * 特卖列表
     */
    @FormUrlEncoded
    @POST("api/shopActivity/salesPromotionList.json")
    Observable<JsonResult<SalesPromotionListDto>> salesPromotionList(
            @Field("activityId") String activityId
    );

    /**
     * 特卖列表
     */
    @FormUrlEncoded
    @POST("api/shopActivity/salesPromotionList.json")
    Observable<JsonResult<SalesPromotionListDto>> salesPromotionList(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize,
            @Field("activityId") String activityId,
            @Field("groupId") String groupId
    );

    /**
     * 特卖商品列表
     */
    @FormUrlEncoded
    @POST("api/shopActivity/salesPromotionGoods.json")
    Observable<JsonResult<SalesGoodsDto>> salesPromotionGoods(
            @Field("activityId") String activityId,
            @Field("goodsSpecId") String goodsSpecId
    );

    /**
     * 门店分类
     */
    @FormUrlEncoded
    @POST("api/goods/storeClassList.json")
    Observable<JsonResult<List<CategoriesTreeDto>>> storeClassList(
            @Field("storeId") String storeId
    );

    /**
     * 设置提醒
     */
    @FormUrlEncoded
    @POST("api/activityRemindMsg/addRemindMsg.json")
    Observable<JsonResult<AddRemindDto>> addRemindMsg(
            @Field("activityId") String activityId,
            @Field("specId") String specId
    );

    /**
     * 取消提醒
     */
    @FormUrlEncoded
    @POST("api/activityRemindMsg/cancelRemindMsg.json")
    Observable<JsonResult<EmptyDto>> cancelRemindMsg(
            @Field("id") String id
    );

    /**
     * 我的设置提醒
     */
    @FormUrlEncoded
    @POST("api/activityRemindMsg/myRemindMsg.json")
    Observable<JsonResult<List<MyRemindDto>>> myRemindMsg(
            @Field("pageNumber") int pageNumber,
            @Field("pageSize") int pageSize
    );

    /**
     * 推荐搜索
     */
    @POST("api/goods/recommendSearch.json")
    Observable<JsonResult<List<String>>> recommendSearch();


    //---------------版本更新新增---------------

    //版本更新接口
    @GET("api/common/forUpdate?type=android")
    Observable<JsonResult<VersionUpdateBean>> forUpdate();

}
