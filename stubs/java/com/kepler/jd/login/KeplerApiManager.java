// Stand-in for JD Kepler's entry point (com.kepler.jd.login.KeplerApiManager), which no registry
// serves. Own code written from the app's callers. The real SDK opens the page in the JD app or its
// own web view; here the link opens as a web page (ACTION_VIEW).
package com.kepler.jd.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import org.json.JSONException;

public class KeplerApiManager {

    private static final WebViewService WEB_VIEW_SERVICE = new WebViewService();

    public static WebViewService getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    /** Opens JD pages. */
    public static class WebViewService {

        private WebViewService() {
        }

        /**
         * Reports STATUS_LOADING, opens url with ACTION_VIEW (FLAG_ACTIVITY_NEW_TASK when context
         * is not an Activity), then reports STATUS_FINISHED, also when nothing can open it.
         * The attach parameters and the timeout (seconds) are not used. Declares JSONException
         * because callers catch it (the real SDK builds its request as JSON); this one never
         * throws it.
         */
        public void openJDUrlPage(String url, KeplerAttachParameter parameter, Context context,
                                  OpenAppAction action, int timeout) throws JSONException {
            if (action != null) {
                action.onStatus(OpenAppAction.STATUS_LOADING);
            }
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            if (action != null) {
                action.onStatus(OpenAppAction.STATUS_FINISHED);
            }
        }
    }
}
