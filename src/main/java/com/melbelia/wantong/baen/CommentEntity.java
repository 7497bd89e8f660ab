/*
 * Holds one name, which can be set but has no getter here.
 */
package com.melbelia.wantong.baen;

public class CommentEntity {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
