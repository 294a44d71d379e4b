/*
 * Holds typed references to the three children of the fragment_login_register_process layout,
 * whose root is a LinearLayout. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds each child by id and either constructs the holder or throws, naming the first
 * missing id.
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

public final class FragmentLoginRegisterProcessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A FragmentContainerView, so this view hosts a fragment rather than holding fixed children.
   */
  @NonNull
  public final FragmentContainerView registerContainer;

  @NonNull
  public final BALStepBar stepBar;

  @NonNull
  public final BALToolbarView toolbar;

  public FragmentLoginRegisterProcessBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView registerContainer, @NonNull BALStepBar stepBar,
      @NonNull BALToolbarView toolbar) {
    this.rootView = rootView;
    this.registerContainer = registerContainer;
    this.stepBar = stepBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginRegisterProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRegisterProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent for layout params, but returns the
    // inflated root itself for bind.
    View root = inflater.inflate(R.layout.fragment_login_register_process, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRegisterProcessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Setting id before each lookup lets a break carry out the id of the view that was missing.
    missingId: {
      id = R.id.registerContainer;
      FragmentContainerView registerContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerContainer == null) {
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

      // The root is cast to LinearLayout; a root of another type throws a ClassCastException here.
      return new FragmentLoginRegisterProcessBinding((LinearLayout) rootView, registerContainer,
          stepBar, toolbar);
    }
    // The stored id is resolved to its resource name so the error names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
