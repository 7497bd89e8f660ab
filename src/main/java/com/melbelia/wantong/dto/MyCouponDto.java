package com.melbelia.wantong.dto;

/**
 * 我的优惠券，字段同领券中心的 CouponListDto；check 是编辑过期券时的勾选
 */
public class MyCouponDto extends CouponListDto {
}
