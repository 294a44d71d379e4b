/*
 * Gives typed, non-null references to the views of the fragment_full_screen_player layout, whose
 * root is a NestedScrollView. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both routes end in bind, which looks up each
 * required child by id and builds one holder whose fields never change afterwards. A missing view
 * makes bind throw at once instead of leaving a null field behind, so a holder that exists always
 * has every view.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALFavoriteView;
import com.talvafen.panther.sdk.commons.ui.widget.BALLoaderView;
import com.talvafen.panther.sdk.commons.ui.widget.BALPlayButton;
import com.talvafen.panther.sdk.commons.ui.widget.BALRemoveAdsView;
import com.talvafen.panther.sdk.feature.sections.ui.SectionsContainerView;
import com.google.android.material.button.MaterialButton;

/**
 * Every field is public and final, so callers reach the views directly, and the set of views is
 * fixed once bind has returned; inflating the layout again needs a new holder.
 */
public final class FragmentFullScreenPlayerBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; the scrollView field below refers to this same
   * object.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView addPlaylistToMixerButton;

  @NonNull
  public final ConstraintLayout bottomViews;

  @NonNull
  public final ConstraintLayout commandsContainer;

  @NonNull
  public final ImageView connectedDevicesBtn;

  @NonNull
  public final TextView defaultRadioGroupItemId;

  @NonNull
  public final ConstraintLayout fullScreenContainer;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final ViewSwitcher imgBlur;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final BALFavoriteView imgFavorites;

  @NonNull
  public final ImageView imgPodBackward;

  @NonNull
  public final ImageView imgPodForward;

  @NonNull
  public final BALLoaderView listLoader;

  /**
   * Holds a nested binding for an included layout rather than a plain view, so the views inside
   * that layout are reached through this object's own fields.
   */
  @NonNull
  public final LayoutLiveLabelBinding liveLabel;

  @NonNull
  public final MaterialButton liveStreamTv;

  @NonNull
  public final LinearLayout lytAlbum;

  @NonNull
  public final BALRemoveAdsView lytRemoveAds;

  @NonNull
  public final BALPlayButton playBtn;

  @NonNull
  public final ConstraintLayout radioGroupsHolderId;

  @NonNull
  public final SeekBar sbProgress;

  /**
   * Same instance as rootView, because bind obtains it by casting the root rather than by
   * searching the children.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SectionsContainerView sectionContainer;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final FrameLayout skipBackwardBtn;

  @NonNull
  public final ImageView skipBackwardImg;

  @NonNull
  public final FrameLayout skipForwardBtn;

  @NonNull
  public final ImageView skipForwardImg;

  @NonNull
  public final ImageView sleepTimerBtn;

  @NonNull
  public final ViewPager2 tracksListPager;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView txtAlbumName;

  @NonNull
  public final TextView txtArtistMain;

  @NonNull
  public final TextView txtTitleMain;

  @NonNull
  public final TextView txtTrackPlayed;

  @NonNull
  public final TextView txtTrackRemaining;

  /**
   * Stores the views exactly as given, with no checks of its own; bind is the path that makes sure
   * every argument is non-null before calling this.
   */
  public FragmentFullScreenPlayerBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView addPlaylistToMixerButton, @NonNull ConstraintLayout bottomViews,
      @NonNull ConstraintLayout commandsContainer, @NonNull ImageView connectedDevicesBtn,
      @NonNull TextView defaultRadioGroupItemId, @NonNull ConstraintLayout fullScreenContainer,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imgAlbum,
      @NonNull ViewSwitcher imgBlur, @NonNull ImageView imgDown,
      @NonNull BALFavoriteView imgFavorites, @NonNull ImageView imgPodBackward,
      @NonNull ImageView imgPodForward, @NonNull BALLoaderView listLoader,
      @NonNull LayoutLiveLabelBinding liveLabel, @NonNull MaterialButton liveStreamTv,
      @NonNull LinearLayout lytAlbum, @NonNull BALRemoveAdsView lytRemoveAds,
      @NonNull BALPlayButton playBtn, @NonNull ConstraintLayout radioGroupsHolderId,
      @NonNull SeekBar sbProgress, @NonNull NestedScrollView scrollView,
      @NonNull SectionsContainerView sectionContainer, @NonNull ImageButton shareBtn,
      @NonNull FrameLayout skipBackwardBtn, @NonNull ImageView skipBackwardImg,
      @NonNull FrameLayout skipForwardBtn, @NonNull ImageView skipForwardImg,
      @NonNull ImageView sleepTimerBtn, @NonNull ViewPager2 tracksListPager,
      @NonNull TextView tvTimer, @NonNull TextView txtAlbumName, @NonNull TextView txtArtistMain,
      @NonNull TextView txtTitleMain, @NonNull TextView txtTrackPlayed,
      @NonNull TextView txtTrackRemaining) {
    this.rootView = rootView;
    this.addPlaylistToMixerButton = addPlaylistToMixerButton;
    this.bottomViews = bottomViews;
    this.commandsContainer = commandsContainer;
    this.connectedDevicesBtn = connectedDevicesBtn;
    this.defaultRadioGroupItemId = defaultRadioGroupItemId;
    this.fullScreenContainer = fullScreenContainer;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imgAlbum = imgAlbum;
    this.imgBlur = imgBlur;
    this.imgDown = imgDown;
    this.imgFavorites = imgFavorites;
    this.imgPodBackward = imgPodBackward;
    this.imgPodForward = imgPodForward;
    this.listLoader = listLoader;
    this.liveLabel = liveLabel;
    this.liveStreamTv = liveStreamTv;
    this.lytAlbum = lytAlbum;
    this.lytRemoveAds = lytRemoveAds;
    this.playBtn = playBtn;
    this.radioGroupsHolderId = radioGroupsHolderId;
    this.sbProgress = sbProgress;
    this.scrollView = scrollView;
    this.sectionContainer = sectionContainer;
    this.shareBtn = shareBtn;
    this.skipBackwardBtn = skipBackwardBtn;
    this.skipBackwardImg = skipBackwardImg;
    this.skipForwardBtn = skipForwardBtn;
    this.skipForwardImg = skipForwardImg;
    this.sleepTimerBtn = sleepTimerBtn;
    this.tracksListPager = tracksListPager;
    this.tvTimer = tvTimer;
    this.txtAlbumName = txtAlbumName;
    this.txtArtistMain = txtArtistMain;
    this.txtTitleMain = txtTitleMain;
    this.txtTrackPlayed = txtTrackPlayed;
    this.txtTrackRemaining = txtTrackRemaining;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast to use
   * scrolling methods.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater gives the root no layout params from a parent and attaches it
   * nowhere, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the inflated view, and bind needs the layout's own root. The parent is still
    // passed so the root's layout params are built for that parent.
    View root = inflater.inflate(R.layout.fragment_full_screen_player, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in the order written, and the first one not found ends the search. The root
   * must be a NestedScrollView, since it is cast to that type for both rootView and scrollView.
   */
  @NonNull
  public static FragmentFullScreenPlayerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the error below;
    // finishing every lookup returns from inside the block.
    missingId: {
      id = R.id.addPlaylistToMixerButton;
      // findChildViewById searches the views below rootView, not rootView itself, and the result
      // is cast to the variable's type, so a view of another class under this id fails with
      // ClassCastException.
      ImageView addPlaylistToMixerButton = ViewBindings.findChildViewById(rootView, id);
      if (addPlaylistToMixerButton == null) {
        break missingId;
      }

      id = R.id.bottomViews;
      ConstraintLayout bottomViews = ViewBindings.findChildViewById(rootView, id);
      if (bottomViews == null) {
        break missingId;
      }

      id = R.id.commandsContainer;
      ConstraintLayout commandsContainer = ViewBindings.findChildViewById(rootView, id);
      if (commandsContainer == null) {
        break missingId;
      }

      id = R.id.connectedDevicesBtn;
      ImageView connectedDevicesBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectedDevicesBtn == null) {
        break missingId;
      }

      id = R.id.defaultRadioGroupItemId;
      TextView defaultRadioGroupItemId = ViewBindings.findChildViewById(rootView, id);
      if (defaultRadioGroupItemId == null) {
        break missingId;
      }

      id = R.id.fullScreenContainer;
      ConstraintLayout fullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenContainer == null) {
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

      id = R.id.imgAlbum;
      ImageView imgAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbum == null) {
        break missingId;
      }

      id = R.id.imgBlur;
      ViewSwitcher imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.imgDown;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imgFavorites;
      BALFavoriteView imgFavorites = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorites == null) {
        break missingId;
      }

      id = R.id.imgPodBackward;
      ImageView imgPodBackward = ViewBindings.findChildViewById(rootView, id);
      if (imgPodBackward == null) {
        break missingId;
      }

      id = R.id.imgPodForward;
      ImageView imgPodForward = ViewBindings.findChildViewById(rootView, id);
      if (imgPodForward == null) {
        break missingId;
      }

      id = R.id.listLoader;
      BALLoaderView listLoader = ViewBindings.findChildViewById(rootView, id);
      if (listLoader == null) {
        break missingId;
      }

      id = R.id.liveLabel;
      // Taken as a plain View because the included layout is wrapped by its own binding on the
      // next step.
      View liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }
      // Wraps the included root in its own binding, so its children are exposed through the
      // liveLabel field instead of as separate fields here.
      LayoutLiveLabelBinding binding_liveLabel = LayoutLiveLabelBinding.bind(liveLabel);

      id = R.id.liveStreamTv;
      MaterialButton liveStreamTv = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamTv == null) {
        break missingId;
      }

      id = R.id.lytAlbum;
      LinearLayout lytAlbum = ViewBindings.findChildViewById(rootView, id);
      if (lytAlbum == null) {
        break missingId;
      }

      id = R.id.lytRemoveAds;
      BALRemoveAdsView lytRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (lytRemoveAds == null) {
        break missingId;
      }

      id = R.id.playBtn;
      BALPlayButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.radioGroupsHolderId;
      ConstraintLayout radioGroupsHolderId = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupsHolderId == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      // The root itself is the scrollView, so it is cast directly rather than searched for;
      // findChildViewById would not find it, since it only looks below the root. A root of another
      // type throws ClassCastException here.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.sectionContainer;
      SectionsContainerView sectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.skipBackwardBtn;
      FrameLayout skipBackwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBackwardBtn == null) {
        break missingId;
      }

      id = R.id.skipBackwardImg;
      ImageView skipBackwardImg = ViewBindings.findChildViewById(rootView, id);
      if (skipBackwardImg == null) {
        break missingId;
      }

      id = R.id.skipForwardBtn;
      FrameLayout skipForwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipForwardBtn == null) {
        break missingId;
      }

      id = R.id.skipForwardImg;
      ImageView skipForwardImg = ViewBindings.findChildViewById(rootView, id);
      if (skipForwardImg == null) {
        break missingId;
      }

      id = R.id.sleepTimerBtn;
      ImageView sleepTimerBtn = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerBtn == null) {
        break missingId;
      }

      id = R.id.tracksListPager;
      ViewPager2 tracksListPager = ViewBindings.findChildViewById(rootView, id);
      if (tracksListPager == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.txtAlbumName;
      TextView txtAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (txtAlbumName == null) {
        break missingId;
      }

      id = R.id.txtArtistMain;
      TextView txtArtistMain = ViewBindings.findChildViewById(rootView, id);
      if (txtArtistMain == null) {
        break missingId;
      }

      id = R.id.txtTitleMain;
      TextView txtTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMain == null) {
        break missingId;
      }

      id = R.id.txtTrackPlayed;
      TextView txtTrackPlayed = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackPlayed == null) {
        break missingId;
      }

      id = R.id.txtTrackRemaining;
      TextView txtTrackRemaining = ViewBindings.findChildViewById(rootView, id);
      if (txtTrackRemaining == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null; the root is cast
      // again to fill the rootView field.
      return new FragmentFullScreenPlayerBinding((NestedScrollView) rootView,
          addPlaylistToMixerButton, bottomViews, commandsContainer, connectedDevicesBtn,
          defaultRadioGroupItemId, fullScreenContainer, imageView1, imageView2, imgAlbum, imgBlur,
          imgDown, imgFavorites, imgPodBackward, imgPodForward, listLoader, binding_liveLabel,
          liveStreamTv, lytAlbum, lytRemoveAds, playBtn, radioGroupsHolderId, sbProgress,
          scrollView, sectionContainer, shareBtn, skipBackwardBtn, skipBackwardImg, skipForwardBtn,
          skipForwardImg, sleepTimerBtn, tracksListPager, tvTimer, txtAlbumName, txtArtistMain,
          txtTitleMain, txtTrackPlayed, txtTrackRemaining);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // imgAlbum is absent, id stays at R.id.imgAlbum, the break skips all later lookups, and the
    // message ends with that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a view fail when it is bound, rather than later at
    // the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
