/*
 * Binds the activity_withdrawal_wechat layout: two EditText inputs, two TextViews, a
 * RoundedImageView from the roundedimageview library, and the ConstraintLayout root. The inflate
 * overloads create the view tree and pass its root to bind. bind resolves each child by ID and
 * only then calls the private constructor, so all five public fields are non-null once a binding
 * exists.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvenix.youbates.R;

public final class ActivityWithdrawalWechatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final TextView nick;

  @NonNull
  public final EditText realName;

  @NonNull
  public final TextView submit;

  @NonNull
  public final RoundedImageView wechatAvatar;

  private ActivityWithdrawalWechatBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText amount, @NonNull TextView nick, @NonNull EditText realName,
      @NonNull TextView submit, @NonNull RoundedImageView wechatAvatar) {
    this.rootView = rootView;
    this.amount = amount;
    this.nick = nick;
    this.realName = realName;
    this.submit = submit;
    this.wechatAvatar = wechatAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView runs only when asked, which keeps bind working on
    // the layout root. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_withdrawal_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalWechatBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.amount;
      EditText amount = rootView.findViewById(id);
      if (amount == null) {
        missingId = "amount";
        break missingId;
      }

      id = R.id.nick;
      TextView nick = rootView.findViewById(id);
      if (nick == null) {
        missingId = "nick";
        break missingId;
      }

      // Resource real_name is reported under the field name "realName" when missing.
      id = R.id.real_name;
      EditText realName = rootView.findViewById(id);
      if (realName == null) {
        missingId = "realName";
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        missingId = "submit";
        break missingId;
      }

      // findViewById returns its generic type, so if the view with this ID exists but is not a
      // RoundedImageView, this assignment throws ClassCastException instead of reaching the null
      // check.
      id = R.id.wechatAvatar;
      RoundedImageView wechatAvatar = rootView.findViewById(id);
      if (wechatAvatar == null) {
        missingId = "wechatAvatar";
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout, otherwise ClassCastException.
      return new ActivityWithdrawalWechatBinding((ConstraintLayout) rootView, amount, nick,
          realName, submit, wechatAvatar);
    }
    // Only reachable through a break, so missingId always holds the first absent field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
