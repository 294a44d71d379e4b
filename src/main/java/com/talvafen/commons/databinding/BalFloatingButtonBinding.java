/*
 * Binds the layout bal_floating_button to a typed reference of its TextView floatingButton.
 * inflate attaches the layout to a parent and binds that parent, while bind works on any view that
 * already contains the layout.
 */
package com.talvafen.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talvafen.commons.R;

public final class BalFloatingButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView floatingButton;

  private BalFloatingButtonBinding(@NonNull View rootView, @NonNull TextView floatingButton) {
    this.rootView = rootView;
    this.floatingButton = floatingButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, the layout is attached to it, so the binding's root is parent itself.
    inflater.inflate(R.layout.bal_floating_button, parent);
    return bind(parent);
  }

  @NonNull
  public static BalFloatingButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.floatingButton;
      TextView floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      return new BalFloatingButtonBinding(rootView, floatingButton);
    }
    // Reached only through the break above; the exception names the missing id, so a layout that
    // drops floatingButton fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
