/*
 * Binds the live-stream history layout: a list, its container, an empty-screen view, a spacer and
 * an included toolbar. bind looks up each id below the root in turn and throws naming the first
 * absent one. It wraps the toolbar include in its own binding. inflate parses the layout and hands
 * its root to bind.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

/**
 * This class can be used to access the views in fragment_livestream_history.xml.
 */
public final class FragmentLivestreamHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout emptyScreen;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View extraSpace;

  /**
   * Holds the included toolbar's binding, not its view.
   */
  @NonNull
  public final BalToolbarBinding liveStreamToolbar;

  @NonNull
  public final RecyclerView rvLivestreamHistory;

  @NonNull
  public final LinearLayout rvLivestreamHistoryContainer;

  public FragmentLivestreamHistoryBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout emptyScreen, @NonNull View extraSpace,
      @NonNull BalToolbarBinding liveStreamToolbar, @NonNull RecyclerView rvLivestreamHistory,
      @NonNull LinearLayout rvLivestreamHistoryContainer) {
    this.root = root;
    this.emptyScreen = emptyScreen;
    this.extraSpace = extraSpace;
    this.liveStreamToolbar = liveStreamToolbar;
    this.rvLivestreamHistory = rvLivestreamHistory;
    this.rvLivestreamHistoryContainer = rvLivestreamHistoryContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLivestreamHistoryBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.emptyScreen;
      LinearLayout emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      // Resource ids here use underscores while the fields are camelCase. A failure message shows
      // the id form.
      id = R.id.extra_space;
      View extraSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraSpace == null) {
        break missingId;
      }

      id = R.id.live_stream_toolbar;
      View liveStreamToolbar = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamToolbar == null) {
        break missingId;
      }
      // The toolbar's inner views are checked by its own bind, and only once its include view has
      // been found.
      BalToolbarBinding binding_liveStreamToolbar = BalToolbarBinding.bind(liveStreamToolbar);

      id = R.id.rvLivestreamHistory;
      RecyclerView rvLivestreamHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvLivestreamHistory == null) {
        break missingId;
      }

      id = R.id.rvLivestreamHistoryContainer;
      LinearLayout rvLivestreamHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvLivestreamHistoryContainer == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up as ClassCastException only after
      // all five children were found.
      return new FragmentLivestreamHistoryBinding((ConstraintLayout) rootView, emptyScreen,
          extraSpace, binding_liveStreamToolbar, rvLivestreamHistory, rvLivestreamHistoryContainer);
    }
    // Only a break reaches this, turning the saved id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentLivestreamHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivestreamHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params while
    // returning the root itself. With attachToParent true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_livestream_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
