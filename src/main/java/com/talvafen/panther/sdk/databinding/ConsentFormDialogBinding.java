/*
 * Gives typed access to the consent_form_dialog views: app logo and name, close icon, title,
 * description, a scrolling content area, a purposes title, four expandable text sections, accept
 * and reject buttons and a button container. inflate produces the tree and passes it to bind,
 * which resolves fourteen IDs in a fixed sequence and either builds the binding or throws for the
 * first view not found. All fields are final and assigned once in the constructor.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.ui.consent.ExpandableTextView;
import com.google.android.material.button.MaterialButton;

public final class ConsentFormDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TextView appName;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final LinearLayout btnLayoutContainer;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ScrollView content;

  /**
   * One of four ExpandableTextView fields; each is looked up like any other child and must be
   * present.
   */
  @NonNull
  public final ExpandableTextView contentSelectionText;

  @NonNull
  public final TextView description;

  @NonNull
  public final ExpandableTextView informationText;

  @NonNull
  public final ExpandableTextView measurementText;

  @NonNull
  public final ExpandableTextView personalizationText;

  @NonNull
  public final TextView purposesTitle;

  /**
   * Looked up last, so its absence is reported only when every earlier view was found.
   */
  @NonNull
  public final TextView title;

  public ConsentFormDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appLogo, @NonNull TextView appName, @NonNull MaterialButton btnAccept,
      @NonNull LinearLayout btnLayoutContainer, @NonNull MaterialButton btnReject,
      @NonNull ImageView closeIcon, @NonNull ScrollView content,
      @NonNull ExpandableTextView contentSelectionText, @NonNull TextView description,
      @NonNull ExpandableTextView informationText, @NonNull ExpandableTextView measurementText,
      @NonNull ExpandableTextView personalizationText, @NonNull TextView purposesTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appName = appName;
    this.btnAccept = btnAccept;
    this.btnLayoutContainer = btnLayoutContainer;
    this.btnReject = btnReject;
    this.closeIcon = closeIcon;
    this.content = content;
    this.contentSelectionText = contentSelectionText;
    this.description = description;
    this.informationText = informationText;
    this.measurementText = measurementText;
    this.personalizationText = personalizationText;
    this.purposesTitle = purposesTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentFormDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentFormDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.consent_form_dialog, parent, false);
    // Attaching requires a non-null parent; with null, addView below throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentFormDialogBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the lookup that failed.
    int id;
    // Breaking out skips the return and reaches the exception below; lookups go in this order and
    // stop at the first null, e.g. if btnReject and title are both absent, only btnReject is
    // reported.
    missingId: {
      // IDs mix snake_case, such as app_logo, close_icon and purposes_title, with camelCase;
      // fields always use the camelCase form.
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      // The generic lookup casts to MaterialButton at this assignment; a view of another type with
      // this ID throws ClassCastException instead of taking the missing-view path.
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnLayoutContainer;
      LinearLayout btnLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutContainer == null) {
        break missingId;
      }

      id = R.id.btnReject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentSelectionText;
      // ExpandableTextView is resolved the same way; findChildViewById searches the root's
      // descendants, not the root itself.
      ExpandableTextView contentSelectionText = ViewBindings.findChildViewById(rootView, id);
      if (contentSelectionText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.informationText;
      ExpandableTextView informationText = ViewBindings.findChildViewById(rootView, id);
      if (informationText == null) {
        break missingId;
      }

      id = R.id.measurementText;
      ExpandableTextView measurementText = ViewBindings.findChildViewById(rootView, id);
      if (measurementText == null) {
        break missingId;
      }

      id = R.id.personalizationText;
      ExpandableTextView personalizationText = ViewBindings.findChildViewById(rootView, id);
      if (personalizationText == null) {
        break missingId;
      }

      id = R.id.purposes_title;
      TextView purposesTitle = ViewBindings.findChildViewById(rootView, id);
      if (purposesTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed; the root cast requires a ConstraintLayout.
      return new ConsentFormDialogBinding((ConstraintLayout) rootView, appLogo, appName, btnAccept,
          btnLayoutContainer, btnReject, closeIcon, content, contentSelectionText, description,
          informationText, measurementText, personalizationText, purposesTitle, title);
    }
    // Turns the numeric ID into its full resource name, e.g. ending in id/purposes_title, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
