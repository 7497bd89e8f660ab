/*
 * Holds one city name and hands it to the indexable list as the field to index by; the pinyin the
 * list hands back is dropped.
 */
package com.melbelia.wantong.city;

import me.yokeyword.indexablerv.IndexableEntity;

public class CityEntity implements IndexableEntity {
    private String name;

    public CityEntity() {
    }

    public CityEntity(String name) {
        this.name = name;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        // Rows show the name only, so the pinyin is not kept.
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
