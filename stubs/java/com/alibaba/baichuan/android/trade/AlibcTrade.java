// Stand-in for the Alibaba trade SDK's entry point (com.alibaba.baichuan.android.trade.AlibcTrade),
// which no registry serves. Own code written from the app's callers. The real SDK opens the link in
// the Taobao app; there is no Taobao app here, so the link always opens as a web page (the H5 fallback).
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

import java.util.Map;

public class AlibcTrade {

    /** Failure code: the url is empty. */
    private static final int ERROR_EMPTY_URL = 1;
    /** Failure code: nothing on the device can show the url. */
    private static final int ERROR_NO_HANDLER = 2;

    /**
     * Opens url with ACTION_VIEW and reports the outcome to callback: onTradeSuccess once it is
     * handed to a viewer, onFailure(code, msg) when the url is empty or nothing can open it.
     * The in-app WebView, its clients, taoke parameters and track parameters are accepted and
     * not used: the page always opens outside the app. showParams' fail mode is not consulted:
     * with no Taobao app, the H5 page is the only way to open the link.
     */
    public static void openByUrl(Activity activity, String pageName, String url,
                                 WebView webView, WebViewClient webViewClient,
                                 WebChromeClient webChromeClient, AlibcShowParams showParams,
                                 Object taokeParams, Map<String, String> trackParams,
                                 AlibcTradeCallback callback) {
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onFailure(ERROR_EMPTY_URL, "链接为空");
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onFailure(ERROR_NO_HANDLER, "没有可以打开此链接的应用");
            }
            return;
        }
        if (callback != null) {
            callback.onTradeSuccess(new AlibcTradeResult());
        }
    }
}
