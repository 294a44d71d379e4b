/*
 * Binds the fragment_recently_played layout: a LinearLayout root with a FrameLayout,
 * recentlyContainer, and an included toolbar layout. bind finds the FrameLayout directly. It finds
 * the toolbar's root as a plain View, hands it to BalToolbarBinding.bind, and stores that nested
 * binding rather than a view.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class FragmentRecentlyPlayedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout recentlyContainer;

  /**
   * Holds the object BalToolbarBinding.bind returned for the included view, not a View itself.
   */
  @NonNull
  public final BalToolbarBinding recentlyPlayedToolbar;

  public FragmentRecentlyPlayedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout recentlyContainer, @NonNull BalToolbarBinding recentlyPlayedToolbar) {
    this.rootView = rootView;
    this.recentlyContainer = recentlyContainer;
    this.recentlyPlayedToolbar = recentlyPlayedToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentlyPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recently_played, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentlyPlayedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recentlyContainer;
      FrameLayout recentlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentlyContainer == null) {
        break missingId;
      }

      id = R.id.recentlyPlayedToolbar;
      // Typed as a plain View because it is only checked for presence here and then passed on to
      // BalToolbarBinding.bind.
      View recentlyPlayedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (recentlyPlayedToolbar == null) {
        break missingId;
      }
      // This call runs only after the null check, so BalToolbarBinding.bind never receives null
      // from this path. Any exception it throws escapes bind unchanged rather than through the
      // missing-ID message below.
      BalToolbarBinding binding_recentlyPlayedToolbar = BalToolbarBinding.bind(recentlyPlayedToolbar);

      return new FragmentRecentlyPlayedBinding((LinearLayout) rootView, recentlyContainer,
          binding_recentlyPlayedToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
