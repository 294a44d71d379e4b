/*
 * Binds the tab bar item layout, a LinearLayout root holding an image and a text view, to typed
 * fields. inflate builds the layout and hands it to bind; bind finds both children by ID and
 * throws a NullPointerException naming the first one it cannot find, so a binding it returns holds
 * both views.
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

public final class LayoutTabBarItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView tabBarImage;

  @NonNull
  public final TextView tabBarText;

  public LayoutTabBarItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabBarImage,
      @NonNull TextView tabBarText) {
    this.rootView = rootView;
    this.tabBarImage = tabBarImage;
    this.tabBarText = tabBarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding manually keeps parent as a source of layout parameters only;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_tab_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabBarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabBarImage;
      ImageView tabBarImage = ViewBindings.findChildViewById(rootView, id);
      if (tabBarImage == null) {
        break missingId;
      }

      id = R.id.tabBarText;
      TextView tabBarText = ViewBindings.findChildViewById(rootView, id);
      if (tabBarText == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast to LinearLayout throws ClassCastException if the
      // root is another view type.
      return new LayoutTabBarItemBinding((LinearLayout) rootView, tabBarImage, tabBarText);
    }
    // If tabBarImage is absent, id still holds its ID and the message names that entry; tabBarText
    // is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
