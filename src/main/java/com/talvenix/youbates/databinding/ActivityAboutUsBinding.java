/*
 * Holds typed references to the views of the activity_about_us layout: a rounded logo, name and
 * version texts, and four LinearLayout rows. Both inflate overloads build the view tree and pass
 * it to bind, which looks up each child by id and builds the holder only when all seven are found.
 * A caller therefore gets every field non-null or an exception.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvenix.youbates.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a layout with another
   * root type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final RoundedImageView appLogo;

  public final TextView appName;

  public final TextView appVersion;

  public final LinearLayout llContactUs;

  public final LinearLayout llFeedback;

  public final LinearLayout llHelp;

  public final LinearLayout llVersion;

  private ActivityAboutUsBinding(ConstraintLayout rootView, RoundedImageView appLogo,
      TextView appName, TextView appVersion, LinearLayout llContactUs,
      LinearLayout llFeedback, LinearLayout llHelp,
      LinearLayout llVersion) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appName = appName;
    this.appVersion = appVersion;
    this.llContactUs = llContactUs;
    this.llFeedback = llFeedback;
    this.llHelp = llHelp;
    this.llVersion = llVersion;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutUsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterwards, so the result is
    // the layout root rather than parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutUsBinding bind(View rootView) {
    String missingId;
    // missingId is set before each lookup, and any null breaks out of this labeled block, so the
    // message names the first missing view in this order. For example, a layout without
    // ll_contact_us passes three lookups and reports the field name llContactUs, not the resource
    // name.
    missing: {
      missingId = "appLogo";
      RoundedImageView appLogo = rootView.findViewById(R.id.appLogo);
      if (appLogo == null) {
        break missing;
      }

      missingId = "appName";
      TextView appName = rootView.findViewById(R.id.appName);
      if (appName == null) {
        break missing;
      }

      missingId = "appVersion";
      TextView appVersion = rootView.findViewById(R.id.appVersion);
      if (appVersion == null) {
        break missing;
      }

      missingId = "llContactUs";
      LinearLayout llContactUs = rootView.findViewById(R.id.ll_contact_us);
      if (llContactUs == null) {
        break missing;
      }

      missingId = "llFeedback";
      LinearLayout llFeedback = rootView.findViewById(R.id.ll_feedback);
      if (llFeedback == null) {
        break missing;
      }

      missingId = "llHelp";
      LinearLayout llHelp = rootView.findViewById(R.id.ll_help);
      if (llHelp == null) {
        break missing;
      }

      missingId = "llVersion";
      LinearLayout llVersion = rootView.findViewById(R.id.ll_version);
      if (llVersion == null) {
        break missing;
      }

      return new ActivityAboutUsBinding((ConstraintLayout) rootView, appLogo, appName, appVersion,
          llContactUs, llFeedback, llHelp, llVersion);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
