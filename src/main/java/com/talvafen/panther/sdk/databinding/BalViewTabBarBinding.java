/*
 * Binds the bal_view_tab_bar layout, whose root LinearLayout doubles as the tab bar container, so
 * both fields point at one view. Both inflate overloads end in bind, which does no child lookups.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvafen.panther.sdk.R;

public final class BalViewTabBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabBarContainer;

  public BalViewTabBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tabBarContainer) {
    this.rootView = rootView;
    this.tabBarContainer = tabBarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalViewTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalViewTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as the source of layout params; attaching happens below so
    // bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.bal_view_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalViewTabBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root layout is itself the tab bar container.
    LinearLayout tabBarContainer = (LinearLayout) rootView;

    // Any root other than a LinearLayout throws ClassCastException at these casts.
    return new BalViewTabBarBinding((LinearLayout) rootView, tabBarContainer);
  }
}
