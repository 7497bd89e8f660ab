/*
 * Holds one city string that can be set only through the constructor and is then exposed
 * read-only.
 */
package com.melbelia.wantong.dto;

public class ChooseAddressDto {
    private String city;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance must
     * be built with a city; null is accepted and stored as given.
     */
    public ChooseAddressDto(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
