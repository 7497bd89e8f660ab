/*
 * Reuses HotelPictureAdapter unchanged for comment images: the same cell layout, loading and
 * tap-to-enlarge behavior.
 */
package com.melbelia.wantong.activity.hotel.adapter;

import android.content.Context;

import java.util.List;

/**
 * 一条酒店评论的图片，与酒店图片同样显示。
 */
public class HotelComment_ItemAdapter extends HotelPictureAdapter {

    public HotelComment_ItemAdapter(List<String> mList, Context mContext) {
        super(mList, mContext);
    }
}
