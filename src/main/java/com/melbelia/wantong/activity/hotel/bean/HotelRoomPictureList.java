/*
 * Declares no members at all, so instances hold nothing.
 */
package com.melbelia.wantong.activity.hotel.bean;

public class HotelRoomPictureList {
}
