/*
 * Converts between objects and JSON through one shared Gson instance, and loads a JSON array from
 * an assets file into a typed list, one element at a time.
 */
package com.melbelia.wantong.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson 工具
 */
public class GsonUtil {

    /**
     * One Gson with the library's default settings serves all three methods.
     */
    private static Gson gson = new Gson();

    /**
     * 对象转成json字符串
     */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * json字符串转成对象
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }

    /**
     * 读取assets下的json数组文件，转成对象列表
     */
    public static <T> List<T> analysisJson(String fileName, Context context, Class<T> cls) {
        List<T> list = new ArrayList<>();
        // try-with-resources closes the asset stream, and the file is read as UTF-8 whatever the
        // device charset is.
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), "UTF-8")) {
            for (JsonElement element : new JsonParser().parse(reader).getAsJsonArray()) {
                list.add(gson.fromJson(element, cls));
            }
        } catch (Exception e) {
            // Any failure, such as a missing file or a root that is not an array, is swallowed.
            // The caller gets the elements parsed so far, possibly an empty list, but never null.
            e.printStackTrace();
        }
        return list;
    }
}
