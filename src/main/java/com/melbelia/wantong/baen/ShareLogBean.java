/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.melbelia.wantong.baen;

public class ShareLogBean {
}
