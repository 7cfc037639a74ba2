/*
 * Binds HomeProductsFragment's recyclerView and swipeRefreshLayout fields to views found by id in
 * the inflated layout, failing when either id is missing or has another type, and clears both
 * fields on unbind.
 */
package com.talvenix.youbates.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenix.youbates.R;

public class HomeProductsFragment_ViewBinding implements Unbinder {
  private HomeProductsFragment target;

  public HomeProductsFragment_ViewBinding(HomeProductsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeProductsFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
