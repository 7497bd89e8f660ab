/*
 * A filter entry for areas that can nest. Each entry holds a name, an id, a list of child areas
 * and an item type that the adapter uses to pick a TEXT or TEXT_IMG row.
 */
package com.melbelia.wantong.baen;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FilterAreaEntity extends BaseFilterBean implements MultiItemEntity {
    /**文本*/
    public static final int TEXT=1;
    /**文本加图片*/
    public static final int TEXT_IMG=2;

    private String name;
    private int id;
    private List<FilterAreaEntity> childAreas;
    private int itemType;
    public void setId(int id) {
        this.id = id;
    }
    public List<FilterAreaEntity> getChildAreas() {
        return childAreas;
    }

    public void setChildAreas(List<FilterAreaEntity> childAreas) {
        this.childAreas = childAreas;
    }

    public FilterAreaEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public FilterAreaEntity(Object object) {
        super(object);
    }

    /**
     * Makes a non-header entry that wraps null; name, id and children are then set through the
     * setters.
     */
    public FilterAreaEntity() {
        super(null);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getItemName() {
        return name;
    }

    @Override
    public int getId() {
        return id;
    }

    /**
     * Exposes the child areas through the base class's hook as a raw List, or null when none were
     * set.
     */
    @Override
    public List getChildList() {
        return childAreas;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
