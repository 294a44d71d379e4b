/*
 * Wraps header_social_layout, a ConstraintLayout root holding a required list and a title text
 * view, in a typed holder. inflate creates the root and passes it to bind. bind finds
 * rv_child_social and then txtTitleHigh, and throws a NullPointerException naming the first ID it
 * cannot find.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class HeaderSocialLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChildSocial;

  @NonNull
  public final TextView txtTitleHigh;

  public HeaderSocialLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChildSocial, @NonNull TextView txtTitleHigh) {
    this.rootView = rootView;
    this.rvChildSocial = rvChildSocial;
    this.txtTitleHigh = txtTitleHigh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSocialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSocialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params; when attachToParent
    // is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.header_social_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSocialLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID of the view that was not found.
    int id;
    // Because rv_child_social is checked first, a root missing both children reports only
    // rv_child_social, and txtTitleHigh is not searched.
    missingId: {
      id = R.id.rv_child_social;
      RecyclerView rvChildSocial = ViewBindings.findChildViewById(rootView, id);
      if (rvChildSocial == null) {
        break missingId;
      }

      id = R.id.txtTitleHigh;
      TextView txtTitleHigh = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleHigh == null) {
        break missingId;
      }

      // bind requires a ConstraintLayout root; another view type fails at this cast with a
      // ClassCastException.
      return new HeaderSocialLayoutBinding((ConstraintLayout) rootView, rvChildSocial,
          txtTitleHigh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
