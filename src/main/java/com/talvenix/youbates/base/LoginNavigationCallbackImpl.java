package com.talvenix.youbates.base;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * Navigation callback for routes that need a login. LoginInterceptorImpl already opens the login
 * screen, so this only logs.
 */
public class LoginNavigationCallbackImpl implements NavigationCallback {
    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
        LogUtils.e("路由未找到：" + postcard.getPath());
    }

    @Override
    public void onArrival(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        LogUtils.e("路由被拦截：" + postcard.getPath());
    }
}
