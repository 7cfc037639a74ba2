/*
 * Binds product_detail_alert_dialog, whose ConstraintLayout root holds a Button, a LinearLayout,
 * an ImageView and five TextViews that become public final fields. Both inflate overloads inflate
 * without attaching, optionally add the root to a parent, and pass it to bind. bind looks the
 * eight views up in a fixed order inside a labeled block and either builds the binding or leaves
 * the block with the name of the first view it could not find.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class ProductDetailAlertDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Like every view field here, set once by the private constructor from bind's checked lookups,
     * so it is non-null on any instance.
     */
    public final Button buyButton;

    public final LinearLayout middle;

    public final TextView productCommions;

    public final TextView productCoupon;

    public final ImageView productImage;

    public final TextView productName;

    public final TextView productOriginalPrice;

    public final TextView productPrice;

    /**
     * Private so every instance goes through bind and its null checks.
     */
    private ProductDetailAlertDialogBinding(ConstraintLayout rootView, Button buyButton,
                                            LinearLayout middle, TextView productCommions, TextView productCoupon,
                                            ImageView productImage, TextView productName, TextView productOriginalPrice,
                                            TextView productPrice) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.middle = middle;
        this.productCommions = productCommions;
        this.productCoupon = productCoupon;
        this.productImage = productImage;
        this.productName = productName;
        this.productOriginalPrice = productOriginalPrice;
        this.productPrice = productPrice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProductDetailAlertDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductDetailAlertDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_detail_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductDetailAlertDialogBinding bind(View rootView) {
        // Assigned only on the failure paths; definite assignment holds at the throw because the
        // success path returns from inside the block.
        String missingId;
        missingId: {
            // buyButton
            Button buyButton = rootView.findViewById(R.id.buyButton);
            if (buyButton == null) {
                missingId = "buyButton";
                // Breaking skips the remaining lookups, so only the first missing ID is reported:
                // if productCoupon is absent, buyButton, middle and productCommions are found, the
                // fourth check fails, and the message names productCoupon even if later views are
                // also missing.
                break missingId;
            }

            // middle
            LinearLayout middle = rootView.findViewById(R.id.middle);
            if (middle == null) {
                missingId = "middle";
                break missingId;
            }

            // productCommions
            TextView productCommions = rootView.findViewById(R.id.productCommions);
            if (productCommions == null) {
                missingId = "productCommions";
                break missingId;
            }

            // productCoupon
            TextView productCoupon = rootView.findViewById(R.id.productCoupon);
            if (productCoupon == null) {
                missingId = "productCoupon";
                break missingId;
            }

            // productImage
            ImageView productImage = rootView.findViewById(R.id.productImage);
            if (productImage == null) {
                missingId = "productImage";
                break missingId;
            }

            // productName
            TextView productName = rootView.findViewById(R.id.productName);
            if (productName == null) {
                missingId = "productName";
                break missingId;
            }

            // productOriginalPrice
            TextView productOriginalPrice = rootView.findViewById(R.id.productOriginalPrice);
            if (productOriginalPrice == null) {
                missingId = "productOriginalPrice";
                break missingId;
            }

            // productPrice
            TextView productPrice = rootView.findViewById(R.id.productPrice);
            if (productPrice == null) {
                missingId = "productPrice";
                break missingId;
            }

            // Reached only after all eight lookups succeed; the ConstraintLayout cast comes last,
            // so a wrong root type is caught only then.
            return new ProductDetailAlertDialogBinding((ConstraintLayout) rootView, buyButton, middle,
                    productCommions, productCoupon, productImage, productName, productOriginalPrice,
                    productPrice);
        }
        // Reachable only through a break, so missingId always holds the name of a view absent from
        // the tree.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
