/*
 * Adapts Retrofit's Callback for JsonResult envelopes into two hooks: success receives the
 * unwrapped object when isOk holds, and fail receives an integer code otherwise.
 */
package com.melbelia.wantong.http;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CallBack<T> implements Callback<JsonResult<T>> {
    @Override
    public void onResponse(Call<JsonResult<T>> call, Response<JsonResult<T>> response) {
        JsonResult<T> jsonResult = response.body();

        // Retrofit leaves the body null for non-2xx responses, so those responses report the same
        // code, 500001, as transport failures do in onFailure.
        if (jsonResult == null) {
            fail(500001);
        } else {
            if (jsonResult.isOk()) {
                success(jsonResult.object);
            } else {
                fail(jsonResult.code);
            }
        }

    }

    public abstract void success(T t);

    public abstract void fail(int i);

    @Override
    public void onFailure(Call<JsonResult<T>> call, Throwable t) {
        fail(500001);
        t.printStackTrace();
    }
}
