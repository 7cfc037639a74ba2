/*
 * Binds the tutorial layout's CircleIndicator, toolbar and ViewPager. inflate builds the tree from
 * R.layout.activity_tutorial and passes its root to bind. bind checks indicator, toolbar and
 * viewPager in that order and returns the binding only when all three exist; otherwise it throws
 * with the first missing name.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvenix.youbates.R;

import me.relex.circleindicator.CircleIndicator;

// ==========================================================
// 类型: 新手教程
// ==========================================================
public final class ActivityTutorialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the CircleIndicator found at R.id.indicator; the type comes from the
     * me.relex.circleindicator library.
     */
    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    private ActivityTutorialBinding(@NonNull final ConstraintLayout rootView,
                                    @NonNull final CircleIndicator indicator,
                                    @NonNull final Toolbar toolbar, @NonNull final ViewPager viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root even when a parent is given, since attaching is left to the
        // check below.
        View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
        if (attachToParent) {
            // parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTutorialBinding bind(@NonNull View rootView) {
        String missingId;
        // If indicator is found but toolbar is not, the break leaves missingId as toolbar and
        // viewPager is never searched.
        missingId: {
            missingId = "indicator";
            CircleIndicator indicator = rootView.findViewById(R.id.indicator);
            if (indicator == null) {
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

            // Reached once all three are non-null; rootView is cast to ConstraintLayout.
            return new ActivityTutorialBinding((ConstraintLayout) rootView, indicator, toolbar,
                    viewPager);
        }
        // The only exit other than the return above; it names exactly one missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
