/*
 * Serializable, read-only category entry with logo, name and id strings.
 */
package com.melbelia.wantong.dto;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields changes the computed one.
 */
public class HomeCategoriesDto implements Serializable {
    private String cateLogo;
    private String categoryName;
    private String categoryId;

    public String getCateLogo() {
        return cateLogo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
