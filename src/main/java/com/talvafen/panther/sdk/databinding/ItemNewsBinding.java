/*
 * Gives typed access to the item_news layout, which has a ConstraintLayout root, an included news
 * row and a web view with its holder. The included row is not exposed as a raw view; bind finds it
 * by id and wraps it in its own nested binding. The root is also exposed a second time under the
 * rootId field. bind verifies each required view in order and builds the binding, or throws naming
 * the first missing id.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding for the included row. Its views are reached through this object rather than
   * as fields here.
   */
  @NonNull
  public final ItemMediumListNewsBinding newsItem;

  @NonNull
  public final ConstraintLayout rootId;

  @NonNull
  public final RelativeLayout webViewHolderId;

  @NonNull
  public final WebView webViewHtmlEmbeddingId;

  public ItemNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMediumListNewsBinding newsItem, @NonNull ConstraintLayout rootId,
      @NonNull RelativeLayout webViewHolderId, @NonNull WebView webViewHtmlEmbeddingId) {
    this.rootView = rootView;
    this.newsItem = newsItem;
    this.rootId = rootId;
    this.webViewHolderId = webViewHolderId;
    this.webViewHtmlEmbeddingId = webViewHtmlEmbeddingId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not told to attach, so the root returned is the layout's own
    // ConstraintLayout. The parent, when given, only shapes layout params.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    // attachToParent true with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.newsItem;
      View newsItem = ViewBindings.findChildViewById(rootView, id);
      if (newsItem == null) {
        break missingId;
      }
      // The found row view becomes the root of the nested binding. Any exception from that call
      // propagates straight out of bind, because only a break reaches the missing-id report.
      ItemMediumListNewsBinding binding_newsItem = ItemMediumListNewsBinding.bind(newsItem);

      // rootId is the root view itself, cast rather than looked up. id is therefore not updated
      // for it, and rootId and rootView refer to the same object.
      ConstraintLayout rootId = (ConstraintLayout) rootView;

      id = R.id.webViewHolderId;
      RelativeLayout webViewHolderId = ViewBindings.findChildViewById(rootView, id);
      if (webViewHolderId == null) {
        break missingId;
      }

      id = R.id.webViewHtmlEmbeddingId;
      WebView webViewHtmlEmbeddingId = ViewBindings.findChildViewById(rootView, id);
      if (webViewHtmlEmbeddingId == null) {
        break missingId;
      }

      // The second cast repeats the one above. Both throw ClassCastException first if the root is
      // not a ConstraintLayout.
      return new ItemNewsBinding((ConstraintLayout) rootView, binding_newsItem, rootId,
          webViewHolderId, webViewHtmlEmbeddingId);
    }
    // If newsItem and webViewHolderId are both absent, the break at newsItem leaves id on that
    // entry, so it is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
