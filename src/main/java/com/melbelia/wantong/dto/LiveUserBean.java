/*
 * Read-only pairing of an int companyId, an int type and a long seekerId.
 */
package com.melbelia.wantong.dto;

public class LiveUserBean {
    private int companyId;
    private int type;
    /**
     * seekerId is a long, like CompanyListBean's seekerId, while companyId is only an int.
     */
    private long seekerId;

    public int getCompanyId() {
        return companyId;
    }

    public int getType() {
        return type;
    }

    public long getSeekerId() {
        return seekerId;
    }
}
