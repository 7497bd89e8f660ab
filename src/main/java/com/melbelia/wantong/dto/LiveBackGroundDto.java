/*
 * Describes one selectable background entry: a drawable resource id, a checked flag and a
 * position. All three are set at construction and can be changed later through setters.
 */
package com.melbelia.wantong.dto;

public class LiveBackGroundDto {
    private int drawableRes;
    private boolean isCheck;
    private int position;

    /**
     * There is no no-argument constructor, so every instance must be built with all three values.
     */
    public LiveBackGroundDto(int drawableRes, boolean isCheck, int position) {
        this.drawableRes = drawableRes;
        this.isCheck = isCheck;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
