/*
 * Exposes typed references to the views of the fragment_manage_mix layout, whose root is a
 * LinearLayout. inflate creates the layout, optionally adds it to a parent, and passes the root to
 * bind. bind finds each child by id and wraps the manageMixToolbar include in BalToolbarBinding.
 * It either returns the holder with all fields set or throws, naming the first missing id.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALEditTextView;
import com.talvafen.commons.ui.widget.BALEmptyView;
import com.talvafen.panther.sdk.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentManageMixBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BALEmptyView containerOffline;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaterialButton deleteMixButton;

  /**
   * Holds a nested binding for an included toolbar section, not a plain view.
   */
  @NonNull
  public final BalToolbarBinding manageMixToolbar;

  @NonNull
  public final BALEditTextView mixName;

  public FragmentManageMixBinding(@NonNull LinearLayout rootView,
      @NonNull BALEmptyView containerOffline, @NonNull LinearLayout content,
      @NonNull MaterialButton deleteMixButton, @NonNull BalToolbarBinding manageMixToolbar,
      @NonNull BALEditTextView mixName) {
    this.rootView = rootView;
    this.containerOffline = containerOffline;
    this.content = content;
    this.deleteMixButton = deleteMixButton;
    this.manageMixToolbar = manageMixToolbar;
    this.mixName = mixName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind; parent is still used for
    // layout params.
    View root = inflater.inflate(R.layout.fragment_manage_mix, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageMixBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id is stored before every search, so a break leaves the id of the first absent view.
    // Views after it are not checked.
    missingId: {
      id = R.id.containerOffline;
      BALEmptyView containerOffline = ViewBindings.findChildViewById(rootView, id);
      if (containerOffline == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.deleteMixButton;
      MaterialButton deleteMixButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteMixButton == null) {
        break missingId;
      }

      id = R.id.manageMixToolbar;
      View manageMixToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manageMixToolbar == null) {
        break missingId;
      }
      // The include's root view is passed to BalToolbarBinding.bind to produce the nested toolbar
      // binding.
      BalToolbarBinding binding_manageMixToolbar = BalToolbarBinding.bind(manageMixToolbar);

      id = R.id.mixName;
      BALEditTextView mixName = ViewBindings.findChildViewById(rootView, id);
      if (mixName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws a ClassCastException if the layout root has
      // another type.
      return new FragmentManageMixBinding((LinearLayout) rootView, containerOffline, content,
          deleteMixButton, binding_manageMixToolbar, mixName);
    }
    // Only a break reaches here; the stored id is resolved to its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
