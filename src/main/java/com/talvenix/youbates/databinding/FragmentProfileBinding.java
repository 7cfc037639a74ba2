/*
 * Gives typed access to the views of the fragment_profile layout, so callers need not look each
 * one up by ID. Both inflate overloads build the layout and pass its root to bind. bind finds nine
 * required views in a fixed order, wraps the seven included sections in their own binding objects,
 * and passes everything to the private constructor. Every field is final and is set only in that
 * constructor, which only bind calls, so an instance exists only when every required view was
 * found.
 */
package com.talvenix.youbates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.youbates.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding that ProfileLayout1Binding.bind built over the view with ID profileHeader.
   * The section field names do not follow the binding class numbers: profileOrder uses
   * ProfileLayout3Binding and profileWallet uses ProfileLayout2Binding.
   */
  @NonNull
  public final ProfileLayout1Binding profileHeader;

  @NonNull
  public final ProfileLayout4Binding profileLayout4;

  @NonNull
  public final ProfileLayout5Binding profileLayout5;

  @NonNull
  public final ProfileLayout6Binding profileLayout6;

  @NonNull
  public final ProfileLayout7Binding profileLayout7;

  @NonNull
  public final ProfileLayout3Binding profileOrder;

  @NonNull
  public final ProfileLayout2Binding profileWallet;

  /**
   * Unlike the section fields, the SwipeRefreshLayout and Toolbar are held directly as views, not
   * wrapped in a binding.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ProfileLayout1Binding profileHeader, @NonNull ProfileLayout4Binding profileLayout4,
      @NonNull ProfileLayout5Binding profileLayout5, @NonNull ProfileLayout6Binding profileLayout6,
      @NonNull ProfileLayout7Binding profileLayout7, @NonNull ProfileLayout3Binding profileOrder,
      @NonNull ProfileLayout2Binding profileWallet,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.profileHeader = profileHeader;
    this.profileLayout4 = profileLayout4;
    this.profileLayout5 = profileLayout5;
    this.profileLayout6 = profileLayout6;
    this.profileLayout7 = profileLayout7;
    this.profileOrder = profileOrder;
    this.profileWallet = profileWallet;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view bind received, already cast to FrameLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater has no container to build layout params from, and the
    // root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent is only used to build layout params.
    // This keeps root as the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException, so callers
      // must pass a parent whenever they ask for attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so the failure message can report which one is missing.
    String missingId;
    // Any failed lookup breaks out of this labeled block and falls through to the throw. Only the
    // path where all nine lookups succeed reaches the return inside it.
    missingId: {
      missingId = "profileHeader";
      View profileHeader = rootView.findViewById(R.id.profileHeader);
      if (profileHeader == null) {
        break missingId;
      }
      // Each nested binding is built as soon as its view is found, before any later view in the
      // list has been checked.
      ProfileLayout1Binding binding_profileHeader = ProfileLayout1Binding.bind(profileHeader);

      missingId = "profileLayout4";
      View profileLayout4 = rootView.findViewById(R.id.profileLayout4);
      if (profileLayout4 == null) {
        break missingId;
      }
      ProfileLayout4Binding binding_profileLayout4 = ProfileLayout4Binding.bind(profileLayout4);

      missingId = "profileLayout5";
      View profileLayout5 = rootView.findViewById(R.id.profileLayout5);
      if (profileLayout5 == null) {
        break missingId;
      }
      ProfileLayout5Binding binding_profileLayout5 = ProfileLayout5Binding.bind(profileLayout5);

      missingId = "profileLayout6";
      View profileLayout6 = rootView.findViewById(R.id.profileLayout6);
      if (profileLayout6 == null) {
        break missingId;
      }
      ProfileLayout6Binding binding_profileLayout6 = ProfileLayout6Binding.bind(profileLayout6);

      missingId = "profileLayout7";
      View profileLayout7 = rootView.findViewById(R.id.profileLayout7);
      if (profileLayout7 == null) {
        break missingId;
      }
      ProfileLayout7Binding binding_profileLayout7 = ProfileLayout7Binding.bind(profileLayout7);

      missingId = "profileOrder";
      View profileOrder = rootView.findViewById(R.id.profileOrder);
      if (profileOrder == null) {
        break missingId;
      }
      ProfileLayout3Binding binding_profileOrder = ProfileLayout3Binding.bind(profileOrder);

      missingId = "profileWallet";
      View profileWallet = rootView.findViewById(R.id.profileWallet);
      if (profileWallet == null) {
        break missingId;
      }
      ProfileLayout2Binding binding_profileWallet = ProfileLayout2Binding.bind(profileWallet);

      missingId = "swipeRefreshLayout";
      // findViewById searches rootView and all its descendants. Its result is cast to the declared
      // type on assignment, so a view of another type fails with ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout. Any other root type fails here with
      // ClassCastException even after all lookups succeed.
      return new FragmentProfileBinding((FrameLayout) rootView, binding_profileHeader,
          binding_profileLayout4, binding_profileLayout5, binding_profileLayout6,
          binding_profileLayout7, binding_profileOrder, binding_profileWallet, swipeRefreshLayout,
          toolbar);
    }
    // For example, if every view but toolbar is present, missingId was last set to "toolbar", and
    // the message reads "Missing required view with ID: toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
