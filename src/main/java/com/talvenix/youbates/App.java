package com.talvenix.youbates;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvenix.youbates.base.UserManager;

/**
 * Keeps the application context for static helpers, starts ARouter and loads the saved user.
 */
public class App extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // openDebug also lets ARouter.destroy() run, which tests need between cases.
        ARouter.openLog();
        ARouter.openDebug();
        ARouter.init(this);
        UserManager.getInstance().loadUser(this);
    }
}
