/*
 * Static helpers shared by the screens. Both dialogs route their button through openBrowse, which
 * starts an outside app for a url and throws when no app can open a non-web link. The Taobao
 * dialog then falls back to the in-app WebView route, and the version dialog to a toast. The
 * remaining helpers convert dp to pixels, hide the keyboard, and check email and amount input.
 */
package com.talvenix.youbates.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class Utils {

    /**
     * Asks the user to bind a Taobao account; the confirm button opens the server's binding url.
     */
    public static void openBindTaoBaoAlertDialog(Activity activity, String url) {
        // activity must be able to show a dialog. The bind action sits on the negative button, and
        // cancel on the neutral one only dismisses.
        new AlertDialog.Builder(activity)
                .setTitle("温馨提示")
                .setMessage("您还未绑定淘宝账号，绑定后购物才能获得返利。")
                .setNegativeButton("去绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Any exception from openBrowse, not only a missing app, sends the url to
                        // the WebView route with the title 绑定淘宝.
                        try {
                            openBrowse(activity, url);
                        } catch (Exception e) {
                            ARouter.getInstance().build(RoutePath.WebView_PATH)
                                    .withString("title", "绑定淘宝")
                                    .withString("url", url)
                                    .navigation();
                        }
                    }
                })
                .setNeutralButton("取消", null)
                .show();
    }

    /**
     * Opens url outside the app. Throws ActivityNotFoundException when nothing can open it;
     * OpenUtils then falls back to the in-app WebView. An app link (not http/https) is checked
     * first, so a missing merchant app is reported before anything starts.
     */
    public static void openBrowse(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())
                && intent.resolveActivity(context.getPackageManager()) == null) {
            throw new ActivityNotFoundException("No app for " + url);
        }
        context.startActivity(intent);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 7dp at density 1.5 gives 10.5
        // + 0.5 = 11.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void hidKeyBoard(Activity activity) {
        // With no focused view there is no window token to use, so nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /**
     * A plain decimal amount: "10" and "10.5" pass, "", "abc" and "-1" do not.
     */
    public static boolean isNumeric(String str) {
        // Digits are needed on both sides of a dot, so "1." and ".5" also fail.
        return str != null && str.matches("^\\d+(\\.\\d+)?$");
    }

    /**
     * Asks the server for the latest version. A newer version_code offers the download; otherwise
     * a manual check says the app is up to date.
     */
    public static void checkVersion(Context context, boolean manual) {
        API.getServices().checkVersion().enqueue(new BaseCallBack<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                super.onResponse(call, response);
                // A failed status or an empty body is silent, even on a manual check.
                if (response.isSuccessful() && response.body() != null) {
                    JSONObject object = response.body();
                    // getIntValue gives 0 when version_code is missing, so such an answer never
                    // offers a download. The installed code comes from getVersionCode.
                    if (object.getIntValue("version_code") > getVersionCode(context)) {
                        // context must be an Activity for the dialog to show.
                        new AlertDialog.Builder(context)
                                .setTitle("发现新版本")
                                .setMessage(object.getString("desc"))
                                .setNegativeButton("下载", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only a missing app is caught here, and the user is told
                                        // the link cannot be opened.
                                        try {
                                            openBrowse(context, object.getString("url"));
                                        } catch (ActivityNotFoundException e) {
                                            ToastUtils.makeToast("无法打开下载链接", Toast.LENGTH_LONG);
                                        }
                                    }
                                })
                                .setNeutralButton("取消", null)
                                .show();
                    } else if (manual) {
                        // Only a manual check reports that the app is up to date; the automatic
                        // check stays silent.
                        ToastUtils.makeToast("已是最新版本", Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                super.onFailure(call, t);
                if (manual) {
                    ToastUtils.makeToast("错误：" + t.getMessage(), Toast.LENGTH_LONG);
                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    private static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the code counts as 1, so any server
            // version_code above 1 offers the update.
            return 1;
        }
    }
}
