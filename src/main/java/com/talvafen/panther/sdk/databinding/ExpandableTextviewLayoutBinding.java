/*
 * Binds the expandable text layout: a ConstraintLayout root holding a title, a content text and an
 * expand or collapse icon. inflate loads R.layout.expandable_textview_layout and passes the root
 * to bind, which requires all three children. bind returns a binding only when each child is
 * found, and otherwise throws, naming the missing id.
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

public final class ExpandableTextviewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final ImageView expandCollapseIcon;

  @NonNull
  public final TextView expandableContent;

  @NonNull
  public final TextView expandableTitle;

  public ExpandableTextviewLayoutBinding(@NonNull ConstraintLayout rootConstraintLayout,
      @NonNull ImageView expandCollapseIcon, @NonNull TextView expandableContent,
      @NonNull TextView expandableTitle) {
    this.rootConstraintLayout = rootConstraintLayout;
    this.expandCollapseIcon = expandCollapseIcon;
    this.expandableContent = expandableContent;
    this.expandableTitle = expandableTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootConstraintLayout;
  }

  @NonNull
  public static ExpandableTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.expandable_textview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableTextviewLayoutBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run icon, content, title; the first one that returns null ends the block, and the
      // later ones are skipped.
      id = R.id.expandCollapseIcon;
      ImageView expandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.expandableContent;
      TextView expandableContent = ViewBindings.findChildViewById(rootView, id);
      if (expandableContent == null) {
        break missingId;
      }

      id = R.id.expandableTitle;
      TextView expandableTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandableTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails with a
      // ClassCastException.
      return new ExpandableTextviewLayoutBinding((ConstraintLayout) rootView, expandCollapseIcon,
          expandableContent, expandableTitle);
    }
    // getResourceName turns the stored int id into its full resource name for the message; the
    // exception is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
