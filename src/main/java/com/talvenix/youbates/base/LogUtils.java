/*
 * Only t writes anything, logging at error level under the tag YouBates. e, i and d leave no
 * output.
 */
package com.talvenix.youbates.base;

import android.util.Log;

public class LogUtils {
    public static void e(String msg) {
    }

    public static void t(String msg) {
        Log.e("YouBates", msg);
    }

    public static void i(String msg) {
    }

    public static void d(String msg) {
    }
}
