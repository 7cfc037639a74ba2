/*
 * Wraps the LinearLayout root of order_search_empty_view and returns it from getRoot. No child
 * views are bound, so bind only guards against null and casts, and both inflate overloads go
 * through it.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class OrderSearchEmptyViewBinding implements ViewBinding {
    private final LinearLayout rootView;

    private OrderSearchEmptyViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OrderSearchEmptyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderSearchEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating without attaching returns the inflated root itself; attachment then happens
        // via addView only if requested.
        View root = inflater.inflate(R.layout.order_search_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrderSearchEmptyViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is some other view type.
        return new OrderSearchEmptyViewBinding((LinearLayout) rootView);
    }
}
