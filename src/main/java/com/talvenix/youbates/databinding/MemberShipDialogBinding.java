/*
 * Gives typed access to the member_ship_dialog layout's four required LinearLayouts:
 * buyMemberShip, buyProduct, buyProduct1 and share. The inflate overloads build the layout and
 * pass its root to bind. bind looks up the four views in that order and builds the binding only
 * when all are present. Otherwise it throws naming the first one missing.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class MemberShipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a LinearLayout container, like the other three fields, since bind assigns each lookup
   * to that type.
   */
  @NonNull
  public final LinearLayout buyMemberShip;

  @NonNull
  public final LinearLayout buyProduct;

  @NonNull
  public final LinearLayout buyProduct1;

  @NonNull
  public final LinearLayout share;

  private MemberShipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buyMemberShip, @NonNull LinearLayout buyProduct,
      @NonNull LinearLayout buyProduct1, @NonNull LinearLayout share) {
    this.rootView = rootView;
    this.buyMemberShip = buyMemberShip;
    this.buyProduct = buyProduct;
    this.buyProduct1 = buyProduct1;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberShipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberShipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the layout root. The parent only supplies layout params,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.member_ship_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberShipDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the failure message can report which one is missing.
    String missingId;
    // If both buyProduct and share are missing, the message names "buyProduct", the earlier check.
    missingId: {
      missingId = "buyMemberShip";
      LinearLayout buyMemberShip = rootView.findViewById(R.id.buyMemberShip);
      if (buyMemberShip == null) {
        break missingId;
      }

      missingId = "buyProduct";
      LinearLayout buyProduct = rootView.findViewById(R.id.buyProduct);
      if (buyProduct == null) {
        break missingId;
      }

      missingId = "buyProduct1";
      // Looked up by a separate ID from buyProduct; both must exist in the layout.
      LinearLayout buyProduct1 = rootView.findViewById(R.id.buyProduct1);
      if (buyProduct1 == null) {
        break missingId;
      }

      missingId = "share";
      LinearLayout share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MemberShipDialogBinding((LinearLayout) rootView, buyMemberShip, buyProduct,
          buyProduct1, share);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
