/*
 * Builds a top-level category from one JSON object: the required id string plus an id-only
 * Category for each entry of the optional sub-category array, in array order.
 */
package com.melbelia.wantong.bokecc.upload.category;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一级分类，由 CC 分类接口返回的一项解析而来：{"id": ..., "sub-category": [{"id": ...}, ...]}
 */
public class MainCategory extends Category {

    public MainCategory(JSONObject json) throws JSONException {
        id = json.getString("id");
        // optJSONArray gives null when the key is absent or not an array, so such a category has
        // no children. A missing id throws JSONException.
        JSONArray subArray = json.optJSONArray("sub-category");
        if (subArray != null) {
            for (int i = 0; i < subArray.length(); i++) {
                Category sub = new Category();
                sub.id = subArray.getJSONObject(i).getString("id");
                subCategories.add(sub);
            }
        }
    }
}
