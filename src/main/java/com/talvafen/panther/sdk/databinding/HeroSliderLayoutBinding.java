/*
 * Wraps the inflated hero slider layout, holding typed references to its root FrameLayout and
 * fifteen named child views, among them a ViewPager2, a thumbnail RecyclerView, two
 * MaterialButtons and a shimmer container. Both inflate overloads funnel into bind, which looks up
 * each child by id in a fixed order and builds the binding only when every one is found. A missing
 * view ends the lookup at once and raises a NullPointerException naming that id, so callers get
 * either a complete binding or none.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talvafen.panther.sdk.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class HeroSliderLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, cast to FrameLayout in bind; getRoot returns it, so the binding relies
   * on the layout's root element being a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout heroButtonContainer;

  @NonNull
  public final LinearLayout heroContentSection;

  @NonNull
  public final FrameLayout heroFrameLayout;

  @NonNull
  public final View heroGradientOverlay;

  @NonNull
  public final View heroImageToContentBlend;

  @NonNull
  public final LinearLayout heroIndicatorContainer;

  @NonNull
  public final TextView heroLeadTextView;

  @NonNull
  public final ImageView heroLogoImageView;

  @NonNull
  public final MaterialButton heroPrimaryButton;

  @NonNull
  public final MaterialButton heroSecondaryButton;

  @NonNull
  public final ShimmerFrameLayout heroShimmer;

  @NonNull
  public final LinearLayout heroSliderContainer;

  @NonNull
  public final RecyclerView heroThumbnailRecyclerView;

  @NonNull
  public final TextView heroTitleTextView;

  @NonNull
  public final ViewPager2 heroViewPager;

  /**
   * Stores the references as given without checking them; bind is the path that ensures each
   * argument was actually found in the view tree before calling this.
   */
  public HeroSliderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout heroButtonContainer, @NonNull LinearLayout heroContentSection,
      @NonNull FrameLayout heroFrameLayout, @NonNull View heroGradientOverlay,
      @NonNull View heroImageToContentBlend, @NonNull LinearLayout heroIndicatorContainer,
      @NonNull TextView heroLeadTextView, @NonNull ImageView heroLogoImageView,
      @NonNull MaterialButton heroPrimaryButton, @NonNull MaterialButton heroSecondaryButton,
      @NonNull ShimmerFrameLayout heroShimmer, @NonNull LinearLayout heroSliderContainer,
      @NonNull RecyclerView heroThumbnailRecyclerView, @NonNull TextView heroTitleTextView,
      @NonNull ViewPager2 heroViewPager) {
    this.rootView = rootView;
    this.heroButtonContainer = heroButtonContainer;
    this.heroContentSection = heroContentSection;
    this.heroFrameLayout = heroFrameLayout;
    this.heroGradientOverlay = heroGradientOverlay;
    this.heroImageToContentBlend = heroImageToContentBlend;
    this.heroIndicatorContainer = heroIndicatorContainer;
    this.heroLeadTextView = heroLeadTextView;
    this.heroLogoImageView = heroLogoImageView;
    this.heroPrimaryButton = heroPrimaryButton;
    this.heroSecondaryButton = heroSecondaryButton;
    this.heroShimmer = heroShimmer;
    this.heroSliderContainer = heroSliderContainer;
    this.heroThumbnailRecyclerView = heroThumbnailRecyclerView;
    this.heroTitleTextView = heroTitleTextView;
    this.heroViewPager = heroViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent LayoutInflater builds no layout
   * parameters for the root from its XML attributes, so the caller must supply them when adding
   * the view.
   */
  @NonNull
  public static HeroSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeroSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToRoot false so the root gets layout parameters suited to
    // parent, then adds it as a separate step; bind runs on the root whether or not it was added.
    View root = inflater.inflate(R.layout.hero_slider_layout, parent, false);
    // When attachToParent is true, parent must be non-null for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child under rootView; a result is returned only from inside the
   * labeled block, after all fifteen lookups succeed.
   */
  @NonNull
  public static HeroSliderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that failed. For example, if heroButtonContainer and heroContentSection are present but
    // heroFrameLayout is absent, the break happens with id set to R.id.heroFrameLayout and the
    // later lookups never run.
    missingId: {
      id = R.id.heroButtonContainer;
      LinearLayout heroButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (heroButtonContainer == null) {
        break missingId;
      }

      id = R.id.heroContentSection;
      LinearLayout heroContentSection = ViewBindings.findChildViewById(rootView, id);
      if (heroContentSection == null) {
        break missingId;
      }

      id = R.id.heroFrameLayout;
      FrameLayout heroFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (heroFrameLayout == null) {
        break missingId;
      }

      id = R.id.heroGradientOverlay;
      View heroGradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (heroGradientOverlay == null) {
        break missingId;
      }

      id = R.id.heroImageToContentBlend;
      View heroImageToContentBlend = ViewBindings.findChildViewById(rootView, id);
      if (heroImageToContentBlend == null) {
        break missingId;
      }

      id = R.id.heroIndicatorContainer;
      LinearLayout heroIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (heroIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.heroLeadTextView;
      TextView heroLeadTextView = ViewBindings.findChildViewById(rootView, id);
      if (heroLeadTextView == null) {
        break missingId;
      }

      id = R.id.heroLogoImageView;
      ImageView heroLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (heroLogoImageView == null) {
        break missingId;
      }

      id = R.id.heroPrimaryButton;
      MaterialButton heroPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (heroPrimaryButton == null) {
        break missingId;
      }

      id = R.id.heroSecondaryButton;
      MaterialButton heroSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (heroSecondaryButton == null) {
        break missingId;
      }

      id = R.id.heroShimmer;
      ShimmerFrameLayout heroShimmer = ViewBindings.findChildViewById(rootView, id);
      if (heroShimmer == null) {
        break missingId;
      }

      id = R.id.heroSliderContainer;
      LinearLayout heroSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (heroSliderContainer == null) {
        break missingId;
      }

      id = R.id.heroThumbnailRecyclerView;
      RecyclerView heroThumbnailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (heroThumbnailRecyclerView == null) {
        break missingId;
      }

      id = R.id.heroTitleTextView;
      TextView heroTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (heroTitleTextView == null) {
        break missingId;
      }

      id = R.id.heroViewPager;
      ViewPager2 heroViewPager = ViewBindings.findChildViewById(rootView, id);
      if (heroViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout; it runs only once
      // every lookup has returned a view.
      return new HeroSliderLayoutBinding((FrameLayout) rootView, heroButtonContainer,
          heroContentSection, heroFrameLayout, heroGradientOverlay, heroImageToContentBlend,
          heroIndicatorContainer, heroLeadTextView, heroLogoImageView, heroPrimaryButton,
          heroSecondaryButton, heroShimmer, heroSliderContainer, heroThumbnailRecyclerView,
          heroTitleTextView, heroViewPager);
    }
    // Reached only through a break; getResourceName turns the failing id into its full
    // package:id/entry name, such as one ending in heroFrameLayout, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
