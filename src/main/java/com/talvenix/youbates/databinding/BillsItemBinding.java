/*
 * Binds the bills_item layout: a LinearLayout root holding five TextViews. The three-argument
 * inflate with attachToParent false lets a caller inflate against a container for layout
 * parameters without adding the view to it. bind checks every TextView by ID before constructing,
 * so any binding handed out has all five fields set.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class BillsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView summary;

  private BillsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView balance, @NonNull TextView date, @NonNull TextView orderId,
      @NonNull TextView summary) {
    this.rootView = rootView;
    this.amount = amount;
    this.balance = balance;
    this.date = date;
    this.orderId = orderId;
    this.summary = summary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters; callers inflating into a
    // container should prefer the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the root is added only when asked, so bind gets the row's
    // own root. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.bills_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillsItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        missingId = "amount";
        break missingId;
      }

      id = R.id.balance;
      TextView balance = rootView.findViewById(id);
      if (balance == null) {
        missingId = "balance";
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        missingId = "date";
        break missingId;
      }

      // The field orderId and the ID share a name, so the reported name matches the resource ID
      // here.
      id = R.id.orderId;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        missingId = "orderId";
        break missingId;
      }

      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        missingId = "summary";
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new BillsItemBinding((LinearLayout) rootView, amount, balance, date, orderId, summary);
    }
    // Reached only by a break, so the message names the first missing view, e.g. "Missing required
    // view with ID: summary".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
