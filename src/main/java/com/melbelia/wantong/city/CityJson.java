package com.melbelia.wantong.city;

import java.util.List;

public class CityJson {
    private String name;
    private String id;
    private List<CityJson> leaf;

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
        return leaf;
    }
}
