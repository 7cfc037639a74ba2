/*
 * Holds the views of the activity_forgot_password layout: an email input, an OK button, a close
 * image, and title and agreement texts. Inflation feeds bind, which finds the five children by id
 * in a fixed order and builds the holder only if none is missing.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it must be a ConstraintLayout or the cast in bind throws.
   */
  private final ConstraintLayout rootView;

  public final TextView agreement;

  public final ImageView closeButton;

  public final EditText email;

  public final TextView loginTitle;

  public final Button okButton;

  private ActivityForgotPasswordBinding(ConstraintLayout rootView,
      TextView agreement, ImageView closeButton, EditText email,
      TextView loginTitle, Button okButton) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.closeButton = closeButton;
    this.email = email;
    this.loginTitle = loginTitle;
    this.okButton = okButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by addView below, so the
    // method returns the layout root even when it attaches.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityForgotPasswordBinding bind(View rootView) {
    String missingId;
    // missingId names the current view before each lookup. For example, a missing login_title lets
    // agreement, closeButton and email pass and reports loginTitle, the camelCase field name.
    missing: {
      missingId = "agreement";
      TextView agreement = rootView.findViewById(R.id.agreement);
      if (agreement == null) {
        break missing;
      }

      missingId = "closeButton";
      ImageView closeButton = rootView.findViewById(R.id.closeButton);
      if (closeButton == null) {
        break missing;
      }

      missingId = "email";
      EditText email = rootView.findViewById(R.id.email);
      if (email == null) {
        break missing;
      }

      missingId = "loginTitle";
      TextView loginTitle = rootView.findViewById(R.id.login_title);
      if (loginTitle == null) {
        break missing;
      }

      missingId = "okButton";
      Button okButton = rootView.findViewById(R.id.okButton);
      if (okButton == null) {
        break missing;
      }

      // Reached only when all five views were found.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, agreement, closeButton,
          email, loginTitle, okButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
