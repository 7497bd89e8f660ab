/*
 * One spec property: a name, its list of values, and the index of the chosen value.
 */
package com.melbelia.wantong.dto;

import java.util.List;

public class SpecItemDto {
    private String propName;
    private List<ValuesBean> values;
    /**
     * A mutable index into values. It starts at 0 unless set, and the setter does not check that
     * the index is in range.
     */
    private int checkPos;

    public String getPropName() {
        return propName;
    }

    public List<ValuesBean> getValues() {
        return values;
    }

    public int getCheckPos() {
        return checkPos;
    }

    public void setCheckPos(int checkPos) {
        this.checkPos = checkPos;
    }

    public static class ValuesBean {
        private String value;
        /**
         * Mutable, so a caller can turn options on and off, for example against stock, without
         * rebuilding the list.
         */
        private boolean enabled;
        private String valueId;

        public String getValue() {
            return value;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public String getValueId() {
            return valueId;
        }
    }
}
