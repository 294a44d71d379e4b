/*
 * Binds the header_legal_layout resource, whose root is a ConstraintLayout, to a typed holder that
 * exposes its one required child list. Callers can inflate the layout, which hands the new root to
 * bind, or they can call bind on a root they already have. bind looks up the child by ID under
 * that root and throws a NullPointerException naming the ID when it is absent.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class HeaderLegalLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChildLegal;

  public HeaderLegalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChildLegal) {
    this.rootView = rootView;
    this.rvChildLegal = rvChildLegal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLegalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLegalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false so the inflater can build the root's layout
    // params from that parent without adding it. Adding happens only below, when asked; then
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.header_legal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLegalLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.rv_child_legal;
      RecyclerView rvChildLegal = ViewBindings.findChildViewById(rootView, id);
      if (rvChildLegal == null) {
        break missingId;
      }

      return new HeaderLegalLayoutBinding((ConstraintLayout) rootView, rvChildLegal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
