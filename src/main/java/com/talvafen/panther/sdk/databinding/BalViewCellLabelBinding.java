/*
 * Binds a cell-label layout that is inflated directly into a given parent, and that parent serves
 * as the binding root. The labels, the left and right LinearLayouts and a divider are children of
 * it. bind looks up the six children in a fixed order and stops at the first absent one, throwing
 * with that id's resource name. A binding that is returned therefore always has all six views.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class BalViewCellLabelBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. After inflate, this is the caller's parent ViewGroup,
   * not a view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView cellLabelDescription;

  @NonNull
  public final LinearLayout cellLabelLeftView;

  @NonNull
  public final LinearLayout cellLabelRightView;

  @NonNull
  public final TextView cellLabelText;

  @NonNull
  public final TextView cellLabelTitle;

  @NonNull
  public final View divider;

  public BalViewCellLabelBinding(@NonNull View rootView, @NonNull TextView cellLabelDescription,
      @NonNull LinearLayout cellLabelLeftView, @NonNull LinearLayout cellLabelRightView,
      @NonNull TextView cellLabelText, @NonNull TextView cellLabelTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.cellLabelDescription = cellLabelDescription;
    this.cellLabelLeftView = cellLabelLeftView;
    this.cellLabelRightView = cellLabelRightView;
    this.cellLabelText = cellLabelText;
    this.cellLabelTitle = cellLabelTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalViewCellLabelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because the views are always attached to parent and bind searches
    // it; a null parent would leave nothing to bind to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the inflated children to parent. Views
    // that parent already held are therefore also in the tree that bind searches.
    inflater.inflate(R.layout.bal_view_cell_label, parent);
    return bind(parent);
  }

  @NonNull
  public static BalViewCellLabelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cellLabelDescription;
      TextView cellLabelDescription = ViewBindings.findChildViewById(rootView, id);
      if (cellLabelDescription == null) {
        break missingId;
      }

      id = R.id.cellLabelLeftView;
      LinearLayout cellLabelLeftView = ViewBindings.findChildViewById(rootView, id);
      if (cellLabelLeftView == null) {
        break missingId;
      }

      id = R.id.cellLabelRightView;
      LinearLayout cellLabelRightView = ViewBindings.findChildViewById(rootView, id);
      if (cellLabelRightView == null) {
        break missingId;
      }

      id = R.id.cellLabelText;
      TextView cellLabelText = ViewBindings.findChildViewById(rootView, id);
      if (cellLabelText == null) {
        break missingId;
      }

      id = R.id.cellLabelTitle;
      TextView cellLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellLabelTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No cast is needed because the root is typed as plain View, so a parent of any type is
      // accepted.
      return new BalViewCellLabelBinding(rootView, cellLabelDescription, cellLabelLeftView,
          cellLabelRightView, cellLabelText, cellLabelTitle, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
