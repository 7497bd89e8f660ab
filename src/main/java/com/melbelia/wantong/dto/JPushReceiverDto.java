/*
 * Serializable, read-only message with an int type and content and account strings; the class does
 * not interpret type.
 */
package com.melbelia.wantong.dto;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so it changes whenever the field set does.
 */
public class JPushReceiverDto implements Serializable {
    private int type;
    private String content;
    private String account;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getAccount() {
        return account;
    }
}
