/*
 * Binds the web layout, whose LinearLayout root holds a single LinearLayout child named container.
 * inflate creates the tree from R.layout.activity_web, and bind returns a binding only when that
 * child is present.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

// ==========================================================
// 类型: Web
// ==========================================================
public final class ActivityWebBinding implements ViewBinding {
    /**
     * Typed LinearLayout, so getRoot returns LinearLayout and bind casts to it.
     */
    @NonNull
    private final LinearLayout rootView;

    /// Web容器
    @NonNull
    public final LinearLayout container;

    private ActivityWebBinding(@NonNull final LinearLayout rootView,
                               @NonNull final LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the layout root, not parent, reaches bind.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            // With a single lookup the labelled block has one break, so missingId can only be
            // container when it throws.
            missingId = "container";
            LinearLayout container = rootView.findViewById(R.id.container);
            if (container == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout for this cast to succeed.
            return new ActivityWebBinding((LinearLayout) rootView, container);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
