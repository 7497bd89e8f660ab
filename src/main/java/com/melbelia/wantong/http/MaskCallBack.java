/*
 * Changes envelope handling so that code 5000705 goes to a three-argument fail that carries the
 * envelope's data field as text. Other results take the usual success or two-argument fail route,
 * and a null result reports -1.
 */
package com.melbelia.wantong.http;

public abstract class MaskCallBack<T> extends RequestCallBack<T> {
    @Override
    public void onNext(JsonResult<T> result) {
        if (isUnsubscribed()) return;
        try {
            if (result == null) {
                fail(-1, "网络请求失败");
            } else {
                if (result.isOk()) {
                    success(result.object);
                } else if(result.code == 5000705) {
                    fail(result.code, result.message, result.data.toString());
                }else {
                    fail(result.code, result.message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void fail(int code, String message, String num);
}
