/*
 * Wraps the more-actions layout. inflate builds the tree from fragment_more_actions, and bind
 * turns it into an object with final fields for the download, favorite, share and toolbar views
 * and their wrappers. Unlike the other fields, actionsContainer is not searched for: it is the
 * root itself, so rootView and actionsContainer refer to the same LinearLayout. bind looks up the
 * remaining eleven children in field order and throws on the first one that is missing.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALCellLabelView;

/**
 * rootView and actionsContainer point at one object, so a change made through either field affects
 * the same view.
 */
public final class FragmentMoreActionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final RelativeLayout checkmarkWrapper;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView downloadImg;

  @NonNull
  public final TextView downloadTitle;

  @NonNull
  public final BALCellLabelView favoriteOption;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final RelativeLayout progressWrapper;

  @NonNull
  public final LinearLayout sampleWrapper;

  @NonNull
  public final BALCellLabelView shareOption;

  @NonNull
  public final ImageView stopImg;

  /**
   * Despite its name, this field is a BALCellLabelView found by the toolbarView id, not a nested
   * toolbar binding like those in the other screens.
   */
  @NonNull
  public final BALCellLabelView toolbarView;

  public FragmentMoreActionsBinding(
    @NonNull LinearLayout rootView,
    @NonNull LinearLayout actionsContainer,
    @NonNull RelativeLayout checkmarkWrapper,
    @NonNull View divider3,
    @NonNull ImageView downloadImg,
    @NonNull TextView downloadTitle,
    @NonNull BALCellLabelView favoriteOption,
    @NonNull ProgressBar progressDownload,
    @NonNull RelativeLayout progressWrapper,
    @NonNull LinearLayout sampleWrapper,
    @NonNull BALCellLabelView shareOption,
    @NonNull ImageView stopImg,
    @NonNull BALCellLabelView toolbarView
  ) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.checkmarkWrapper = checkmarkWrapper;
    this.divider3 = divider3;
    this.downloadImg = downloadImg;
    this.downloadTitle = downloadTitle;
    this.favoriteOption = favoriteOption;
    this.progressDownload = progressDownload;
    this.progressWrapper = progressWrapper;
    this.sampleWrapper = sampleWrapper;
    this.shareOption = shareOption;
    this.stopImg = stopImg;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and returning the parent, so bind always
    // receives this layout's own root.
    View root = inflater.inflate(R.layout.fragment_more_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The cast below runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException at once rather than after the searches.
    missingId: {
      // The root layout itself serves as the actions container.
      LinearLayout actionsContainer = (LinearLayout) rootView;

      id = R.id.checkmarkWrapper;
      // findChildViewById only searches below the root, which is why actionsContainer, the root
      // itself, is obtained by a cast instead of by a lookup.
      RelativeLayout checkmarkWrapper = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkWrapper == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.downloadImg;
      ImageView downloadImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadImg == null) {
        break missingId;
      }

      id = R.id.downloadTitle;
      TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      id = R.id.favoriteOption;
      // Three fields share the BALCellLabelView type, so only the id tells them apart. Swapping
      // ids in the layout would swap which field gets which view without any error.
      BALCellLabelView favoriteOption = ViewBindings.findChildViewById(rootView, id);
      if (favoriteOption == null) {
        break missingId;
      }

      id = R.id.progressDownload;
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.progressWrapper;
      RelativeLayout progressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (progressWrapper == null) {
        break missingId;
      }

      id = R.id.sampleWrapper;
      LinearLayout sampleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sampleWrapper == null) {
        break missingId;
      }

      id = R.id.shareOption;
      BALCellLabelView shareOption = ViewBindings.findChildViewById(rootView, id);
      if (shareOption == null) {
        break missingId;
      }

      id = R.id.stopImg;
      ImageView stopImg = ViewBindings.findChildViewById(rootView, id);
      if (stopImg == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      BALCellLabelView toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // rootView is cast again here and passed as both the root and actionsContainer, so the two
      // fields always hold the same instance.
      return new FragmentMoreActionsBinding((LinearLayout) rootView, actionsContainer,
          checkmarkWrapper, divider3, downloadImg, downloadTitle, favoriteOption, progressDownload,
          progressWrapper, sampleWrapper, shareOption, stopImg, toolbarView);
    }
    // id holds the lookup that failed. If stopImg is missing, the message ends with its full
    // resource name, such as "<package>:id/stopImg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
