/*
 * Holds typed references to the views of the fragment_podcast_details layout, whose root must be a
 * NestedScrollView. Either inflate overload loads the layout, optionally adds it to a parent and
 * passes the root to bind. bind looks up each required child in a fixed order and throws a
 * NullPointerException naming the first id not found. Otherwise it hands the views to the
 * constructor, which stores them in final fields, with the root filling both rootScrollView and
 * scrollView.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALDownloadView;
import com.talvafen.panther.sdk.commons.ui.widget.BALPlayButton;
import com.talvafen.panther.sdk.feature.sections.ui.SectionsContainerView;

public final class FragmentPodcastDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as scrollView.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView descriptionTV;

  @NonNull
  public final BALDownloadView downloadProgressView;

  @NonNull
  public final LinearLayout favoriteOption;

  @NonNull
  public final TextView headerTV;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ViewSwitcher imgBlur;

  @NonNull
  public final BALPlayButton playBtn;

  @NonNull
  public final ImageView podcastImage;

  @NonNull
  public final ProgressBar progressRadio;

  /**
   * Filled by casting the root rather than by id lookup, so it is the same view as rootScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SectionsContainerView sectionsContainer;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final BALToolbarView toolbar;

  /**
   * Stores the arguments without checks. The root comes first, and scrollView, although it comes
   * later, receives the same object.
   */
  public FragmentPodcastDetailsBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull ConstraintLayout content, @NonNull TextView descriptionTV,
      @NonNull BALDownloadView downloadProgressView, @NonNull LinearLayout favoriteOption,
      @NonNull TextView headerTV, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ViewSwitcher imgBlur, @NonNull BALPlayButton playBtn,
      @NonNull ImageView podcastImage, @NonNull ProgressBar progressRadio,
      @NonNull NestedScrollView scrollView, @NonNull SectionsContainerView sectionsContainer,
      @NonNull TextView titleTV, @NonNull BALToolbarView toolbar) {
    this.rootScrollView = rootScrollView;
    this.content = content;
    this.descriptionTV = descriptionTV;
    this.downloadProgressView = downloadProgressView;
    this.favoriteOption = favoriteOption;
    this.headerTV = headerTV;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imgBlur = imgBlur;
    this.playBtn = playBtn;
    this.podcastImage = podcastImage;
    this.progressRadio = progressRadio;
    this.scrollView = scrollView;
    this.sectionsContainer = sectionsContainer;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static FragmentPodcastDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent, and bind
    // searches the right tree; when a parent is given, it still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_podcast_details, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are absent: content is checked
   * first and toolbar last.
   */
  @NonNull
  public static FragmentPodcastDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id keeps the last id tried, so after a break it names the failed lookup; the only way out of
    // the block without returning is a break.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      TextView descriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTV == null) {
        break missingId;
      }

      id = R.id.downloadProgressView;
      BALDownloadView downloadProgressView = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressView == null) {
        break missingId;
      }

      id = R.id.favoriteOption;
      LinearLayout favoriteOption = ViewBindings.findChildViewById(rootView, id);
      if (favoriteOption == null) {
        break missingId;
      }

      id = R.id.headerTV;
      TextView headerTV = ViewBindings.findChildViewById(rootView, id);
      if (headerTV == null) {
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

      id = R.id.playBtn;
      BALPlayButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.podcastImage;
      ImageView podcastImage = ViewBindings.findChildViewById(rootView, id);
      if (podcastImage == null) {
        break missingId;
      }

      id = R.id.progressRadio;
      ProgressBar progressRadio = ViewBindings.findChildViewById(rootView, id);
      if (progressRadio == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after the first
      // eleven lookups succeed but before sectionsContainer, titleTV and toolbar are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.sectionsContainer;
      SectionsContainerView sectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionsContainer == null) {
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

      // Reached only when all fourteen lookups by id succeed; the root is cast once more so that
      // rootScrollView and scrollView hold the same object.
      return new FragmentPodcastDetailsBinding((NestedScrollView) rootView, content, descriptionTV,
          downloadProgressView, favoriteOption, headerTV, imageView1, imageView2, imgBlur, playBtn,
          podcastImage, progressRadio, scrollView, sectionsContainer, titleTV, toolbar);
    }
    // getResourceName gives the full resource name, so the message names the view instead of
    // showing a bare integer; for example, a missing toolbar yields a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
