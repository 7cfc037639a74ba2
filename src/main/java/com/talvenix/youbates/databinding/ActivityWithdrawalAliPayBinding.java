/*
 * Wraps the views of the activity_withdrawal_ali_pay layout in one object with typed, non-null
 * fields. Either inflate overload builds the view tree and hands its root to bind. bind finds each
 * child by ID and passes them all to the private constructor, so a binding exists only with every
 * field filled. getRoot returns that same root, ready to be used as the screen's content.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class ActivityWithdrawalAliPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final EditText amount;

  @NonNull
  public final EditText realName;

  @NonNull
  public final TextView submit;

  private ActivityWithdrawalAliPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText account, @NonNull EditText amount, @NonNull EditText realName,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.account = account;
    this.amount = amount;
    this.realName = realName;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalAliPayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no layout parameters from a container, and the false
    // flag keeps it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalAliPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the root afterwards, so bind receives the layout's
    // own root rather than the parent, while parent still supplies layout parameters. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_withdrawal_ali_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalAliPayBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.account;
      EditText account = rootView.findViewById(id);
      if (account == null) {
        missingId = "account";
        break missingId;
      }

      id = R.id.amount;
      EditText amount = rootView.findViewById(id);
      if (amount == null) {
        missingId = "amount";
        break missingId;
      }

      // The field is realName while the resource ID is real_name; a missing view here yields
      // "Missing required view with ID: realName".
      id = R.id.real_name;
      EditText realName = rootView.findViewById(id);
      if (realName == null) {
        missingId = "realName";
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        missingId = "submit";
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityWithdrawalAliPayBinding((ConstraintLayout) rootView, account, amount,
          realName, submit);
    }
    // Reached only through a break, so missingId is always assigned; views after the first missing
    // one are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
