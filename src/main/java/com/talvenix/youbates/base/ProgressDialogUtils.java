package com.talvenix.youbates.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;

public class ProgressDialogUtils {

    /**
     * One dialog shared by every caller of one screen. Repeated show() calls reuse it, so one
     * dimiss() closes it for all of them; a call from another screen (the first may be destroyed)
     * gets a new one.
     */
    private static ProgressDialog progressDialog;

    public static void show(Context context, String messages) {
        if (progressDialog == null || ((ContextWrapper) progressDialog.getContext()).getBaseContext() != context) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(messages);
        // The user cannot cancel it, so every show() needs a path to dimiss().
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dimiss() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public static void setMessages(String messages) {
        if (progressDialog != null) {
            progressDialog.setMessage(messages);
        }
    }
}
