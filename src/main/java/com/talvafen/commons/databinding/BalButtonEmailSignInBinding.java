/*
 * Binds the layout bal_button_email_sign_in to a typed reference of its MaterialButton btn.
 * inflate attaches the layout to a given parent and then binds that parent, while bind works on
 * any view that already holds the layout. Both fail with a NullPointerException naming the id when
 * btn is absent.
 */
package com.talvafen.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.talvafen.commons.R;

public final class BalButtonEmailSignInBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btn;

  private BalButtonEmailSignInBinding(@NonNull View rootView, @NonNull MaterialButton btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalButtonEmailSignInBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so the parent itself, not a new
    // view, becomes the binding's root.
    inflater.inflate(R.layout.bal_button_email_sign_in, parent);
    return bind(parent);
  }

  @NonNull
  public static BalButtonEmailSignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      return new BalButtonEmailSignInBinding(rootView, btn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
