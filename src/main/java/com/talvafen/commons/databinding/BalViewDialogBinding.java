/*
 * Wraps the bal_view_dialog layout and exposes its title, subtitle, image, extra-content area,
 * button row, card and two Material buttons as final fields. inflate builds the view tree
 * detached, optionally adds it to a parent, and passes the tree's root to bind. bind resolves each
 * child by ID in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. Once bind returns, every field is non-null and points into the same tree that getRoot
 * returns.
 */
package com.talvafen.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.R;
import com.google.android.material.button.MaterialButton;

public final class BalViewDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final CardView cardViewContainer;

  /**
   * This is the same object as rootView. bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogSubtitle;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout extraView;

  @NonNull
  public final MaterialButton primaryBtn;

  @NonNull
  public final MaterialButton secondaryBtn;

  public BalViewDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnContainer,
      @NonNull CardView cardViewContainer, @NonNull LinearLayout dialogContainer,
      @NonNull ImageView dialogImage, @NonNull TextView dialogSubtitle,
      @NonNull TextView dialogTitle, @NonNull LinearLayout extraView,
      @NonNull MaterialButton primaryBtn, @NonNull MaterialButton secondaryBtn) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.cardViewContainer = cardViewContainer;
    this.dialogContainer = dialogContainer;
    this.dialogImage = dialogImage;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogTitle = dialogTitle;
    this.extraView = extraView;
    this.primaryBtn = primaryBtn;
    this.secondaryBtn = secondaryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no layout params from a parent. The
    // caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets parent supply layout params for the root's layout_
    // attributes. It also makes inflate return the inflated root, which bind needs, rather than
    // parent. The addView below then attaches the root only when the caller asks.
    View root = inflater.inflate(R.layout.bal_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalViewDialogBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so the code after the block can report
    // which view was missing.
    int id;
    missingId: {
      id = R.id.btnContainer;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.cardViewContainer;
      CardView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      // The root doubles as dialogContainer. If bind is given a view that is not a LinearLayout,
      // this cast throws ClassCastException before any later lookup runs.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      id = R.id.dialogImage;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialogSubtitle;
      TextView dialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubtitle == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.extraView;
      LinearLayout extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.primaryBtn;
      MaterialButton primaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (primaryBtn == null) {
        break missingId;
      }

      id = R.id.secondaryBtn;
      MaterialButton secondaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBtn == null) {
        break missingId;
      }

      // Both the rootView and dialogContainer arguments come from the same root view, so the two
      // fields are identical references.
      return new BalViewDialogBinding((LinearLayout) rootView, btnContainer, cardViewContainer,
          dialogContainer, dialogImage, dialogSubtitle, dialogTitle, extraView, primaryBtn,
          secondaryBtn);
    }
    // This is reached only through a break. If, for example, only primaryBtn is absent, id still
    // holds its ID and the message ends in :id/primaryBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
