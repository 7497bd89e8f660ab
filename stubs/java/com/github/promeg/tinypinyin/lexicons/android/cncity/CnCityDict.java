// Stand-in for TinyPinyin's Chinese city lexicon (com.github.promeg.tinypinyin.lexicons), which no
// registry serves: the city names whose reading is not the usual one of their characters, kept
// small to what the app's city list needs.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.HashMap;
import java.util.Map;

public final class CnCityDict implements PinyinDict {
    private static final String[][] CITIES = {
            {"重庆", "CHONG", "QING"}, {"长沙", "CHANG", "SHA"}, {"长春", "CHANG", "CHUN"},
            {"长治", "CHANG", "ZHI"}, {"厦门", "XIA", "MEN"}, {"蚌埠", "BENG", "BU"}, {"六安", "LU", "AN"},
    };
    private static CnCityDict instance;
    private final Map<String, String[]> mapping = new HashMap<>();

    private CnCityDict() {
        for (String[] city : CITIES) {
            String[] readings = new String[city.length - 1];
            System.arraycopy(city, 1, readings, 0, readings.length);
            mapping.put(city[0], readings);
        }
    }

    public static synchronized CnCityDict getInstance(Context context) {
        if (instance == null) {
            instance = new CnCityDict();
        }
        return instance;
    }

    @Override
    public Map<String, String[]> mapping() {
        return mapping;
    }
}
