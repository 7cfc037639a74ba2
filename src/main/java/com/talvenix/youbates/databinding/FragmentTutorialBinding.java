/*
 * Gives typed access to the fragment_tutorial layout: a FrameLayout root holding three TextViews
 * and an ImageView. The inflate overloads create the layout and pass its root to bind. bind looks
 * up button, image, summary and title in that order. It builds the binding only if all four are
 * found and otherwise throws naming the first missing one.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as TextView, not Button, because bind assigns the lookup to a TextView. A layout widget
   * that is not a TextView would fail that cast.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private FragmentTutorialBinding(@NonNull FrameLayout rootView, @NonNull TextView button,
      @NonNull ImageView image, @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the layout root. The parent only provides layout params,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the failure message can report which one is missing.
    String missingId;
    // The checks run in declaration order. If both image and title are missing, the message names
    // "image" because that check comes first.
    missingId: {
      missingId = "button";
      TextView button = rootView.findViewById(R.id.button);
      if (button == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "summary";
      TextView summary = rootView.findViewById(R.id.summary);
      if (summary == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here.
      return new FragmentTutorialBinding((FrameLayout) rootView, button, image, summary, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
