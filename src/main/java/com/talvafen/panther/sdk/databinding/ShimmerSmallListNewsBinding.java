/*
 * Binds the shimmer_small_list_news layout, whose only required child is a ShimmerFrameLayout with
 * id shimmer. inflate places the views inside the given parent and binds the parent, so rootView
 * and getRoot refer to that container.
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
public final class ShimmerSmallListNewsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  public ShimmerSmallListNewsBinding(@NonNull View rootView, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSmallListNewsBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: any failed lookup breaks out to the error path with id still set.
    missingId: {
      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      return new ShimmerSmallListNewsBinding(rootView, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShimmerSmallListNewsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views become children of parent here, which is the view bind searches next.
    inflater.inflate(R.layout.shimmer_small_list_news, parent);
    return ShimmerSmallListNewsBinding.bind(parent);
  }
}
