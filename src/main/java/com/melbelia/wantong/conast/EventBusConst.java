package com.melbelia.wantong.conast;

/**
 * EventBus 事件码（MessageEvent 的 eventCode），各值互不相同
 */
public interface EventBusConst {
    int CART_UPDATA = 1001; // 购物车刷新（登录、下单后）
    int ORDER_UPDATA = 1002; // 订单状态变化
    int AFTERMARKET_UPDATA = 1003; // 售后申请变化
    int SECKILL_GOODS_UPDATA = 1004; // 秒杀提醒变化
    int WALK_AROUND = 1005; // 去逛逛，回到首页
    int CLEARHTML = 1006; // 清除H5登录状态
    int CHANGE_DATE = 2001; // 酒店入住日期变化
    int FILTER_POPUWINDOW = 2002; // 酒店筛选结果
}
