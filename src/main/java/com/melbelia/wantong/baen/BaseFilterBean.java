/*
 * Base for filter list entries, each either a section header with a title or an item wrapping a
 * value, and each exposing a name and an id.
 */
package com.melbelia.wantong.baen;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public abstract class BaseFilterBean<T> extends SectionEntity<T> {
    public BaseFilterBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public BaseFilterBean(T t) {
        super(t);
    }

    public abstract String getItemName();

    public abstract int getId();

    public List<T> getChildList() {
        return null;
    }
}
