/*
 * Binds a toolbar layout rooted in an AppBarLayout. It holds a Toolbar, a title TextView and a
 * left image action, and on the right an image action, a text button and the LinearLayout that
 * holds them. inflate produces the root and passes it to bind, which resolves the six children one
 * by one in a fixed order. Each id is recorded before its lookup, so the first missing one is
 * named in the exception. The binding is built only when all six are found, so every field is
 * non-null.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class BalToolbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppCompatImageView leftAction;

  @NonNull
  public final AppCompatImageView rightAction;

  @NonNull
  public final LinearLayout rightActionHolder;

  @NonNull
  public final MaterialButton rightTextAction;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  public BalToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppCompatImageView leftAction,
      @NonNull AppCompatImageView rightAction, @NonNull LinearLayout rightActionHolder,
      @NonNull MaterialButton rightTextAction, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.leftAction = leftAction;
    this.rightAction = rightAction;
    this.rightActionHolder = rightActionHolder;
    this.rightTextAction = rightTextAction;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The root is added afterwards if attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.bal_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in this order. For example, if both rightAction and toolbar are absent, the
    // block breaks at rightAction and only that name is reported.
    missingId: {
      id = R.id.leftAction;
      AppCompatImageView leftAction = ViewBindings.findChildViewById(rootView, id);
      if (leftAction == null) {
        break missingId;
      }

      id = R.id.rightAction;
      AppCompatImageView rightAction = ViewBindings.findChildViewById(rootView, id);
      if (rightAction == null) {
        break missingId;
      }

      id = R.id.rightActionHolder;
      LinearLayout rightActionHolder = ViewBindings.findChildViewById(rootView, id);
      if (rightActionHolder == null) {
        break missingId;
      }

      id = R.id.rightTextAction;
      MaterialButton rightTextAction = ViewBindings.findChildViewById(rootView, id);
      if (rightTextAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The AppBarLayout cast is applied here, together with the six found views. A root of
      // another type throws ClassCastException instead of the missing-view error.
      return new BalToolbarBinding((AppBarLayout) rootView, leftAction, rightAction,
          rightActionHolder, rightTextAction, toolbar, toolbarTitle);
    }
    // Reached only through a break, while id still holds the lookup that returned null.
    // getResourceName turns it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
