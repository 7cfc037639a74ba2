/*
 * Binds product_detail_header: a ConstraintLayout root with a Banner, a LinearLayout and eight
 * TextViews, all exposed as public final fields. inflate creates the tree without attaching, adds
 * it to a parent on request and calls bind. bind resolves the ten views one after another inside a
 * labeled block, returning a finished binding when all exist and otherwise breaking out with the
 * first missing name, which the statement after the block turns into an exception.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;
import com.youth.banner.Banner;

public final class ProductDetailHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Each field is filled from a lookup in bind; the generic findViewById casts at assignment, so
     * a view of a different class under the same ID throws ClassCastException rather than the
     * missing-ID error.
     */
    public final Banner banner;

    public final TextView productBrandName;

    public final TextView productCommission;

    public final TextView productCoupon;

    public final TextView productCouponEndDate;

    public final LinearLayout productCouponInfo;

    public final TextView productName;

    public final TextView productPrice;

    public final TextView productRealPrice;

    public final TextView productSaleCount;

    /**
     * Only bind calls this constructor, after every argument has passed its null check, so no
     * field is ever null.
     */
    private ProductDetailHeaderBinding(ConstraintLayout rootView, Banner banner,
                                       TextView productBrandName, TextView productCommission, TextView productCoupon,
                                       TextView productCouponEndDate, LinearLayout productCouponInfo, TextView productName,
                                       TextView productPrice, TextView productRealPrice, TextView productSaleCount) {
        this.rootView = rootView;
        this.banner = banner;
        this.productBrandName = productBrandName;
        this.productCommission = productCommission;
        this.productCoupon = productCoupon;
        this.productCouponEndDate = productCouponEndDate;
        this.productCouponInfo = productCouponInfo;
        this.productName = productName;
        this.productPrice = productPrice;
        this.productRealPrice = productRealPrice;
        this.productSaleCount = productSaleCount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProductDetailHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductDetailHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // The false flag makes inflate return the new root, which bind casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.product_detail_header, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductDetailHeaderBinding bind(View rootView) {
        // Set only just before a break; the success path returns inside the block and never reads
        // it.
        String missingId;
        missingId: {
            // banner
            Banner banner = rootView.findViewById(R.id.banner);
            if (banner == null) {
                missingId = "banner";
                // Each break abandons the rest of the lookups: with banner present but
                // productBrandName absent, only two lookups run and the message ends with
                // productBrandName.
                break missingId;
            }

            // productBrandName
            TextView productBrandName = rootView.findViewById(R.id.productBrandName);
            if (productBrandName == null) {
                missingId = "productBrandName";
                break missingId;
            }

            // productCommission
            TextView productCommission = rootView.findViewById(R.id.productCommission);
            if (productCommission == null) {
                missingId = "productCommission";
                break missingId;
            }

            // productCoupon
            TextView productCoupon = rootView.findViewById(R.id.productCoupon);
            if (productCoupon == null) {
                missingId = "productCoupon";
                break missingId;
            }

            // productCouponEndDate
            TextView productCouponEndDate = rootView.findViewById(R.id.productCouponEndDate);
            if (productCouponEndDate == null) {
                missingId = "productCouponEndDate";
                break missingId;
            }

            // productCouponInfo
            LinearLayout productCouponInfo = rootView.findViewById(R.id.productCouponInfo);
            if (productCouponInfo == null) {
                missingId = "productCouponInfo";
                break missingId;
            }

            // productName
            TextView productName = rootView.findViewById(R.id.productName);
            if (productName == null) {
                missingId = "productName";
                break missingId;
            }

            // productPrice
            TextView productPrice = rootView.findViewById(R.id.productPrice);
            if (productPrice == null) {
                missingId = "productPrice";
                break missingId;
            }

            // productRealPrice
            TextView productRealPrice = rootView.findViewById(R.id.productRealPrice);
            if (productRealPrice == null) {
                missingId = "productRealPrice";
                break missingId;
            }

            // productSaleCount
            TextView productSaleCount = rootView.findViewById(R.id.productSaleCount);
            if (productSaleCount == null) {
                missingId = "productSaleCount";
                break missingId;
            }

            // All ten views exist at this point; the cast of the root happens only now.
            return new ProductDetailHeaderBinding((ConstraintLayout) rootView, banner, productBrandName,
                    productCommission, productCoupon, productCouponEndDate, productCouponInfo, productName,
                    productPrice, productRealPrice, productSaleCount);
        }
        // Only a break reaches here, giving messages such as Missing required view with ID:
        // productSaleCount when the last lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
