/*
 * Wraps the fragment_podcast layout, whose only required child is the episodesList RecyclerView;
 * inflate loads the layout and delegates to bind, which finds that child and builds the binding
 * around a ConstraintLayout root.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class FragmentPodcastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView episodesList;

  public FragmentPodcastBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView episodesList) {
    this.rootLayout = rootLayout;
    this.episodesList = episodesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root that bind expects, even
    // when a parent is given.
    View root = inflater.inflate(R.layout.fragment_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastBinding bind(@NonNull View rootView) {
    int id = R.id.episodesList;
    RecyclerView episodesList = ViewBindings.findChildViewById(rootView, id);
    if (episodesList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
      rootView.getResources().getResourceName(id)));
    }

    // The root is cast only after the child is found, so a missing episodesList is reported before
    // a wrong root type could raise ClassCastException.
    return new FragmentPodcastBinding((ConstraintLayout) rootView, episodesList);
  }
}
