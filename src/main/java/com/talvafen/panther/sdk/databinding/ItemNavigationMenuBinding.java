/*
 * Gives typed access to the four child views of the item_navigation_menu layout and to its
 * LinearLayout root. The inflate overloads create the tree from the layout resource, then hand it
 * to bind. bind can also be called on a tree that is already inflated. It checks every required
 * view before the constructor runs, so an incomplete layout fails with an exception naming the
 * first absent id rather than producing a partly filled binding.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class ItemNavigationMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout menuItemContainer;

  @NonNull
  public final TextView txtMenuItemName;

  /**
   * Public, so a binding can be assembled directly; doing so skips the existence checks that bind
   * performs.
   */
  public ItemNavigationMenuBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView imgIcon, @NonNull LinearLayout menuItemContainer,
      @NonNull TextView txtMenuItemName) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgIcon = imgIcon;
    this.menuItemContainer = menuItemContainer;
    this.txtMenuItemName = txtMenuItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches nor supplies a parent; the returned root is detached until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself, even when
    // a parent is given for layout params.
    View root = inflater.inflate(R.layout.item_navigation_menu, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order: divider, imgIcon, menuItemContainer, txtMenuItemName.
      // divider is typed as a plain View, so any view class with that id satisfies it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.menuItemContainer;
      LinearLayout menuItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuItemContainer == null) {
        break missingId;
      }

      id = R.id.txtMenuItemName;
      TextView txtMenuItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuItemName == null) {
        break missingId;
      }

      // menuItemContainer is a separate LinearLayout found by id; it is distinct from rootView,
      // which is the cast root.
      return new ItemNavigationMenuBinding((LinearLayout) rootView, divider, imgIcon,
          menuItemContainer, txtMenuItemName);
    }
    // The message uses the full resource name, of the form package:id/entry, of whichever lookup
    // broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
