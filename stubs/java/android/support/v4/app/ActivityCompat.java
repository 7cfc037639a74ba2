/*
 * Stand-in for android.support.v4.app.ActivityCompat (old support library, 28.0.0). arouter-api
 * 1.5.2 was compiled against the support library and calls these two methods when it starts an
 * activity; the served support-compat aar clashes with androidx.core in aapt, so this forwards to
 * androidx.core.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
