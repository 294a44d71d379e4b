/*
 * Binds fragment_offline_content: a ConstraintLayout root with a LinearLayout, a MaterialTextView,
 * a constraint Group, a RecyclerView and a toolbar. inflate loads the layout and defers to bind.
 * bind resolves the five children in order and fails on the first one that is absent. Callers then
 * use the typed final fields and never look views up themselves.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentOfflineContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyIconView;

  @NonNull
  public final MaterialTextView emptyTextView;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view. Its visibility is applied to
   * the widgets it references.
   */
  @NonNull
  public final Group emptyView;

  @NonNull
  public final RecyclerView rvOfflineContent;

  @NonNull
  public final BALToolbarView toolbar;

  public FragmentOfflineContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyIconView, @NonNull MaterialTextView emptyTextView,
      @NonNull Group emptyView, @NonNull RecyclerView rvOfflineContent,
      @NonNull BALToolbarView toolbar) {
    this.rootView = rootView;
    this.emptyIconView = emptyIconView;
    this.emptyTextView = emptyTextView;
    this.emptyView = emptyView;
    this.rvOfflineContent = rvOfflineContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching, when asked for, is done by addView. attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_offline_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If several views are absent, only the first one in this order
      // is named in the exception.
      id = R.id.emptyIconView;
      LinearLayout emptyIconView = ViewBindings.findChildViewById(rootView, id);
      if (emptyIconView == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      MaterialTextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // The Group is found by id like any other child, so the layout must declare it under this id
      // for bind to succeed.
      Group emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvOfflineContent;
      RecyclerView rvOfflineContent = ViewBindings.findChildViewById(rootView, id);
      if (rvOfflineContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BALToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. A root that is not a
      // ConstraintLayout still fails this cast with ClassCastException.
      return new FragmentOfflineContentBinding((ConstraintLayout) rootView, emptyIconView,
          emptyTextView, emptyView, rvOfflineContent, toolbar);
    }
    // id holds the failed lookup's id; getResourceName throws Resources.NotFoundException for an
    // id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
