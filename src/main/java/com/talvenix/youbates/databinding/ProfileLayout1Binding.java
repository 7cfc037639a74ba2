/*
 * Binds profile_layout_1: a LinearLayout root with a RoundedImageView, an ImageView, a
 * RelativeLayout and five TextViews, held in public final fields. Inflation goes through bind,
 * which resolves the eight views in a fixed order inside a labeled block and either returns the
 * binding or throws naming the first view it could not find.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvenix.youbates.R;

public final class ProfileLayout1Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView buttonMembership;

    public final ImageView superUser;

    public final TextView userAccount;

    public final RoundedImageView userAvatar;

    /**
     * userInfo is a RelativeLayout; a view of another class under that ID fails the generic
     * findViewById assignment with ClassCastException.
     */
    public final RelativeLayout userInfo;

    public final TextView userNick;

    public final TextView vipStatus;

    public final TextView vipSummary;

    /**
     * Reachable only from bind, so each argument has already been checked non-null.
     */
    private ProfileLayout1Binding(LinearLayout rootView, TextView buttonMembership,
                                  ImageView superUser, TextView userAccount, RoundedImageView userAvatar,
                                  RelativeLayout userInfo, TextView userNick, TextView vipStatus, TextView vipSummary) {
        this.rootView = rootView;
        this.buttonMembership = buttonMembership;
        this.superUser = superUser;
        this.userAccount = userAccount;
        this.userAvatar = userAvatar;
        this.userInfo = userInfo;
        this.userNick = userNick;
        this.vipStatus = vipStatus;
        this.vipSummary = vipSummary;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProfileLayout1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileLayout1Binding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        // Inflates unattached so bind receives the layout root; parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.profile_layout_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileLayout1Binding bind(View rootView) {
        // Written only on a failed lookup right before breaking; a full set of views returns from
        // inside the block.
        String missingId;
        missingId: {
            // button_membership
            TextView buttonMembership = rootView.findViewById(R.id.button_membership);
            if (buttonMembership == null) {
                // The message uses the field name buttonMembership, not the resource ID
                // button_membership, so the reported name can differ from the ID in the layout.
                missingId = "buttonMembership";
                break missingId;
            }

            // superUser
            ImageView superUser = rootView.findViewById(R.id.superUser);
            if (superUser == null) {
                // Lookups stop at the first absence: if superUser is missing, only
                // buttonMembership and superUser are searched and the message ends with superUser.
                missingId = "superUser";
                break missingId;
            }

            // userAccount
            TextView userAccount = rootView.findViewById(R.id.userAccount);
            if (userAccount == null) {
                missingId = "userAccount";
                break missingId;
            }

            // userAvatar
            RoundedImageView userAvatar = rootView.findViewById(R.id.userAvatar);
            if (userAvatar == null) {
                missingId = "userAvatar";
                break missingId;
            }

            // userInfo
            RelativeLayout userInfo = rootView.findViewById(R.id.userInfo);
            if (userInfo == null) {
                missingId = "userInfo";
                break missingId;
            }

            // userNick
            TextView userNick = rootView.findViewById(R.id.userNick);
            if (userNick == null) {
                missingId = "userNick";
                break missingId;
            }

            // vipStatus
            TextView vipStatus = rootView.findViewById(R.id.vipStatus);
            if (vipStatus == null) {
                missingId = "vipStatus";
                break missingId;
            }

            // vipSummary
            TextView vipSummary = rootView.findViewById(R.id.vipSummary);
            if (vipSummary == null) {
                missingId = "vipSummary";
                break missingId;
            }

            // All eight views were found; a root that is not a LinearLayout still fails this cast.
            return new ProfileLayout1Binding((LinearLayout) rootView, buttonMembership, superUser,
                    userAccount, userAvatar, userInfo, userNick, vipStatus, vipSummary);
        }
        // Only a break lands here, so missingId is set to one of the eight view names.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
