/*
 * Binds the layout_floating_tab_bar_item layout and exposes its ConstraintLayout root plus one
 * image child and one text child. Both inflate overloads read the layout detached and pass its
 * root to bind. bind finds the two children by ID and only then casts the root. A missing child
 * raises NullPointerException naming that child's resource.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class LayoutFloatingTabBarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView floatingImage;

  @NonNull
  public final TextView floatingText;

  public LayoutFloatingTabBarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView floatingImage, @NonNull TextView floatingText) {
    this.rootView = rootView;
    this.floatingImage = floatingImage;
    this.floatingText = floatingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingTabBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingTabBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_floating_tab_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingTabBarItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the error names the child that was not found.
    int id;
    missingId: {
      id = R.id.floatingImage;
      ImageView floatingImage = ViewBindings.findChildViewById(rootView, id);
      if (floatingImage == null) {
        break missingId;
      }

      id = R.id.floatingText;
      TextView floatingText = ViewBindings.findChildViewById(rootView, id);
      if (floatingText == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a missing child is reported before a wrong
      // root type could be.
      return new LayoutFloatingTabBarItemBinding((ConstraintLayout) rootView, floatingImage,
          floatingText);
    }
    // Example: if floatingImage is found but floatingText is not, id equals R.id.floatingText and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
