/*
 * Wraps the fragment_articles layout in an object that holds its ConstraintLayout root and nine
 * child views. These include a title TextView and two content TextViews, a cover ImageView, a
 * BALButton, a NestedScrollView, a BALToolbarView and a WebView. inflate creates the tree and
 * delegates to bind, which resolves the nine ids one after another. The binding is built only when
 * every lookup returns a view; the first failed lookup ends the search with a
 * NullPointerException.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALButton;
import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;

public final class FragmentArticlesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * articleContainer is a second ConstraintLayout inside the tree, distinct from rootView, which
   * is the layout's top view.
   */
  @NonNull
  public final ConstraintLayout articleContainer;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final BALButton contestBtn;

  @NonNull
  public final ImageView imgNewsCover;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BALToolbarView toolbar;

  @NonNull
  public final TextView txtBackground;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final WebView webView;

  /**
   * Parameter order matches the order in which bind resolves the ids, so a new child has to be
   * added both here and in the return statement of bind, in the same position.
   */
  public FragmentArticlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout articleContainer, @NonNull TextView articleTitle,
      @NonNull BALButton contestBtn, @NonNull ImageView imgNewsCover,
      @NonNull NestedScrollView scrollView, @NonNull BALToolbarView toolbar,
      @NonNull TextView txtBackground, @NonNull TextView txtContent, @NonNull WebView webView) {
    this.rootView = rootView;
    this.articleContainer = articleContainer;
    this.articleTitle = articleTitle;
    this.contestBtn = contestBtn;
    this.imgNewsCover = imgNewsCover;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.txtBackground = txtBackground;
    this.txtContent = txtContent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching; the caller is left to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticlesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for failure. Each break skips the constructor call
    // and falls through to the exception code with id set to the missing view, for example webView
    // if the first eight were found.
    missingId: {
      id = R.id.articleContainer;
      ConstraintLayout articleContainer = ViewBindings.findChildViewById(rootView, id);
      if (articleContainer == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.contestBtn;
      BALButton contestBtn = ViewBindings.findChildViewById(rootView, id);
      if (contestBtn == null) {
        break missingId;
      }

      id = R.id.imgNewsCover;
      ImageView imgNewsCover = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsCover == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BALToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtBackground;
      TextView txtBackground = ViewBindings.findChildViewById(rootView, id);
      if (txtBackground == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentArticlesBinding((ConstraintLayout) rootView, articleContainer, articleTitle,
          contestBtn, imgNewsCover, scrollView, toolbar, txtBackground, txtContent, webView);
    }
    // Reached only through a break, so a lookup failure never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
