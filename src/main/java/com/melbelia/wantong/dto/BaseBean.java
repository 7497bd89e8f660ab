/*
 * A serializable base type with two public string fields, code and message, that callers read and
 * write directly.
 */
package com.melbelia.wantong.dto;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public String code;
    public String message;

}
