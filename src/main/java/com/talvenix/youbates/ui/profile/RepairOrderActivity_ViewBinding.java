/*
 * Binds RepairOrderActivity's annotated fields and click method to views. The constructor finds
 * both fields and both clickable views in source and sends each click to onViewClicked through a
 * debouncing listener. unbind clears everything and can run only once.
 */
package com.talvenix.youbates.ui.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvenix.youbates.R;

public class RepairOrderActivity_ViewBinding implements Unbinder {
  private RepairOrderActivity target;

  private View view7f0901ae;

  private View view7f0901db;

  public RepairOrderActivity_ViewBinding(RepairOrderActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RepairOrderActivity_ViewBinding(final RepairOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type; the quoted string names the field in
    // that error.
    target.selectMerchantName = Utils.findRequiredViewAsType(source, R.id.selectMerchantName, "field 'selectMerchantName'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.selectMerchant, "method 'onViewClicked'");
    view7f0901ae = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitOrderButton, "method 'onViewClicked'");
    view7f0901db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RepairOrderActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectMerchantName = null;
    target.orderId = null;

    // Detaches the listeners so the views stop referencing the activity.
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
  }
}
