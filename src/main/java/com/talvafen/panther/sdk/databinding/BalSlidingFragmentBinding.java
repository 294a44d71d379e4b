/*
 * Binds a layout made of a LinearLayout root holding a FrameLayout container and a toolbar view,
 * and gives typed final references to both children. The inflate methods create the root and hand
 * it to bind. bind looks up each child by id in a fixed order and throws on the first one that is
 * absent, so a binding is created only when every view was found.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;

public final class BalSlidingFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout slidingFragmentContainer;

  @NonNull
  public final BALToolbarView slidingToolbar;

  public BalSlidingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout slidingFragmentContainer, @NonNull BALToolbarView slidingToolbar) {
    this.rootView = rootView;
    this.slidingFragmentContainer = slidingFragmentContainer;
    this.slidingToolbar = slidingToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalSlidingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalSlidingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps the root
    // detached so that attachToParent alone decides whether it is added. If attachToParent is true
    // and parent is null, the addView call throws.
    View root = inflater.inflate(R.layout.bal_sliding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalSlidingFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.slidingFragmentContainer;
      FrameLayout slidingFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (slidingFragmentContainer == null) {
        break missingId;
      }

      id = R.id.slidingToolbar;
      BALToolbarView slidingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (slidingToolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other type fails here with
      // ClassCastException.
      return new BalSlidingFragmentBinding((LinearLayout) rootView, slidingFragmentContainer,
          slidingToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
