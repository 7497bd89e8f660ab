/*
 * Serializable type with no fields or methods, so an instance carries no data.
 */
package com.melbelia.wantong.activity.hotel.bean;

import java.io.Serializable;

public class HotelBean_Description implements Serializable {
}
