/*
 * Binds a layout inflated directly into a given parent, which becomes the binding's root, and
 * exposes its single ImageButton. inflate adds the content to parent and binds parent; bind throws
 * a NullPointerException naming btnIconButton if no view with that id is found.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class IconButtonAnswerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageButton btnIconButton;

  public IconButtonAnswerBinding(@NonNull View rootView, @NonNull ImageButton btnIconButton) {
    this.rootView = rootView;
    this.btnIconButton = btnIconButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconButtonAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the children live under parent
    // and bind searches from parent, not from the view this call returns.
    inflater.inflate(R.layout.icon_button_answer, parent);
    return bind(parent);
  }

  @NonNull
  public static IconButtonAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnIconButton;
      ImageButton btnIconButton = ViewBindings.findChildViewById(rootView, id);
      if (btnIconButton == null) {
        break missingId;
      }

      return new IconButtonAnswerBinding(rootView, btnIconButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
