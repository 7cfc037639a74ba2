/*
 * Wraps the no_bills_layout root; it exposes no child views and looks up no IDs. The inflate
 * overloads create the layout and pass its root to bind, which only checks for null and casts.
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

public final class NoBillsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NoBillsLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoBillsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoBillsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_bills_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoBillsLayoutBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no lookup runs that would otherwise fail on a null
    // root. The exception message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new NoBillsLayoutBinding((LinearLayout) rootView);
  }
}
