/*
 * Holds typed references to the fourteen child views of the activity_withdrawal layout plus its
 * ConstraintLayout root. inflate builds the tree from the layout, and bind resolves each child by
 * resource ID in a fixed order. The private constructor then stores them, so callers reach views
 * through fields instead of repeated lookups. Every field is final and assigned once, so a binding
 * keeps pointing at the same views after bind returns.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class ActivityWithdrawalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText account;

  @NonNull
  public final EditText amount;

  @NonNull
  public final TextView balance;

  @NonNull
  public final Button confirmWithdrawalButton;

  @NonNull
  public final ImageView imgPaymentAlipay;

  @NonNull
  public final ImageView imgPaymentWechat;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llLoginWechat;

  @NonNull
  public final LinearLayout llOrders;

  @NonNull
  public final LinearLayout llPaymentAlipay;

  @NonNull
  public final LinearLayout llPaymentWechat;

  @NonNull
  public final EditText realName;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TextView wechatStatus;

  /**
   * Private, so bind is the only way to get an instance, and each argument it passes has already
   * passed a null check.
   */
  private ActivityWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText account, @NonNull EditText amount, @NonNull TextView balance,
      @NonNull Button confirmWithdrawalButton, @NonNull ImageView imgPaymentAlipay,
      @NonNull ImageView imgPaymentWechat, @NonNull LinearLayout llAlipay,
      @NonNull LinearLayout llLoginWechat, @NonNull LinearLayout llOrders,
      @NonNull LinearLayout llPaymentAlipay, @NonNull LinearLayout llPaymentWechat,
      @NonNull EditText realName, @NonNull ImageView right, @NonNull TextView wechatStatus) {
    this.rootView = rootView;
    this.account = account;
    this.amount = amount;
    this.balance = balance;
    this.confirmWithdrawalButton = confirmWithdrawalButton;
    this.imgPaymentAlipay = imgPaymentAlipay;
    this.imgPaymentWechat = imgPaymentWechat;
    this.llAlipay = llAlipay;
    this.llLoginWechat = llLoginWechat;
    this.llOrders = llOrders;
    this.llPaymentAlipay = llPaymentAlipay;
    this.llPaymentWechat = llPaymentWechat;
    this.realName = realName;
    this.right = right;
    this.wechatStatus = wechatStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind received, already cast to ConstraintLayout, and the same instance on
    // every call.
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachment off, so the caller must place the returned root
    // somewhere itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at inflation and done by hand below, so the value handed to bind
    // is the inflated root. A true flag with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      // The id variable only carries each resource ID into findViewById; the exception text uses
      // the quoted field name instead, which can differ from the ID.
      id = R.id.account;
      EditText account = rootView.findViewById(id);
      if (account == null) {
        missingId = "account";
        break missingId;
      }

      id = R.id.amount;
      EditText amount = rootView.findViewById(id);
      if (amount == null) {
        missingId = "amount";
        break missingId;
      }

      id = R.id.balance;
      TextView balance = rootView.findViewById(id);
      if (balance == null) {
        missingId = "balance";
        break missingId;
      }

      id = R.id.confirmWithdrawalButton;
      Button confirmWithdrawalButton = rootView.findViewById(id);
      if (confirmWithdrawalButton == null) {
        missingId = "confirmWithdrawalButton";
        break missingId;
      }

      id = R.id.img_payment_alipay;
      ImageView imgPaymentAlipay = rootView.findViewById(id);
      if (imgPaymentAlipay == null) {
        missingId = "imgPaymentAlipay";
        break missingId;
      }

      id = R.id.img_payment_wechat;
      ImageView imgPaymentWechat = rootView.findViewById(id);
      if (imgPaymentWechat == null) {
        missingId = "imgPaymentWechat";
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = rootView.findViewById(id);
      if (llAlipay == null) {
        missingId = "llAlipay";
        break missingId;
      }

      // The resource ID ll_loginWechat maps to field llLoginWechat, so that is the name reported
      // when this view is absent.
      id = R.id.ll_loginWechat;
      LinearLayout llLoginWechat = rootView.findViewById(id);
      if (llLoginWechat == null) {
        missingId = "llLoginWechat";
        break missingId;
      }

      id = R.id.ll_orders;
      LinearLayout llOrders = rootView.findViewById(id);
      if (llOrders == null) {
        missingId = "llOrders";
        break missingId;
      }

      id = R.id.ll_payment_alipay;
      LinearLayout llPaymentAlipay = rootView.findViewById(id);
      if (llPaymentAlipay == null) {
        missingId = "llPaymentAlipay";
        break missingId;
      }

      id = R.id.ll_payment_wechat;
      LinearLayout llPaymentWechat = rootView.findViewById(id);
      if (llPaymentWechat == null) {
        missingId = "llPaymentWechat";
        break missingId;
      }

      id = R.id.real_name;
      EditText realName = rootView.findViewById(id);
      if (realName == null) {
        missingId = "realName";
        break missingId;
      }

      // Lookups stop at the first miss. If both balance and right are absent, only "balance" is
      // reported, and the exception for "right" appears only after balance is added back.
      id = R.id.right;
      ImageView right = rootView.findViewById(id);
      if (right == null) {
        missingId = "right";
        break missingId;
      }

      id = R.id.wechatStatus;
      TextView wechatStatus = rootView.findViewById(id);
      if (wechatStatus == null) {
        missingId = "wechatStatus";
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several neighbours share a
      // type, such as the five LinearLayouts, so a swap would still compile but wire the wrong
      // view.
      return new ActivityWithdrawalBinding((ConstraintLayout) rootView, account, amount, balance,
          confirmWithdrawalButton, imgPaymentAlipay, imgPaymentWechat, llAlipay, llLoginWechat,
          llOrders, llPaymentAlipay, llPaymentWechat, realName, right, wechatStatus);
    }
    // Every break lands here with missingId set, so the message always names one field, e.g.
    // "Missing required view with ID: wechatStatus".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
