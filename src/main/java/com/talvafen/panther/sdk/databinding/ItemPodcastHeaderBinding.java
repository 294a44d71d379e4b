/*
 * Holds the ten child views of the item_podcast_header layout, which sit under a ConstraintLayout
 * root. inflate creates the tree, adds it to a parent only on request, and then passes it to bind.
 * bind looks each view up by id in a fixed order and leaves at the first one it cannot find,
 * throwing an exception that names that resource. A returned instance therefore has all ten
 * references set, and none of them change afterward.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALSponsorContainer;

public final class ItemPodcastHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final TextView genreTV;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  /**
   * ViewSwitcher holds two child views and shows one at a time, so this field refers to the
   * switcher itself, not to the view currently showing.
   */
  @NonNull
  public final ViewSwitcher imgBlur;

  @NonNull
  public final ImageView podcastImage;

  @NonNull
  public final BALSponsorContainer sponsorContainer;

  @NonNull
  public final TextView subTitleTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final BALToolbarView toolbar;

  /**
   * Assigns the references without validating them; bind is the path that guarantees each one was
   * found.
   */
  public ItemPodcastHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout descriptionContainer, @NonNull TextView genreTV,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ViewSwitcher imgBlur,
      @NonNull ImageView podcastImage, @NonNull BALSponsorContainer sponsorContainer,
      @NonNull TextView subTitleTV, @NonNull TextView titleTV, @NonNull BALToolbarView toolbar) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.genreTV = genreTV;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imgBlur = imgBlur;
    this.podcastImage = podcastImage;
    this.sponsorContainer = sponsorContainer;
    this.subTitleTV = subTitleTV;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters, and the root is attached
    // later and only when attachToParent is true; that path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_podcast_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break out of this block keeps the id of the first
    // missing view for the message below.
    missingId: {
      id = R.id.descriptionContainer;
      FrameLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.genreTV;
      TextView genreTV = ViewBindings.findChildViewById(rootView, id);
      if (genreTV == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgBlur;
      ViewSwitcher imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.podcastImage;
      ImageView podcastImage = ViewBindings.findChildViewById(rootView, id);
      if (podcastImage == null) {
        break missingId;
      }

      id = R.id.sponsorContainer;
      BALSponsorContainer sponsorContainer = ViewBindings.findChildViewById(rootView, id);
      if (sponsorContainer == null) {
        break missingId;
      }

      id = R.id.subTitleTV;
      TextView subTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BALToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a ConstraintLayout; any other root type passed
      // to bind throws a ClassCastException here.
      return new ItemPodcastHeaderBinding((ConstraintLayout) rootView, descriptionContainer,
          genreTV, imageView1, imageView2, imgBlur, podcastImage, sponsorContainer, subTitleTV,
          titleTV, toolbar);
    }
    // getResourceName maps the numeric id to its qualified name. For example, a header layout
    // lacking only toolbar passes the nine earlier lookups and reports toolbar's name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
