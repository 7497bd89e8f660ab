/*
 * Static lookup tables that map order status codes 0 to 9 and policy keys to display labels,
 * filled once when the class loads.
 */
package com.melbelia.wantong.conast;

import java.util.HashMap;
import java.util.Map;

/**
 * 酒店订单状态与预订政策编码对应的显示文字
 */
public class ConastOrderStatus {

    /**
     * 订单状态：0 待支付（可支付），4 预订成功（可取消），7 至 9 可再次预订
     */
    public static final Map<Integer, String> mapOrderStatus = new HashMap<>();

    /**
     * 政策编码
     */
    public static final Map<String, String> mapPolicie = new HashMap<>();

    static {
        // Codes run 0 to 9 with no gaps; any other code gives null from get, so callers need their
        // own fallback text.
        mapOrderStatus.put(0, "待支付");
        mapOrderStatus.put(1, "支付中");
        mapOrderStatus.put(2, "待确认");
        mapOrderStatus.put(3, "确认中");
        mapOrderStatus.put(4, "预订成功");
        mapOrderStatus.put(5, "退款中");
        mapOrderStatus.put(6, "已入住");
        mapOrderStatus.put(7, "已完成");
        mapOrderStatus.put(8, "已取消");
        mapOrderStatus.put(9, "已退款");

        // Keys are the policy type strings and lookups are case-sensitive.
        mapPolicie.put("checkInOut", "入住和离店");
        mapPolicie.put("cancel", "取消政策");
        mapPolicie.put("child", "儿童及加床");
        mapPolicie.put("breakfast", "早餐");
        mapPolicie.put("pet", "宠物");
        mapPolicie.put("deposit", "押金");
    }
}
