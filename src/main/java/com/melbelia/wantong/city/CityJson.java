/*
 * Tree node from the area data: a name, an id and its child nodes, which are read through getLeaf.
 */
package com.melbelia.wantong.city;

import java.util.List;

public class CityJson {
    private String name;
    private String id;
    /**
     * 下一级（省下的市、市下的区），assets/areas.json 里的 "child"
     */
    private List<CityJson> child;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public List<CityJson> getLeaf() {
        return child;
    }
}
