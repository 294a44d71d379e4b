/*
 * Binds the shimmer_livestream_history_list layout and exposes its single ShimmerFrameLayout as
 * the shimmer field. inflate adds the layout into the given parent and binds against that parent,
 * so getRoot returns the caller's container rather than a view the inflater created.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.facebook.shimmer.ShimmerFrameLayout;

@SuppressWarnings("unused")
public final class ShimmerLivestreamHistoryListBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  public ShimmerLivestreamHistoryListBinding(@NonNull View rootView,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLivestreamHistoryListBinding bind(@NonNull View rootView) {
    // Keeps the looked-up id so the failure path below can report it by name.
    int id;
    missingId: {
      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      return new ShimmerLivestreamHistoryListBinding(rootView, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShimmerLivestreamHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent", since the lookup in bind needs the
    // container the views were added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent at once; this variant has no attach flag.
    inflater.inflate(R.layout.shimmer_livestream_history_list, parent);
    return ShimmerLivestreamHistoryListBinding.bind(parent);
  }
}
