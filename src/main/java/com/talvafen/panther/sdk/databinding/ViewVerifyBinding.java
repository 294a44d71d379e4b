/*
 * Binds the view_verify layout: six EditText digit fields, an error text and a LinearLayout
 * holder, all inside a ConstraintLayout root. The inflate overloads build the tree, attach it to a
 * parent only when asked, and pass the root to bind. bind looks up all eight children by ID, from
 * digit 1 to digit 6 and then the error text and the holder. It returns the binding only when
 * every child exists, and otherwise throws with the resource name of the first one it could not
 * find.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Use {@link #getRoot} to access the root of the layout.
 */
public final class ViewVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * One of six separate digit fields, numbered 1 to 6 after their resource IDs; the binding does
   * not group them, so callers handle each field on its own.
   */
  @NonNull
  public final EditText verifyDigitPin1;

  @NonNull
  public final EditText verifyDigitPin2;

  @NonNull
  public final EditText verifyDigitPin3;

  @NonNull
  public final EditText verifyDigitPin4;

  @NonNull
  public final EditText verifyDigitPin5;

  @NonNull
  public final EditText verifyDigitPin6;

  @NonNull
  public final MaterialTextView verifyError;

  @NonNull
  public final LinearLayout verifyViewHolder;

  public ViewVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText verifyDigitPin1, @NonNull EditText verifyDigitPin2,
      @NonNull EditText verifyDigitPin3, @NonNull EditText verifyDigitPin4,
      @NonNull EditText verifyDigitPin5, @NonNull EditText verifyDigitPin6,
      @NonNull MaterialTextView verifyError, @NonNull LinearLayout verifyViewHolder) {
    this.rootView = rootView;
    this.verifyDigitPin1 = verifyDigitPin1;
    this.verifyDigitPin2 = verifyDigitPin2;
    this.verifyDigitPin3 = verifyDigitPin3;
    this.verifyDigitPin4 = verifyDigitPin4;
    this.verifyDigitPin5 = verifyDigitPin5;
    this.verifyDigitPin6 = verifyDigitPin6;
    this.verifyError = verifyError;
    this.verifyViewHolder = verifyViewHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; attaching, if requested,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerifyBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the error path knows which view was missing.
    int id;
    // Breaking out of this labeled block on the first null skips the remaining lookups; for
    // example, if digit fields 3 and 5 are both missing, only verifyDigitPin3 is reported.
    missingId: {
      id = R.id.verifyDigitPin1;
      EditText verifyDigitPin1 = ViewBindings.findChildViewById(rootView, id);
      if (verifyDigitPin1 == null) {
        break missingId;
      }

      id = R.id.verifyDigitPin2;
      EditText verifyDigitPin2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyDigitPin2 == null) {
        break missingId;
      }

      id = R.id.verifyDigitPin3;
      EditText verifyDigitPin3 = ViewBindings.findChildViewById(rootView, id);
      if (verifyDigitPin3 == null) {
        break missingId;
      }

      id = R.id.verifyDigitPin4;
      EditText verifyDigitPin4 = ViewBindings.findChildViewById(rootView, id);
      if (verifyDigitPin4 == null) {
        break missingId;
      }

      id = R.id.verifyDigitPin5;
      EditText verifyDigitPin5 = ViewBindings.findChildViewById(rootView, id);
      if (verifyDigitPin5 == null) {
        break missingId;
      }

      id = R.id.verifyDigitPin6;
      EditText verifyDigitPin6 = ViewBindings.findChildViewById(rootView, id);
      if (verifyDigitPin6 == null) {
        break missingId;
      }

      id = R.id.verifyError;
      MaterialTextView verifyError = ViewBindings.findChildViewById(rootView, id);
      if (verifyError == null) {
        break missingId;
      }

      id = R.id.verifyViewHolder;
      LinearLayout verifyViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (verifyViewHolder == null) {
        break missingId;
      }

      // All eight views were found; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new ViewVerifyBinding((ConstraintLayout) rootView, verifyDigitPin1, verifyDigitPin2,
          verifyDigitPin3, verifyDigitPin4, verifyDigitPin5, verifyDigitPin6, verifyError,
          verifyViewHolder);
    }
    // The numeric ID is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
