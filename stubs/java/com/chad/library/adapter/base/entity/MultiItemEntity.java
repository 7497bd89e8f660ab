// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (com.chad.library), which no
// registry serves: an item that names its row type for BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
