/*
 * An immutable pairing of an int star rating with its display name, both set by the constructor.
 */
package com.melbelia.wantong.baen;

public class HotelStarRatingBean {
    private int starRating;
    private String name;

    public HotelStarRatingBean(int starRating, String name) {
        this.starRating = starRating;
        this.name = name;
    }

    public int getStarRating() {
        return starRating;
    }

    public String getName() {
        return name;
    }
}
