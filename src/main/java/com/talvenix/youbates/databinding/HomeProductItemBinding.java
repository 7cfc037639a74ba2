/*
 * Gives typed access to the home_product_item layout's nine required views: a ConstraintLayout
 * card, seven TextViews and one RoundedImageView from the makeramen library. inflate creates the
 * layout and hands its root to bind. bind looks up each view in declaration order and stops at the
 * first one it cannot find. The private constructor runs only after every lookup succeeds, so each
 * public final field is non-null.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvenix.youbates.R;

public final class HomeProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the resource ID card_view, while error messages call it "cardView".
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView productBrand;

  @NonNull
  public final TextView productCommions;

  @NonNull
  public final TextView productCoupon;

  /**
   * The layout's productImage view must be a RoundedImageView. Assigning a plain ImageView from
   * findViewById throws ClassCastException in bind.
   */
  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productVolume;

  private HomeProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView originalPrice,
      @NonNull TextView productBrand, @NonNull TextView productCommions,
      @NonNull TextView productCoupon, @NonNull RoundedImageView productImage,
      @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull TextView productVolume) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.originalPrice = originalPrice;
    this.productBrand = productBrand;
    this.productCommions = productCommions;
    this.productCoupon = productCoupon;
    this.productImage = productImage;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productVolume = productVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout root that bind expects. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.home_product_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the failure message can report which one is missing.
    String missingId;
    // Every null lookup breaks to the throw after this block. The return inside it is reached only
    // when all nine views exist.
    missingId: {
      missingId = "cardView";
      // A missing card reports "cardView", the field name, not the XML ID card_view.
      ConstraintLayout cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      missingId = "originalPrice";
      TextView originalPrice = rootView.findViewById(R.id.originalPrice);
      if (originalPrice == null) {
        break missingId;
      }

      missingId = "productBrand";
      TextView productBrand = rootView.findViewById(R.id.productBrand);
      if (productBrand == null) {
        break missingId;
      }

      missingId = "productCommions";
      TextView productCommions = rootView.findViewById(R.id.productCommions);
      if (productCommions == null) {
        break missingId;
      }

      missingId = "productCoupon";
      TextView productCoupon = rootView.findViewById(R.id.productCoupon);
      if (productCoupon == null) {
        break missingId;
      }

      missingId = "productImage";
      RoundedImageView productImage = rootView.findViewById(R.id.productImage);
      if (productImage == null) {
        break missingId;
      }

      missingId = "productName";
      TextView productName = rootView.findViewById(R.id.productName);
      if (productName == null) {
        break missingId;
      }

      missingId = "productPrice";
      TextView productPrice = rootView.findViewById(R.id.productPrice);
      if (productPrice == null) {
        break missingId;
      }

      missingId = "productVolume";
      TextView productVolume = rootView.findViewById(R.id.productVolume);
      if (productVolume == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HomeProductItemBinding((ConstraintLayout) rootView, cardView, originalPrice,
          productBrand, productCommions, productCoupon, productImage, productName, productPrice,
          productVolume);
    }
    // For example, if only productVolume is absent, the eight earlier checks pass and the message
    // ends with "productVolume".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
