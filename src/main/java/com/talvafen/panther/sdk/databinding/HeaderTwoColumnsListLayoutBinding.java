/*
 * Binds the views of header_two_columns_list_layout, a layout whose views are inflated straight
 * into a parent supplied by the caller instead of under a root of their own. inflate adds the
 * layout's children to that parent and then calls bind on it, so rootView and getRoot return the
 * parent, not a view created here. bind finds the six required children in a fixed order and
 * throws a NullPointerException that names the first absent id.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALFloatingButton;
import com.talvafen.panther.sdk.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class HeaderTwoColumnsListLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View rather than a layout class, because it is whatever container the views
   * were inflated into or passed to bind.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView rvChildColumnsList;

  @NonNull
  public final LinearLayout seeAlContainer;

  @NonNull
  public final BALFloatingButton seeAllTV;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ConstraintLayout twoColumnContainer;

  @NonNull
  public final TextView txtTitleCol;

  public HeaderTwoColumnsListLayoutBinding(@NonNull View rootView,
      @NonNull RecyclerView rvChildColumnsList, @NonNull LinearLayout seeAlContainer,
      @NonNull BALFloatingButton seeAllTV, @NonNull ShimmerFrameLayout shimmer,
      @NonNull ConstraintLayout twoColumnContainer, @NonNull TextView txtTitleCol) {
    this.rootView = rootView;
    this.rvChildColumnsList = rvChildColumnsList;
    this.seeAlContainer = seeAlContainer;
    this.seeAllTV = seeAllTV;
    this.shimmer = shimmer;
    this.twoColumnContainer = twoColumnContainer;
    this.txtTitleCol = txtTitleCol;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag here: the layout's views always end up inside parent.
   */
  @NonNull
  public static HeaderTwoColumnsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, even though the parameter is marked non-null, throwing
    // before inflation with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to parent, so
    // bind can then find them by searching parent.
    inflater.inflate(R.layout.header_two_columns_list_layout, parent);
    return bind(parent);
  }

  /**
   * rootView must be the container that holds the views, such as the parent given to inflate. No
   * cast is made, so any View type is accepted.
   */
  @NonNull
  public static HeaderTwoColumnsListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Looked up by the snake_case id rv_child_columns_list, unlike the camelCase ids of the
      // other five views.
      id = R.id.rv_child_columns_list;
      RecyclerView rvChildColumnsList = ViewBindings.findChildViewById(rootView, id);
      if (rvChildColumnsList == null) {
        break missingId;
      }

      id = R.id.seeAlContainer;
      LinearLayout seeAlContainer = ViewBindings.findChildViewById(rootView, id);
      if (seeAlContainer == null) {
        break missingId;
      }

      id = R.id.seeAllTV;
      BALFloatingButton seeAllTV = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTV == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.twoColumnContainer;
      ConstraintLayout twoColumnContainer = ViewBindings.findChildViewById(rootView, id);
      if (twoColumnContainer == null) {
        break missingId;
      }

      id = R.id.txtTitleCol;
      TextView txtTitleCol = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCol == null) {
        break missingId;
      }

      // rootView is passed on unchanged, so the binding's root is the container itself.
      return new HeaderTwoColumnsListLayoutBinding(rootView, rvChildColumnsList, seeAlContainer,
          seeAllTV, shimmer, twoColumnContainer, txtTitleCol);
    }
    // Reached only after a break; converts the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
