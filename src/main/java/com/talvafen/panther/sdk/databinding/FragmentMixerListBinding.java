/*
 * Wraps the mixer list screen layout. inflate builds the view tree from fragment_mixer_list and
 * hands the root to bind. bind finds eight required children by id and stores them in final
 * fields, with the toolbar held as a nested BalToolbarBinding. bind checks the children in a fixed
 * order and throws on the first one it cannot find, so any binding it returns has every field set.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALEmptyView;
import com.talvafen.panther.sdk.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The root is a ConstraintLayout; getRoot returns it with that type so callers need no cast.
 */
public final class FragmentMixerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BALEmptyView containerOffline;

  @NonNull
  public final MaterialButton createNewMixButton;

  @NonNull
  public final MaterialTextView emptyMixesMessage;

  @NonNull
  public final LinearLayout emptyViewHolder;

  @NonNull
  public final MaterialTextView maximumNumberOfMixes;

  /**
   * Nested binding for the included toolbar layout; its views are reached through this object, not
   * through this class's fields.
   */
  @NonNull
  public final BalToolbarBinding mixListToolbar;

  @NonNull
  public final LinearLayout mixerHolder;

  @NonNull
  public final RecyclerView mixerList;

  public FragmentMixerListBinding(
    @NonNull ConstraintLayout rootView,
    @NonNull BALEmptyView containerOffline,
    @NonNull MaterialButton createNewMixButton,
    @NonNull MaterialTextView emptyMixesMessage,
    @NonNull LinearLayout emptyViewHolder,
    @NonNull MaterialTextView maximumNumberOfMixes,
    @NonNull BalToolbarBinding mixListToolbar,
    @NonNull LinearLayout mixerHolder,
    @NonNull RecyclerView mixerList
  ) {
    this.rootView = rootView;
    this.containerOffline = containerOffline;
    this.createNewMixButton = createNewMixButton;
    this.emptyMixesMessage = emptyMixesMessage;
    this.emptyViewHolder = emptyViewHolder;
    this.maximumNumberOfMixes = maximumNumberOfMixes;
    this.mixListToolbar = mixListToolbar;
    this.mixerHolder = mixerHolder;
    this.mixerList = mixerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMixerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller adds the root
    // to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMixerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attachment is done by the addView below, and only when asked,
    // so the view passed to bind is this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_mixer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMixerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds that lookup's resource id. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.containerOffline;
      BALEmptyView containerOffline = ViewBindings.findChildViewById(rootView, id);
      if (containerOffline == null) {
        break missingId;
      }

      id = R.id.createNewMixButton;
      MaterialButton createNewMixButton = ViewBindings.findChildViewById(rootView, id);
      if (createNewMixButton == null) {
        break missingId;
      }

      id = R.id.emptyMixesMessage;
      MaterialTextView emptyMixesMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMixesMessage == null) {
        break missingId;
      }

      id = R.id.emptyViewHolder;
      LinearLayout emptyViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewHolder == null) {
        break missingId;
      }

      id = R.id.maximumNumberOfMixes;
      MaterialTextView maximumNumberOfMixes = ViewBindings.findChildViewById(rootView, id);
      if (maximumNumberOfMixes == null) {
        break missingId;
      }

      id = R.id.mixListToolbar;
      View mixListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mixListToolbar == null) {
        break missingId;
      }
      // The raw toolbar view is turned into its own binding before the next lookup, so the
      // constructor receives the nested binding.
      BalToolbarBinding binding_mixListToolbar = BalToolbarBinding.bind(mixListToolbar);

      id = R.id.mixerHolder;
      LinearLayout mixerHolder = ViewBindings.findChildViewById(rootView, id);
      if (mixerHolder == null) {
        break missingId;
      }

      id = R.id.mixerList;
      RecyclerView mixerList = ViewBindings.findChildViewById(rootView, id);
      if (mixerList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // even after all lookups succeed.
      return new FragmentMixerListBinding((ConstraintLayout) rootView, containerOffline,
          createNewMixButton, emptyMixesMessage, emptyViewHolder, maximumNumberOfMixes,
          binding_mixListToolbar, mixerHolder, mixerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view ends in this NullPointerException. For example, when
    // mixerList is absent the message ends with "<package>:id/mixerList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
