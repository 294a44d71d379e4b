/*
 * Collects the views of the vertical_list_section_layout resource into final fields so callers can
 * reach them without repeated lookups. inflate adds the layout's views straight into the given
 * parent and then passes that same parent to bind, so the parent becomes the binding's root. bind
 * searches the root for six child views in a fixed order. It builds the binding only when all six
 * are found, and otherwise throws with the resource name of the first ID it could not find.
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

/**
 * Use {@link #getRoot} to access the root of the layout.
 */
public final class VerticalListSectionLayoutBinding implements ViewBinding {
  /**
   * This is the view passed to bind; when the binding comes from inflate it is the caller's
   * parent, not a view created from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final LinearLayout seeAlContainer;

  @NonNull
  public final BALFloatingButton seeAllTV;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView txtTitle;

  public VerticalListSectionLayoutBinding(@NonNull View rootView, @NonNull RecyclerView contentList,
      @NonNull ConstraintLayout rootContainer, @NonNull LinearLayout seeAlContainer,
      @NonNull BALFloatingButton seeAllTV, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.rootContainer = rootContainer;
    this.seeAlContainer = seeAlContainer;
    this.seeAllTV = seeAllTV;
    this.shimmer = shimmer;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalListSectionLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block, skips the constructor and falls through to
    // the throw below; if several views are missing, this lookup order decides which ID gets
    // reported.
    missingId: {
      id = R.id.contentList;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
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

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every field of the new binding is
      // non-null.
      return new VerticalListSectionLayoutBinding(rootView, contentList, rootContainer,
          seeAlContainer, seeAllTV, shimmer, txtTitle);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message, so a
    // missing txtTitle is reported by name instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VerticalListSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here, with the parameter
    // named, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the layout's views to parent,
    // which is why parent rather than the return value is bound next.
    inflater.inflate(R.layout.vertical_list_section_layout, parent);
    return bind(parent);
  }
}
