/*
 * Binds profile_layout_2, a LinearLayout root with four TextViews exposed as public final fields.
 * bind finds them in declaration order inside a labeled block and, on the first missing one,
 * breaks out to throw a NullPointerException naming it; both inflate overloads end in bind.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class ProfileLayout2Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView myWallet;

    public final TextView profileBalance;

    public final TextView profileDaifanAmount;

    public final TextView profileTotalAmount;

    /**
     * Private, so the four views are always the ones bind verified as present.
     */
    private ProfileLayout2Binding(LinearLayout rootView, TextView myWallet,
                                  TextView profileBalance, TextView profileDaifanAmount,
                                  TextView profileTotalAmount) {
        this.rootView = rootView;
        this.myWallet = myWallet;
        this.profileBalance = profileBalance;
        this.profileDaifanAmount = profileDaifanAmount;
        this.profileTotalAmount = profileTotalAmount;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProfileLayout2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileLayout2Binding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated with attachToRoot false so this call returns the layout root; addView attaches
        // it only when asked, and then requires a non-null parent.
        View root = inflater.inflate(R.layout.profile_layout_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileLayout2Binding bind(View rootView) {
        String missingId;
        missingId: {
            // myWallet
            TextView myWallet = rootView.findViewById(R.id.myWallet);
            if (myWallet == null) {
                missingId = "myWallet";
                break missingId;
            }

            // profile_balance
            TextView profileBalance = rootView.findViewById(R.id.profile_balance);
            if (profileBalance == null) {
                // Three of the four IDs are snake_case resource names, but messages carry the
                // camelCase field name: a missing profile_balance is reported as profileBalance.
                missingId = "profileBalance";
                break missingId;
            }

            // profile_daifan_amount
            TextView profileDaifanAmount = rootView.findViewById(R.id.profile_daifan_amount);
            if (profileDaifanAmount == null) {
                // If profile_daifan_amount is absent, myWallet and profileBalance have already
                // been found and profile_total_amount is never looked up.
                missingId = "profileDaifanAmount";
                break missingId;
            }

            // profile_total_amount
            TextView profileTotalAmount = rootView.findViewById(R.id.profile_total_amount);
            if (profileTotalAmount == null) {
                missingId = "profileTotalAmount";
                break missingId;
            }

            // Reached only when all four lookups succeed; the root cast comes last.
            return new ProfileLayout2Binding((LinearLayout) rootView, myWallet, profileBalance,
                    profileDaifanAmount, profileTotalAmount);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
