/*
 * Serves only as a namespace for nested types: a group with a title and a list of child entries,
 * where each child has a title and an int parentId. SecitonBean wraps a child and returns its
 * parentId as its id.
 */
package com.melbelia.wantong.baen;

import java.util.List;

public class FilterBean {
    public static class GroupBean {
        private String title;
        private List<ChildInfoBean> childList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ChildInfoBean> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildInfoBean> childList) {
            this.childList = childList;
        }

        public static class ChildInfoBean {
            private String title;
            /**
             * An int, so a child whose parentId was never set reports 0, not a missing value.
             */
            private int parentId;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }
        }
    }
}
