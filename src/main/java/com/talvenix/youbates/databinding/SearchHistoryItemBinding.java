/*
 * Wraps one inflated search_history_item row: a root LinearLayout with an ImageView icon and a
 * TextView keywords. inflate creates the row from the resource, and bind finds both children by
 * ID. bind throws if either is absent, so a returned binding always has both set.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class SearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView keywords;

  private SearchHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView keywords) {
    this.rootView = rootView;
    this.icon = icon;
    this.keywords = keywords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a container as parent with attachToParent false gives the row layout params from
    // that container without adding the row to it.
    View root = inflater.inflate(R.layout.search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryItemBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so the exception can report the missing one.
    String missingId;
    // icon is looked up first, so when both views are absent the message names icon.
    missingId: {
      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "keywords";
      TextView keywords = rootView.findViewById(R.id.keywords);
      if (keywords == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new SearchHistoryItemBinding((LinearLayout) rootView, icon, keywords);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
