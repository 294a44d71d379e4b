/*
 * Binds the premium_button_dialog_sign_in layout, a LinearLayout holder and a TextView, after
 * inflating its views into a required parent. The parent then acts as the root: bind searches
 * beneath it for both IDs and stores it as rootView. If either ID is not found, bind throws a
 * NullPointerException naming that resource.
 */
package com.talvafen.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.R;

public final class PremiumButtonDialogSignInBinding implements ViewBinding {
  /**
   * This is the view passed to bind. Through inflate, it is the caller's parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout premiumButtonHolderId;

  @NonNull
  public final TextView txtButton;

  public PremiumButtonDialogSignInBinding(@NonNull View rootView,
      @NonNull LinearLayout premiumButtonHolderId, @NonNull TextView txtButton) {
    this.rootView = rootView;
    this.premiumButtonHolderId = premiumButtonHolderId;
    this.txtButton = txtButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumButtonDialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must exist because the views are attached into it and later found by searching
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the views immediately.
    inflater.inflate(R.layout.premium_button_dialog_sign_in, parent);
    return bind(parent);
  }

  @NonNull
  public static PremiumButtonDialogSignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The holder is checked before the text view. If both are missing, only
      // premiumButtonHolderId appears in the message.
      id = R.id.premiumButtonHolderId;
      LinearLayout premiumButtonHolderId = ViewBindings.findChildViewById(rootView, id);
      if (premiumButtonHolderId == null) {
        break missingId;
      }

      id = R.id.txtButton;
      TextView txtButton = ViewBindings.findChildViewById(rootView, id);
      if (txtButton == null) {
        break missingId;
      }

      return new PremiumButtonDialogSignInBinding(rootView, premiumButtonHolderId, txtButton);
    }
    // A missing text view, for example, gives a message ending in :id/txtButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
