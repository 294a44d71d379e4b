/*
 * Holds typed references to the views of the new_super_highlight layout under a LinearLayout root:
 * a cover holder ConstraintLayout, a cover image, a CardView, a name text and a download
 * ProgressBar. Both inflate overloads build the view tree and end in bind. bind finds all five
 * children by id below the root and wraps them in one holder with final fields. The first id not
 * found stops binding with a NullPointerException that names that id. The order of the lookups
 * decides which one is reported when several are absent.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class NewSuperHighlightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout coverHolder;

  @NonNull
  public final AppCompatImageView coverImageBack;

  @NonNull
  public final CardView mixerItem;

  @NonNull
  public final MaterialTextView mixerName;

  @NonNull
  public final ProgressBar progressDownload;

  public NewSuperHighlightBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout coverHolder, @NonNull AppCompatImageView coverImageBack,
      @NonNull CardView mixerItem, @NonNull MaterialTextView mixerName,
      @NonNull ProgressBar progressDownload) {
    this.rootView = rootView;
    this.coverHolder = coverHolder;
    this.coverImageBack = coverImageBack;
    this.mixerItem = mixerItem;
    this.mixerName = mixerName;
    this.progressDownload = progressDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSuperHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root is inflated without
    // container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSuperHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params but not attached here. Attaching is the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_super_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSuperHighlightBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the code after the labeled block can name the one
    // that failed.
    int id;
    missingId: {
      id = R.id.coverHolder;
      // The generic lookup result is cast to the declared type on assignment. A view with this id
      // but another class therefore throws ClassCastException here, not the missing-id error.
      ConstraintLayout coverHolder = ViewBindings.findChildViewById(rootView, id);
      if (coverHolder == null) {
        break missingId;
      }

      id = R.id.coverImageBack;
      AppCompatImageView coverImageBack = ViewBindings.findChildViewById(rootView, id);
      if (coverImageBack == null) {
        break missingId;
      }

      id = R.id.mixerItem;
      CardView mixerItem = ViewBindings.findChildViewById(rootView, id);
      if (mixerItem == null) {
        break missingId;
      }

      id = R.id.mixerName;
      MaterialTextView mixerName = ViewBindings.findChildViewById(rootView, id);
      if (mixerName == null) {
        break missingId;
      }

      id = R.id.progressDownload;
      // Last of the five lookups. If only this view is absent, the four before it are found and
      // the message names progressDownload.
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new NewSuperHighlightBinding((LinearLayout) rootView, coverHolder, coverImageBack,
          mixerItem, mixerName, progressDownload);
    }
    // Reached only after a break. The failed id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
