/*
 * Mutable holder for one comment. It has a name, a number, the two texts custorComent and
 * userComment, and commentImage, a List<String> of the form HotelComment_ItemAdapter displays. No
 * constructor sets anything, so each field stays null until its setter runs.
 */
package com.melbelia.wantong.activity.hotel.bean;

import java.util.List;

public class HotelCommentEntity {
    private String name;
    private String number;
    private String custorComent;
    private String userComment;
    private List<String> commentImage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCustorComent() {
        return custorComent;
    }

    public void setCustorComent(String custorComent) {
        this.custorComent = custorComent;
    }

    public String getUserComment() {
        return userComment;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public List<String> getCommentImage() {
        return commentImage;
    }

    public void setCommentImage(List<String> commentImage) {
        this.commentImage = commentImage;
    }
}
