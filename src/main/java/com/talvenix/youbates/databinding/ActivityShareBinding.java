/*
 * Binds the share layout's share text view, its toolbar, and the LinearLayout held in webView.
 * inflate creates the tree from R.layout.activity_share and delegates to bind. bind checks the
 * three views in order and either builds the binding or throws with the name of the first absent
 * one.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class ActivityShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView share;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Typed LinearLayout, so the view at R.id.webView must be a LinearLayout or a subclass of it.
     */
    @NonNull
    public final LinearLayout webView;

    private ActivityShareBinding(@NonNull final ConstraintLayout rootView,
                                 @NonNull final TextView share, @NonNull final Toolbar toolbar,
                                 @NonNull final LinearLayout webView) {
        this.rootView = rootView;
        this.share = share;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the returned view as the layout root; parent only
        // contributes layout params.
        View root = inflater.inflate(R.layout.activity_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareBinding bind(@NonNull View rootView) {
        String missingId;
        // The order is share, toolbar, webView. If share and toolbar exist but webView does not,
        // missingId is webView at the break.
        missingId: {
            missingId = "share";
            TextView share = rootView.findViewById(R.id.share);
            if (share == null) {
                break missingId;
            }

            missingId = "toolbar";
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "webView";
            LinearLayout webView = rootView.findViewById(R.id.webView);
            if (webView == null) {
                break missingId;
            }

            // Every field is non-null here, and rootView must be a ConstraintLayout.
            return new ActivityShareBinding((ConstraintLayout) rootView, share, toolbar, webView);
        }
        // Reached only by a break from the block above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
