/*
 * Wraps the views of the revive_layout resource so callers reach the section container, the title
 * text and the embedded WebView through typed fields instead of repeated lookups. inflate adds the
 * layout's views into a parent the caller supplies, then hands that same parent to bind. bind
 * finds each required child by id and builds the holder, and a missing child ends in an exception
 * that names it.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

@SuppressWarnings("unused")
public final class ReviveLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout sectionLayout;

  @NonNull
  public final TextView txtReviveTitle;

  @NonNull
  public final WebView webViewHtmlEmbeddingId;

  public ReviveLayoutBinding(@NonNull View rootView, @NonNull ConstraintLayout sectionLayout,
      @NonNull TextView txtReviveTitle, @NonNull WebView webViewHtmlEmbeddingId) {
    this.rootView = rootView;
    this.sectionLayout = sectionLayout;
    this.txtReviveTitle = txtReviveTitle;
    this.webViewHtmlEmbeddingId = webViewHtmlEmbeddingId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviveLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id currently being searched, so after a break it names the first missing view in
    // the order sectionLayout, txtReviveTitle, webViewHtmlEmbeddingId.
    int id;
    missingId: {
      id = R.id.sectionLayout;
      ConstraintLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.txtReviveTitle;
      TextView txtReviveTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReviveTitle == null) {
        break missingId;
      }

      id = R.id.webViewHtmlEmbeddingId;
      WebView webViewHtmlEmbeddingId = ViewBindings.findChildViewById(rootView, id);
      if (webViewHtmlEmbeddingId == null) {
        break missingId;
      }

      return new ReviveLayoutBinding(rootView, sectionLayout, txtReviveTitle,
          webViewHtmlEmbeddingId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ReviveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", because bind below runs against parent itself.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so lookups search parent rather
    // than a returned root.
    inflater.inflate(R.layout.revive_layout, parent);
    return ReviveLayoutBinding.bind(parent);
  }
}
