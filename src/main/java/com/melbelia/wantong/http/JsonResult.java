package com.melbelia.wantong.http;

import com.google.gson.reflect.TypeToken;

/**
 * Code 1 means success. The typed payload is in object, and data is a separate untyped field.
 */
public class JsonResult<T> {
    /**
     * 返回码
     */
    public int code;
    /**
     * 返回消息
     */
    public String message;
    /**
     * 返回对象
     */
    public T object;
    /**
     * MaskCallBack reads this field as text for code 5000705.
     */
    public Object data;

    public JsonResult() {
    }

    public JsonResult(int code, String msg, T obj) {
        this.code = code;
        this.message = msg;
        this.object = obj;
    }

    /**
     * 获取对象
     *
     * @param <T>   对象类型
     * @param clazz 对象类型Class
     * @return 对象信息
     */
    public <T> T get(Class<T> clazz) {
        // An untyped object is round-tripped through a Gson tree so that a parsed map becomes
        // clazz.
        return JsonUtil.fromObject(object, clazz);
    }

    /**
     * 获取对象
     *
     * @param <T>           对象类型
     * @param typeReference 对象类型TypeToken
     * @return 对象信息
     */
    public <T> T get(TypeToken<T> typeReference) {
        return JsonUtil.fromObject(object, typeReference);
    }

    /**
     * 获取对象，内容为空时返回null
     *
     * @param <T>   对象类型
     * @param clazz 对象类型Class
     * @return 对象信息
     */
    public <T> T getDecrypt(Class<T> clazz) {
        // Returns null for a null object instead of converting it.
        if (object == null)
            return null;
        return get(clazz);
    }

    /**
     * 获取对象，内容为空时返回null
     *
     * @param <T>           对象类型
     * @param typeReference 对象类型TypeToken
     * @return 对象信息
     */
    public <T> T getDecrypt(TypeToken<T> typeReference) {
        if (object == null)
            return null;
        return get(typeReference);
    }

    /**
     * 判断是否为正常状态
     *
     * @return true：正常，false：异常
     */
    public boolean isOk() {
        // Only code 1 counts as success.
        return code == 1;
    }

    public String getData() {
        // A null object yields the string "null", not null.
        return String.valueOf(object);
    }

    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }

    public static JsonResult fromString(String s) {
        if (s == null)
            return null;
        // object stays untyped here, so read it through get() or getDecrypt().
        return JsonUtil.fromJson(s, JsonResult.class);
    }

    /**
     * 获取一个请求失败的状态
     *
     * @return 请求失败的对象
     */
    public static JsonResult fail() {
        return new JsonResult(-1, "网络连接不可用，请稍后重试", null);
    }
}
