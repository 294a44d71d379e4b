/*
 * Binds the item_podcast_footer layout, whose ConstraintLayout root must contain a
 * SectionsContainerView, and exposes that view as a field. inflate creates the layout and hands it
 * to bind, which checks for the single required child before building the instance.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.feature.sections.ui.SectionsContainerView;

public final class ItemPodcastFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SectionsContainerView sectionsContainer;

  public ItemPodcastFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SectionsContainerView sectionsContainer) {
    this.rootView = rootView;
    this.sectionsContainer = sectionsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_podcast_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastFooterBinding bind(@NonNull View rootView) {
    // With one required view, a plain if replaces the labeled block used for longer lists; a
    // missing id still ends in a NullPointerException naming its resource.
    int id = R.id.sectionsContainer;
    SectionsContainerView sectionsContainer = ViewBindings.findChildViewById(rootView, id);
    if (sectionsContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
    return new ItemPodcastFooterBinding((ConstraintLayout) rootView, sectionsContainer);
  }
}
