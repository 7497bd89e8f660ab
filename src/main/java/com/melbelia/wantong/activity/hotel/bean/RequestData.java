/*
 * Request body with public fields: search settings nested as SearchCandidate and SearchByType,
 * plus a page size and astRecordID for paging, all kept as strings.
 */
package com.melbelia.wantong.activity.hotel.bean;

public class RequestData {

    public SearchCandidate SearchCandidate;
    public PagingSettings PagingSettings;

    public static class PagingSettings {

        public String PageSize;
        public String astRecordID;
    }

    public static class SearchCandidate {

        public SearchByType SearchByType;

        public static class SearchByType {

            public String IsHaveHotel;
            public String SearchType;
        }
    }
}
