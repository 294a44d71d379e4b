/*
 * Binds a layout whose children are inflated straight into a caller-supplied parent, so the parent
 * itself serves as the root. inflate adds the layout's content to parent and then binds parent,
 * looking up a title TextView and a WebView by id and throwing a NullPointerException naming the
 * first one missing.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class HtmlEmbeddingLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleHtmlId;

  @NonNull
  public final WebView webViewHtmlEmbeddingId;

  public HtmlEmbeddingLayoutBinding(@NonNull View rootView, @NonNull TextView titleHtmlId,
      @NonNull WebView webViewHtmlEmbeddingId) {
    this.rootView = rootView;
    this.titleHtmlId = titleHtmlId;
    this.webViewHtmlEmbeddingId = webViewHtmlEmbeddingId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlEmbeddingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check enforces the non-null contract at runtime, since inflate always adds the
    // content into parent and then binds it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.html_embedding_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HtmlEmbeddingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.titleHtmlId;
      TextView titleHtmlId = ViewBindings.findChildViewById(rootView, id);
      if (titleHtmlId == null) {
        break missingId;
      }

      id = R.id.webViewHtmlEmbeddingId;
      WebView webViewHtmlEmbeddingId = ViewBindings.findChildViewById(rootView, id);
      if (webViewHtmlEmbeddingId == null) {
        break missingId;
      }

      // rootView is stored uncast, as whatever View both ids were found under.
      return new HtmlEmbeddingLayoutBinding(rootView, titleHtmlId, webViewHtmlEmbeddingId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
