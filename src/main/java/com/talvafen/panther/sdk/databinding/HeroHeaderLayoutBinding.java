/*
 * Binds the views of hero_header_layout, whose root is a FrameLayout. Both inflate methods build
 * the tree and hand its root to bind, which looks up seven required children one after another.
 * The binding is constructed only when all seven are present. If a child is absent, bind throws a
 * NullPointerException carrying that child's resource name, so callers never receive a partial
 * binding from bind.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class HeroHeaderLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast from the View passed to bind.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * A FrameLayout child found by id; it is a separate view from rootView even though both are
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout heroHeaderContainer;

  /**
   * The two blend views and the shimmer placeholder are plain View fields, so a child of any view
   * class with these ids is accepted.
   */
  @NonNull
  public final View heroHeaderImageToContentBlend;

  @NonNull
  public final View heroHeaderImageToContentBlend2;

  @NonNull
  public final ImageView heroHeaderImageView;

  @NonNull
  public final ImageView heroHeaderLogoImageView;

  @NonNull
  public final ShimmerFrameLayout heroHeaderShimmer;

  @NonNull
  public final View heroHeaderShimmerPlaceholder;

  public HeroHeaderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout heroHeaderContainer, @NonNull View heroHeaderImageToContentBlend,
      @NonNull View heroHeaderImageToContentBlend2, @NonNull ImageView heroHeaderImageView,
      @NonNull ImageView heroHeaderLogoImageView, @NonNull ShimmerFrameLayout heroHeaderShimmer,
      @NonNull View heroHeaderShimmerPlaceholder) {
    this.rootView = rootView;
    this.heroHeaderContainer = heroHeaderContainer;
    this.heroHeaderImageToContentBlend = heroHeaderImageToContentBlend;
    this.heroHeaderImageToContentBlend2 = heroHeaderImageToContentBlend2;
    this.heroHeaderImageView = heroHeaderImageView;
    this.heroHeaderLogoImageView = heroHeaderLogoImageView;
    this.heroHeaderShimmer = heroHeaderShimmer;
    this.heroHeaderShimmerPlaceholder = heroHeaderShimmerPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot itself.
   */
  @NonNull
  public static HeroHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent is dereferenced
   * to add the root.
   */
  @NonNull
  public static HeroHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so it returns the new root and parent only lends
    // layout params; addView on the next lines does the attaching.
    View root = inflater.inflate(R.layout.hero_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The FrameLayout cast happens only at the very end, so a root of another class passes all seven
   * lookups and then fails with a ClassCastException.
   */
  @NonNull
  public static HeroHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it at the failing lookup. For example, with
    // heroHeaderImageView absent, the first three checks pass and the message names
    // heroHeaderImageView.
    missingId: {
      id = R.id.heroHeaderContainer;
      FrameLayout heroHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (heroHeaderContainer == null) {
        break missingId;
      }

      id = R.id.heroHeaderImageToContentBlend;
      View heroHeaderImageToContentBlend = ViewBindings.findChildViewById(rootView, id);
      if (heroHeaderImageToContentBlend == null) {
        break missingId;
      }

      id = R.id.heroHeaderImageToContentBlend2;
      View heroHeaderImageToContentBlend2 = ViewBindings.findChildViewById(rootView, id);
      if (heroHeaderImageToContentBlend2 == null) {
        break missingId;
      }

      id = R.id.heroHeaderImageView;
      ImageView heroHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (heroHeaderImageView == null) {
        break missingId;
      }

      id = R.id.heroHeaderLogoImageView;
      ImageView heroHeaderLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (heroHeaderLogoImageView == null) {
        break missingId;
      }

      id = R.id.heroHeaderShimmer;
      ShimmerFrameLayout heroHeaderShimmer = ViewBindings.findChildViewById(rootView, id);
      if (heroHeaderShimmer == null) {
        break missingId;
      }

      id = R.id.heroHeaderShimmerPlaceholder;
      View heroHeaderShimmerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (heroHeaderShimmerPlaceholder == null) {
        break missingId;
      }

      return new HeroHeaderLayoutBinding((FrameLayout) rootView, heroHeaderContainer,
          heroHeaderImageToContentBlend, heroHeaderImageToContentBlend2, heroHeaderImageView,
          heroHeaderLogoImageView, heroHeaderShimmer, heroHeaderShimmerPlaceholder);
    }
    // Reached only through a break; resolves the id to its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
