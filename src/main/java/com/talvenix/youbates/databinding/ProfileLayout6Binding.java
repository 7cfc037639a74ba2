/*
 * Binds the profile_layout_6 tree, exposing its root LinearLayout, the ImageViews image1 and
 * image4, and the LinearLayouts pp and tnc. Inflating goes through bind, which resolves the four
 * children by ID. bind either returns a fully populated binding or throws naming the first view it
 * could not find.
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

public final class ProfileLayout6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final LinearLayout pp;

  @NonNull
  public final LinearLayout tnc;

  private ProfileLayout6Binding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image4, @NonNull LinearLayout pp, @NonNull LinearLayout tnc) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image4 = image4;
    this.pp = pp;
    this.tnc = tnc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance bind received, typed more narrowly than the View the
    // ViewBinding contract declares.
    return rootView;
  }

  @NonNull
  public static ProfileLayout6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayout6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The flag is honoured by the explicit addView below,
    // before bind runs, so the returned binding's root already sits in parent.
    View root = inflater.inflate(R.layout.profile_layout_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayout6Binding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so the exception can report the missing one.
    String missingId;
    // If both pp and tnc are absent, the exception names pp, since lookups stop at the first
    // failure.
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

      missingId = "pp";
      LinearLayout pp = rootView.findViewById(R.id.pp);
      if (pp == null) {
        break missingId;
      }

      missingId = "tnc";
      LinearLayout tnc = rootView.findViewById(R.id.tnc);
      if (tnc == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ProfileLayout6Binding((LinearLayout) rootView, image1, image4, pp, tnc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
