/*
 * Holds a list of LiveGuestDto plus a role code, a people total and a gold total kept as a String.
 * Access is through plain accessors, and nothing links peopleTotal to the list's size.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class LiveGuestsDto {
    private List<LiveGuestDto> guests;

    private int liveRole;
    private int peopleTotal;
    /**
     * Held as a String, so a numeric total must be parsed before any arithmetic.
     */
    private String totalgold;

    public int getPeopleTotal() {
        return peopleTotal;
    }

    public void setPeopleTotal(int peopleTotal) {
        this.peopleTotal = peopleTotal;
    }

    public String getTotalgold() {
        return totalgold;
    }

    public void setTotalgold(String totalgold) {
        this.totalgold = totalgold;
    }

    public int getLiveRole() {
        return liveRole;
    }

    public void setLiveRole(int liveRole) {
        this.liveRole = liveRole;
    }

    public List<LiveGuestDto> getGuests() {
        return guests;
    }

    public void setGuests(List<LiveGuestDto> guests) {
        this.guests = guests;
    }
}
