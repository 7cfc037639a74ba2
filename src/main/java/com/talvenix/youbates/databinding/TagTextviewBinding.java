/*
 * Binds tag_textview, whose root is itself a TextView, and exposes a TextView found by the
 * tagTexView ID. The inflate overloads build the view and pass it to bind, which throws if that ID
 * is not found.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class TagTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tagTexView;

  private TagTextviewBinding(@NonNull TextView rootView, @NonNull TextView tagTexView) {
    this.rootView = rootView;
    this.tagTexView = tagTexView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TagTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagTextviewBinding bind(@NonNull View rootView) {
    // findViewById also checks the view it is called on, so if the root itself carries this ID,
    // the field and getRoot return the same object.
    TextView tagTexView = rootView.findViewById(R.id.tagTexView);
    if (tagTexView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tagTexView"));
    }

    // The cast requires the root to be a TextView.
    return new TagTextviewBinding((TextView) rootView, tagTexView);
  }
}
