/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the binding's
 * root is that parent and not a view of its own. inflate adds the layout's contents to parent and
 * then runs bind on parent. bind finds eleven children by id, including the cover, the list, two
 * page indicators, the shimmer, the title and the see-all controls. It builds the binding only if
 * all eleven exist, and it names the first one it can't find in a NullPointerException. Because
 * the root is the parent, bind neither casts it nor needs any type beyond View.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALFloatingButton;
import com.talvafen.panther.sdk.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.rd.PageIndicatorView;
import com.viewpagerindicator.LinePageIndicator;

public final class HeaderHighlightsLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate it is the parent, which may also hold children that
   * were there before.
   */
  @NonNull
  public final View root;

  @NonNull
  public final View cover;

  @NonNull
  public final ConstraintLayout coverImageContainer;

  @NonNull
  public final RecyclerView highlightsList;

  @NonNull
  public final LinePageIndicator indicator;

  @NonNull
  public final PageIndicatorView indicatorRound;

  @NonNull
  public final RelativeLayout indicatorWrapper;

  @NonNull
  public final ConstraintLayout oneColumnContainer;

  @NonNull
  public final LinearLayout seeAlContainer;

  @NonNull
  public final BALFloatingButton seeAllTV;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView txtTitleHigh;

  public HeaderHighlightsLayoutBinding(@NonNull View root, @NonNull View cover,
      @NonNull ConstraintLayout coverImageContainer, @NonNull RecyclerView highlightsList,
      @NonNull LinePageIndicator indicator, @NonNull PageIndicatorView indicatorRound,
      @NonNull RelativeLayout indicatorWrapper, @NonNull ConstraintLayout oneColumnContainer,
      @NonNull LinearLayout seeAlContainer, @NonNull BALFloatingButton seeAllTV,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView txtTitleHigh) {
    this.root = root;
    this.cover = cover;
    this.coverImageContainer = coverImageContainer;
    this.highlightsList = highlightsList;
    this.indicator = indicator;
    this.indicatorRound = indicatorRound;
    this.indicatorWrapper = indicatorWrapper;
    this.oneColumnContainer = oneColumnContainer;
    this.seeAlContainer = seeAlContainer;
    this.seeAllTV = seeAllTV;
    this.shimmer = shimmer;
    this.txtTitleHigh = txtTitleHigh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Has no parent-less form: the layout is always attached, because the two-argument inflater call
   * attaches to a non-null parent.
   */
  @NonNull
  public static HeaderHighlightsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because the @NonNull annotation is not enforced; without a parent there
    // is nothing to inflate into or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is ignored; with a parent given, the inflater attaches the layout's
    // contents to parent, and bind then searches parent.
    inflater.inflate(R.layout.header_highlights_layout, parent);
    // Lookups run over all of parent's descendants, not only the views just added.
    return bind(parent);
  }

  @NonNull
  public static HeaderHighlightsLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup; for example, if every view through seeAlContainer is
    // found but seeAllTV is not, the message names seeAllTV and shimmer is never searched.
    int id;
    missingId: {
      id = R.id.cover;
      // Typed only as View, so any view type that carries this id is accepted.
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coverImageContainer;
      ConstraintLayout coverImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverImageContainer == null) {
        break missingId;
      }

      id = R.id.highlightsList;
      RecyclerView highlightsList = ViewBindings.findChildViewById(rootView, id);
      if (highlightsList == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicatorRound;
      PageIndicatorView indicatorRound = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRound == null) {
        break missingId;
      }

      id = R.id.indicatorWrapper;
      RelativeLayout indicatorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (indicatorWrapper == null) {
        break missingId;
      }

      id = R.id.oneColumnContainer;
      ConstraintLayout oneColumnContainer = ViewBindings.findChildViewById(rootView, id);
      if (oneColumnContainer == null) {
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

      id = R.id.txtTitleHigh;
      TextView txtTitleHigh = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleHigh == null) {
        break missingId;
      }

      // rootView goes in unchanged as root, with no cast, so a root of any View type passes.
      return new HeaderHighlightsLayoutBinding(rootView, cover, coverImageContainer, highlightsList,
          indicator, indicatorRound, indicatorWrapper, oneColumnContainer, seeAlContainer, seeAllTV,
          shimmer, txtTitleHigh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
