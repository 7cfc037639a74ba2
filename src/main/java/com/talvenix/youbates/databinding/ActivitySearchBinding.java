/*
 * Binds the ten views of the search layout that callers use, including an AppBarLayout, a
 * TagFlowLayout, a fragment container, a SearchView, tabs and a ViewPager. inflate builds the tree
 * from R.layout.activity_search and passes its root to bind. bind looks up each view in field
 * order and either returns a binding with every field non-null or throws, naming the first one
 * missing. The binding stores references only and keeps no other state.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talvenix.youbates.R;
import com.zhy.view.flowlayout.TagFlowLayout;

// ==========================================================
// 类型: 搜索
// ==========================================================
public final class ActivitySearchBinding implements ViewBinding {
    /**
     * The only private field; callers reach the root through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout clear;

    /// 标签
    @NonNull
    public final TagFlowLayout flowLayout;

    /**
     * Its id is fragment_container, while the field and the error name are fragmentContainer.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LinearLayout historyView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Looked up by R.id.view_pager, not viewPager.
     */
    @NonNull
    public final ViewPager viewPager;

    private ActivitySearchBinding(@NonNull final ConstraintLayout rootView,
                                  @NonNull final AppBarLayout appBarLayout,
                                  @NonNull final ImageView backButton, @NonNull final LinearLayout clear,
                                  @NonNull final TagFlowLayout flowLayout,
                                  @NonNull final FrameLayout fragmentContainer,
                                  @NonNull final LinearLayout historyView,
                                  @NonNull final SearchView searchView, @NonNull final TabLayout tabs,
                                  @NonNull final Toolbar toolbar, @NonNull final ViewPager viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.clear = clear;
        this.flowLayout = flowLayout;
        this.fragmentContainer = fragmentContainer;
        this.historyView = historyView;
        this.searchView = searchView;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the layout root that bind needs instead of
        // parent.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId changes before each lookup, so the name thrown is that of the first null
        // result. With appBarLayout and backButton present but clear absent, the break leaves
        // missingId as clear and the remaining seven views are never searched.
        missingId: {
            missingId = "appBarLayout";
            AppBarLayout appBarLayout = rootView.findViewById(R.id.appBarLayout);
            if (appBarLayout == null) {
                break missingId;
            }

            missingId = "backButton";
            ImageView backButton = rootView.findViewById(R.id.backButton);
            if (backButton == null) {
                break missingId;
            }

            missingId = "clear";
            LinearLayout clear = rootView.findViewById(R.id.clear);
            if (clear == null) {
                break missingId;
            }

            missingId = "flowLayout";
            TagFlowLayout flowLayout = rootView.findViewById(R.id.flowLayout);
            if (flowLayout == null) {
                break missingId;
            }

            missingId = "fragmentContainer";
            // The reported name comes from missingId, not the id, so a missing fragment_container
            // is reported as fragmentContainer.
            FrameLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
            if (fragmentContainer == null) {
                break missingId;
            }

            missingId = "historyView";
            LinearLayout historyView = rootView.findViewById(R.id.historyView);
            if (historyView == null) {
                break missingId;
            }

            missingId = "searchView";
            // Typed as the AppCompat SearchView, so a platform android.widget.SearchView at this
            // id would fail the implicit cast on assignment.
            SearchView searchView = rootView.findViewById(R.id.searchView);
            if (searchView == null) {
                break missingId;
            }

            missingId = "tabs";
            TabLayout tabs = rootView.findViewById(R.id.tabs);
            if (tabs == null) {
                break missingId;
            }

            missingId = "toolbar";
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            missingId = "viewPager";
            // Likewise reported as viewPager when view_pager is absent.
            ViewPager viewPager = rootView.findViewById(R.id.view_pager);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the root must be a ConstraintLayout.
            return new ActivitySearchBinding((ConstraintLayout) rootView, appBarLayout, backButton,
                    clear, flowLayout, fragmentContainer, historyView, searchView, tabs, toolbar,
                    viewPager);
        }
        // For example, a tree lacking view_pager yields Missing required view with ID: viewPager.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
