/*
 * Wraps one Gson instance, configured at class load, behind static helpers for object-to-JSON,
 * JSON-to-object, and object-to-object conversion through a JSON tree. The fromJson overloads
 * return null on empty input, a null target or a syntax error, while toMap and fromObject let
 * Gson's exceptions through. Small getters read typed values out of the loosely typed maps Gson
 * produces, and findObject uses org.json to pull one top-level value out of a raw string.
 */
package com.melbelia.wantong.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.library.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json数据解析转换
 */
public class JsonUtil {
    /**
     * Built once in the static block, so the settings made there apply to every conversion in this
     * class.
     */
    private static Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        // A JsonObject target receives the element's own object form, and getAsJsonObject throws
        // if the element is not an object, such as an array.
        builder.registerTypeAdapter(JsonObject.class, new JsonDeserializer<Object>() {
            @Override
            public Object deserialize(JsonElement json, Type typeOfT,
                                      JsonDeserializationContext context)
                    throws JsonParseException {
                return json.getAsJsonObject();
            }
        });
        // With HTML escaping disabled, characters such as <, >, & and = are written literally
        // instead of as unicode escapes.
        gson = builder.disableHtmlEscaping().create();
    }

    public JsonUtil() {
    }

    /**
     * 将对象转换为json字符串
     *
     * @param object 对象值
     * @return json字符串
     */
    public static String toJson(Object object) {
        // A null object returns null rather than the string "null" that Gson would write.
        if (object == null) return null;
        return gson.toJson(object);
    }

    /**
     * 由json字符串还原对象
     *
     * @param jsonStr json数据串
     * @param clazz   对应对象的clss
     * @param <T>     返回的对象
     * @return 对象信息
     */
    public static <T> T fromJson(String jsonStr, Class<T> clazz) {
        // Empty input returns null before Gson runs. A JsonSyntaxException is printed and also
        // yields null, so callers cannot tell bad JSON from absent JSON.
        if (StringUtil.isEmpty(jsonStr) || clazz == null) {
            return null;
        }
        try {
            return gson.fromJson(jsonStr, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 由json字符串还原对象
     *
     * @param jsonStr       json数据串
     * @param typeReference 对应对象的TypeToken
     * @param <T>           返回的对象
     * @return 对象信息
     */
    public static <T> T fromJson(String jsonStr, TypeToken<T> typeReference) {
        if (StringUtil.isEmpty(jsonStr) || typeReference == null) {
            return null;
        }
        try {
            // Same null rules as the Class overload, but a syntax error returns null without
            // printing anything.
            return gson.fromJson(jsonStr, typeReference.getType());
        } catch (JsonSyntaxException e) {
            return null;
        }

    }


    /**
     * 由json字符串还原对象
     *
     * @param jsonStr json数据串
     * @param type    对应对象的Type
     * @param <T>     返回的对象
     * @return 对象信息
     */
    public static <T> T fromJson(String jsonStr, Type type) {
        // Takes a Type built elsewhere, such as a parameterized type, and follows the same null
        // and error rules as the Class overload.
        if (StringUtil.isEmpty(jsonStr) || type == null) {
            return null;
        }
        try {
            return gson.fromJson(jsonStr, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return  null;
        }
    }



    /**
     * 由对象转成Map数据
     *
     * @param object 对象数据
     * @return Map数据
     */
    public static Map<String, Object> toMap(Object object) {
        // Because the object passes through a JSON tree, numbers in the resulting map come back as
        // Double and nested objects come back as maps. For example, a field holding 3 becomes 3.0.
        JsonElement jsonElement = gson.toJsonTree(object);
        return gson.fromJson(jsonElement, Map.class);
    }

    /**
     * 由对象转成对象数据
     *
     * @param sourceObj Obj数据
     * @param clazz     返回对象class
     * @param <T>       返回对象类型
     * @return 返回对象
     */
    public static <T> T fromObject(Object sourceObj, Class<T> clazz) {
        // Conversion works by serializing to a tree and reading it back, so fields are matched by
        // their JSON names. Source fields the target lacks are dropped, and target fields with no
        // source keep their defaults. JsonResult.get uses this to turn its loosely typed object
        // into a concrete class.
        JsonElement jsonElement = gson.toJsonTree(sourceObj);
        return gson.fromJson(jsonElement, clazz);
    }

    /**
     * 由对象转成对象数据
     *
     * @param sourceObj     Obj数据
     * @param typeReference 返回对象TypeToken
     * @param <T>           返回对象类型
     * @return 返回对象
     */
    public static <T> T fromObject(Object sourceObj, TypeToken<T> typeReference) {
        JsonElement jsonElement = gson.toJsonTree(sourceObj);
        return gson.fromJson(jsonElement, typeReference.getType());
    }

    /**
     * 由map数据的key值获取value为Map的数据
     *
     * @param map    Map数据
     * @param valKey 键值
     * @return Map数据
     */
    public static Map<String, Object> getMap(Map<String, Object> map, String valKey) {
        if (map == null || valKey == null) {
            return null;
        }
        // Only a value that is itself a Map is returned; a missing key or any other value type
        // gives null.
        Object valObj = map.get(valKey);
        if (valObj instanceof Map) {
            return (Map<String, Object>) valObj;
        } else {
            return null;
        }
    }

    /**
     * 由map数据的key值获取value为Long型数据
     *
     * @param map    Map数据
     * @param valKey 键值
     * @return Long型数据
     */
    public static Long getLong(Map<String, Object> map, String valKey) {
        if (map == null || valKey == null) {
            return null;
        }
        Object valObj = map.get(valKey);
        if (valObj == null) {
            return null;
        }
        // Numbers convert directly, so Gson's 12.0 gives 12 and 12.9 is truncated to 12. Other
        // values are parsed from their text: "42" gives 42, while "4.2" or "abc" fails to parse
        // and returns null.
        if (valObj instanceof Number) {
            return ((Number) valObj).longValue();
        }
        try {
            return Long.parseLong(valObj.toString());
        } catch (NumberFormatException e) {
        }
        return null;
    }

    /**
     * 由map数据的key值获取value为LongList数据
     *
     * @param map    Map数据
     * @param valKey 键值
     * @return LongList数据
     */
    public static List<Long> getLongList(Map<String, Object> map, String valKey) {
        if (map == null || valKey == null) {
            return Collections.emptyList();
        }
        Object valObj = map.get(valKey);
        if (valObj == null) {
            return Collections.emptyList();
        }
        // Non-numeric entries are skipped, so ["1", 2.0, 3] yields [2, 3]. The empty results come
        // from Collections.emptyList and cannot be modified, unlike a filled result list.
        if (valObj instanceof List) {
            List valObjList = (List) valObj;
            List<Long> resultList = new ArrayList<>();
            for (Object val : valObjList) {
                if (val instanceof Number) {
                    resultList.add(((Number) val).longValue());
                }
            }
            return resultList;
        }
        return Collections.emptyList();
    }

    /**
     * 由json字符串取出其中的key对应的json串
     *
     * @param json json字符串
     * @param key  键值
     * @return value串
     */
    public static Object findObject(String json, String key) {
        Object result = null;
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        if (StringUtil.isEmpty(key)) {
            return null;
        }
        try {
            // Only top-level keys are searched. Text that is not a JSON object throws
            // JSONException, which is printed and leads to a null return. A found value is an
            // org.json type such as JSONObject, JSONArray, String or Number, not a Gson element.
            JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.has(key)) {
                return null;
            }
            result = jsonObject.get(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
