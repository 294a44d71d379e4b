/*
 * Gives typed access to the views of the item_mixer_bottom_sheet layout, whose root is a
 * LinearLayout. A caller either inflates the layout with one of the inflate overloads or passes an
 * existing view tree to bind. Both paths end in bind, which looks up four child views by id in a
 * fixed order. It then builds the binding, or throws if any of those views is absent. The fields
 * are final and set once in the constructor, so a binding always refers to the tree it was made
 * from.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemMixerBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView addToMixButton;

  @NonNull
  public final AppCompatImageView mixerCover;

  @NonNull
  public final CardView mixerItem;

  @NonNull
  public final MaterialTextView mixerName;

  /**
   * Stores the views exactly as given, with no lookup or null check; bind is the path that
   * verifies they exist.
   */
  public ItemMixerBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView addToMixButton, @NonNull AppCompatImageView mixerCover,
      @NonNull CardView mixerItem, @NonNull MaterialTextView mixerName) {
    this.rootView = rootView;
    this.addToMixButton = addToMixButton;
    this.mixerCover = mixerCover;
    this.mixerItem = mixerItem;
    this.mixerName = mixerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMixerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent from which to build layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMixerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent is passed only so it can build the root's
    // layout params, and attaching is done by hand below. This keeps the inflated root, not the
    // parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.item_mixer_bottom_sheet, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMixerBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addToMixButton;
      AppCompatImageView addToMixButton = ViewBindings.findChildViewById(rootView, id);
      if (addToMixButton == null) {
        break missingId;
      }

      id = R.id.mixerCover;
      AppCompatImageView mixerCover = ViewBindings.findChildViewById(rootView, id);
      if (mixerCover == null) {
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

      // Reached only when all four lookups found a view. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ItemMixerBottomSheetBinding((LinearLayout) rootView, addToMixButton, mixerCover,
          mixerItem, mixerName);
    }
    // id still holds the first missing id. If both mixerCover and mixerName are absent, the break
    // fires at mixerCover and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
