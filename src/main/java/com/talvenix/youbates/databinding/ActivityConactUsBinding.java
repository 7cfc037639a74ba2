/*
 * Holds three TextViews named save1, save2 and send from the activity_conact_us layout. The
 * inflate overloads create the layout and hand it to bind, which requires all three ids and
 * otherwise throws naming the first one absent.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class ActivityConactUsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView save1;

  public final TextView save2;

  public final TextView send;

  private ActivityConactUsBinding(ConstraintLayout rootView, TextView save1,
      TextView save2, TextView send) {
    this.rootView = rootView;
    this.save1 = save1;
    this.save2 = save2;
    this.send = send;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityConactUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityConactUsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; the view is added to it afterwards if requested, so a
    // null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_conact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityConactUsBinding bind(View rootView) {
    String missingId;
    // The label lets any missing view jump to the single throw, with missingId holding its field
    // name, for example save2 when only that view is absent.
    missing: {
      missingId = "save1";
      TextView save1 = rootView.findViewById(R.id.save1);
      if (save1 == null) {
        break missing;
      }

      missingId = "save2";
      TextView save2 = rootView.findViewById(R.id.save2);
      if (save2 == null) {
        break missing;
      }

      missingId = "send";
      TextView send = rootView.findViewById(R.id.send);
      if (send == null) {
        break missing;
      }

      // The root is cast to ConstraintLayout, which the layout's top-level element must match.
      return new ActivityConactUsBinding((ConstraintLayout) rootView, save1, save2, send);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
