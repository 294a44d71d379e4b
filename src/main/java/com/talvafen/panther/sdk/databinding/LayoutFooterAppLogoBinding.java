/*
 * Binds the layout_footer_app_logo layout, whose contents are inflated straight into a required
 * parent, and exposes one image child. inflate attaches the layout to parent and binds against
 * parent, so the binding's root is the parent view. bind fails with the logo's resource name if no
 * descendant has that ID.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class LayoutFooterAppLogoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imgLogo;

  public LayoutFooterAppLogoBinding(@NonNull View rootView, @NonNull ImageView imgLogo) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterAppLogoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here by name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is not used. bind searches parent's whole subtree, including any views it
    // held before.
    inflater.inflate(R.layout.layout_footer_app_logo, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFooterAppLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type can be the root.
      return new LayoutFooterAppLogoBinding(rootView, imgLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
