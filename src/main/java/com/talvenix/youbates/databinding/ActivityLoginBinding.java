/*
 * Holds the views of the activity_login layout: username and password inputs, an agreement
 * checkbox and text, login and forgot-password controls, a close image, and two third-party login
 * images. The inflate overloads build the tree and pass it to bind, which checks all ten children
 * by id in a fixed order. It constructs the holder only when every one is present, otherwise it
 * throws naming the first missing field.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; bind casts to ConstraintLayout, so another root
   * type throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final TextView agreement;

  /**
   * A CheckBox, separate from the agreement TextView; the two are looked up independently.
   */
  public final CheckBox checkbox;

  public final ImageView closeButton;

  public final ImageView facebookLogin;

  public final TextView forgotpwdButton;

  public final Button loginButton;

  public final TextView loginTitle;

  public final EditText password;

  public final EditText username;

  public final ImageView wechatLogin;

  private ActivityLoginBinding(ConstraintLayout rootView, TextView agreement,
      CheckBox checkbox, ImageView closeButton, ImageView facebookLogin,
      TextView forgotpwdButton, Button loginButton, TextView loginTitle,
      EditText password, EditText username, ImageView wechatLogin) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.checkbox = checkbox;
    this.closeButton = closeButton;
    this.facebookLogin = facebookLogin;
    this.forgotpwdButton = forgotpwdButton;
    this.loginButton = loginButton;
    this.loginTitle = loginTitle;
    this.password = password;
    this.username = username;
    this.wechatLogin = wechatLogin;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is null, so the root is not attached and gets no layout params from a container.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    String missingId;
    // Each step records the field name in missingId before its lookup, and any null breaks out of
    // this labeled block. For example, a layout lacking login_title passes six lookups and fails
    // with the message ending in loginTitle, the field name rather than the resource id.
    missing: {
      missingId = "agreement";
      TextView agreement = rootView.findViewById(R.id.agreement);
      if (agreement == null) {
        break missing;
      }

      missingId = "checkbox";
      CheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missing;
      }

      missingId = "closeButton";
      ImageView closeButton = rootView.findViewById(R.id.closeButton);
      if (closeButton == null) {
        break missing;
      }

      missingId = "facebookLogin";
      ImageView facebookLogin = rootView.findViewById(R.id.facebookLogin);
      if (facebookLogin == null) {
        break missing;
      }

      missingId = "forgotpwdButton";
      TextView forgotpwdButton = rootView.findViewById(R.id.forgotpwdButton);
      if (forgotpwdButton == null) {
        break missing;
      }

      missingId = "loginButton";
      Button loginButton = rootView.findViewById(R.id.loginButton);
      if (loginButton == null) {
        break missing;
      }

      missingId = "loginTitle";
      TextView loginTitle = rootView.findViewById(R.id.login_title);
      if (loginTitle == null) {
        break missing;
      }

      missingId = "password";
      EditText password = rootView.findViewById(R.id.password);
      if (password == null) {
        break missing;
      }

      missingId = "username";
      EditText username = rootView.findViewById(R.id.username);
      if (username == null) {
        break missing;
      }

      missingId = "wechatLogin";
      ImageView wechatLogin = rootView.findViewById(R.id.wechatLogin);
      if (wechatLogin == null) {
        break missing;
      }

      // All ten lookups succeeded, so every field in the returned holder is non-null.
      return new ActivityLoginBinding((ConstraintLayout) rootView, agreement, checkbox, closeButton,
          facebookLogin, forgotpwdButton, loginButton, loginTitle, password, username, wechatLogin);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
