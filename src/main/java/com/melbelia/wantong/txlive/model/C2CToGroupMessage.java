/*
 * Plain data holder for a link status and an account, with static helpers that turn an instance
 * into JSON and back through JsonUtil.
 */
package com.melbelia.wantong.txlive.model;

import com.melbelia.wantong.http.JsonUtil;

public class C2CToGroupMessage {

    /**
     * Starts at 1 on every new instance until setLinkStatus assigns another value.
     */
    private int linkStatus = 1;
    private String account;

    public int getLinkStatus() {
        return linkStatus;
    }

    public void setLinkStatus(int linkStatus) {
        this.linkStatus = linkStatus;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public static String toJson(C2CToGroupMessage bean) {
        return JsonUtil.toJson(bean);
    }

    public static C2CToGroupMessage fromJson(String json) {
        return JsonUtil.fromJson(json, C2CToGroupMessage.class);
    }
}
