/*
 * Holds the views of the activity_home_product_detail layout: a toolbar, a RecyclerView, and a
 * footer LinearLayout with buy and share buttons. Each inflate overload builds the tree and calls
 * bind, which looks up the five children by id and either returns a holder with all of them or
 * throws naming the first one absent.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class ActivityHomeProductDetailBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so this holder only fits layouts with that root
   * type.
   */
  private final ConstraintLayout rootView;

  public final Button buyButton;

  public final LinearLayout footer;

  public final RecyclerView recyclerView;

  public final Button shareButton;

  public final Toolbar toolbar;

  private ActivityHomeProductDetailBinding(ConstraintLayout rootView,
      Button buyButton, LinearLayout footer, RecyclerView recyclerView,
      Button shareButton, Toolbar toolbar) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.footer = footer;
    this.recyclerView = recyclerView;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityHomeProductDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHomeProductDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHomeProductDetailBinding bind(View rootView) {
    String missingId;
    // Lookups follow field order, and the first null skips to the throw. If only toolbar is
    // absent, the first four pass and the message ends with toolbar.
    missing: {
      missingId = "buyButton";
      Button buyButton = rootView.findViewById(R.id.buyButton);
      if (buyButton == null) {
        break missing;
      }

      missingId = "footer";
      LinearLayout footer = rootView.findViewById(R.id.footer);
      if (footer == null) {
        break missing;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missing;
      }

      missingId = "shareButton";
      Button shareButton = rootView.findViewById(R.id.shareButton);
      if (shareButton == null) {
        break missing;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missing;
      }

      // Every lookup succeeded; the holder keeps these references for the caller.
      return new ActivityHomeProductDetailBinding((ConstraintLayout) rootView, buyButton, footer,
          recyclerView, shareButton, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
