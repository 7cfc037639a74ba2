package com.talvenix.youbates.base;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Lets routes through only for a logged-in user, and only when the route's extra is
 * RoutePath.NEED_LOGIN.
 */
@Interceptor(priority = 8, name = "登录拦截器")
public class LoginInterceptorImpl implements IInterceptor {
    private Context mContext;

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Every route whose extra is not RoutePath.NEED_LOGIN passes straight through.
        if (postcard.getExtra()==RoutePath.NEED_LOGIN){
            if (UserManager.getInstance().isLogin()) {
                callback.onContinue(postcard);
            } else {
                // Not logged in: opens the login route using the context captured in init(), and
                // ends this navigation (left unanswered, ARouter holds it until its 300 s timeout).
                ARouter.getInstance().build("/user/login").navigation(mContext);
                callback.onInterrupt(null);
            }

        }else {
            callback.onContinue(postcard);
        }

    }

    @Override
    public void init(Context context) {
        mContext = context;
        LogUtils.e("路由登录拦截器初始化成功");
    }
}
