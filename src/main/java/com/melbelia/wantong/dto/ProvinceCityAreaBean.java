/*
 * One node of a region tree, holding a name and an id.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class ProvinceCityAreaBean {
    private String name;
    /**
     * The children are the same type, so the tree can nest to any depth. A leaf's list may be null
     * or empty.
     */
    private List<ProvinceCityAreaBean> child;
    private String id;

    public String getName() {
        return name;
    }

    public List<ProvinceCityAreaBean> getChild() {
        return child;
    }

    public String getId() {
        return id;
    }
}
