/*
 * Mutable location record: latitude and longitude as doubles plus province, city and area as
 * strings, each with a getter and setter. Unset coordinates read as 0.0 and unset names as null,
 * so a zero coordinate cannot be told apart from one never set.
 */
package com.melbelia.wantong.baen;

public class XXLocation {
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String area;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
