/*
 * Wraps one inflated login layout and holds typed references to its eight child views, so callers
 * need no lookups of their own. Each path ends in bind, which finds every child under the root,
 * casts the root to ConstraintLayout and builds the holder through the private constructor. Both
 * inflate overloads inflate the layout first and then hand its root to bind. A returned binding
 * therefore has every field set, and the fields never change afterwards.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class ActivityLoginEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView forgotpwdButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView signupButton;

  @NonNull
  public final EditText username;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private ActivityLoginEmailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreement,
      @NonNull ImageView closeButton, @NonNull TextView forgotpwdButton,
      @NonNull Button loginButton, @NonNull TextView loginTitle, @NonNull EditText password,
      @NonNull TextView signupButton, @NonNull EditText username) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.closeButton = closeButton;
    this.forgotpwdButton = forgotpwdButton;
    this.loginButton = loginButton;
    this.loginTitle = loginTitle;
    this.password = password;
    this.signupButton = signupButton;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root stays detached and gets no layout params
    // from a container; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent only supplies layout params here.
    // Attaching happens by hand on the next line, so with attachToParent true and a null parent,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rootView is not a ConstraintLayout, the cast in the return throws ClassCastException. A
   * view that is found but has another type than its field fails the same way on assignment.
   */
  @NonNull
  public static ActivityLoginEmailBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is named in the error.
    String missingId;
    missingId: {
      // Each name is stored before its lookup, so a break reports exactly the view that was not
      // found; the names are field names, so a missing R.id.login_title is reported as
      // "loginTitle".
      missingId = "agreement";
      TextView agreement = rootView.findViewById(R.id.agreement);
      if (agreement == null) {
        break missingId;
      }

      missingId = "closeButton";
      ImageView closeButton = rootView.findViewById(R.id.closeButton);
      if (closeButton == null) {
        break missingId;
      }

      missingId = "forgotpwdButton";
      TextView forgotpwdButton = rootView.findViewById(R.id.forgotpwdButton);
      if (forgotpwdButton == null) {
        break missingId;
      }

      missingId = "loginButton";
      Button loginButton = rootView.findViewById(R.id.loginButton);
      if (loginButton == null) {
        break missingId;
      }

      missingId = "loginTitle";
      TextView loginTitle = rootView.findViewById(R.id.login_title);
      if (loginTitle == null) {
        break missingId;
      }

      missingId = "password";
      EditText password = rootView.findViewById(R.id.password);
      if (password == null) {
        break missingId;
      }

      missingId = "signupButton";
      TextView signupButton = rootView.findViewById(R.id.signupButton);
      if (signupButton == null) {
        break missingId;
      }

      missingId = "username";
      EditText username = rootView.findViewById(R.id.username);
      if (username == null) {
        break missingId;
      }

      return new ActivityLoginEmailBinding((ConstraintLayout) rootView, agreement, closeButton,
          forgotpwdButton, loginButton, loginTitle, password, signupButton, username);
    }
    // Reached only by a break; for example, with agreement and closeButton present but
    // forgotpwdButton absent, the message ends in "forgotpwdButton" and the five later views are
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
