/*
 * Binds the text_answer_view layout, whose root is a LinearLayout holding an answer input
 * (BALEditTextView) and a title MaterialTextView. Callers inflate it detached or into a parent.
 * bind then resolves both children by id and returns a holder only when both are present.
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

import com.talvafen.commons.ui.widget.BALEditTextView;
import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unused")
public final class TextAnswerViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BALEditTextView inputTextAnswer;

  @NonNull
  public final MaterialTextView txtTextAnswerTitle;

  public TextAnswerViewBinding(@NonNull LinearLayout rootView,
      @NonNull BALEditTextView inputTextAnswer, @NonNull MaterialTextView txtTextAnswerTitle) {
    this.rootView = rootView;
    this.inputTextAnswer = inputTextAnswer;
    this.txtTextAnswerTitle = txtTextAnswerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextAnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attaching is wanted it happens through
    // addView, so the returned root is always the inflated view.
    View root = inflater.inflate(R.layout.text_answer_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextAnswerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputTextAnswer;
      BALEditTextView inputTextAnswer = ViewBindings.findChildViewById(rootView, id);
      if (inputTextAnswer == null) {
        break missingId;
      }

      // The lookup uses txt_text_answer_title; if the input was found but this view was not, the
      // error names this id.
      id = R.id.txt_text_answer_title;
      MaterialTextView txtTextAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTextAnswerTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching the type getRoot returns.
      return new TextAnswerViewBinding((LinearLayout) rootView, inputTextAnswer,
          txtTextAnswerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
