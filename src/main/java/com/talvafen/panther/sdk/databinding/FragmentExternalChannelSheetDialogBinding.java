/*
 * Holds the two named children of the fragment_external_channel_sheet_dialog layout, a
 * LinearLayout externalChannelContainer and a TextView tvShareAnswer, under a ConstraintLayout
 * root. inflate builds the tree and calls bind, which finds both children by id and either returns
 * the binding or throws a NullPointerException naming the absent one.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class FragmentExternalChannelSheetDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * externalChannelContainer is exposed as a LinearLayout, so callers can add views to it directly
   * without a cast.
   */
  @NonNull
  public final LinearLayout externalChannelContainer;

  @NonNull
  public final TextView tvShareAnswer;

  public FragmentExternalChannelSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout externalChannelContainer, @NonNull TextView tvShareAnswer) {
    this.rootView = rootView;
    this.externalChannelContainer = externalChannelContainer;
    this.tvShareAnswer = tvShareAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalChannelSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalChannelSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching, then adding the root, gives the same tree as
    // attaching on the inflater, while still returning the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_external_channel_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalChannelSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // If tvShareAnswer is missing but the container is present, id is left at tvShareAnswer when
    // the block breaks, and that name goes into the message.
    missingId: {
      id = R.id.externalChannelContainer;
      LinearLayout externalChannelContainer = ViewBindings.findChildViewById(rootView, id);
      if (externalChannelContainer == null) {
        break missingId;
      }

      id = R.id.tvShareAnswer;
      TextView tvShareAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAnswer == null) {
        break missingId;
      }

      return new FragmentExternalChannelSheetDialogBinding((ConstraintLayout) rootView,
          externalChannelContainer, tvShareAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
