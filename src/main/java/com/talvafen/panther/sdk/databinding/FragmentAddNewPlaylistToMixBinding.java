/*
 * Binds the views of the screen for adding playlists to a mix to typed fields. The screen has a
 * LinearLayout root with an included toolbar, a RecyclerView list, a search box, an offline
 * placeholder, a content container, two selection text fields and a ConstraintLayout. The inflate
 * overloads build the tree and give its root to bind. bind finds each child by id, wraps the
 * toolbar in its own BalToolbarBinding, and passes everything to the constructor. A missing id or
 * a wrong root type makes bind throw instead of returning.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALEmptyView;
import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAddNewPlaylistToMixBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included toolbar; bind builds it from the included root before storing
   * it.
   */
  @NonNull
  public final BalToolbarBinding addMixToolbar;

  @NonNull
  public final RecyclerView allPlaylists;

  @NonNull
  public final BALEmptyView containerOffline;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final SearchView searchPlaylist;

  @NonNull
  public final MaterialTextView selectedPlaylistMessage;

  @NonNull
  public final MaterialTextView selectedPlaylistNumber;

  @NonNull
  public final ConstraintLayout tvSelectMix;

  /**
   * Assigns the given references without checks. bind is the path that ensures each one is
   * non-null and taken from one tree.
   */
  public FragmentAddNewPlaylistToMixBinding(@NonNull LinearLayout rootView,
      @NonNull BalToolbarBinding addMixToolbar, @NonNull RecyclerView allPlaylists,
      @NonNull BALEmptyView containerOffline, @NonNull LinearLayout content,
      @NonNull SearchView searchPlaylist, @NonNull MaterialTextView selectedPlaylistMessage,
      @NonNull MaterialTextView selectedPlaylistNumber, @NonNull ConstraintLayout tvSelectMix) {
    this.rootView = rootView;
    this.addMixToolbar = addMixToolbar;
    this.allPlaylists = allPlaylists;
    this.containerOffline = containerOffline;
    this.content = content;
    this.searchPlaylist = searchPlaylist;
    this.selectedPlaylistMessage = selectedPlaylistMessage;
    this.selectedPlaylistNumber = selectedPlaylistNumber;
    this.tvSelectMix = tvSelectMix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewPlaylistToMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewPlaylistToMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's root, not parent, comes back for bind.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_add_new_playlist_to_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewPlaylistToMixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is checked and its nested binding built before any other lookup, so any
      // failure raised while binding it occurs before the later ids are examined.
      id = R.id.addMixToolbar;
      View addMixToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addMixToolbar == null) {
        break missingId;
      }
      BalToolbarBinding binding_addMixToolbar = BalToolbarBinding.bind(addMixToolbar);

      id = R.id.allPlaylists;
      RecyclerView allPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (allPlaylists == null) {
        break missingId;
      }

      id = R.id.containerOffline;
      BALEmptyView containerOffline = ViewBindings.findChildViewById(rootView, id);
      if (containerOffline == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.searchPlaylist;
      SearchView searchPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaylist == null) {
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

      // The layout id uses underscores while the field is camelCase. tv_select_mix maps to
      // tvSelectMix, so searching the code for the field name will not find the id.
      id = R.id.tv_select_mix;
      ConstraintLayout tvSelectMix = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMix == null) {
        break missingId;
      }

      // Only reached once every lookup succeeded. The argument order must match the constructor's
      // parameter order, since several parameters share a type and a swap would still compile.
      return new FragmentAddNewPlaylistToMixBinding((LinearLayout) rootView, binding_addMixToolbar,
          allPlaylists, containerOffline, content, searchPlaylist, selectedPlaylistMessage,
          selectedPlaylistNumber, tvSelectMix);
    }
    // id still holds the lookup that broke out of the block. Its resource name goes into the
    // NullPointerException message, so the first missing view in lookup order is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
