/*
 * Binds the signup layout's eight views: the agreement and loginTitle text views, closeButton, the
 * nick, username, password1 and password2 inputs, and signupButton. inflate builds the tree from
 * R.layout.activity_signup and passes the root to bind. bind resolves the views in alphabetical
 * field order, so username is checked last, and either returns a fully populated binding or throws
 * with the first missing name. The fields are public and final, so callers read them directly but
 * cannot replace them.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

// ==========================================================
// 类型: 注册
// ==========================================================
public final class ActivitySignupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView agreement;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView loginTitle;

    @NonNull
    public final EditText nick;

    /**
     * password1 and password2 are separate EditText fields, bound to ids of the same names.
     */
    @NonNull
    public final EditText password1;

    @NonNull
    public final EditText password2;

    @NonNull
    public final Button signupButton;

    @NonNull
    public final EditText username;

    private ActivitySignupBinding(@NonNull final ConstraintLayout rootView,
                                  @NonNull final TextView agreement, @NonNull final ImageView closeButton,
                                  @NonNull final TextView loginTitle, @NonNull final EditText nick,
                                  @NonNull final EditText password1, @NonNull final EditText password2,
                                  @NonNull final Button signupButton, @NonNull final EditText username) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.closeButton = closeButton;
        this.loginTitle = loginTitle;
        this.nick = nick;
        this.password1 = password1;
        this.password2 = password2;
        this.signupButton = signupButton;
        this.username = username;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached root; the caller must add getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so this returns the layout root for bind, not parent.
        View root = inflater.inflate(R.layout.activity_signup, parent, false);
        // Here parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignupBinding bind(@NonNull View rootView) {
        String missingId;
        // A break exits the block with missingId holding the view just searched for. With
        // agreement and closeButton found but login_title absent, the name is loginTitle.
        missingId: {
            missingId = "agreement";
            TextView agreement = rootView.findViewById(R.id.agreement);
            if (agreement == null) {
                break missingId;
            }

            missingId = "closeButton";
            ImageView closeButton = rootView.findViewById(R.id.closeButton);
            if (closeButton == null) {
                break missingId;
            }

            missingId = "loginTitle";
            // The id is login_title, but a missing view is reported under the field name
            // loginTitle.
            TextView loginTitle = rootView.findViewById(R.id.login_title);
            if (loginTitle == null) {
                break missingId;
            }

            missingId = "nick";
            EditText nick = rootView.findViewById(R.id.nick);
            if (nick == null) {
                break missingId;
            }

            missingId = "password1";
            EditText password1 = rootView.findViewById(R.id.password1);
            if (password1 == null) {
                break missingId;
            }

            missingId = "password2";
            EditText password2 = rootView.findViewById(R.id.password2);
            if (password2 == null) {
                break missingId;
            }

            missingId = "signupButton";
            Button signupButton = rootView.findViewById(R.id.signupButton);
            if (signupButton == null) {
                break missingId;
            }

            missingId = "username";
            EditText username = rootView.findViewById(R.id.username);
            // Checked last, so username is reported only when the seven earlier views were found.
            if (username == null) {
                break missingId;
            }

            // All eight lookups succeeded; the root must be a ConstraintLayout for this cast.
            return new ActivitySignupBinding((ConstraintLayout) rootView, agreement, closeButton,
                    loginTitle, nick, password1, password2, signupButton, username);
        }
        // For the example above, the message is Missing required view with ID: loginTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
