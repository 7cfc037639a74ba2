/*
 * Binds a ProductDetailViewHolder to a view in the ButterKnife pattern. The constructor fills the
 * holder's seven view fields from the source view, and unbind sets them back to null.
 */
package com.talvenix.youbates.base;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenix.youbates.R;

public class BaseAppCompatActivity$ProductDetailViewHolder_ViewBinding implements Unbinder {
  private BaseAppCompatActivity.ProductDetailViewHolder target;

  /**
   * Each lookup throws if the id is missing or the view has another type. A layout without one of
   * these ids therefore fails as soon as the holder is built.
   */
  public BaseAppCompatActivity$ProductDetailViewHolder_ViewBinding(
      BaseAppCompatActivity.ProductDetailViewHolder target, View source) {
    this.target = target;

    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.productCommions = Utils.findRequiredViewAsType(source, R.id.productCommions, "field 'productCommions'", TextView.class);
    target.buyButton = Utils.findRequiredViewAsType(source, R.id.buyButton, "field 'buyButton'", Button.class);
    target.productCoupon = Utils.findRequiredViewAsType(source, R.id.productCoupon, "field 'productCoupon'", TextView.class);
    target.productOriginalPrice = Utils.findRequiredViewAsType(source, R.id.productOriginalPrice, "field 'productOriginalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseAppCompatActivity.ProductDetailViewHolder target = this.target;
    // A second call reaches this throw because target is nulled on the first call. Nulling it
    // before clearing the fields is what lets this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.productName = null;
    target.productPrice = null;
    target.productCommions = null;
    target.buyButton = null;
    target.productCoupon = null;
    target.productOriginalPrice = null;
  }
}
