/*
 * Binds a SignupActivity to the views under a source view and undoes that in unbind. The
 * constructor fills five text fields by id, then gives the signup and close buttons debouncing
 * click listeners that both call target.onViewClicked. It keeps those two buttons in fields so
 * unbind can detach their listeners later.
 */
package com.talvenix.youbates.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvenix.youbates.R;

public class SignupActivity_ViewBinding implements Unbinder {
  private SignupActivity target;

  private View view7f0901bb;

  private View view7f090085;

  public SignupActivity_ViewBinding(SignupActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SignupActivity_ViewBinding(final SignupActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent, so a missing view fails here instead of
    // leaving a null field.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", EditText.class);
    target.password1 = Utils.findRequiredViewAsType(source, R.id.password1, "field 'password1'", EditText.class);
    target.password2 = Utils.findRequiredViewAsType(source, R.id.password2, "field 'password2'", EditText.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.agreement, "field 'agreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signupButton, "method 'onViewClicked'");
    view7f0901bb = view;
    // Both buttons route to the same onViewClicked, so the activity must tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onViewClicked'");
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SignupActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.nick = null;
    target.password1 = null;
    target.password2 = null;
    target.agreement = null;

    // Removing the listeners stops the buttons from holding the anonymous listeners, which
    // reference the activity.
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
  }
}
