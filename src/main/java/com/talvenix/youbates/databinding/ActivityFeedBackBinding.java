/*
 * Holds the editable content field and submit button of the activity_feed_back layout. inflate
 * creates the tree and bind requires both ids, so a returned holder always has both views.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText content;

  public final Button submitFeedBack;

  private ActivityFeedBackBinding(ConstraintLayout rootView, EditText content,
      Button submitFeedBack) {
    this.rootView = rootView;
    this.content = content;
    this.submitFeedBack = submitFeedBack;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityFeedBackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFeedBackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only when attachToParent is true; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFeedBackBinding bind(View rootView) {
    String missingId;
    // content is checked before submitFeedBack, so when both are missing the message names
    // content.
    missing: {
      missingId = "content";
      EditText content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missing;
      }

      missingId = "submitFeedBack";
      Button submitFeedBack = rootView.findViewById(R.id.submitFeedBack);
      if (submitFeedBack == null) {
        break missing;
      }

      // Both lookups passed; the cast requires a ConstraintLayout root.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, content, submitFeedBack);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
