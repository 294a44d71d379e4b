/*
 * Binds a layout with a LinearLayout root that holds a title text view and a subtitle text view.
 * The inflate methods feed the freshly inflated root to bind. bind looks up the two text views by
 * id, subtitle first and then title. It throws a NullPointerException that names the first one it
 * can't find.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class FragmentWhyDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView whySubtitle;

  @NonNull
  public final TextView whyTitle;

  public FragmentWhyDataBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull TextView whySubtitle, @NonNull TextView whyTitle) {
    this.root = root;
    this.container = container;
    this.whySubtitle = whySubtitle;
    this.whyTitle = whyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWhyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_why_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhyDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, not a child, so it needs no null check; because the cast
      // comes first, a root of another type throws ClassCastException before any lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.whySubtitle;
      TextView whySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (whySubtitle == null) {
        break missingId;
      }

      id = R.id.whyTitle;
      TextView whyTitle = ViewBindings.findChildViewById(rootView, id);
      if (whyTitle == null) {
        break missingId;
      }

      // root and container are the same object.
      return new FragmentWhyDataBinding((LinearLayout) rootView, container, whySubtitle, whyTitle);
    }
    // id can only be whySubtitle or whyTitle here, since each break follows the assignment of its
    // own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
