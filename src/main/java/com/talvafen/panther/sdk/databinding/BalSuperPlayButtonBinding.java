/*
 * Binds a layout whose root is a CardView containing one play button, and exposes both as final
 * fields. The inflate overloads create the root, add it to a parent if asked, and pass it to bind.
 * bind locates the button by id and throws with the id's resource name when it is absent.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALPlayButton;

public final class BalSuperPlayButtonBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final BALPlayButton playBtn;

  public BalSuperPlayButtonBinding(@NonNull CardView rootView, @NonNull BALPlayButton playBtn) {
    this.rootView = rootView;
    this.playBtn = playBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BalSuperPlayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and takes no layout params from a
    // container; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalSuperPlayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bal_super_play_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalSuperPlayButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.playBtn;
      BALPlayButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      // bind accepts any view, but this cast requires a CardView root, so a root of another type
      // fails here with ClassCastException.
      return new BalSuperPlayButtonBinding((CardView) rootView, playBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
