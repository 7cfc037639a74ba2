/*
 * Binds the commission_layout layout: a LinearLayout root with nineteen children, fourteen
 * TextViews and five ImageViews. The inflate overloads create the tree and hand its root to bind.
 * bind looks up all nineteen children by ID before the private constructor stores them, so no
 * public field is ever null. The fields are final and exist only to give callers direct, typed
 * access to these views.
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

public final class CommissionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields form groups sharing a prefix: a value TextView and a ...Title TextView for each of
   * seven prefixes, plus an ImageView for commission, commissionRate, fee, techFee and
   * totalCommission only.
   */
  @NonNull
  public final TextView commission;

  @NonNull
  public final ImageView commissionImageView;

  @NonNull
  public final TextView commissionRate;

  @NonNull
  public final ImageView commissionRateImageView;

  @NonNull
  public final TextView commissionRateTitle;

  @NonNull
  public final TextView commissionTitle;

  @NonNull
  public final TextView fee;

  @NonNull
  public final ImageView feeImageView;

  @NonNull
  public final TextView feeTitle;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView originalPriceTitle;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView payPriceTitle;

  @NonNull
  public final TextView techFee;

  @NonNull
  public final ImageView techFeeImageView;

  @NonNull
  public final TextView techFeeTitle;

  @NonNull
  public final TextView totalCommission;

  @NonNull
  public final ImageView totalCommissionImageView;

  @NonNull
  public final TextView totalCommissionTitle;

  /**
   * Parameters are mostly consecutive TextViews and ImageViews, so if this order and the call in
   * bind drift apart, the code can still compile while fields point at the wrong views.
   */
  private CommissionLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView commission,
      @NonNull ImageView commissionImageView, @NonNull TextView commissionRate,
      @NonNull ImageView commissionRateImageView, @NonNull TextView commissionRateTitle,
      @NonNull TextView commissionTitle, @NonNull TextView fee, @NonNull ImageView feeImageView,
      @NonNull TextView feeTitle, @NonNull TextView originalPrice,
      @NonNull TextView originalPriceTitle, @NonNull TextView payPrice,
      @NonNull TextView payPriceTitle, @NonNull TextView techFee,
      @NonNull ImageView techFeeImageView, @NonNull TextView techFeeTitle,
      @NonNull TextView totalCommission, @NonNull ImageView totalCommissionImageView,
      @NonNull TextView totalCommissionTitle) {
    this.rootView = rootView;
    this.commission = commission;
    this.commissionImageView = commissionImageView;
    this.commissionRate = commissionRate;
    this.commissionRateImageView = commissionRateImageView;
    this.commissionRateTitle = commissionRateTitle;
    this.commissionTitle = commissionTitle;
    this.fee = fee;
    this.feeImageView = feeImageView;
    this.feeTitle = feeTitle;
    this.originalPrice = originalPrice;
    this.originalPriceTitle = originalPriceTitle;
    this.payPrice = payPrice;
    this.payPriceTitle = payPriceTitle;
    this.techFee = techFee;
    this.techFeeImageView = techFeeImageView;
    this.techFeeTitle = techFeeTitle;
    this.totalCommission = totalCommission;
    this.totalCommissionImageView = totalCommissionImageView;
    this.totalCommissionTitle = totalCommissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root bind was given, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static CommissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachment off; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind always receives this layout's root. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.commission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommissionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      // Lookups run in alphabetical order of field name, which is why commissionRate and its image
      // and title come before commissionTitle.
      id = R.id.commission;
      TextView commission = rootView.findViewById(id);
      if (commission == null) {
        missingId = "commission";
        break missingId;
      }

      // Assigned as an ImageView; a view with this ID of another class would throw
      // ClassCastException here rather than fail the null check.
      id = R.id.commissionImageView;
      ImageView commissionImageView = rootView.findViewById(id);
      if (commissionImageView == null) {
        missingId = "commissionImageView";
        break missingId;
      }

      id = R.id.commissionRate;
      TextView commissionRate = rootView.findViewById(id);
      if (commissionRate == null) {
        missingId = "commissionRate";
        break missingId;
      }

      id = R.id.commissionRateImageView;
      ImageView commissionRateImageView = rootView.findViewById(id);
      if (commissionRateImageView == null) {
        missingId = "commissionRateImageView";
        break missingId;
      }

      id = R.id.commissionRateTitle;
      TextView commissionRateTitle = rootView.findViewById(id);
      if (commissionRateTitle == null) {
        missingId = "commissionRateTitle";
        break missingId;
      }

      id = R.id.commissionTitle;
      TextView commissionTitle = rootView.findViewById(id);
      if (commissionTitle == null) {
        missingId = "commissionTitle";
        break missingId;
      }

      id = R.id.fee;
      TextView fee = rootView.findViewById(id);
      if (fee == null) {
        missingId = "fee";
        break missingId;
      }

      id = R.id.feeImageView;
      ImageView feeImageView = rootView.findViewById(id);
      if (feeImageView == null) {
        missingId = "feeImageView";
        break missingId;
      }

      id = R.id.feeTitle;
      TextView feeTitle = rootView.findViewById(id);
      if (feeTitle == null) {
        missingId = "feeTitle";
        break missingId;
      }

      // originalPrice and originalPriceTitle have no matching image view, unlike the commission,
      // fee and techFee groups.
      id = R.id.originalPrice;
      TextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        missingId = "originalPrice";
        break missingId;
      }

      id = R.id.originalPriceTitle;
      TextView originalPriceTitle = rootView.findViewById(id);
      if (originalPriceTitle == null) {
        missingId = "originalPriceTitle";
        break missingId;
      }

      id = R.id.payPrice;
      TextView payPrice = rootView.findViewById(id);
      if (payPrice == null) {
        missingId = "payPrice";
        break missingId;
      }

      id = R.id.payPriceTitle;
      TextView payPriceTitle = rootView.findViewById(id);
      if (payPriceTitle == null) {
        missingId = "payPriceTitle";
        break missingId;
      }

      id = R.id.techFee;
      TextView techFee = rootView.findViewById(id);
      if (techFee == null) {
        missingId = "techFee";
        break missingId;
      }

      id = R.id.techFeeImageView;
      ImageView techFeeImageView = rootView.findViewById(id);
      if (techFeeImageView == null) {
        missingId = "techFeeImageView";
        break missingId;
      }

      id = R.id.techFeeTitle;
      TextView techFeeTitle = rootView.findViewById(id);
      if (techFeeTitle == null) {
        missingId = "techFeeTitle";
        break missingId;
      }

      // If totalCommission and fee were both absent, only "fee" would be reported, since fee is
      // checked earlier and the search stops at the first miss.
      id = R.id.totalCommission;
      TextView totalCommission = rootView.findViewById(id);
      if (totalCommission == null) {
        missingId = "totalCommission";
        break missingId;
      }

      id = R.id.totalCommissionImageView;
      ImageView totalCommissionImageView = rootView.findViewById(id);
      if (totalCommissionImageView == null) {
        missingId = "totalCommissionImageView";
        break missingId;
      }

      id = R.id.totalCommissionTitle;
      TextView totalCommissionTitle = rootView.findViewById(id);
      if (totalCommissionTitle == null) {
        missingId = "totalCommissionTitle";
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and the argument order must match
      // the constructor exactly, since most neighbouring arguments share a type.
      return new CommissionLayoutBinding((LinearLayout) rootView, commission, commissionImageView,
          commissionRate, commissionRateImageView, commissionRateTitle, commissionTitle, fee,
          feeImageView, feeTitle, originalPrice, originalPriceTitle, payPrice, payPriceTitle,
          techFee, techFeeImageView, techFeeTitle, totalCommission, totalCommissionImageView,
          totalCommissionTitle);
    }
    // Every break sets missingId first, so the exception always names exactly one field, e.g.
    // "Missing required view with ID: techFeeTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
