/*
 * Binds the text_button_answer layout's single MaterialButton. inflate places the layout's views
 * directly into the supplied parent and binds against that parent, so rootView is the caller's
 * container and getRoot returns it.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unused")
public final class TextButtonAnswerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton btnTextButton;

  public TextButtonAnswerBinding(@NonNull View rootView, @NonNull MaterialButton btnTextButton) {
    this.rootView = rootView;
    this.btnTextButton = btnTextButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextButtonAnswerBinding bind(@NonNull View rootView) {
    // Holds R.id.btnTextButton so the error path can name it if the button is absent.
    int id;
    missingId: {
      id = R.id.btnTextButton;
      MaterialButton btnTextButton = ViewBindings.findChildViewById(rootView, id);
      if (btnTextButton == null) {
        break missingId;
      }

      return new TextButtonAnswerBinding(rootView, btnTextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextButtonAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attached at once and then searched under parent; if parent already holds a view with this
    // id, the lookup may return that view instead of the new button.
    inflater.inflate(R.layout.text_button_answer, parent);
    return TextButtonAnswerBinding.bind(parent);
  }
}
