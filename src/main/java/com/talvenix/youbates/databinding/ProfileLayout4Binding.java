/*
 * Binds the profile_layout_4 tree: a root LinearLayout with four LinearLayout children and four
 * ImageViews, held as final public fields. Either inflate overload inflates the resource and
 * delegates to bind. bind resolves all eight children by ID in declaration order and constructs
 * the binding only once every lookup has succeeded. A binding is never built partially: the first
 * absent view ends the search with a NullPointerException naming it.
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

public final class ProfileLayout4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout concat;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final LinearLayout question;

  @NonNull
  public final LinearLayout share;

  private ProfileLayout4Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout concat,
      @NonNull LinearLayout feedback, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull LinearLayout question,
      @NonNull LinearLayout share) {
    this.rootView = rootView;
    this.concat = concat;
    this.feedback = feedback;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.question = question;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayout4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayout4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here is needed because the caller's flag is applied on the next line, after
    // inflation has used parent only to produce layout params.
    View root = inflater.inflate(R.layout.profile_layout_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayout4Binding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so the exception can report the missing one.
    String missingId;
    // Lookups run concat, feedback, image1 to image4, question, share. A missing image3 therefore
    // surfaces only after the first five have been found, and the message names image3.
    missingId: {
      missingId = "concat";
      LinearLayout concat = rootView.findViewById(R.id.concat);
      if (concat == null) {
        break missingId;
      }

      missingId = "feedback";
      LinearLayout feedback = rootView.findViewById(R.id.feedback);
      if (feedback == null) {
        break missingId;
      }

      missingId = "image1";
      ImageView image1 = rootView.findViewById(R.id.image1);
      if (image1 == null) {
        break missingId;
      }

      missingId = "image2";
      ImageView image2 = rootView.findViewById(R.id.image2);
      if (image2 == null) {
        break missingId;
      }

      missingId = "image3";
      ImageView image3 = rootView.findViewById(R.id.image3);
      if (image3 == null) {
        break missingId;
      }

      missingId = "image4";
      ImageView image4 = rootView.findViewById(R.id.image4);
      if (image4 == null) {
        break missingId;
      }

      missingId = "question";
      LinearLayout question = rootView.findViewById(R.id.question);
      if (question == null) {
        break missingId;
      }

      missingId = "share";
      LinearLayout share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the inflated root type, so bind on a view of another class
      // throws ClassCastException here.
      return new ProfileLayout4Binding((LinearLayout) rootView, concat, feedback, image1, image2,
          image3, image4, question, share);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
