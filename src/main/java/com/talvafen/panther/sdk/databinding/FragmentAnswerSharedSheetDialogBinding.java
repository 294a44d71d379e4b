/*
 * Binds the fragment_answer_shared_sheet_dialog layout, whose root is a LinearLayout, to fields
 * for a MaterialButton btnClose and two MaterialTextViews holding the subtitle and the title.
 * Callers either inflate the layout through inflate, which then calls bind, or call bind on a root
 * they already have. Both paths yield an instance only when all three children are found.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAnswerSharedSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Fields are final and set once in the constructor, so a binding keeps pointing at the same view
   * objects for its whole life.
   */
  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialTextView txtQuestionAnsweredSubtitle;

  @NonNull
  public final MaterialTextView txtQuestionAnsweredTitle;

  public FragmentAnswerSharedSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialTextView txtQuestionAnsweredSubtitle,
      @NonNull MaterialTextView txtQuestionAnsweredTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.txtQuestionAnsweredSubtitle = txtQuestionAnsweredSubtitle;
    this.txtQuestionAnsweredTitle = txtQuestionAnsweredTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerSharedSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerSharedSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view tree is always built detached and only added to parent afterwards, so bind receives
    // the same root whether or not it was attached.
    View root = inflater.inflate(R.layout.fragment_answer_shared_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerSharedSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.txtQuestionAnsweredSubtitle;
      MaterialTextView txtQuestionAnsweredSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionAnsweredSubtitle == null) {
        break missingId;
      }

      id = R.id.txtQuestionAnsweredTitle;
      MaterialTextView txtQuestionAnsweredTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQuestionAnsweredTitle == null) {
        break missingId;
      }

      return new FragmentAnswerSharedSheetDialogBinding((LinearLayout) rootView, btnClose,
          txtQuestionAnsweredSubtitle, txtQuestionAnsweredTitle);
    }
    // getResourceName turns the numeric id into a readable name, so the NullPointerException
    // message shows which view the layout lacked, for example btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
