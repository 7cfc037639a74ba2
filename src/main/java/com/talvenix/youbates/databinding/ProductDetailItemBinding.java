/*
 * Binds product_detail_item, a LinearLayout root containing a RoundedImageView with ID
 * productImage, and exposes that image view as a public field. inflate builds the tree, optionally
 * attaches it, and passes it to bind, which fails fast if the image view is absent.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvenix.youbates.R;

public final class ProductDetailItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RoundedImageView productImage;

    private ProductDetailItemBinding(LinearLayout rootView, RoundedImageView productImage) {
        this.rootView = rootView;
        this.productImage = productImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProductDetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductDetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // Not attached during inflation, so the inflated root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.product_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductDetailItemBinding bind(View rootView) {
        // productImage
        RoundedImageView productImage = rootView.findViewById(R.id.productImage);
        // A missing productImage throws before the root is cast; a null rootView already throws on
        // the lookup above.
        if (productImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("productImage"));
        }

        return new ProductDetailItemBinding((LinearLayout) rootView, productImage);
    }
}
