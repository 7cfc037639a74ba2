/*
 * Base Retrofit callback whose subclasses call super first. onResponse returns quietly for 200,
 * 201 and 204, opens the /user/login route through ARouter on 401, and ignores other codes.
 * onFailure prints the stack trace.
 */
package com.talvenix.youbates.base;

import com.alibaba.android.arouter.launcher.ARouter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallBack<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.raw().code() == 200 || response.raw().code() == 201 || response.raw().code() == 204) {
            return;
        }
        if (response.raw().code() == 401) {
            ARouter.getInstance().build("/user/login").navigation();
            return;
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        t.printStackTrace();
    }
}
