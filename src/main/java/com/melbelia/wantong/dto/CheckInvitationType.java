/*
 * Holds two int values, memberInvitationType and hasInvitation, with plain accessors; both read as
 * 0 when a source never sets them.
 */
package com.melbelia.wantong.dto;

public class CheckInvitationType {

    private int memberInvitationType;
    /**
     * hasInvitation is an int rather than a boolean, so any integer passes through unchanged.
     */
    private int hasInvitation;

    public int getMemberInvitationType() {
        return memberInvitationType;
    }

    public void setMemberInvitationType(int memberInvitationType) {
        this.memberInvitationType = memberInvitationType;
    }

    public int getHasInvitation() {
        return hasInvitation;
    }

    public void setHasInvitation(int hasInvitation) {
        this.hasInvitation = hasInvitation;
    }
}
