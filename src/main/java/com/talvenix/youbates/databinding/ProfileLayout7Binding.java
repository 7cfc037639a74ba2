/*
 * Binds profile_layout_7, whose root LinearLayout has a single required child, logout. The inflate
 * overloads build the tree and pass it to bind, which looks up that one view and throws if it is
 * absent.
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

public final class ProfileLayout7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout logout;

  private ProfileLayout7Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout logout) {
    this.rootView = rootView;
    this.logout = logout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayout7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayout7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; attaching is left to the next line.
    View root = inflater.inflate(R.layout.profile_layout_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayout7Binding bind(@NonNull View rootView) {
    // With only one view to find, no tracked name or labeled block is needed, and the missing ID
    // is fixed as logout.
    LinearLayout logout = rootView.findViewById(R.id.logout);
    if (logout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("logout"));
    }

    // Requires the inflated root to be a LinearLayout.
    return new ProfileLayout7Binding((LinearLayout) rootView, logout);
  }
}
