/*
 * Binds the fragment_process_address_phone layout. inflate builds the view tree from the layout
 * resource, and bind looks up processContainer, stepBar and toolbar beneath the root, then stores
 * them with the root in final fields. Both inflate overloads end in bind, so each path either
 * returns a complete binding or throws before any binding object is built.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALStepBar;

public final class FragmentProcessAddressPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView processContainer;

  @NonNull
  public final BALStepBar stepBar;

  @NonNull
  public final BALToolbarView toolbar;

  public FragmentProcessAddressPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView processContainer, @NonNull BALStepBar stepBar,
      @NonNull BALToolbarView toolbar) {
    this.rootView = rootView;
    this.processContainer = processContainer;
    this.stepBar = stepBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessAddressPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent layout params, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessAddressPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Passing false
    // keeps the return value the layout's own root, which bind casts. Because addView is called by
    // hand, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_process_address_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessAddressPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block past the constructor, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.processContainer;
      FragmentContainerView processContainer = ViewBindings.findChildViewById(rootView, id);
      if (processContainer == null) {
        break missingId;
      }

      id = R.id.stepBar;
      BALStepBar stepBar = ViewBindings.findChildViewById(rootView, id);
      if (stepBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BALToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentProcessAddressPhoneBinding((LinearLayout) rootView, processContainer,
          stepBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
