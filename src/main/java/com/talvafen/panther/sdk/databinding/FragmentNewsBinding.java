/*
 * Binds the fragment_news layout: a ConstraintLayout root holding a loader, an empty view, two
 * RecyclerViews, a LinearLayout, a SwipeRefreshLayout and a toolbar. The inflate overloads load
 * the layout and hand the root to bind. bind looks up the seven children in a fixed order and
 * constructs the binding only when every one is found. The first missing id stops the search and
 * is reported by resource name, so later ids are not checked at all.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALEmptyView;
import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALLoaderView;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BALLoaderView loaderList;

  @NonNull
  public final BALEmptyView newsEmptyView;

  @NonNull
  public final RecyclerView newsRecyclerView;

  @NonNull
  public final RecyclerView newsTagRecyclerViewId;

  @NonNull
  public final LinearLayout newsTagRecyclerViewIdHolder;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final BALToolbarView toolbar;

  /**
   * Stores the views as given with no checks of its own. bind is the path that guarantees none of
   * them is null.
   */
  public FragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BALLoaderView loaderList, @NonNull BALEmptyView newsEmptyView,
      @NonNull RecyclerView newsRecyclerView, @NonNull RecyclerView newsTagRecyclerViewId,
      @NonNull LinearLayout newsTagRecyclerViewIdHolder, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull BALToolbarView toolbar) {
    this.rootView = rootView;
    this.loaderList = loaderList;
    this.newsEmptyView = newsEmptyView;
    this.newsRecyclerView = newsRecyclerView;
    this.newsTagRecyclerViewId = newsTagRecyclerViewId;
    this.newsTagRecyclerViewIdHolder = newsTagRecyclerViewIdHolder;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller adds the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view. Attaching happens separately below, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. Each step sets it before searching, so after a break
    // it names the view that was not found.
    int id;
    // Every break skips the constructor and falls through to the single exception after this
    // block, which serves all seven lookups.
    missingId: {
      id = R.id.loaderList;
      // findChildViewById is generic, so its result takes the declared type. A view of another
      // class under this id raises ClassCastException rather than the missing-view error.
      BALLoaderView loaderList = ViewBindings.findChildViewById(rootView, id);
      if (loaderList == null) {
        break missingId;
      }

      id = R.id.newsEmptyView;
      BALEmptyView newsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (newsEmptyView == null) {
        break missingId;
      }

      id = R.id.newsRecyclerView;
      RecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      id = R.id.newsTagRecyclerViewId;
      RecyclerView newsTagRecyclerViewId = ViewBindings.findChildViewById(rootView, id);
      if (newsTagRecyclerViewId == null) {
        break missingId;
      }

      id = R.id.newsTagRecyclerViewIdHolder;
      LinearLayout newsTagRecyclerViewIdHolder = ViewBindings.findChildViewById(rootView, id);
      if (newsTagRecyclerViewIdHolder == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BALToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all children were found. A layout whose root is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentNewsBinding((ConstraintLayout) rootView, loaderList, newsEmptyView,
          newsRecyclerView, newsTagRecyclerViewId, newsTagRecyclerViewIdHolder, refreshLayout,
          toolbar);
    }
    // getResourceName turns the numeric id into a package:type/entry name. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
