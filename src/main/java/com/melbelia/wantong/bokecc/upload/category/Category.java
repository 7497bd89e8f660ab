/*
 * A category node holding an id and an ordered list of child categories, which MainCategory fills
 * when parsing and get reads by index.
 */
package com.melbelia.wantong.bokecc.upload.category;

import java.util.ArrayList;
import java.util.List;

/**
 * CC 的视频分类：分类 id 和它的子分类
 */
public class Category {

    protected String id;
    protected final List<Category> subCategories = new ArrayList<>();

    public String getId() {
        return id;
    }

    /**
     * 第 position 个子分类
     */
    public Category get(int position) {
        return subCategories.get(position);
    }
}
