/*
 * Binds the activity_product_detail layout to typed fields: the buyButton and shareButton text
 * views, the footer, a RecyclerView and a toolbar. inflate builds the tree from
 * R.layout.activity_product_detail and delegates to bind. bind resolves each child by id in a
 * fixed order and either constructs the binding or throws, naming the first view it could not
 * find.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

// ==========================================================
// 类型: 商品详情
// ==========================================================
public final class ActivityProductDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the same view that was passed
     * to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView buyButton;

    /// 底部栏
    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView shareButton;

    @NonNull
    public final Toolbar toolbar;

    private ActivityProductDetailBinding(@NonNull final ConstraintLayout rootView,
                                         @NonNull final TextView buyButton, @NonNull final LinearLayout footer,
                                         @NonNull final RecyclerView recyclerView,
                                         @NonNull final TextView shareButton, @NonNull final Toolbar toolbar) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.footer = footer;
        this.recyclerView = recyclerView;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The inflater never attaches, so the returned
        // view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
        // When true, parent must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run buyButton, footer, recyclerView, shareButton, toolbar, and missingId is
        // updated before each so the break carries the current name. With footer absent, only
        // buyButton is checked before the break, and missingId is footer.
        missingId: {
            missingId = "buyButton";
            TextView buyButton = rootView.findViewById(R.id.buyButton);
            if (buyButton == null) {
                break missingId;
            }

            missingId = "footer";
            LinearLayout footer = rootView.findViewById(R.id.footer);
            if (footer == null) {
                break missingId;
            }

            missingId = "recyclerView";
            // Found by id anywhere under rootView, including nested descendants, not only direct
            // children.
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "shareButton";
            TextView shareButton = rootView.findViewById(R.id.shareButton);
            if (shareButton == null) {
                break missingId;
            }

            missingId = "toolbar";
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // All five references are non-null at this point; rootView must be a ConstraintLayout
            // or the cast fails.
            return new ActivityProductDetailBinding((ConstraintLayout) rootView, buyButton, footer,
                    recyclerView, shareButton, toolbar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
