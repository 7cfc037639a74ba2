/*
 * Wires WithdrawalActivity to its layout. Each annotated field is looked up by id in a root view,
 * and clicks on the four clickable rows and button are routed to onViewClicked. The required-view
 * lookups fail with a message naming the field when an id is absent, so the layout must contain
 * every bound view. The four clickable views are kept in fields only so unbind can remove their
 * listeners. unbind then clears every field, and a second call throws.
 */
package com.talvenix.youbates.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvenix.youbates.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * This field and the three below hold the clickable views solely so unbind can clear their
   * listeners.
   */
  private View view7f09010a;

  private View view7f090108;

  private View view7f090106;

  private View view7f090097;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   * WithdrawalActivity calls setContentView before binding.
   */
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * For each clickable view, the view is looked up once, then cast into its field, then stored for
   * unbind, then given a DebouncingOnClickListener. That listener passes the click to
   * onViewClicked and filters out rapid repeat clicks.
   */
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.imgPaymentWechat = Utils.findRequiredViewAsType(source, R.id.img_payment_wechat, "field 'imgPaymentWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_payment_wechat, "field 'llPaymentWechat' and method 'onViewClicked'");
    target.llPaymentWechat = Utils.castView(view, R.id.ll_payment_wechat, "field 'llPaymentWechat'", LinearLayout.class);
    view7f09010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPaymentAlipay = Utils.findRequiredViewAsType(source, R.id.img_payment_alipay, "field 'imgPaymentAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_payment_alipay, "field 'llPaymentAlipay' and method 'onViewClicked'");
    target.llPaymentAlipay = Utils.castView(view, R.id.ll_payment_alipay, "field 'llPaymentAlipay'", LinearLayout.class);
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.wechatStatus = Utils.findRequiredViewAsType(source, R.id.wechatStatus, "field 'wechatStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_loginWechat, "field 'llLoginWechat' and method 'onViewClicked'");
    target.llLoginWechat = Utils.castView(view, R.id.ll_loginWechat, "field 'llLoginWechat'", LinearLayout.class);
    view7f090106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", EditText.class);
    target.llOrders = Utils.findRequiredViewAsType(source, R.id.ll_orders, "field 'llOrders'", LinearLayout.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirmWithdrawalButton, "field 'confirmWithdrawalButton' and method 'onViewClicked'");
    target.confirmWithdrawalButton = Utils.castView(view, R.id.confirmWithdrawalButton, "field 'confirmWithdrawalButton'", Button.class);
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
  }

  /**
   * Clears the target reference first, so a repeated call hits the null check and throws
   * IllegalStateException instead of running twice.
   */
  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPaymentWechat = null;
    target.llPaymentWechat = null;
    target.imgPaymentAlipay = null;
    target.llPaymentAlipay = null;
    target.account = null;
    target.llAlipay = null;
    target.right = null;
    target.wechatStatus = null;
    target.llLoginWechat = null;
    target.realName = null;
    target.llOrders = null;
    target.amount = null;
    target.confirmWithdrawalButton = null;
    target.balance = null;

    // The listeners are removed because each one closes over the target activity, and removing
    // them breaks that link from the views back to the activity.
    view7f09010a.setOnClickListener(null);
    view7f09010a = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f090106.setOnClickListener(null);
    view7f090106 = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
  }
}
