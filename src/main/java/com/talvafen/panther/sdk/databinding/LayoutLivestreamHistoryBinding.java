/*
 * Binds the layout_livestream_history layout: a ConstraintLayout root holding a list, a text label
 * and a BALFloatingButton. Inflation reads the layout detached and optionally attaches it. bind
 * then finds the three children by ID in a fixed order and casts the root only after all three are
 * found. The first child not found ends the lookups and is reported by resource name.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALFloatingButton;
import com.talvafen.panther.sdk.R;

public final class LayoutLivestreamHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * No adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView livestreamHistoryList;

  @NonNull
  public final TextView tvPlayingNow;

  /**
   * Typed as BALFloatingButton; findChildViewById returns that type directly from the lookup.
   */
  @NonNull
  public final BALFloatingButton tvShowMore;

  public LayoutLivestreamHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView livestreamHistoryList, @NonNull TextView tvPlayingNow,
      @NonNull BALFloatingButton tvShowMore) {
    this.rootView = rootView;
    this.livestreamHistoryList = livestreamHistoryList;
    this.tvPlayingNow = tvPlayingNow;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivestreamHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivestreamHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by hand. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_livestream_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivestreamHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the error names the first missing child.
    int id;
    missingId: {
      // The resource IDs are snake_case while the fields are camelCase; this ID fills
      // livestreamHistoryList.
      id = R.id.livestream_history_list;
      RecyclerView livestreamHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (livestreamHistoryList == null) {
        break missingId;
      }

      id = R.id.tv_playing_now;
      TextView tvPlayingNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingNow == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      BALFloatingButton tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a missing child is reported before a wrong root type
      // could be.
      return new LayoutLivestreamHistoryBinding((ConstraintLayout) rootView,
          livestreamHistoryList, tvPlayingNow, tvShowMore);
    }
    // Example: if the list and the label are found but tv_show_more is not, id still holds
    // R.id.tv_show_more and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
