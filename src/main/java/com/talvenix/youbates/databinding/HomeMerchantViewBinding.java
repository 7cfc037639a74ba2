/*
 * Gives typed access to the home_merchant_view layout: a LinearLayout root with a card container,
 * a logo ImageView and a name TextView. inflate creates the layout and passes its root to bind.
 * bind looks up all three views and passes them to the private constructor.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class HomeMerchantViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the resource ID card_view, not by a camelCase ID matching this field name.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ImageView merchantLogo;

  @NonNull
  public final TextView merchantName;

  private HomeMerchantViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
      @NonNull ImageView merchantLogo, @NonNull TextView merchantName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.merchantLogo = merchantLogo;
    this.merchantName = merchantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMerchantViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMerchantViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root stays the layout root. A null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.home_merchant_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMerchantViewBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the failure message can report which one is missing.
    String missingId;
    missingId: {
      missingId = "cardView";
      // The failure message uses the field name "cardView", not the resource ID card_view. A
      // missing card therefore reports "cardView".
      LinearLayout cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      missingId = "merchantLogo";
      ImageView merchantLogo = rootView.findViewById(R.id.merchantLogo);
      if (merchantLogo == null) {
        break missingId;
      }

      missingId = "merchantName";
      TextView merchantName = rootView.findViewById(R.id.merchantName);
      if (merchantName == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout as well, or this cast throws ClassCastException.
      return new HomeMerchantViewBinding((LinearLayout) rootView, cardView, merchantLogo,
          merchantName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
