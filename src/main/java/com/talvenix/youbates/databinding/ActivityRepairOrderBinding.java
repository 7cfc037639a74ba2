/*
 * Gives typed access to the views of the activity_repair_order layout, whose root is a
 * LinearLayout. inflate turns R.layout.activity_repair_order into views and passes the root to
 * bind. bind looks up orderId, right1, the selectMerchant container, selectMerchantName and
 * submitOrderButton in that order. It then either builds the binding or throws with the first
 * missing name.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class ActivityRepairOrderBinding implements ViewBinding {
    /**
     * Declared as LinearLayout, so getRoot returns that type and bind casts to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText orderId;

    @NonNull
    public final ImageView right1;

    @NonNull
    public final LinearLayout selectMerchant;

    @NonNull
    public final TextView selectMerchantName;

    @NonNull
    public final Button submitOrderButton;

    private ActivityRepairOrderBinding(@NonNull final LinearLayout rootView,
                                       @NonNull final EditText orderId, @NonNull final ImageView right1,
                                       @NonNull final LinearLayout selectMerchant,
                                       @NonNull final TextView selectMerchantName,
                                       @NonNull final Button submitOrderButton) {
        this.rootView = rootView;
        this.orderId = orderId;
        this.right1 = right1;
        this.selectMerchant = selectMerchant;
        this.selectMerchantName = selectMerchantName;
        this.submitOrderButton = submitOrderButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRepairOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false); the result's root has no parent until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRepairOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater returns the layout root even when parent is
        // given. The next step handles attaching instead.
        View root = inflater.inflate(R.layout.activity_repair_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRepairOrderBinding bind(@NonNull View rootView) {
        String missingId;
        // The labelled block acts as a single exit: any failed lookup breaks to the throw with
        // missingId already set to that view's name.
        missingId: {
            missingId = "orderId";
            EditText orderId = rootView.findViewById(R.id.orderId);
            if (orderId == null) {
                break missingId;
            }

            missingId = "right1";
            ImageView right1 = rootView.findViewById(R.id.right1);
            if (right1 == null) {
                break missingId;
            }

            missingId = "selectMerchant";
            LinearLayout selectMerchant = rootView.findViewById(R.id.selectMerchant);
            if (selectMerchant == null) {
                break missingId;
            }

            missingId = "selectMerchantName";
            TextView selectMerchantName = rootView.findViewById(R.id.selectMerchantName);
            if (selectMerchantName == null) {
                break missingId;
            }

            missingId = "submitOrderButton";
            // Checked last, so it is reported only if the four earlier views were all found.
            Button submitOrderButton = rootView.findViewById(R.id.submitOrderButton);
            if (submitOrderButton == null) {
                break missingId;
            }

            // The cast to LinearLayout matches getRoot's declared type; a different root throws
            // ClassCastException here.
            return new ActivityRepairOrderBinding((LinearLayout) rootView, orderId, right1,
                    selectMerchant, selectMerchantName, submitOrderButton);
        }
        // With orderId absent, the message is Missing required view with ID: orderId.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
