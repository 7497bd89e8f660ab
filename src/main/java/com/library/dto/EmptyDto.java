/*
 * Response body that carries only a status code.
 */
package com.library.dto;

import java.io.Serializable;

/**
 * 没有数据内容的返回
 */
public class EmptyDto implements Serializable {

    private int status;

    public int getStatus() {
        return status;
    }
}
