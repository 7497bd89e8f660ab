/*
 * Recursive category node: a name, logo and id plus a childCategories list of the same type, so
 * the tree can be of any depth.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class CategoriesTreeDto {
    private String categoryName;
    private List<CategoriesTreeDto> childCategories;
    private String cateLogo;
    private String categoryId;

    public String getCategoryName() {
        return categoryName;
    }

    public List<CategoriesTreeDto> getChildCategories() {
        return childCategories;
    }

    public String getCateLogo() {
        return cateLogo;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
