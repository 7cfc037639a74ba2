/*
 * Wraps the profile_layout_3 view tree in an object that holds typed references to its root
 * LinearLayout and six child views. Both inflate overloads build the tree from the resource and
 * pass it to bind. bind looks each child up by ID and either constructs the binding or throws on
 * the first absent view. The references are final, so callers read the fields instead of searching
 * the tree again.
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

public final class ProfileLayout3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allOrder;

  @NonNull
  public final TextView myOrder;

  @NonNull
  public final LinearLayout order0;

  @NonNull
  public final LinearLayout order1;

  @NonNull
  public final LinearLayout order2;

  @NonNull
  public final LinearLayout order3;

  private ProfileLayout3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout allOrder,
      @NonNull TextView myOrder, @NonNull LinearLayout order0, @NonNull LinearLayout order1,
      @NonNull LinearLayout order2, @NonNull LinearLayout order3) {
    this.rootView = rootView;
    this.allOrder = allOrder;
    this.myOrder = myOrder;
    this.order0 = order0;
    this.order1 = order1;
    this.order2 = order2;
    this.order3 = order3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and uses parent only to build layout params. Attaching
    // happens below, so parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.profile_layout_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileLayout3Binding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so the exception can report the missing one.
    String missingId;
    // Any failed lookup breaks out to the throw, and the order of lookups decides the message:
    // with order0 and order2 both absent, it names order0.
    missingId: {
      missingId = "allOrder";
      LinearLayout allOrder = rootView.findViewById(R.id.allOrder);
      if (allOrder == null) {
        break missingId;
      }

      missingId = "myOrder";
      TextView myOrder = rootView.findViewById(R.id.myOrder);
      if (myOrder == null) {
        break missingId;
      }

      missingId = "order0";
      LinearLayout order0 = rootView.findViewById(R.id.order_0);
      if (order0 == null) {
        break missingId;
      }

      missingId = "order1";
      LinearLayout order1 = rootView.findViewById(R.id.order_1);
      if (order1 == null) {
        break missingId;
      }

      missingId = "order2";
      LinearLayout order2 = rootView.findViewById(R.id.order_2);
      if (order2 == null) {
        break missingId;
      }

      missingId = "order3";
      LinearLayout order3 = rootView.findViewById(R.id.order_3);
      if (order3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise this throws
      // ClassCastException.
      return new ProfileLayout3Binding((LinearLayout) rootView, allOrder, myOrder, order0, order1,
          order2, order3);
    }
    // The message reports the field-style name, so a missing R.id.order_0 appears as order0.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
