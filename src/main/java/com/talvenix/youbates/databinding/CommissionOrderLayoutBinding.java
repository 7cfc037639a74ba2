/*
 * Wraps an inflated commission order layout and keeps direct references to its twenty-two child
 * views, so callers read and set them through fields instead of repeated lookups. Control runs
 * from either inflate overload into bind, which looks up every child by resource id in a fixed
 * order and only then calls the private constructor. If any lookup fails, bind throws before an
 * instance exists, so every public field of a constructed binding is non-null. The object holds no
 * other state and nothing in it changes after construction.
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

/**
 * A view binding class for the layout file {@code commission_order_layout}.
 */
public final class CommissionOrderLayoutBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout; getRoot hands it back so callers
   * can attach or show the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once by the constructor and cannot be reassigned; it is non-null
   * because bind throws rather than construct when any lookup returns null.
   */
  @NonNull
  public final TextView commission;

  @NonNull
  public final TextView commissionRate;

  /**
   * Declared as ImageView, so if the view under this id is of another type, bind fails with
   * ClassCastException at the assignment instead of reporting a missing view.
   */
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
  public final TextView feeRate;

  @NonNull
  public final TextView feeRateTitle;

  @NonNull
  public final TextView feeTitle;

  @NonNull
  public final TextView isBiJia;

  @NonNull
  public final ImageView isBiJiaImageView;

  @NonNull
  public final TextView isBiJiaTitle;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final TextView payAmountTitle;

  @NonNull
  public final TextView techFee;

  @NonNull
  public final ImageView techFeeImageView;

  @NonNull
  public final TextView techFeeRate;

  @NonNull
  public final TextView techFeeRateTitle;

  @NonNull
  public final TextView techFeeTitle;

  @NonNull
  public final TextView totalCommission;

  @NonNull
  public final TextView totalCommissionTitle;

  /**
   * Private so instances come only from bind, which has already checked each argument; parameters
   * follow the same alphabetical order as the fields.
   */
  private CommissionOrderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView commission,
      @NonNull TextView commissionRate, @NonNull ImageView commissionRateImageView,
      @NonNull TextView commissionRateTitle, @NonNull TextView commissionTitle,
      @NonNull TextView fee, @NonNull ImageView feeImageView, @NonNull TextView feeRate,
      @NonNull TextView feeRateTitle, @NonNull TextView feeTitle, @NonNull TextView isBiJia,
      @NonNull ImageView isBiJiaImageView, @NonNull TextView isBiJiaTitle,
      @NonNull TextView payAmount, @NonNull TextView payAmountTitle, @NonNull TextView techFee,
      @NonNull ImageView techFeeImageView, @NonNull TextView techFeeRate,
      @NonNull TextView techFeeRateTitle, @NonNull TextView techFeeTitle,
      @NonNull TextView totalCommission, @NonNull TextView totalCommissionTitle) {
    this.rootView = rootView;
    this.commission = commission;
    this.commissionRate = commissionRate;
    this.commissionRateImageView = commissionRateImageView;
    this.commissionRateTitle = commissionRateTitle;
    this.commissionTitle = commissionTitle;
    this.fee = fee;
    this.feeImageView = feeImageView;
    this.feeRate = feeRate;
    this.feeRateTitle = feeRateTitle;
    this.feeTitle = feeTitle;
    this.isBiJia = isBiJia;
    this.isBiJiaImageView = isBiJiaImageView;
    this.isBiJiaTitle = isBiJiaTitle;
    this.payAmount = payAmount;
    this.payAmountTitle = payAmountTitle;
    this.techFee = techFee;
    this.techFeeImageView = techFeeImageView;
    this.techFeeRate = techFeeRate;
    this.techFeeRateTitle = techFeeRateTitle;
    this.techFeeTitle = techFeeTitle;
    this.totalCommission = totalCommission;
    this.totalCommissionTitle = totalCommissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls give the same instance.
    return rootView;
  }

  @NonNull
  public static CommissionOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommissionOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent while leaving the view detached, so this method decides below whether to add it.
    View root = inflater.inflate(R.layout.commission_order_layout, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional add, so if a child is missing the exception is thrown even
    // though the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static CommissionOrderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the first missing view can be reported.
    int id;
    String missingId;
    // Labeled block: each failed lookup breaks out to the throw after it, and only a run in which
    // all twenty-two lookups succeed reaches the return inside the block.
    missingId: {
      // Lookups run in alphabetical order of field name; the first null stops the search, so later
      // views are not checked and only one name is reported.
      id = R.id.commission;
      missingId = "commission";
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id.
      TextView commission = rootView.findViewById(id);
      if (commission == null) {
        break missingId;
      }

      id = R.id.commissionRate;
      missingId = "commissionRate";
      TextView commissionRate = rootView.findViewById(id);
      if (commissionRate == null) {
        break missingId;
      }

      id = R.id.commissionRateImageView;
      missingId = "commissionRateImageView";
      ImageView commissionRateImageView = rootView.findViewById(id);
      if (commissionRateImageView == null) {
        break missingId;
      }

      id = R.id.commissionRateTitle;
      missingId = "commissionRateTitle";
      TextView commissionRateTitle = rootView.findViewById(id);
      if (commissionRateTitle == null) {
        break missingId;
      }

      id = R.id.commissionTitle;
      missingId = "commissionTitle";
      TextView commissionTitle = rootView.findViewById(id);
      if (commissionTitle == null) {
        break missingId;
      }

      id = R.id.fee;
      missingId = "fee";
      TextView fee = rootView.findViewById(id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.feeImageView;
      missingId = "feeImageView";
      ImageView feeImageView = rootView.findViewById(id);
      if (feeImageView == null) {
        break missingId;
      }

      id = R.id.feeRate;
      missingId = "feeRate";
      TextView feeRate = rootView.findViewById(id);
      if (feeRate == null) {
        break missingId;
      }

      id = R.id.feeRateTitle;
      missingId = "feeRateTitle";
      TextView feeRateTitle = rootView.findViewById(id);
      if (feeRateTitle == null) {
        break missingId;
      }

      id = R.id.feeTitle;
      missingId = "feeTitle";
      TextView feeTitle = rootView.findViewById(id);
      if (feeTitle == null) {
        break missingId;
      }

      id = R.id.isBiJia;
      missingId = "isBiJia";
      TextView isBiJia = rootView.findViewById(id);
      if (isBiJia == null) {
        break missingId;
      }

      id = R.id.isBiJiaImageView;
      missingId = "isBiJiaImageView";
      ImageView isBiJiaImageView = rootView.findViewById(id);
      if (isBiJiaImageView == null) {
        break missingId;
      }

      id = R.id.isBiJiaTitle;
      missingId = "isBiJiaTitle";
      TextView isBiJiaTitle = rootView.findViewById(id);
      if (isBiJiaTitle == null) {
        break missingId;
      }

      id = R.id.payAmount;
      missingId = "payAmount";
      TextView payAmount = rootView.findViewById(id);
      if (payAmount == null) {
        break missingId;
      }

      id = R.id.payAmountTitle;
      missingId = "payAmountTitle";
      TextView payAmountTitle = rootView.findViewById(id);
      if (payAmountTitle == null) {
        break missingId;
      }

      id = R.id.techFee;
      missingId = "techFee";
      TextView techFee = rootView.findViewById(id);
      if (techFee == null) {
        break missingId;
      }

      id = R.id.techFeeImageView;
      missingId = "techFeeImageView";
      ImageView techFeeImageView = rootView.findViewById(id);
      if (techFeeImageView == null) {
        break missingId;
      }

      id = R.id.techFeeRate;
      missingId = "techFeeRate";
      TextView techFeeRate = rootView.findViewById(id);
      if (techFeeRate == null) {
        break missingId;
      }

      id = R.id.techFeeRateTitle;
      missingId = "techFeeRateTitle";
      TextView techFeeRateTitle = rootView.findViewById(id);
      if (techFeeRateTitle == null) {
        break missingId;
      }

      id = R.id.techFeeTitle;
      missingId = "techFeeTitle";
      TextView techFeeTitle = rootView.findViewById(id);
      if (techFeeTitle == null) {
        break missingId;
      }

      id = R.id.totalCommission;
      missingId = "totalCommission";
      TextView totalCommission = rootView.findViewById(id);
      if (totalCommission == null) {
        break missingId;
      }

      id = R.id.totalCommissionTitle;
      missingId = "totalCommissionTitle";
      TextView totalCommissionTitle = rootView.findViewById(id);
      if (totalCommissionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout; this
      // happens only after every child lookup has succeeded.
      return new CommissionOrderLayoutBinding((LinearLayout) rootView, commission, commissionRate,
          commissionRateImageView, commissionRateTitle, commissionTitle, fee, feeImageView, feeRate,
          feeRateTitle, feeTitle, isBiJia, isBiJiaImageView, isBiJiaTitle, payAmount,
          payAmountTitle, techFee, techFeeImageView, techFeeRate, techFeeRateTitle, techFeeTitle,
          totalCommission, totalCommissionTitle);
    }
    // Example: if only feeRate is absent, the seven lookups before it pass, missingId holds
    // "feeRate" when the break fires, and the message reads "Missing required view with ID:
    // feeRate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
