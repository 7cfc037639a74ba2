/*
 * Binds the agreement_dialog layout, whose root is a LinearLayout, exposing three TextViews.
 * inflate builds the tree and calls bind. bind resolves each TextView by ID in order and throws if
 * one is absent, so a returned binding always holds all three.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class AgreementDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView open;

  private AgreementDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView agreement,
      @NonNull TextView close, @NonNull TextView open) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.close = close;
    this.open = open;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Callers get the root as a LinearLayout, the type bind cast it to, rather than a plain View.
    return rootView;
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation and only on request; a true flag needs a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.agreement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.agreement;
      TextView agreement = rootView.findViewById(id);
      if (agreement == null) {
        missingId = "agreement";
        break missingId;
      }

      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        missingId = "close";
        break missingId;
      }

      // With close and open both missing, only "close" is reported because the lookups stop at the
      // first miss.
      id = R.id.open;
      TextView open = rootView.findViewById(id);
      if (open == null) {
        missingId = "open";
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another type throws
      // ClassCastException.
      return new AgreementDialogBinding((LinearLayout) rootView, agreement, close, open);
    }
    // missingId is always set on this path, naming the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
