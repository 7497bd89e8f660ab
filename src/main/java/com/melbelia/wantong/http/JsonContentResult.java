package com.melbelia.wantong.http;

import com.google.gson.reflect.TypeToken;

/**
 * Unlike JsonResult, this accepts code 20000 as success and carries its payload in content.
 */
public class JsonContentResult<T> {


    public int code;
    public String message;
    public T content;

    public JsonContentResult() {
    }

    public JsonContentResult(int code, String msg, T content) {
        this.code = code;
        this.message = msg;
        this.content = content;
    }
    /**
     * 获取对象
     *
     * @param <T>   对象类型
     * @param clazz 对象类型Class
     * @return 对象信息
     */
    public <T> T get(Class<T> clazz) {
        // Content parsed without a concrete T arrives as a map. Round-tripping it through a Gson
        // tree rebuilds it as clazz.
        return JsonUtil.fromObject(content, clazz);
    }

    /**
     * 获取对象
     *
     * @param <T>           对象类型
     * @param typeReference 对象类型TypeToken
     * @return 对象信息
     */
    public <T> T get(TypeToken<T> typeReference) {
        return JsonUtil.fromObject(content, typeReference);
    }

    /**
     * 获取对象，内容为空时返回null
     *
     * @param <T>   对象类型
     * @param clazz 对象类型Class
     * @return 对象信息
     */
    public <T> T getDecrypt(Class<T> clazz) {
        // Returns null for null content instead of converting it.
        if (content == null)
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
        if (content == null)
            return null;
        return get(typeReference);
    }

    /**
     * 判断是否为正常状态
     *
     * @return true：正常，false：异常
     */
    public boolean isOk() {
        // Only code 20000 counts as success.
        return code == 20000;
    }

    public String getData() {
        // Null content yields the string "null", not null.
        return String.valueOf(content);
    }

    @Override
    public String toString() {
        return JsonUtil.toJson(this);
    }

    public static JsonContentResult fromString(String s) {
        if (s == null)
            return null;
        // content stays untyped here, so read it through get() or getDecrypt().
        return JsonUtil.fromJson(s, JsonContentResult.class);
    }

    /**
     * 获取一个请求失败的状态
     *
     * @return 请求失败的对象
     */
    public static JsonContentResult fail() {
        // Code 1 is not 20000, so isOk() is false for this result.
        return new JsonContentResult(1, "网络连接不可用，请稍后重试", null);
    }
}
