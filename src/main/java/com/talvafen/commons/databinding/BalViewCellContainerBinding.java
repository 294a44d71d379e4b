/*
 * Holds typed references to an image view and a text view from the bal_view_cell_container layout.
 * The layout is inflated straight into a parent the caller supplies, so that parent serves as the
 * binding's root. bind then looks up both children by ID beneath it. A missing child aborts with a
 * NullPointerException that names its resource.
 */
package com.talvafen.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.R;

public final class BalViewCellContainerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView cellLeftImage;

  @NonNull
  public final TextView cellText;

  public BalViewCellContainerBinding(@NonNull View rootView, @NonNull ImageView cellLeftImage,
      @NonNull TextView cellText) {
    this.rootView = rootView;
    this.cellLeftImage = cellLeftImage;
    this.cellText = cellText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalViewCellContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the new views to parent. That is why
    // bind is handed parent rather than the return value.
    inflater.inflate(R.layout.bal_view_cell_container, parent);
    return bind(parent);
  }

  @NonNull
  public static BalViewCellContainerBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID being searched for. A failed lookup breaks out of
    // the block with that ID still in id, skipping the return. The lookup order therefore decides
    // which ID is reported when several are absent.
    missingId: {
      id = R.id.cellLeftImage;
      ImageView cellLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (cellLeftImage == null) {
        break missingId;
      }

      id = R.id.cellText;
      TextView cellText = ViewBindings.findChildViewById(rootView, id);
      if (cellText == null) {
        break missingId;
      }

      return new BalViewCellContainerBinding(rootView, cellLeftImage, cellText);
    }
    // getResourceName yields the package:type/entry form. For example, a missing text view
    // produces a message ending in :id/cellText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
