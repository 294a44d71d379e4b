/*
 * Holds typed references to the views of the fragment_playlist layout, so callers reach them as
 * fields instead of repeating id lookups. Control enters through either inflate overload, which
 * inflates the layout, optionally adds it to a parent and hands the root to bind; bind can also be
 * called directly on a root that was inflated elsewhere. bind looks up each required child by id
 * in a fixed order and throws a NullPointerException naming the first one it cannot find;
 * otherwise it passes the found views to the constructor. The root must be a NestedScrollView, and
 * it fills two fields at once.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALPlayButton;
import com.talvafen.panther.sdk.commons.ui.widget.BALSponsorContainer;
import com.talvafen.panther.sdk.feature.sections.ui.SectionsContainerView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the views
 * it was built from even if the layout is changed later.
 */
public final class FragmentPlaylistBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as playlistContent, because bind fills both
   * fields from the one rootView.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final MaterialTextView addPlaylistToMix;

  @NonNull
  public final View addToMixHolderDivider;

  @NonNull
  public final TextView genreTV;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final ImageButton info;

  @NonNull
  public final CardView lytAlbumImage;

  @NonNull
  public final CardView lytPodcastImageNext;

  @NonNull
  public final CardView mixesHolder;

  @NonNull
  public final AppCompatTextView nowLabel;

  @NonNull
  public final LinearLayout nowParent;

  @NonNull
  public final ConstraintLayout offlineContainer;

  @NonNull
  public final SwitchCompat offlineSwitch;

  @NonNull
  public final BALPlayButton playButton;

  @NonNull
  public final ConstraintLayout playingNowParent;

  /**
   * Not found by id: bind fills it by casting rootView, so it is the same NestedScrollView as
   * rootScrollView, and anything done through one field shows through the other.
   */
  @NonNull
  public final NestedScrollView playlistContent;

  @NonNull
  public final ConstraintLayout playlistDetailContainer;

  @NonNull
  public final RecyclerView playlistMixes;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final SectionsContainerView sectionsContainer;

  @NonNull
  public final BALSponsorContainer sponsorContainer;

  @NonNull
  public final TextView subTitleTV;

  @NonNull
  public final LottieAnimationView timeline;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final BALToolbarView toolbar;

  @NonNull
  public final TextView txtArtistMain;

  @NonNull
  public final TextView txtArtistMainNext;

  @NonNull
  public final TextView txtTitleDownload;

  @NonNull
  public final TextView txtTitleMain;

  @NonNull
  public final TextView txtTitleMainNext;

  @NonNull
  public final TextView txtTitleNow;

  @NonNull
  public final ImageView viewPager;

  public FragmentPlaylistBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull MaterialTextView addPlaylistToMix, @NonNull View addToMixHolderDivider,
      @NonNull TextView genreTV, @NonNull ImageView image, @NonNull ImageView imageBack,
      @NonNull ImageView imageNext, @NonNull ImageButton info, @NonNull CardView lytAlbumImage,
      @NonNull CardView lytPodcastImageNext, @NonNull CardView mixesHolder,
      @NonNull AppCompatTextView nowLabel, @NonNull LinearLayout nowParent,
      @NonNull ConstraintLayout offlineContainer, @NonNull SwitchCompat offlineSwitch,
      @NonNull BALPlayButton playButton, @NonNull ConstraintLayout playingNowParent,
      @NonNull NestedScrollView playlistContent,
      @NonNull ConstraintLayout playlistDetailContainer, @NonNull RecyclerView playlistMixes,
      @NonNull ProgressBar progressDownload, @NonNull SectionsContainerView sectionsContainer,
      @NonNull BALSponsorContainer sponsorContainer, @NonNull TextView subTitleTV,
      @NonNull LottieAnimationView timeline, @NonNull TextView titleTV,
      @NonNull BALToolbarView toolbar, @NonNull TextView txtArtistMain,
      @NonNull TextView txtArtistMainNext, @NonNull TextView txtTitleDownload,
      @NonNull TextView txtTitleMain, @NonNull TextView txtTitleMainNext,
      @NonNull TextView txtTitleNow, @NonNull ImageView viewPager) {
    this.rootScrollView = rootScrollView;
    this.addPlaylistToMix = addPlaylistToMix;
    this.addToMixHolderDivider = addToMixHolderDivider;
    this.genreTV = genreTV;
    this.image = image;
    this.imageBack = imageBack;
    this.imageNext = imageNext;
    this.info = info;
    this.lytAlbumImage = lytAlbumImage;
    this.lytPodcastImageNext = lytPodcastImageNext;
    this.mixesHolder = mixesHolder;
    this.nowLabel = nowLabel;
    this.nowParent = nowParent;
    this.offlineContainer = offlineContainer;
    this.offlineSwitch = offlineSwitch;
    this.playButton = playButton;
    this.playingNowParent = playingNowParent;
    this.playlistContent = playlistContent;
    this.playlistDetailContainer = playlistDetailContainer;
    this.playlistMixes = playlistMixes;
    this.progressDownload = progressDownload;
    this.sectionsContainer = sectionsContainer;
    this.sponsorContainer = sponsorContainer;
    this.subTitleTV = subTitleTV;
    this.timeline = timeline;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
    this.txtArtistMain = txtArtistMain;
    this.txtArtistMainNext = txtArtistMainNext;
    this.txtTitleDownload = txtTitleDownload;
    this.txtTitleMain = txtTitleMain;
    this.txtTitleMainNext = txtTitleMainNext;
    this.txtTitleNow = txtTitleNow;
    this.viewPager = viewPager;
  }

  /**
   * Overrides the ViewBinding method with the narrower NestedScrollView return type, so callers
   * can use scroll methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * With a null parent the root gets no LayoutParams from a container and stays detached; the
   * result is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from the parent while still returning the layout root itself. With attachToRoot true,
    // inflate would return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
    // The root is attached only after inflation, so it is added as parent's last child and carries
    // the LayoutParams built above.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown while
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Each lookup searches the views below rootView, not rootView itself, and yields null when no
   * view has that id. Because the lookups run in a fixed order, from addPlaylistToMix to
   * viewPager, only the first missing id in that order is reported when several are absent.
   */
  @NonNull
  public static FragmentPlaylistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A successful run returns from inside this block. Leaving it by break skips the constructor
    // call, so control reaches the throw below only with id still holding the lookup that failed.
    missingId: {
      // Assigning id right before each lookup is what keeps it accurate when a break happens;
      // moving a lookup without its assignment would make the error name the wrong view.
      id = R.id.addPlaylistToMix;
      MaterialTextView addPlaylistToMix = ViewBindings.findChildViewById(rootView, id);
      if (addPlaylistToMix == null) {
        break missingId;
      }

      id = R.id.addToMixHolderDivider;
      View addToMixHolderDivider = ViewBindings.findChildViewById(rootView, id);
      if (addToMixHolderDivider == null) {
        break missingId;
      }

      id = R.id.genreTV;
      TextView genreTV = ViewBindings.findChildViewById(rootView, id);
      if (genreTV == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageNext;
      ImageView imageNext = ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      id = R.id.info;
      ImageButton info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.lytAlbumImage;
      CardView lytAlbumImage = ViewBindings.findChildViewById(rootView, id);
      if (lytAlbumImage == null) {
        break missingId;
      }

      id = R.id.lytPodcastImageNext;
      CardView lytPodcastImageNext = ViewBindings.findChildViewById(rootView, id);
      if (lytPodcastImageNext == null) {
        break missingId;
      }

      id = R.id.mixesHolder;
      CardView mixesHolder = ViewBindings.findChildViewById(rootView, id);
      if (mixesHolder == null) {
        break missingId;
      }

      id = R.id.nowLabel;
      AppCompatTextView nowLabel = ViewBindings.findChildViewById(rootView, id);
      if (nowLabel == null) {
        break missingId;
      }

      id = R.id.nowParent;
      LinearLayout nowParent = ViewBindings.findChildViewById(rootView, id);
      if (nowParent == null) {
        break missingId;
      }

      id = R.id.offlineContainer;
      ConstraintLayout offlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (offlineContainer == null) {
        break missingId;
      }

      // The resource id is offline_switch while the field is offlineSwitch, so renaming the id in
      // the layout means changing this line rather than the field.
      id = R.id.offline_switch;
      SwitchCompat offlineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (offlineSwitch == null) {
        break missingId;
      }

      id = R.id.playButton;
      BALPlayButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playingNowParent;
      ConstraintLayout playingNowParent = ViewBindings.findChildViewById(rootView, id);
      if (playingNowParent == null) {
        break missingId;
      }

      // No id lookup here: the root is cast directly. A root that is not a NestedScrollView throws
      // ClassCastException at this point, after the first sixteen lookups succeed but before the
      // remaining sixteen are checked.
      NestedScrollView playlistContent = (NestedScrollView) rootView;

      id = R.id.playlistDetailContainer;
      ConstraintLayout playlistDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (playlistDetailContainer == null) {
        break missingId;
      }

      id = R.id.playlistMixes;
      RecyclerView playlistMixes = ViewBindings.findChildViewById(rootView, id);
      if (playlistMixes == null) {
        break missingId;
      }

      id = R.id.progressDownload;
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.sectionsContainer;
      SectionsContainerView sectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionsContainer == null) {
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

      id = R.id.timeline;
      LottieAnimationView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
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

      id = R.id.txtArtistMain;
      TextView txtArtistMain = ViewBindings.findChildViewById(rootView, id);
      if (txtArtistMain == null) {
        break missingId;
      }

      id = R.id.txtArtistMainNext;
      TextView txtArtistMainNext = ViewBindings.findChildViewById(rootView, id);
      if (txtArtistMainNext == null) {
        break missingId;
      }

      id = R.id.txtTitleDownload;
      TextView txtTitleDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDownload == null) {
        break missingId;
      }

      id = R.id.txtTitleMain;
      TextView txtTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMain == null) {
        break missingId;
      }

      id = R.id.txtTitleMainNext;
      TextView txtTitleMainNext = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMainNext == null) {
        break missingId;
      }

      id = R.id.txtTitleNow;
      TextView txtTitleNow = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleNow == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ImageView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups by id succeed. The root is cast again for
      // rootScrollView, so the constructor receives the same object in two positions.
      return new FragmentPlaylistBinding((NestedScrollView) rootView, addPlaylistToMix,
          addToMixHolderDivider, genreTV, image, imageBack, imageNext, info, lytAlbumImage,
          lytPodcastImageNext, mixesHolder, nowLabel, nowParent, offlineContainer, offlineSwitch,
          playButton, playingNowParent, playlistContent, playlistDetailContainer, playlistMixes,
          progressDownload, sectionsContainer, sponsorContainer, subTitleTV, timeline, titleTV,
          toolbar, txtArtistMain, txtArtistMainNext, txtTitleDownload, txtTitleMain,
          txtTitleMainNext, txtTitleNow, viewPager);
    }
    // getResourceName turns the integer id into its full resource name, so the message names the
    // view instead of showing a bare number; for example, a missing titleTV gives a name ending in
    // id/titleTV.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so bind declares no throws
    // clause, and callers that want to handle a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
