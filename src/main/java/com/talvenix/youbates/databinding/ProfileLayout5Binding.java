/*
 * Holds typed references for the profile_layout_5 tree: its root LinearLayout, two ImageViews and
 * two LinearLayouts. inflate builds the tree from the resource and passes it to bind. bind finds
 * the four children by ID and throws if any is absent, so a returned binding always has every
 * field set.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class ProfileLayout5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final LinearLayout pinglun;

  @NonNull
  public final LinearLayout update;

  private ProfileLayout5Binding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image4, @NonNull LinearLayout pinglun, @NonNull LinearLayout update) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image4 = image4;
    this.pinglun = pinglun;
    this.update = update;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayout5Binding inflate(@NonNull LayoutInflater inflater) {
    // This matches inflating with a null parent and no attaching, so the result is detached and
    // has no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayout5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent is dereferenced on the next line, so a null parent then
    // raises NullPointerException.
    View root = inflater.inflate(R.layout.profile_layout_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayout5Binding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so the exception can report the missing one.
    String missingId;
    // Lookup order is image1, image4, pinglun, update, and only the first absent one is reported.
    missingId: {
      missingId = "image1";
      ImageView image1 = rootView.findViewById(R.id.image1);
      if (image1 == null) {
        break missingId;
      }

      missingId = "image4";
      ImageView image4 = rootView.findViewById(R.id.image4);
      if (image4 == null) {
        break missingId;
      }

      missingId = "pinglun";
      LinearLayout pinglun = rootView.findViewById(R.id.pinglun);
      if (pinglun == null) {
        break missingId;
      }

      missingId = "update";
      LinearLayout update = rootView.findViewById(R.id.update);
      if (update == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ProfileLayout5Binding((LinearLayout) rootView, image1, image4, pinglun, update);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
