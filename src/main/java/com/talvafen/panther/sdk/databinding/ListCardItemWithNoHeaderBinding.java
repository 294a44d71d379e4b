/*
 * Holds typed references to the views of the list_card_item_with_no_header layout: a LinearLayout
 * root holding a FrameLayout and a title text. inflate builds the view tree and passes it to bind.
 * bind finds the two children by id, reuses the root for the field that shares its id, and raises
 * a NullPointerException naming the first id it cannot find.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class ListCardItemWithNoHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameListCardItem;

  /**
   * Same object as rootView, because the root itself carries this id.
   */
  @NonNull
  public final LinearLayout linearListCardItem;

  @NonNull
  public final TextView textListCardTitle;

  public ListCardItemWithNoHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameListCardItem, @NonNull LinearLayout linearListCardItem,
      @NonNull TextView textListCardTitle) {
    this.rootView = rootView;
    this.frameListCardItem = frameListCardItem;
    this.linearListCardItem = linearListCardItem;
    this.textListCardTitle = textListCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCardItemWithNoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCardItemWithNoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below, and needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_card_item_with_no_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCardItemWithNoHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_list_card_item;
      FrameLayout frameListCardItem = ViewBindings.findChildViewById(rootView, id);
      if (frameListCardItem == null) {
        break missingId;
      }

      // Not looked up, since ViewBindings.findChildViewById skips the root itself. The cast
      // assumes the root is a LinearLayout and throws ClassCastException otherwise.
      LinearLayout linearListCardItem = (LinearLayout) rootView;

      // Checked after the frame, so when both children are missing the message names the frame's
      // id.
      id = R.id.text_list_card_title;
      TextView textListCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textListCardTitle == null) {
        break missingId;
      }

      return new ListCardItemWithNoHeaderBinding((LinearLayout) rootView, frameListCardItem,
          linearListCardItem, textListCardTitle);
    }
    // Runs only after a break. id still holds the failed lookup, and getResourceName turns it into
    // a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
