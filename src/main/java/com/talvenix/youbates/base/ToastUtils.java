package com.talvenix.youbates.base;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.talvenix.youbates.App;

public class ToastUtils {
    public static void makeToast(String msg, int duration) {
        Looper looper = Looper.myLooper();
        // Toast needs a Looper on the calling thread; a worker thread without one gets one here.
        if (looper == null) {
            Looper.prepare();
        }
        Toast.makeText(App.appContext, msg, duration).show();
        // only a thread that had no looper needs its own message loop, which ends once the toast
        // has had its time, so the thread goes on
        if (looper == null) {
            new Handler(Looper.myLooper()).postDelayed(() -> Looper.myLooper().quitSafely(), duration == Toast.LENGTH_LONG ? 3500 : 2000);
            Looper.loop();
        }
    }
}
