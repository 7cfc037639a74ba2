/*
 * Binds the activity_will_rebates layout's RecyclerView and SwipeRefreshLayout under a
 * ConstraintLayout root. inflate builds the tree from R.layout.activity_will_rebates and passes it
 * to bind. bind finds recyclerView first and swipeRefreshLayout second, returns the binding only
 * when both exist, and otherwise throws with the first missing name.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

// ==========================================================
// 类型: 待返利
// ==========================================================
public final class ActivityWillRebatesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.recyclerView anywhere under the root, so it may sit inside swipeRefreshLayout.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private ActivityWillRebatesBinding(@NonNull final ConstraintLayout rootView,
                                       @NonNull final RecyclerView recyclerView,
                                       @NonNull final SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWillRebatesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWillRebatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root for bind.
        View root = inflater.inflate(R.layout.activity_will_rebates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWillRebatesBinding bind(@NonNull View rootView) {
        String missingId;
        // If recyclerView is missing, swipeRefreshLayout is never looked up and missingId stays
        // recyclerView.
        missingId: {
            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "swipeRefreshLayout";
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Both children are non-null here; the root is cast to ConstraintLayout.
            return new ActivityWillRebatesBinding((ConstraintLayout) rootView, recyclerView,
                    swipeRefreshLayout);
        }
        // For example, when only swipeRefreshLayout is absent, the message is Missing required
        // view with ID: swipeRefreshLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
