/*
 * Wraps the fragment_navigation_more_menu layout so callers reach its views through typed final
 * fields. Each inflate overload loads the layout and passes the root to bind. bind can also be
 * called on a view that is already inflated. It checks for the one required child and builds the
 * binding, or throws with that child's resource name.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class FragmentNavigationMoreMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind fills both from the root view rather than
   * from a child lookup.
   */
  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final RecyclerView recyclerViewNavigationItems;

  public FragmentNavigationMoreMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionsContainer,
      @NonNull RecyclerView recyclerViewNavigationItems) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.recyclerViewNavigationItems = recyclerViewNavigationItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done through addView below. A null
    // parent with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_navigation_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationMoreMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as actionsContainer. If the layout's root is not a LinearLayout,
      // this cast throws ClassCastException before any id is checked.
      LinearLayout actionsContainer = (LinearLayout) rootView;

      id = R.id.recyclerViewNavigationItems;
      RecyclerView recyclerViewNavigationItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNavigationItems == null) {
        break missingId;
      }

      return new FragmentNavigationMoreMenuBinding((LinearLayout) rootView, actionsContainer,
          recyclerViewNavigationItems);
    }
    // id still holds the id whose lookup failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
