/*
 * Room summary used by CommonLiveItemDto and LiveSearchRecommendDto. It holds host, location and
 * audience fields read-only, except isFollow, which a setter can change so the follow state can be
 * updated in place.
 */
package com.melbelia.wantong.dto;

public class LiveRoomInfoDto {
    /**
     * status is a String while type is an int; neither is interpreted here.
     */
    private String status;
    private int type;
    /**
     * Two identifiers coexist: this one is a long, while roomId below is a String, and the class
     * keeps no relation between them.
     */
    private long id;
    private String image;
    private String userId;
    private String description;
    private String liveType;
    private String userName;
    private int age;
    /**
     * distance is a double and locationStatus an int; unset values read as 0.0 and 0.
     */
    private double distance;
    private int locationStatus;
    /**
     * int head count, 0 when unset.
     */
    private int peopleSum;
    private int sex;
    /**
     * The only mutable field; setIsFollow stores whatever int it receives.
     */
    private int isFollow;
    private String roomId;

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getUserId() {
        return userId;
    }

    public String getDescription() {
        return description;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getUserName() {
        return userName;
    }

    public int getAge() {
        return age;
    }

    public double getDistance() {
        return distance;
    }

    public int getLocationStatus() {
        return locationStatus;
    }

    public int getPeopleSum() {
        return peopleSum;
    }

    public int getSex() {
        return sex;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getRoomId() {
        return roomId;
    }
}
