/*
 * Holds typed references for one will_rebates_item view: a root LinearLayout containing four
 * TextViews and a RoundedImageView. inflate builds the tree from the resource, and bind resolves
 * the five children by ID in a fixed order. bind builds the binding only when all are present;
 * otherwise it throws with the first missing name.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvenix.youbates.R;

public final class WillRebatesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commions;

  @NonNull
  public final RoundedImageView itemImage;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView productName;

  private WillRebatesItemBinding(@NonNull LinearLayout rootView, @NonNull TextView commions,
      @NonNull RoundedImageView itemImage, @NonNull TextView orderPrice,
      @NonNull TextView orderStatus, @NonNull TextView productName) {
    this.rootView = rootView;
    this.commions = commions;
    this.itemImage = itemImage;
    this.orderPrice = orderPrice;
    this.orderStatus = orderStatus;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WillRebatesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WillRebatesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at the addView below.
    View root = inflater.inflate(R.layout.will_rebates_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WillRebatesItemBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so the exception can report the missing one.
    String missingId;
    // With orderPrice and productName both absent, lookup stops at orderPrice, and that is the
    // name reported.
    missingId: {
      missingId = "commions";
      TextView commions = rootView.findViewById(R.id.commions);
      if (commions == null) {
        break missingId;
      }

      missingId = "itemImage";
      // The lookup result is assigned to RoundedImageView. A view of another class under
      // R.id.itemImage fails with ClassCastException here rather than with the missing-view error.
      RoundedImageView itemImage = rootView.findViewById(R.id.itemImage);
      if (itemImage == null) {
        break missingId;
      }

      missingId = "orderPrice";
      TextView orderPrice = rootView.findViewById(R.id.orderPrice);
      if (orderPrice == null) {
        break missingId;
      }

      missingId = "orderStatus";
      TextView orderStatus = rootView.findViewById(R.id.orderStatus);
      if (orderStatus == null) {
        break missingId;
      }

      missingId = "productName";
      TextView productName = rootView.findViewById(R.id.productName);
      if (productName == null) {
        break missingId;
      }

      // Requires a LinearLayout root for the cast.
      return new WillRebatesItemBinding((LinearLayout) rootView, commions, itemImage, orderPrice,
          orderStatus, productName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
