/*
 * Holds typed references to the views of the orders layout so callers skip repeated lookups. Both
 * inflate overloads build the tree from R.layout.activity_orders and hand its root to bind, which
 * finds each required child and creates the instance. bind also works on a tree inflated
 * elsewhere. An absent child makes bind throw rather than return a partly filled object.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvenix.youbates.R;

// ==========================================================
// 类型: 订单列表
// ==========================================================
public final class ActivityOrdersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView repairOrder;

    @NonNull
    public final LinearLayout searchView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    private ActivityOrdersBinding(@NonNull final ConstraintLayout rootView,
                                  @NonNull final ImageView backButton, @NonNull final TextView repairOrder,
                                  @NonNull final LinearLayout searchView, @NonNull final TabLayout tabLayout,
                                  @NonNull final Toolbar toolbar, @NonNull final ViewPager viewPager) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.repairOrder = repairOrder;
        this.searchView = searchView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is left detached, so the caller must place getRoot() in a window
        // or container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take its layout params from
        // parent, while the returned view is still the layout root and not parent. Attaching
        // happens explicitly below.
        View root = inflater.inflate(R.layout.activity_orders, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrdersBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is set before each lookup, so a break leaves it naming the first absent view
        // and later views go unchecked. If only tabLayout is absent, three lookups pass and
        // missingId is tabLayout.
        missingId: {
            missingId = "backButton";
            ImageView backButton = rootView.findViewById(R.id.backButton);
            if (backButton == null) {
                break missingId;
            }

            missingId = "repairOrder";
            TextView repairOrder = rootView.findViewById(R.id.repairOrder);
            if (repairOrder == null) {
                break missingId;
            }

            missingId = "searchView";
            LinearLayout searchView = rootView.findViewById(R.id.searchView);
            if (searchView == null) {
                break missingId;
            }

            missingId = "tabLayout";
            TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            missingId = "toolbar";
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "viewPager";
            ViewPager viewPager = rootView.findViewById(R.id.viewPager);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast requires the root to be a
            // ConstraintLayout.
            return new ActivityOrdersBinding((ConstraintLayout) rootView, backButton, repairOrder,
                    searchView, tabLayout, toolbar, viewPager);
        }
        // Gives, for example, Missing required view with ID: tabLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
