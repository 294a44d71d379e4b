/*
 * Wires the views of the item_shimmer_small_list_news layout to typed fields so callers can reach
 * them without repeated id lookups. The only inflate here takes a required parent and merges the
 * layout into it, then binds from that parent, so rootView ends up as the parent itself rather
 * than a separately inflated view. bind looks up each required child in a fixed order and stops at
 * the first id it cannot find.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class ItemShimmerSmallListNewsBinding implements ViewBinding {

  /**
   * Typed as plain View because inflate passes the parent ViewGroup here, so getRoot returns the
   * container the layout was merged into.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgNews;

  @NonNull
  public final FrameLayout imgNewsHolder;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitle2;

  public ItemShimmerSmallListNewsBinding(@NonNull View rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgNews,
      @NonNull FrameLayout imgNewsHolder, @NonNull TextView txtTitle, @NonNull TextView txtTitle2) {
    this.rootView = rootView;
    this.container = container;
    this.imgNews = imgNews;
    this.imgNewsHolder = imgNewsHolder;
    this.txtTitle = txtTitle;
    this.txtTitle2 = txtTitle2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerSmallListNewsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating: the two-argument inflate attaches the layout to
    // this parent and bind then searches it, so without one there would be nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call adds the inflated views to parent, and its return value is
    // not used.
    inflater.inflate(R.layout.item_shimmer_small_list_news, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemShimmerSmallListNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id naming
    // the view that was absent; for example, if txtTitle is missing, id still holds R.id.txtTitle
    // when the throw below runs.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgNews;
      ImageView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.imgNewsHolder;
      FrameLayout imgNewsHolder = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsHolder == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle2;
      TextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      return new ItemShimmerSmallListNewsBinding(rootView, container, imgNews, imgNewsHolder,
          txtTitle, txtTitle2);
    }
    // getResourceName turns the stored int id into its full resource name, so the message shows a
    // readable name such as the txtTitle entry rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
