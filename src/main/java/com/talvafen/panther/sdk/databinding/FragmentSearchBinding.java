/*
 * Holds typed references to the views of the search screen so callers can reach them without their
 * own lookups. An instance comes from inflate, which builds R.layout.fragment_search and hands its
 * root to bind, or from bind applied directly to a view that already holds that layout. bind looks
 * up seven child views by id in a fixed order and stops at the first absent one, throwing an
 * exception that names its resource id. Every field is final and set once in the constructor, so
 * an instance keeps pointing at the view tree it was bound to.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALEmptyView;
import com.talvafen.panther.sdk.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind casts the passed view to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final BALEmptyView containerOffline;

  @NonNull
  public final LinearLayout emptyScreen;

  @NonNull
  public final LinearLayout playlistHolder;

  @NonNull
  public final LinearLayout searchHolder;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final SearchView searchPlaylist;

  /**
   * Stores the given views as they are, with no checks; bind is the path that confirms each one is
   * present before calling this.
   */
  public FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull BALEmptyView containerOffline,
      @NonNull LinearLayout emptyScreen, @NonNull LinearLayout playlistHolder,
      @NonNull LinearLayout searchHolder, @NonNull RecyclerView searchList,
      @NonNull SearchView searchPlaylist) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.containerOffline = containerOffline;
    this.emptyScreen = emptyScreen;
    this.playlistHolder = playlistHolder;
    this.searchHolder = searchHolder;
    this.searchList = searchList;
    this.searchPlaylist = searchPlaylist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root itself when asked; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the lookup in progress, so breaking out of this block leaves it
    // holding the first missing view's id, which the code after the block turns into a readable
    // name.
    missingId: {
      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.containerOffline;
      BALEmptyView containerOffline = ViewBindings.findChildViewById(rootView, id);
      if (containerOffline == null) {
        break missingId;
      }

      id = R.id.emptyScreen;
      LinearLayout emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.playlistHolder;
      LinearLayout playlistHolder = ViewBindings.findChildViewById(rootView, id);
      if (playlistHolder == null) {
        break missingId;
      }

      id = R.id.searchHolder;
      LinearLayout searchHolder = ViewBindings.findChildViewById(rootView, id);
      if (searchHolder == null) {
        break missingId;
      }

      id = R.id.searchList;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.searchPlaylist;
      SearchView searchPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaylist == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new FragmentSearchBinding((ConstraintLayout) rootView, backButton, containerOffline,
          emptyScreen, playlistHolder, searchHolder, searchList, searchPlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
