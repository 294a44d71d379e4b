/*
 * Binds the fragment_legal layout into a holder of its ConstraintLayout root and two required
 * children. The inflate methods create the tree and pass it to bind, which finds each child by id
 * and throws naming the first one missing.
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

import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.feature.sections.ui.SectionsContainerView;

public final class FragmentLegalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SectionsContainerView sectionsContainer;

  @NonNull
  public final BALToolbarView toolbar;

  public FragmentLegalBinding(@NonNull ConstraintLayout rootView,
      @NonNull SectionsContainerView sectionsContainer, @NonNull BALToolbarView toolbar) {
    this.rootView = rootView;
    this.sectionsContainer = sectionsContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root reaches bind; attachToParent true then needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sectionsContainer;
      SectionsContainerView sectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BALToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout with a different root class fails
      // with ClassCastException.
      return new FragmentLegalBinding((ConstraintLayout) rootView, sectionsContainer, toolbar);
    }
    // id still holds the lookup that failed, so this name points at the missing view, for example
    // the toolbar entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
