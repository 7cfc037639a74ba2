/*
 * Wraps the withdrawal_type_layout tree, whose root is a ConstraintLayout, with typed references
 * to four ImageViews and two LinearLayouts. Both inflate overloads build the tree from the
 * resource and hand it to bind. bind resolves six children by ID in a fixed order and constructs
 * the binding only when every one exists. The first absent view stops the search and is reported
 * by its field-style name in a NullPointerException.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class WithdrawalTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alipayBalance;

  @NonNull
  public final ImageView imgPaymentAlipay;

  @NonNull
  public final ImageView imgPaymentWechat;

  @NonNull
  public final LinearLayout llPaymentAlipay;

  @NonNull
  public final LinearLayout llPaymentWechat;

  @NonNull
  public final ImageView wechatBalance;

  private WithdrawalTypeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alipayBalance, @NonNull ImageView imgPaymentAlipay,
      @NonNull ImageView imgPaymentWechat, @NonNull LinearLayout llPaymentAlipay,
      @NonNull LinearLayout llPaymentWechat, @NonNull ImageView wechatBalance) {
    this.rootView = rootView;
    this.alipayBalance = alipayBalance;
    this.imgPaymentAlipay = imgPaymentAlipay;
    this.imgPaymentWechat = imgPaymentWechat;
    this.llPaymentAlipay = llPaymentAlipay;
    this.llPaymentWechat = llPaymentWechat;
    this.wechatBalance = wechatBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, matching the cast in bind, so callers can use it without casting.
    return rootView;
  }

  @NonNull
  public static WithdrawalTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attaching, so the root gets no layout params from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawalTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The flag is applied by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.withdrawal_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawalTypeLayoutBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so the exception can report the missing one.
    String missingId;
    // Resource IDs use underscores while the reported names do not, so a missing
    // R.id.img_payment_wechat produces a message ending in imgPaymentWechat.
    missingId: {
      missingId = "alipayBalance";
      ImageView alipayBalance = rootView.findViewById(R.id.alipay_balance);
      if (alipayBalance == null) {
        break missingId;
      }

      missingId = "imgPaymentAlipay";
      ImageView imgPaymentAlipay = rootView.findViewById(R.id.img_payment_alipay);
      if (imgPaymentAlipay == null) {
        break missingId;
      }

      missingId = "imgPaymentWechat";
      ImageView imgPaymentWechat = rootView.findViewById(R.id.img_payment_wechat);
      if (imgPaymentWechat == null) {
        break missingId;
      }

      missingId = "llPaymentAlipay";
      LinearLayout llPaymentAlipay = rootView.findViewById(R.id.ll_payment_alipay);
      if (llPaymentAlipay == null) {
        break missingId;
      }

      missingId = "llPaymentWechat";
      LinearLayout llPaymentWechat = rootView.findViewById(R.id.ll_payment_wechat);
      if (llPaymentWechat == null) {
        break missingId;
      }

      missingId = "wechatBalance";
      ImageView wechatBalance = rootView.findViewById(R.id.wechat_balance);
      if (wechatBalance == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a LinearLayout or any other root fails this cast with
      // ClassCastException.
      return new WithdrawalTypeLayoutBinding((ConstraintLayout) rootView, alipayBalance,
          imgPaymentAlipay, imgPaymentWechat, llPaymentAlipay, llPaymentWechat, wechatBalance);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
