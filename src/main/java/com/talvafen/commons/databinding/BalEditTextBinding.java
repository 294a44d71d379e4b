/*
 * Binds the layout bal_edit_text to typed references of its six views: the text field, its name,
 * description and error labels, a send icon and the LinearLayout fieldContainerView. bind looks up
 * each id below a root view in a fixed order and builds the binding only when all six are found.
 * inflate first attaches the layout to a parent and then binds that parent, so getRoot returns the
 * parent.
 */
package com.talvafen.commons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.talvafen.commons.R;

public final class BalEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final LinearLayout fieldContainerView;

  @NonNull
  public final TextView nameLabel;

  private BalEditTextBinding(@NonNull View rootView, @NonNull ImageView btnSend, @NonNull TextView descriptionLabel, @NonNull EditText editText, @NonNull TextView errorLabel, @NonNull LinearLayout fieldContainerView, @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.descriptionLabel = descriptionLabel;
    this.editText = editText;
    this.errorLabel = errorLabel;
    this.fieldContainerView = fieldContainerView;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent rather than returning a separate view, which is why bind
    // receives parent next.
    inflater.inflate(R.layout.bal_edit_text, parent);
    return bind(parent);
  }

  @NonNull
  public static BalEditTextBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.fieldContainerView;
      LinearLayout fieldContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fieldContainerView == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view, so no field of the binding is ever null.
      return new BalEditTextBinding(rootView, btnSend, descriptionLabel, editText, errorLabel, fieldContainerView, nameLabel);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
