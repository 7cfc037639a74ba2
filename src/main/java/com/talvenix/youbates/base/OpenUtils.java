/*
 * Opens a shopping item or promotion in a platform's app, the system browser or the in-app web
 * view. Most methods first ask the backend through API.getServices() for a target link, sending a
 * merchant_code from MerchantCode plus item fields. The answer is handed to the Alibaba trade SDK
 * (AlibcTrade), the JD Kepler SDK, Utils.openBrowse or the ARouter web view route. Several methods
 * show the shared ProgressDialogUtils spinner before the request and dismiss it at the start of
 * both callbacks. A response counts only when its "status" is "success"; otherwise the server's
 * "msg" is toasted. For the Taobao-family calls, a "code" of "5001" opens the bind dialog instead.
 */
package com.talvenix.youbates.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.fastjson.JSONObject;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import java.util.HashMap;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

public class OpenUtils {


    /**
     * Opens url through the Alibaba trade SDK with an empty second argument. If the native app
     * can't be opened, the SDK falls back to H5, and it gets the youbates scheme as its back URL.
     * The SDK's success callback does nothing; a failure toasts the SDK's message.
     */
    public static void openTaoBaoApp(Activity activity, String url) {
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        alibcShowParams.setBackUrl("youbates://");

        AlibcTrade.openByUrl(activity, "", url,
                null, null, null, alibcShowParams, null, null, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult result) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.makeToast("打开失败：" + msg, Toast.LENGTH_LONG);
                    }
                });
    }

    /**
     * Asks the backend for the Taobao pid data before opening url, because a successful answer
     * supplies the special_id to attach. The built link is opened with the same SDK settings as
     * openTaoBaoApp. No spinner is shown, and an HTTP error response gets no handling beyond the
     * base callback's.
     */
    public static void openTaoBao(Activity activity, String url) {
        API.getServices().getTaoBaoPid().enqueue(new BaseCallBack<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    JSONObject object = response.body();
                    if (object.getString("status").equals("success")) {
                        String specialUrl;
                        // special_id is appended with "&" only when url lacks the text
                        // "special_id", so the result is well formed only if url already has a
                        // query part; e.g. "p?a=1" with special_id "42" becomes
                        // "p?a=1&special_id=42".
                        if (!url.contains("special_id")) {
                            specialUrl = String.format("%s&special_id=%s", url, object.getString("special_id"));
                        } else {
                            specialUrl = url;
                        }
                        String fullUrl;
                        // The test reads url rather than specialUrl, which gives the same answer
                        // because only a suffix was added; a scheme-relative link starting with
                        // "//" gets "https:" put in front.
                        if (!url.startsWith("http")) {
                            fullUrl = String.format("https:%s", specialUrl);
                        } else {
                            fullUrl = specialUrl;
                        }
                        LogUtils.e(fullUrl);
                        AlibcShowParams alibcShowParams = new AlibcShowParams();
                        alibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
                        alibcShowParams.setBackUrl("youbates://");
                        AlibcTrade.openByUrl(activity, "", fullUrl,
                                null, null, null, alibcShowParams, null, null, new AlibcTradeCallback() {
                                    @Override
                                    public void onTradeSuccess(AlibcTradeResult result) {
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        ToastUtils.makeToast("打开失败：" + msg, Toast.LENGTH_LONG);
                                    }
                                });
                    } else {
                        // An unsuccessful status with code "5001" opens
                        // Utils.openBindTaoBaoAlertDialog with the url the server returned; any
                        // other unsuccessful status toasts the server's msg.
                        if (object.containsKey("code") && object.getString("code").equals("5001")) {
                            Utils.openBindTaoBaoAlertDialog(activity, object.getString("url"));
                        } else {
                            ToastUtils.makeToast(object.getString("msg"), Toast.LENGTH_LONG);
                        }

                    }
                }
            }

            // Transport or parsing failures toast the throwable's message, after the base
            // callback's handling.
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                super.onFailure(call, t);
                ToastUtils.makeToast("错误：" + t.getMessage(), Toast.LENGTH_LONG);

            }
        });
    }


    /**
     * Opens url in the Kepler SDK's web view service with an empty attach parameter, and passes
     * 100 to the SDK unchanged. The SDK reports progress through onStatus, which drives the shared
     * spinner. A JSONException from the call dismisses the spinner and is only printed as a stack
     * trace, so the user sees no message.
     */
    public static void openJingDong(Context context, String url) {

        KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
        try {
            KeplerApiManager.getWebViewService().openJDUrlPage(url, keplerAttachParameter, context, new OpenAppAction() {

                @Override
                public void onStatus(int s) {
                    // Only status 1 shows the spinner; every other value dismisses it.
                    if (s == 1) {
                        ProgressDialogUtils.show(context, "加载中...");
                    } else {
                        ProgressDialogUtils.dimiss();
                    }
                }
            }, 100);
        } catch (JSONException e) {
            ProgressDialogUtils.dimiss();
            e.printStackTrace();
        }
    }

    /**
     * Resolves a JD item to a link through the backend, then opens it with the one-argument
     * overload above. The request carries merchant code "1002", skuId and body. The spinner is
     * shown before the call and dismissed first in both callbacks, and the Kepler status callback
     * of the second step may show it again.
     */
    public static void openJingDong(Context context, String id, String source, String searchId) {
        ProgressDialogUtils.show(context, "加载中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("merchant_code", MerchantCode.jingdong + "");
        map.put("skuId", id);
        map.put("body", source);
        // isEmpty is true for both null and "", so in either case couponUrl is left out of the
        // request rather than sent blank.
        if (!TextUtils.isEmpty(searchId)) {
            map.put("couponUrl", searchId);
        }
        API.getServices().getTargetUrl(map).enqueue(new BaseCallBack<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Dismissing before anything else closes the spinner on every outcome, including
                // an HTTP error response, which falls through with no toast.
                ProgressDialogUtils.dimiss();
                super.onResponse(call, response);

                if (response.isSuccessful()) {
                    JSONObject object = response.body();
                    if (object.getString("status").equals("success")) {
                        // Here "data" is a plain string link, unlike the Pinduoduo and VIP
                        // responses, where it is an object.
                        openJingDong(context, object.getString("data"));
                    } else {
                        ToastUtils.makeToast(object.getString("msg"), Toast.LENGTH_LONG);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ProgressDialogUtils.dimiss();
                super.onFailure(call, t);
            }
        });

    }

    /**
     * Requests a target for merchant code "1003" and goods_id; on success, "data" is an object
     * holding both schema_url and mobile_url.
     */
    public static void openPingDuoDuo(Context context, String id) {
        ProgressDialogUtils.show(context, "加载中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("merchant_code", MerchantCode.pinduoduo + "");
        map.put("goods_id", id);
        API.getServices().getTargetUrl(map).enqueue(new BaseCallBack<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ProgressDialogUtils.dimiss();
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    JSONObject object = response.body();
                    if (object.getString("status").equals("success")) {
                        // Any exception from reading schema_url or from Utils.openBrowse sends the
                        // user to the in-app web view route with mobile_url instead.
                        try {
                            JSONObject data = object.getJSONObject("data");
                            Utils.openBrowse(context, data.getString("schema_url"));
                        } catch (Exception e) {
                            JSONObject data = object.getJSONObject("data");
                            ARouter.getInstance().build(RoutePath.WebView_PATH)
                                    .withString("title", "商品详情")
                                    .withString("url", data.getString("mobile_url"))
                                    .navigation();
                        }
                    } else {
                        ToastUtils.makeToast(object.getString("msg"), Toast.LENGTH_LONG);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ProgressDialogUtils.dimiss();
                super.onFailure(call, t);
                // Unlike the other network-failure paths, this one tells the user the item has no
                // rebate.
                ToastUtils.makeToast("此商品没有返利", Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Follows the same flow as openPingDuoDuo, with merchant code "1007" and the raw source text
     * as body. deeplinkUrl is tried in the browser first, and ulUrl opens in the in-app web view
     * if that throws. A network failure only dismisses the spinner.
     */
    public static void openWeiPinHui(Context context, String source) {
        ProgressDialogUtils.show(context, "加载中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("merchant_code", MerchantCode.vip + "");
        map.put("body", source);
        API.getServices().getTargetUrl(map).enqueue(new BaseCallBack<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ProgressDialogUtils.dimiss();
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    JSONObject object = response.body();
                    if (object.getString("status").equals("success")) {
                        try {
                            JSONObject data = object.getJSONObject("data");
                            Utils.openBrowse(context, data.getString("deeplinkUrl"));
                        } catch (Exception e) {
                            JSONObject data = object.getJSONObject("data");
                            ARouter.getInstance().build(RoutePath.WebView_PATH)
                                    .withString("title", "商品详情")
                                    .withString("url", data.getString("ulUrl"))
                                    .navigation();
                        }
                    } else {
                        ToastUtils.makeToast(object.getString("msg"), Toast.LENGTH_LONG);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ProgressDialogUtils.dimiss();
                super.onFailure(call, t);

            }
        });
    }

    /**
     * Sends merchant code "1005" with body and goods_id. A successful "data" string opens directly
     * in the in-app web view titled product details, with no browser attempt.
     */
    public static void openSuNing(Context context, String id, String source) {
        ProgressDialogUtils.show(context, "加载中...");
        HashMap<String, String> map = new HashMap<>();
        map.put("merchant_code", MerchantCode.suning + "");
        map.put("body", source);
        map.put("goods_id", id);
        API.getServices().getTargetUrl(map).enqueue(new BaseCallBack<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ProgressDialogUtils.dimiss();
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    JSONObject object = response.body();
                    if (object.getString("status").equals("success")) {
                        ARouter.getInstance().build(RoutePath.WebView_PATH)
                                .withString("title", "商品详情")
                                .withString("url", object.getString("data"))
                                .navigation();
                    } else {
                        ToastUtils.makeToast(object.getString("msg"), Toast.LENGTH_LONG);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ProgressDialogUtils.dimiss();
                super.onFailure(call, t);
            }
        });
    }

    //饿了么
    public static void openELM(Activity activity) {
        // Gets a link from a dedicated endpoint that takes no parameters, reads it from "url"
        // rather than "data", and opens it through openTaoBaoApp on the same Alibaba SDK path. An
        // unsuccessful status is handled exactly as in openTaoBao, including the "5001" case. No
        // spinner is used.
        API.getServices().getELMTargetUrl().enqueue(new BaseCallBack<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    JSONObject object = response.body();
                    if (object.getString("status").equals("success")) {
                        openTaoBaoApp(activity, object.getString("url"));
                    } else {
                        if (object.containsKey("code") && object.getString("code").equals("5001")) {
                            Utils.openBindTaoBaoAlertDialog(activity, object.getString("url"));
                        } else {
                            ToastUtils.makeToast(object.getString("msg"), Toast.LENGTH_LONG);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                super.onFailure(call, t);
            }
        });

    }

    //飞猪
    public static void openFZ(Activity activity) {
        // Works like openELM, differing only in the endpoint it calls.
        API.getServices().getFeiZhuTargetUrl().enqueue(new BaseCallBack<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    JSONObject object = response.body();
                    if (object.getString("status").equals("success")) {
                        openTaoBaoApp(activity, object.getString("url"));
                    } else {
                        if (object.containsKey("code") && object.getString("code").equals("5001")) {
                            Utils.openBindTaoBaoAlertDialog(activity, object.getString("url"));
                        } else {
                            ToastUtils.makeToast(object.getString("msg"), Toast.LENGTH_LONG);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                super.onFailure(call, t);
            }
        });

    }

    /**
     * Sends only merchant code "1006" and opens the returned "data" string in the in-app web view.
     * It shows no spinner and gives no message on a network failure.
     */
    public static void openMeiTuan(Context context) {
        HashMap<String, String> map = new HashMap<>();
        map.put("merchant_code", MerchantCode.meituanwaimai + "");
        API.getServices().getTargetUrl(map).enqueue(new BaseCallBack<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    JSONObject object = response.body();
                    if (object.getString("status").equals("success")) {
                        ARouter.getInstance().build(RoutePath.WebView_PATH)
                                .withString("title", "美团外卖")
                                .withString("url", object.getString("data"))
                                .navigation();
                    } else {
                        ToastUtils.makeToast(object.getString("msg"), Toast.LENGTH_LONG);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }
}
