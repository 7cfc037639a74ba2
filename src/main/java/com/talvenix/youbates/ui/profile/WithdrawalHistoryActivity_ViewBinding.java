/*
 * Fills the two view fields of WithdrawalHistoryActivity by id from a root view, and clears them
 * on unbind. The one-argument constructor uses the window's decor view as that root. Each lookup
 * is required, so a missing or wrongly typed view fails at bind time. unbind works once; a second
 * call throws because target is already null.
 */
package com.talvenix.youbates.ui.profile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvenix.youbates.R;

public class WithdrawalHistoryActivity_ViewBinding implements Unbinder {
    private WithdrawalHistoryActivity target;

    public WithdrawalHistoryActivity_ViewBinding(WithdrawalHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalHistoryActivity_ViewBinding(WithdrawalHistoryActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WithdrawalHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
