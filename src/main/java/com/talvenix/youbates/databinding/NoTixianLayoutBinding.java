/*
 * Wraps the LinearLayout at the root of no_tixian_layout so it can be created by inflate or
 * adopted by bind and read back from getRoot; no child views are looked up.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class NoTixianLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    private NoTixianLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NoTixianLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NoTixianLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // The inflater is never told to attach, so the result is the layout's own root; addView
        // below attaches it only on request.
        View root = inflater.inflate(R.layout.no_tixian_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NoTixianLayoutBinding bind(View rootView) {
        // Without this check a null root would pass the cast and be stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new NoTixianLayoutBinding((LinearLayout) rootView);
    }
}
