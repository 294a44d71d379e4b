/*
 * Gives typed access to the sign-up screen's views: a continue button, two text views, a password
 * field and an included toolbar. Both inflate paths end in bind. bind checks the five required
 * children in declaration order and turns the toolbar into a nested binding. Only when every
 * lookup succeeds does it build the instance. A failed lookup yields an exception naming the view,
 * never a binding with null fields.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSignupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton continueSignUp;

  /**
   * passwordHint and passwordMust share the MaterialTextView type. Each has its own ID, so bind
   * finds and checks them separately.
   */
  @NonNull
  public final MaterialTextView passwordHint;

  @NonNull
  public final MaterialTextView passwordMust;

  @NonNull
  public final BALEditTextView signUpPassword;

  @NonNull
  public final BalToolbarBinding signUpToolbar;

  /**
   * The constructor only stores its arguments. Going through bind is what guarantees they were all
   * found in the same root.
   */
  public FragmentSignupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton continueSignUp, @NonNull MaterialTextView passwordHint,
      @NonNull MaterialTextView passwordMust, @NonNull BALEditTextView signUpPassword,
      @NonNull BalToolbarBinding signUpToolbar) {
    this.rootView = rootView;
    this.continueSignUp = continueSignUp;
    this.passwordHint = passwordHint;
    this.passwordMust = passwordMust;
    this.signUpPassword = signUpPassword;
    this.signUpToolbar = signUpToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added to parent only when attachToParent is
    // true. In that case parent must not be null, or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    int id;
    // Every null result breaks out of this block with id set to the view just searched. For
    // example, if continueSignUp and passwordHint are present but passwordMust is not, the error
    // names passwordMust and the last two lookups are skipped.
    missingId: {
      id = R.id.continueSignUp;
      MaterialButton continueSignUp = ViewBindings.findChildViewById(rootView, id);
      if (continueSignUp == null) {
        break missingId;
      }

      id = R.id.passwordHint;
      MaterialTextView passwordHint = ViewBindings.findChildViewById(rootView, id);
      if (passwordHint == null) {
        break missingId;
      }

      id = R.id.passwordMust;
      MaterialTextView passwordMust = ViewBindings.findChildViewById(rootView, id);
      if (passwordMust == null) {
        break missingId;
      }

      id = R.id.signUpPassword;
      BALEditTextView signUpPassword = ViewBindings.findChildViewById(rootView, id);
      if (signUpPassword == null) {
        break missingId;
      }

      id = R.id.signUpToolbar;
      View signUpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (signUpToolbar == null) {
        break missingId;
      }
      // The included toolbar's root is wrapped so its children come from BalToolbarBinding. The
      // nested bind runs only after the toolbar root itself was found.
      BalToolbarBinding binding_signUpToolbar = BalToolbarBinding.bind(signUpToolbar);

      return new FragmentSignupBinding((LinearLayout) rootView, continueSignUp, passwordHint,
          passwordMust, signUpPassword, binding_signUpToolbar);
    }
    // The integer ID is resolved to its resource name so the exception points at the layout entry
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
