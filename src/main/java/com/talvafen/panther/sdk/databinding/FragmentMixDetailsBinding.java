/*
 * Wraps the mix details screen layout. The inflate methods build the view tree from
 * fragment_mix_details and pass its root to bind. bind looks up ten required child views by id and
 * returns an object that holds each one in a final field. The toolbar child is kept as its own
 * BalToolbarBinding rather than as a raw view. Callers use getRoot for the content view and the
 * fields to reach children without repeated lookups. bind throws if any required view is absent.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALEmptyView;
import com.talvafen.panther.sdk.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is assigned once in the constructor and never reassigned, so a binding stays tied to
 * the one view tree it was built from.
 */
public final class FragmentMixDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton addToYourMixButton;

  @NonNull
  public final RecyclerView allPlaylistsInMix;

  @NonNull
  public final BALEmptyView containerOffline;

  /**
   * Holds the nested binding of the included toolbar, not the toolbar view itself; the toolbar's
   * own views are reached through this object.
   */
  @NonNull
  public final BalToolbarBinding mixDetailsToolbar;

  @NonNull
  public final NestedScrollView mixDetailsView;

  @NonNull
  public final MaterialTextView mixName;

  @NonNull
  public final AppCompatImageView mixerCover;

  @NonNull
  public final FrameLayout playButtonHolder;

  @NonNull
  public final MaterialTextView selectedPlaylistMessage;

  @NonNull
  public final MaterialTextView selectedPlaylistNumber;

  public FragmentMixDetailsBinding(
    @NonNull LinearLayout rootView,
    @NonNull MaterialButton addToYourMixButton,
    @NonNull RecyclerView allPlaylistsInMix,
    @NonNull BALEmptyView containerOffline,
    @NonNull BalToolbarBinding mixDetailsToolbar,
    @NonNull NestedScrollView mixDetailsView,
    @NonNull MaterialTextView mixName,
    @NonNull AppCompatImageView mixerCover,
    @NonNull FrameLayout playButtonHolder,
    @NonNull MaterialTextView selectedPlaylistMessage,
    @NonNull MaterialTextView selectedPlaylistNumber
  ) {
    this.rootView = rootView;
    this.addToYourMixButton = addToYourMixButton;
    this.allPlaylistsInMix = allPlaylistsInMix;
    this.containerOffline = containerOffline;
    this.mixDetailsToolbar = mixDetailsToolbar;
    this.mixDetailsView = mixDetailsView;
    this.mixName = mixName;
    this.mixerCover = mixerCover;
    this.playButtonHolder = playButtonHolder;
    this.selectedPlaylistMessage = selectedPlaylistMessage;
    this.selectedPlaylistNumber = selectedPlaylistNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast when it built this object.
    return rootView;
  }

  @NonNull
  public static FragmentMixDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMixDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters from it, but attachment
    // stays false so this method alone decides whether to add the root.
    View root = inflater.inflate(R.layout.fragment_mix_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMixDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so at a break id still names the view that failed.
    // For example, if mixName is absent, id equals R.id.mixName when the block is left.
    missingId: {
      id = R.id.addToYourMixButton;
      // findChildViewById searches the root's children and their descendants, never the root's own
      // id.
      MaterialButton addToYourMixButton = ViewBindings.findChildViewById(rootView, id);
      if (addToYourMixButton == null) {
        break missingId;
      }

      id = R.id.allPlaylistsInMix;
      RecyclerView allPlaylistsInMix = ViewBindings.findChildViewById(rootView, id);
      if (allPlaylistsInMix == null) {
        break missingId;
      }

      id = R.id.containerOffline;
      BALEmptyView containerOffline = ViewBindings.findChildViewById(rootView, id);
      if (containerOffline == null) {
        break missingId;
      }

      id = R.id.mixDetailsToolbar;
      View mixDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mixDetailsToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the toolbar's own binding is built from a view known to
      // exist.
      BalToolbarBinding binding_mixDetailsToolbar = BalToolbarBinding.bind(mixDetailsToolbar);

      id = R.id.mixDetailsView;
      NestedScrollView mixDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (mixDetailsView == null) {
        break missingId;
      }

      id = R.id.mixName;
      MaterialTextView mixName = ViewBindings.findChildViewById(rootView, id);
      if (mixName == null) {
        break missingId;
      }

      id = R.id.mixerCover;
      AppCompatImageView mixerCover = ViewBindings.findChildViewById(rootView, id);
      if (mixerCover == null) {
        break missingId;
      }

      id = R.id.playButtonHolder;
      FrameLayout playButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (playButtonHolder == null) {
        break missingId;
      }

      id = R.id.selectedPlaylistMessage;
      MaterialTextView selectedPlaylistMessage = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlaylistMessage == null) {
        break missingId;
      }

      id = R.id.selectedPlaylistNumber;
      MaterialTextView selectedPlaylistNumber = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlaylistNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException
      // even though every child was found.
      return new FragmentMixDetailsBinding((LinearLayout) rootView, addToYourMixButton,
          allPlaylistsInMix, containerOffline, binding_mixDetailsToolbar, mixDetailsView, mixName,
          mixerCover, playButtonHolder, selectedPlaylistMessage, selectedPlaylistNumber);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/mixName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
