/*
 * Binds the login screen layout to typed fields for its sign-in buttons, guest-mode button, logo
 * views, guideline, terms text and toolbar. bind searches the tree below the root for each id in a
 * fixed order and stops at the first missing one, throwing with its resource name. Otherwise it
 * builds the binding around the root cast to ConstraintLayout. Both inflate overloads end in bind,
 * so a freshly inflated layout and an existing view go through the same checks.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvafen.commons.ui.widget.BALFloatingButton;
import com.talvafen.commons.ui.widget.BALGoogleSignInButton;
import com.talvafen.commons.ui.widget.BALSignInEmailButton;
import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;

/**
 * This class can be used to access the views in fragment_login.xml.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BALSignInEmailButton continueWithEmail;

  @NonNull
  public final BALGoogleSignInButton googleSignInBtn;

  @NonNull
  public final BALFloatingButton guestModeBtn;

  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LottieAnimationView logoAnimationView;

  /**
   * A Guideline is a view in the tree, so it is looked up by id and must be present like the
   * others.
   */
  @NonNull
  public final Guideline logoGuideline;

  @NonNull
  public final TextView termsLabel;

  @NonNull
  public final BALToolbarView toolbar;

  public FragmentLoginBinding(@NonNull ConstraintLayout root,
      @NonNull BALSignInEmailButton continueWithEmail,
      @NonNull BALGoogleSignInButton googleSignInBtn, @NonNull BALFloatingButton guestModeBtn,
      @NonNull ConstraintLayout loginContainer, @NonNull ImageView logo,
      @NonNull LottieAnimationView logoAnimationView, @NonNull Guideline logoGuideline,
      @NonNull TextView termsLabel, @NonNull BALToolbarView toolbar) {
    this.root = root;
    this.continueWithEmail = continueWithEmail;
    this.googleSignInBtn = googleSignInBtn;
    this.guestModeBtn = guestModeBtn;
    this.loginContainer = loginContainer;
    this.logo = logo;
    this.logoAnimationView = logoAnimationView;
    this.logoGuideline = logoGuideline;
    this.termsLabel = termsLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a break leaves the block it still names the
    // view that failed.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, never rootView itself. When several views
      // are missing, only the first in this sequence is reported.
      id = R.id.continueWithEmail;
      BALSignInEmailButton continueWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (continueWithEmail == null) {
        break missingId;
      }

      id = R.id.googleSignInBtn;
      BALGoogleSignInButton googleSignInBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInBtn == null) {
        break missingId;
      }

      id = R.id.guestModeBtn;
      BALFloatingButton guestModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (guestModeBtn == null) {
        break missingId;
      }

      id = R.id.loginContainer;
      ConstraintLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoAnimationView;
      LottieAnimationView logoAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (logoAnimationView == null) {
        break missingId;
      }

      id = R.id.logoGuideline;
      Guideline logoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (logoGuideline == null) {
        break missingId;
      }

      id = R.id.termsLabel;
      TextView termsLabel = ViewBindings.findChildViewById(rootView, id);
      if (termsLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BALToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentLoginBinding((ConstraintLayout) rootView, continueWithEmail, googleSignInBtn,
          guestModeBtn, loginContainer, logo, logoAnimationView, logoGuideline, termsLabel, toolbar);
    }
    // Only a break lands here. getResourceName supplies the readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root for bind. Attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
