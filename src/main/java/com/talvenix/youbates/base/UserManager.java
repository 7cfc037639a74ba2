package com.talvenix.youbates.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.talvenix.youbates.App;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the logged-in user. The user is saved as Gson JSON under the preference "USER" and read
 * back when the app starts.
 */
public class UserManager {

    private static UserManager instance;

    private User user;

    public interface LoginResult {
        void result(boolean success);
    }

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public boolean isLogin() {
        return user != null;
    }

    public User getUser() {
        return user;
    }

    /**
     * Reads the user saved under "USER"; none saved means logged out.
     */
    public void loadUser(Context context) {
        String json = PreferenceUtils.getString(context, "USER");
        user = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, User.class);
    }

    public void saveUser() {
        PreferenceUtils.putString(App.appContext, "USER", new Gson().toJson(user));
    }

    /**
     * Creates the account only; the caller hands the credentials back to the login form, so the
     * new user is not logged in here.
     */
    public void signup(Context context, String username, String nick, String password, LoginResult loginResult) {
        API.getServices().signup(username, nick, password).enqueue(new BaseCallBack<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                super.onResponse(call, response);
                loginResult.result(checkUser(response, "注册失败"));
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                super.onFailure(call, t);
                ToastUtils.makeToast("错误：" + t.getMessage(), Toast.LENGTH_LONG);
                loginResult.result(false);
            }
        });
    }

    public void login(Context context, String username, String password, LoginResult loginResult) {
        API.getServices().login(username, password).enqueue(new BaseCallBack<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                super.onResponse(call, response);
                boolean success = checkUser(response, "登录失败");
                if (success) {
                    user = response.body();
                    saveUser();
                }
                loginResult.result(success);
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                super.onFailure(call, t);
                ToastUtils.makeToast("错误：" + t.getMessage(), Toast.LENGTH_LONG);
                loginResult.result(false);
            }
        });
    }

    /**
     * Tells the server, then forgets the user whatever the answer. A plain Callback: a 401 here
     * must not open the login screen.
     */
    public void logout(LoginResult loginResult) {
        API.getServices().logout().enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                clearUser();
                loginResult.result(response.isSuccessful());
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                t.printStackTrace();
                clearUser();
                loginResult.result(false);
            }
        });
    }

    private void clearUser() {
        user = null;
        PreferenceUtils.removeString(App.appContext, "USER");
    }

    /**
     * A user answer must carry a token; otherwise the server's msg (or the fallback) is toasted.
     */
    private boolean checkUser(Response<User> response, String fallback) {
        User body = response.body();
        if (response.isSuccessful() && body != null && !TextUtils.isEmpty(body.getToken())) {
            return true;
        }
        String msg = body != null ? body.getMsg() : null;
        ToastUtils.makeToast(TextUtils.isEmpty(msg) ? fallback : msg, Toast.LENGTH_LONG);
        return false;
    }
}
