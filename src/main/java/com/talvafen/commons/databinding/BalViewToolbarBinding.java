/*
 * Binds the bal_view_toolbar layout, whose root is a ConstraintLayout holding a BALBackButton, a
 * TextView and a LinearLayout. inflate creates the tree detached from any parent, adds it only
 * when attachToParent is true, and then bind resolves the three children by ID. The root reference
 * comes from casting the view passed to bind, so bind expects the toolbar's own root, not an
 * ancestor of it.
 */
package com.talvafen.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.R;
import com.talvafen.commons.ui.widget.BALBackButton;

public final class BalViewToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BALBackButton balBackBtn;

  @NonNull
  public final LinearLayout toolbarRightView;

  @NonNull
  public final TextView toolbarText;

  public BalViewToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull BALBackButton balBackBtn, @NonNull LinearLayout toolbarRightView,
      @NonNull TextView toolbarText) {
    this.rootView = rootView;
    this.balBackBtn = balBackBtn;
    this.toolbarRightView = toolbarRightView;
    this.toolbarText = toolbarText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without layout params from a parent, so the caller has
    // to add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the toolbar root instead of parent, which
    // the ConstraintLayout cast in bind requires.
    View root = inflater.inflate(R.layout.bal_view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalViewToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The back button is looked up first, so it is the view reported when the layout contains
      // none of the three.
      id = R.id.balBackBtn;
      BALBackButton balBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (balBackBtn == null) {
        break missingId;
      }

      id = R.id.toolbarRightView;
      LinearLayout toolbarRightView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightView == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed. A missing child therefore throws
      // NullPointerException first, while a root of the wrong type with all children present
      // throws ClassCastException.
      return new BalViewToolbarBinding((ConstraintLayout) rootView, balBackBtn, toolbarRightView,
          toolbarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
