/*
 * Resolves the membership layout's eighteen child views once and keeps them in public final
 * fields: a Button, three ImageViews, three CheckBoxes, six LinearLayouts and five TextViews.
 * Control goes from either inflate overload through bind. Bind fails on the first missing child
 * and otherwise builds the holder through the private constructor, with the root cast to
 * ConstraintLayout. The binding does no wiring of its own: it sets no listeners and does not link
 * a CheckBox to the LinearLayout with the matching name. Any selection behaviour has to be added
 * by code that uses these fields.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class ActivityMemberShipBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmBuy;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final CheckBox imgPaymentAlipay;

  @NonNull
  public final CheckBox imgPaymentBalance;

  @NonNull
  public final CheckBox imgPaymentWechat;

  @NonNull
  public final LinearLayout llPaymentAlipay;

  @NonNull
  public final LinearLayout llPaymentBalance;

  @NonNull
  public final LinearLayout llPaymentWechat;

  @NonNull
  public final LinearLayout llPrice1;

  @NonNull
  public final LinearLayout llPrice2;

  @NonNull
  public final LinearLayout llPrice3;

  @NonNull
  public final TextView month1;

  @NonNull
  public final TextView month12;

  @NonNull
  public final TextView month3;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final TextView vip;

  /**
   * The parameters come in the same order in which bind finds the views. Swapping two parameters
   * of the same type, such as month12 and month3, would still compile but put views in the wrong
   * fields.
   */
  private ActivityMemberShipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmBuy, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull CheckBox imgPaymentAlipay,
      @NonNull CheckBox imgPaymentBalance, @NonNull CheckBox imgPaymentWechat,
      @NonNull LinearLayout llPaymentAlipay, @NonNull LinearLayout llPaymentBalance,
      @NonNull LinearLayout llPaymentWechat, @NonNull LinearLayout llPrice1,
      @NonNull LinearLayout llPrice2, @NonNull LinearLayout llPrice3, @NonNull TextView month1,
      @NonNull TextView month12, @NonNull TextView month3, @NonNull TextView payTitle,
      @NonNull TextView vip) {
    this.rootView = rootView;
    this.confirmBuy = confirmBuy;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imgPaymentAlipay = imgPaymentAlipay;
    this.imgPaymentBalance = imgPaymentBalance;
    this.imgPaymentWechat = imgPaymentWechat;
    this.llPaymentAlipay = llPaymentAlipay;
    this.llPaymentBalance = llPaymentBalance;
    this.llPaymentWechat = llPaymentWechat;
    this.llPrice1 = llPrice1;
    this.llPrice2 = llPrice2;
    this.llPrice3 = llPrice3;
    this.month1 = month1;
    this.month12 = month12;
    this.month3 = month3;
    this.payTitle = payTitle;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberShipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout params from a container are not applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the root by hand, so a null parent is only
    // allowed when attachToParent is false; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_member_ship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberShipBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is named in the error.
    String missingId;
    missingId: {
      // Lookups run in field-name order, which places month12 before month3; when several views
      // are absent, only the earliest in this order appears in the error.
      missingId = "confirmBuy";
      Button confirmBuy = rootView.findViewById(R.id.confirmBuy);
      if (confirmBuy == null) {
        break missingId;
      }

      missingId = "image1";
      ImageView image1 = rootView.findViewById(R.id.image1);
      if (image1 == null) {
        break missingId;
      }

      missingId = "image2";
      ImageView image2 = rootView.findViewById(R.id.image2);
      if (image2 == null) {
        break missingId;
      }

      missingId = "image3";
      ImageView image3 = rootView.findViewById(R.id.image3);
      if (image3 == null) {
        break missingId;
      }

      missingId = "imgPaymentAlipay";
      // The reported name differs from the resource id: a missing R.id.img_payment_alipay is
      // reported as "imgPaymentAlipay", and the same holds for the other snake_case ids below.
      CheckBox imgPaymentAlipay = rootView.findViewById(R.id.img_payment_alipay);
      if (imgPaymentAlipay == null) {
        break missingId;
      }

      missingId = "imgPaymentBalance";
      CheckBox imgPaymentBalance = rootView.findViewById(R.id.img_payment_balance);
      if (imgPaymentBalance == null) {
        break missingId;
      }

      missingId = "imgPaymentWechat";
      CheckBox imgPaymentWechat = rootView.findViewById(R.id.img_payment_wechat);
      if (imgPaymentWechat == null) {
        break missingId;
      }

      missingId = "llPaymentAlipay";
      LinearLayout llPaymentAlipay = rootView.findViewById(R.id.ll_payment_alipay);
      if (llPaymentAlipay == null) {
        break missingId;
      }

      missingId = "llPaymentBalance";
      LinearLayout llPaymentBalance = rootView.findViewById(R.id.ll_payment_balance);
      if (llPaymentBalance == null) {
        break missingId;
      }

      missingId = "llPaymentWechat";
      LinearLayout llPaymentWechat = rootView.findViewById(R.id.ll_payment_wechat);
      if (llPaymentWechat == null) {
        break missingId;
      }

      missingId = "llPrice1";
      LinearLayout llPrice1 = rootView.findViewById(R.id.ll_price_1);
      if (llPrice1 == null) {
        break missingId;
      }

      missingId = "llPrice2";
      LinearLayout llPrice2 = rootView.findViewById(R.id.ll_price_2);
      if (llPrice2 == null) {
        break missingId;
      }

      missingId = "llPrice3";
      LinearLayout llPrice3 = rootView.findViewById(R.id.ll_price_3);
      if (llPrice3 == null) {
        break missingId;
      }

      missingId = "month1";
      TextView month1 = rootView.findViewById(R.id.month1);
      if (month1 == null) {
        break missingId;
      }

      missingId = "month12";
      TextView month12 = rootView.findViewById(R.id.month12);
      if (month12 == null) {
        break missingId;
      }

      missingId = "month3";
      TextView month3 = rootView.findViewById(R.id.month3);
      if (month3 == null) {
        break missingId;
      }

      missingId = "payTitle";
      TextView payTitle = rootView.findViewById(R.id.payTitle);
      if (payTitle == null) {
        break missingId;
      }

      missingId = "vip";
      TextView vip = rootView.findViewById(R.id.vip);
      if (vip == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. The cast of rootView throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityMemberShipBinding((ConstraintLayout) rootView, confirmBuy, image1, image2,
          image3, imgPaymentAlipay, imgPaymentBalance, imgPaymentWechat, llPaymentAlipay,
          llPaymentBalance, llPaymentWechat, llPrice1, llPrice2, llPrice3, month1, month12, month3,
          payTitle, vip);
    }
    // For example, if only vip is absent, all seventeen earlier lookups succeed and the message
    // ends in "vip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
