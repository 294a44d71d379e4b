/*
 * Holds typed references to the views of the layout_user_extra_data layout: three radio options
 * inside a RadioGroup, two text labels, and a ConstraintLayout root. Callers either inflate the
 * layout through one of the inflate overloads or pass an existing view to bind. Both paths end in
 * bind, which finds each required child by id and builds one holder with final fields. A missing
 * child stops binding with a NullPointerException naming that id, so the layout and this class
 * must keep the same ids and view types.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class LayoutUserExtraDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: the layout's root carries this id, so bind takes it by casting the
   * root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout extraInfoContainer;

  @NonNull
  public final MaterialRadioButton femaleOption;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final TextView genderOptionalLabel;

  @NonNull
  public final RadioGroup genderOptions;

  @NonNull
  public final MaterialRadioButton maleOption;

  @NonNull
  public final MaterialRadioButton otherOption;

  public LayoutUserExtraDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout extraInfoContainer, @NonNull MaterialRadioButton femaleOption,
      @NonNull TextView genderLabel, @NonNull TextView genderOptionalLabel,
      @NonNull RadioGroup genderOptions, @NonNull MaterialRadioButton maleOption,
      @NonNull MaterialRadioButton otherOption) {
    this.rootView = rootView;
    this.extraInfoContainer = extraInfoContainer;
    this.femaleOption = femaleOption;
    this.genderLabel = genderLabel;
    this.genderOptionalLabel = genderOptionalLabel;
    this.genderOptions = genderOptions;
    this.maleOption = maleOption;
    this.otherOption = otherOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserExtraDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so the root gets
    // no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserExtraDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. False stops the
    // inflater from attaching the view, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_user_extra_data, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserExtraDataBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails, the break leaves this variable at that
    // id, and the message after the block uses it.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below the root, so the view with the root's
      // own id is taken by a cast. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout extraInfoContainer = (ConstraintLayout) rootView;

      // Lookups run in this order, and the first miss ends the block. For example, if genderLabel
      // and maleOption are both absent, femaleOption is found first and the error reports
      // genderLabel.
      id = R.id.femaleOption;
      MaterialRadioButton femaleOption = ViewBindings.findChildViewById(rootView, id);
      if (femaleOption == null) {
        break missingId;
      }

      id = R.id.genderLabel;
      TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.genderOptionalLabel;
      TextView genderOptionalLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderOptionalLabel == null) {
        break missingId;
      }

      id = R.id.genderOptions;
      RadioGroup genderOptions = ViewBindings.findChildViewById(rootView, id);
      if (genderOptions == null) {
        break missingId;
      }

      id = R.id.maleOption;
      MaterialRadioButton maleOption = ViewBindings.findChildViewById(rootView, id);
      if (maleOption == null) {
        break missingId;
      }

      id = R.id.otherOption;
      MaterialRadioButton otherOption = ViewBindings.findChildViewById(rootView, id);
      if (otherOption == null) {
        break missingId;
      }

      return new LayoutUserExtraDataBinding((ConstraintLayout) rootView, extraInfoContainer,
          femaleOption, genderLabel, genderOptionalLabel, genderOptions, maleOption, otherOption);
    }
    // Reached only through a break, because success returns inside the block. The numeric id
    // becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
