/*
 * Holds the ShimmerFrameLayout from the shimmer_medium_list_news layout for callers. Views are
 * inflated straight into a parent container, and bind then searches that container for the shimmer
 * id. If the id is absent, bind throws a NullPointerException naming it.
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
public final class ShimmerMediumListNewsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  public ShimmerMediumListNewsBinding(@NonNull View rootView,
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
  public static ShimmerMediumListNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shimmer;
      // The search skips rootView itself and looks only within its children's subtrees.
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      return new ShimmerMediumListNewsBinding(rootView, shimmer);
    }
    // getResourceName gives the full resource name, for example one ending in id/shimmer, which
    // the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShimmerMediumListNewsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adding the views directly to parent is why bind receives parent and not an inflated root.
    inflater.inflate(R.layout.shimmer_medium_list_news, parent);
    return ShimmerMediumListNewsBinding.bind(parent);
  }
}
