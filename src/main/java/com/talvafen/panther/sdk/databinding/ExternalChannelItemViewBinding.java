/*
 * Binds one external channel row: a ConstraintLayout root with a channel image and a name text.
 * inflate loads R.layout.external_channel_item_view and calls bind on the root. bind resolves both
 * children by id and returns a binding, or throws naming the first child it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class ExternalChannelItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final ImageView imgExternalChannel;

  @NonNull
  public final TextView tvExternalChannelName;

  public ExternalChannelItemViewBinding(@NonNull ConstraintLayout rootConstraintLayout,
      @NonNull ImageView imgExternalChannel, @NonNull TextView tvExternalChannelName) {
    this.rootConstraintLayout = rootConstraintLayout;
    this.imgExternalChannel = imgExternalChannel;
    this.tvExternalChannelName = tvExternalChannelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootConstraintLayout;
  }

  @NonNull
  public static ExternalChannelItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalChannelItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; when attachToParent is true it is
    // added explicitly and must be non-null.
    View root = inflater.inflate(R.layout.external_channel_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExternalChannelItemViewBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The image is checked first, so if both children are absent the error names
      // imgExternalChannel.
      id = R.id.imgExternalChannel;
      ImageView imgExternalChannel = ViewBindings.findChildViewById(rootView, id);
      if (imgExternalChannel == null) {
        break missingId;
      }

      id = R.id.tvExternalChannelName;
      TextView tvExternalChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalChannelName == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other type fails here with a
      // ClassCastException.
      return new ExternalChannelItemViewBinding((ConstraintLayout) rootView, imgExternalChannel,
          tvExternalChannelName);
    }
    // id still holds the lookup that broke the block, and its resource name becomes part of the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
