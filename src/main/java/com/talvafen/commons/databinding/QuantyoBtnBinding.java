/*
 * Wraps the quantyo_btn layout, whose root is a single MaterialButton, so bind performs no ID
 * lookups. inflate produces the button detached and optionally adds it to a parent, then bind
 * casts the view and stores it in both fields.
 */
package com.talvafen.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvafen.commons.R;
import com.google.android.material.button.MaterialButton;

public final class QuantyoBtnBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  /**
   * This is the same instance as rootView. Both fields are filled from the one view passed to
   * bind.
   */
  @NonNull
  public final MaterialButton btnQuantyoo;

  public QuantyoBtnBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton btnQuantyoo) {
    this.rootView = rootView;
    this.btnQuantyoo = btnQuantyoo;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantyoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuantyoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the button itself rather than parent.
    View root = inflater.inflate(R.layout.quantyo_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuantyoBtnBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView" instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if bind is given any view that is not a MaterialButton.
    MaterialButton btnQuantyoo = (MaterialButton) rootView;

    return new QuantyoBtnBinding((MaterialButton) rootView, btnQuantyoo);
  }
}
