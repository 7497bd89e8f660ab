/*
 * A section-list item over a filter child: a header row reports its header text and id -1, and a
 * child row reports the child's title and parentId. isHeader, header and t come from
 * BaseFilterBean.
 */
package com.melbelia.wantong.baen;

public class SecitonBean extends BaseFilterBean<FilterBean.GroupBean.ChildInfoBean> {
    public SecitonBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SecitonBean(FilterBean.GroupBean.ChildInfoBean childInfo) {
        super(childInfo);
    }

    @Override
    public String getItemName() {
        return isHeader ? header : t.getTitle();
    }

    @Override
    public int getId() {
        return isHeader ? -1 : t.getParentId();
    }
}
