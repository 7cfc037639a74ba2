/*
 * Binds a product detail header holder to its views: each field is looked up by id in the given
 * source view. The coupon info row also gets a click listener that calls the holder's
 * onViewClicked. unbind reverses this once, clearing every field and removing that listener.
 */
package com.talvenix.youbates.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvenix.youbates.R;
import com.youth.banner.Banner;

public class ProductDetailActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  private ProductDetailActivity.HeaderViewHolder target;

  /**
   * Keeps the coupon info view so that unbind can detach its click listener after the holder's
   * fields are cleared.
   */
  private View view7f09016a;

  @UiThread
  public ProductDetailActivity$HeaderViewHolder_ViewBinding(final ProductDetailActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.productRealPrice = Utils.findRequiredViewAsType(source, R.id.productRealPrice, "field 'productRealPrice'", TextView.class);
    target.productSaleCount = Utils.findRequiredViewAsType(source, R.id.productSaleCount, "field 'productSaleCount'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productCoupon = Utils.findRequiredViewAsType(source, R.id.productCoupon, "field 'productCoupon'", TextView.class);
    target.productCommission = Utils.findRequiredViewAsType(source, R.id.productCommission, "field 'productCommission'", TextView.class);
    target.productBrandName = Utils.findRequiredViewAsType(source, R.id.productBrandName, "field 'productBrandName'", TextView.class);
    // One lookup serves both the field, after a cast to LinearLayout, and the click wiring, so the
    // required-view error message names both uses.
    view = Utils.findRequiredView(source, R.id.productCouponInfo, "field 'productCouponInfo' and method 'onViewClicked'");
    target.productCouponInfo = Utils.castView(view, R.id.productCouponInfo, "field 'productCouponInfo'", LinearLayout.class);
    view7f09016a = view;
    // The debouncing listener filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.productCouponEndDate = Utils.findRequiredViewAsType(source, R.id.productCouponEndDate, "field 'productCouponEndDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity.HeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.productPrice = null;
    target.productRealPrice = null;
    target.productSaleCount = null;
    target.productName = null;
    target.productCoupon = null;
    target.productCommission = null;
    target.productBrandName = null;
    target.productCouponInfo = null;
    target.productCouponEndDate = null;

    // Removing the listener stops taps on a retained view from reaching a holder whose fields are
    // now null.
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
  }
}
