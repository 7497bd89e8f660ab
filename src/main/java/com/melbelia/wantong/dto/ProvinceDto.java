/*
 * Two-level area model: a province with a name and a list of RegionBean. Both levels implement
 * AreaModelInterface, so either can be read through getName.
 */
package com.melbelia.wantong.dto;

import com.melbelia.wantong.dialog.AreaModelInterface;

import java.util.List;

public class ProvinceDto implements AreaModelInterface {
    private List<RegionBean> region;
    private String name;

    public List<RegionBean> getRegion() {
        return region;
    }

    public String getName() {
        return name;
    }

    public static class RegionBean implements AreaModelInterface {
        private String value;

        public String getValue() {
            return value;
        }

        /**
         * Returns value, so a region's name and value are always the same string.
         */
        @Override
        public String getName() {
            return value;
        }
    }
}
