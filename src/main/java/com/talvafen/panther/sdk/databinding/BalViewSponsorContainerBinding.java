/*
 * Binds a sponsor container layout that is inflated directly into a parent the caller supplies. It
 * gives typed access to a sponsor image, a background view, a ConstraintLayout holder, a tag text
 * and a title text. inflate attaches the views to parent and passes parent to bind, which resolves
 * the five ids in a fixed order. The binding is built only if all five are present; otherwise the
 * first absent id's resource name is thrown in a NullPointerException.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class BalViewSponsorContainerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imgSponsor;

  /**
   * Typed as plain View, so bind accepts any view class for this id.
   */
  @NonNull
  public final View sponsorBackground;

  @NonNull
  public final ConstraintLayout sponsorContainerHolder;

  @NonNull
  public final MaterialTextView sponsorTag;

  @NonNull
  public final TextView sponsorTitle;

  public BalViewSponsorContainerBinding(@NonNull View rootView, @NonNull ImageView imgSponsor,
      @NonNull View sponsorBackground, @NonNull ConstraintLayout sponsorContainerHolder,
      @NonNull MaterialTextView sponsorTag, @NonNull TextView sponsorTitle) {
    this.rootView = rootView;
    this.imgSponsor = imgSponsor;
    this.sponsorBackground = sponsorBackground;
    this.sponsorContainerHolder = sponsorContainerHolder;
    this.sponsorTag = sponsorTag;
    this.sponsorTitle = sponsorTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalViewSponsorContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", before any inflation, because the views must be
    // attached to this container and bound from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.bal_view_sponsor_container, parent);
    return bind(parent);
  }

  @NonNull
  public static BalViewSponsorContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run image, background, holder, tag, title. For example, if the tag and title are
    // both absent, only the tag's name reaches the exception.
    missingId: {
      id = R.id.imgSponsor;
      ImageView imgSponsor = ViewBindings.findChildViewById(rootView, id);
      if (imgSponsor == null) {
        break missingId;
      }

      id = R.id.sponsorBackground;
      View sponsorBackground = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBackground == null) {
        break missingId;
      }

      id = R.id.sponsorContainerHolder;
      ConstraintLayout sponsorContainerHolder = ViewBindings.findChildViewById(rootView, id);
      if (sponsorContainerHolder == null) {
        break missingId;
      }

      id = R.id.sponsorTag;
      MaterialTextView sponsorTag = ViewBindings.findChildViewById(rootView, id);
      if (sponsorTag == null) {
        break missingId;
      }

      id = R.id.sponsorTitle;
      TextView sponsorTitle = ViewBindings.findChildViewById(rootView, id);
      if (sponsorTitle == null) {
        break missingId;
      }

      return new BalViewSponsorContainerBinding(rootView, imgSponsor, sponsorBackground,
          sponsorContainerHolder, sponsorTag, sponsorTitle);
    }
    // Only a break reaches here, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
