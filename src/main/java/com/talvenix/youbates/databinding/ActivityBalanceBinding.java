/*
 * Holds typed references to the views of the activity_balance layout: a toolbar, a title, amount
 * and withdrawal-amount texts, and a text used as a button. inflate builds the tree and bind
 * checks all six children by id before building the holder, so the holder is never partly filled.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class ActivityBalanceBinding implements ViewBinding {
  /**
   * bind casts the passed view to FrameLayout, so this layout's root must be a FrameLayout.
   */
  private final FrameLayout rootView;

  public final TextView amount;

  public final TextView button;

  /**
   * This is a view inside the layout with id title, not the activity's window title.
   */
  public final TextView title;

  public final Toolbar toolbar;

  public final TextView willWithdrawalAmount;

  public final TextView withdrawalAmount;

  private ActivityBalanceBinding(FrameLayout rootView, TextView amount,
      TextView button, TextView title, Toolbar toolbar,
      TextView willWithdrawalAmount, TextView withdrawalAmount) {
    this.rootView = rootView;
    this.amount = amount;
    this.button = button;
    this.title = title;
    this.toolbar = toolbar;
    this.willWithdrawalAmount = willWithdrawalAmount;
    this.withdrawalAmount = withdrawalAmount;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityBalanceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBalanceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here; the root is added to it afterwards when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBalanceBinding bind(View rootView) {
    String missingId;
    // Lookups run in field order, and the first null ends the block with missingId still naming
    // it. For example, if will_withdrawal_amount is absent, the four earlier views are found and
    // the exception names willWithdrawalAmount.
    missing: {
      missingId = "amount";
      TextView amount = rootView.findViewById(R.id.amount);
      if (amount == null) {
        break missing;
      }

      missingId = "button";
      TextView button = rootView.findViewById(R.id.button);
      if (button == null) {
        break missing;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missing;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missing;
      }

      missingId = "willWithdrawalAmount";
      TextView willWithdrawalAmount = rootView.findViewById(R.id.will_withdrawal_amount);
      if (willWithdrawalAmount == null) {
        break missing;
      }

      missingId = "withdrawalAmount";
      TextView withdrawalAmount = rootView.findViewById(R.id.withdrawal_amount);
      if (withdrawalAmount == null) {
        break missing;
      }

      // Reached only after all six lookups succeed.
      return new ActivityBalanceBinding((FrameLayout) rootView, amount, button, title, toolbar,
          willWithdrawalAmount, withdrawalAmount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
