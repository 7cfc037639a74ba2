// Stand-in for AgentWeb (com.just.agentweb.AgentWeb), which no registry serves. Own code written
// from the app's callers: it puts an android.webkit.WebView (with a thin progress bar when the
// default indicator is asked for) into the given parent and loads the url.
package com.just.agentweb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    private final WebView webView;

    private AgentWeb(Builder builder) {
        Activity activity = builder.activity;
        FrameLayout frame = new FrameLayout(activity);

        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new PageClient());
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));

        if (builder.defaultIndicator) {
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(bar, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            });
        }

        builder.parent.addView(frame, builder.layoutParams);
    }

    /** Starts the builder chain for a page shown in activity. */
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** The page is set up once created; kept so the chain reads createAgentWeb().ready().go(url). */
    public AgentWeb ready() {
        return this;
    }

    /** Loads url into the WebView. */
    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public static class Builder {

        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean defaultIndicator;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /** The view group the web page goes into, and the layout params it gets there. */
        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** Shows a thin progress bar across the top of the page while it loads. */
        public Builder useDefaultIndicator() {
            this.defaultIndicator = true;
            return this;
        }

        /** Builds the WebView and puts it into the parent. */
        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }

    /**
     * Keeps http(s) pages inside the WebView; other schemes (a merchant's app link) are handed to
     * whatever app can open them, and dropped when none can.
     */
    private static class PageClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                return false;
            }
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }
    }
}
