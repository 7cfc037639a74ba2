/*
 * ButterKnife binding for PlaceholderFragment: the constructor writes the RecyclerView it finds
 * into the target's field. unbind nulls that field and drops the target, so a second unbind
 * throws.
 */
package com.talvenix.youbates.ui.search.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenix.youbates.R;

/**
 * Binds recyclerView of fragment_search. It is required, and the lookup throws if it is missing.
 */
public class PlaceholderFragment_ViewBinding implements Unbinder {
  private PlaceholderFragment target;

  public PlaceholderFragment_ViewBinding(PlaceholderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlaceholderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
