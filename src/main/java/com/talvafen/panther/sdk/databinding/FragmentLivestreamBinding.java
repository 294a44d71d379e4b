/*
 * Binds the live-stream screen layout to typed fields, one per view with an id. bind checks the
 * ids one at a time in a fixed order and stops at the first one absent from the tree below the
 * root, throwing with that id's name. An included item layout is wrapped in its own binding, and
 * the scrolling root is stored in two fields. inflate builds the layout and feeds its root to
 * bind, so both entry points check the views the same way.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALPlayButton;
import com.talvafen.panther.sdk.commons.ui.widget.BALSponsorContainer;
import com.talvafen.panther.sdk.feature.sections.ui.SectionsContainerView;

/**
 * This class can be used to access the views in fragment_livestream.xml.
 */
public final class FragmentLivestreamBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ImageView albumCover;

  @NonNull
  public final TextView defaultRadioGroupItemId;

  @NonNull
  public final TextView genreTV;

  @NonNull
  public final ConstraintLayout infoContainer;

  /**
   * Holds the nested item layout's binding rather than a View. Its inner views are reached through
   * that object.
   */
  @NonNull
  public final ItemLivestreamBinding layoutSongLive;

  /**
   * The same object as root. bind assigns it from rootView instead of searching the tree.
   */
  @NonNull
  public final NestedScrollView livestreamContent;

  @NonNull
  public final BALPlayButton playButton;

  @NonNull
  public final ConstraintLayout playlistDetailContainer;

  @NonNull
  public final ConstraintLayout radioGroupsHolderId;

  @NonNull
  public final SectionsContainerView sectionsContainer;

  @NonNull
  public final LinearLayout songLiveContainer;

  @NonNull
  public final BALSponsorContainer sponsorContainer;

  @NonNull
  public final TextView subTitleTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final BALToolbarView toolbar;

  @NonNull
  public final TextView tvPlayingNow;

  public FragmentLivestreamBinding(@NonNull NestedScrollView root, @NonNull ImageView albumCover,
      @NonNull TextView defaultRadioGroupItemId, @NonNull TextView genreTV,
      @NonNull ConstraintLayout infoContainer, @NonNull ItemLivestreamBinding layoutSongLive,
      @NonNull NestedScrollView livestreamContent, @NonNull BALPlayButton playButton,
      @NonNull ConstraintLayout playlistDetailContainer,
      @NonNull ConstraintLayout radioGroupsHolderId,
      @NonNull SectionsContainerView sectionsContainer,
      @NonNull LinearLayout songLiveContainer, @NonNull BALSponsorContainer sponsorContainer,
      @NonNull TextView subTitleTV, @NonNull TextView titleTV, @NonNull BALToolbarView toolbar,
      @NonNull TextView tvPlayingNow) {
    this.root = root;
    this.albumCover = albumCover;
    this.defaultRadioGroupItemId = defaultRadioGroupItemId;
    this.genreTV = genreTV;
    this.infoContainer = infoContainer;
    this.layoutSongLive = layoutSongLive;
    this.livestreamContent = livestreamContent;
    this.playButton = playButton;
    this.playlistDetailContainer = playlistDetailContainer;
    this.radioGroupsHolderId = radioGroupsHolderId;
    this.sectionsContainer = sectionsContainer;
    this.songLiveContainer = songLiveContainer;
    this.sponsorContainer = sponsorContainer;
    this.subTitleTV = subTitleTV;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
    this.tvPlayingNow = tvPlayingNow;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLivestreamBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      // findChildViewById searches only below rootView and returns the first match in child order,
      // so an id carried by the root itself is never found this way. The order of these checks
      // decides which id is reported when several are missing.
      id = R.id.albumCover;
      ImageView albumCover = ViewBindings.findChildViewById(rootView, id);
      if (albumCover == null) {
        break missingId;
      }

      id = R.id.defaultRadioGroupItemId;
      TextView defaultRadioGroupItemId = ViewBindings.findChildViewById(rootView, id);
      if (defaultRadioGroupItemId == null) {
        break missingId;
      }

      id = R.id.genreTV;
      TextView genreTV = ViewBindings.findChildViewById(rootView, id);
      if (genreTV == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.layoutSongLive;
      View layoutSongLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutSongLive == null) {
        break missingId;
      }
      // Runs only after the included view is found. The nested binding then checks its own views
      // within that subtree.
      ItemLivestreamBinding binding_layoutSongLive = ItemLivestreamBinding.bind(layoutSongLive);

      // Cast with no lookup, because the root doubles as this field. A root that is not a
      // NestedScrollView throws ClassCastException here, before the remaining ids are checked.
      NestedScrollView livestreamContent = (NestedScrollView) rootView;

      id = R.id.playButton;
      BALPlayButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playlistDetailContainer;
      ConstraintLayout playlistDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (playlistDetailContainer == null) {
        break missingId;
      }

      id = R.id.radioGroupsHolderId;
      ConstraintLayout radioGroupsHolderId = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupsHolderId == null) {
        break missingId;
      }

      id = R.id.sectionsContainer;
      SectionsContainerView sectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionsContainer == null) {
        break missingId;
      }

      id = R.id.songLiveContainer;
      LinearLayout songLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (songLiveContainer == null) {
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

      // The resource id is tv_playing_now, unlike the field name, and that form is what the
      // missing-view message would show.
      id = R.id.tv_playing_now;
      TextView tvPlayingNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingNow == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. root and livestreamContent receive the same
      // view.
      return new FragmentLivestreamBinding((NestedScrollView) rootView, albumCover,
          defaultRadioGroupItemId, genreTV, infoContainer, binding_layoutSongLive,
          livestreamContent, playButton, playlistDetailContainer, radioGroupsHolderId,
          sectionsContainer, songLiveContainer, sponsorContainer, subTitleTV, titleTV, toolbar,
          tvPlayingNow);
    }
    // Only a break lands here, so id is the first missing one, expanded to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentLivestreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivestreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, goes to bind. Attaching, when
    // asked, happens by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_livestream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
