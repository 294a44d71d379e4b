/*
 * Binds the fragment_question_sheet_dialog layout, a LinearLayout holding two MaterialTextView
 * fields and a FrameLayout. bind resolves txtMultipleQuestionIndicator, txtQuestionTitle and
 * view_container in that order. It returns a binding only when all three exist beneath the root.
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

import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentQuestionSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialTextView txtMultipleQuestionIndicator;

  @NonNull
  public final MaterialTextView txtQuestionTitle;

  @NonNull
  public final FrameLayout viewContainer;

  public FragmentQuestionSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView txtMultipleQuestionIndicator,
      @NonNull MaterialTextView txtQuestionTitle, @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.txtMultipleQuestionIndicator = txtMultipleQuestionIndicator;
    this.txtQuestionTitle = txtQuestionTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the layout root rather than parent, which is what bind needs.
    // The manual addView below means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_question_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtMultipleQuestionIndicator;
      MaterialTextView txtMultipleQuestionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (txtMultipleQuestionIndicator == null) {
        break missingId;
      }

      id = R.id.txtQuestionTitle;
      MaterialTextView txtQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionTitle == null) {
        break missingId;
      }

      // The resource ID is view_container while the field is viewContainer, so a failure here
      // reports view_container, not the field name.
      id = R.id.view_container;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      return new FragmentQuestionSheetDialogBinding((LinearLayout) rootView,
          txtMultipleQuestionIndicator, txtQuestionTitle, viewContainer);
    }
    // Worked example: if only txtQuestionTitle is missing, the first lookup succeeds and the
    // second breaks out. id then holds R.id.txtQuestionTitle, and the message ends with its full
    // resource name in package:id/txtQuestionTitle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
