/*
 * Binds a layout that is inflated straight into a parent the caller supplies, so the binding's
 * root is that parent rather than a new view. bind finds the single progress bar by id, or throws
 * with the missing id's name.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class BalStepBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressBar balStepBar;

  public BalStepBarBinding(@NonNull View rootView, @NonNull ProgressBar balStepBar) {
    this.rootView = rootView;
    this.balStepBar = balStepBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalStepBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, so bind receives parent and
    // searches its children. This is why parent is required and is checked for null first.
    inflater.inflate(R.layout.bal_step_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static BalStepBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.balStepBar;
      ProgressBar balStepBar = ViewBindings.findChildViewById(rootView, id);
      if (balStepBar == null) {
        break missingId;
      }

      return new BalStepBarBinding(rootView, balStepBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
