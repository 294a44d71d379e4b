/*
 * Inflates and binds the fragment_connected_devices layout, exposing its ConstraintLayout root
 * plus a title, a description, a logo, a MediaRouteButton and two BALCellLabelView options named
 * mediaRouteOption and phoneOption. The static inflate methods are the entry point for a fresh
 * tree, and bind is the entry point for an existing one. Both end in bind, which checks six ids in
 * order and either constructs the binding or throws a NullPointerException naming the first id not
 * found.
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
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALCellLabelView;

public final class FragmentConnectedDevicesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView connectedDeviceDescription;

  @NonNull
  public final ImageView connectedDeviceLogo;

  @NonNull
  public final TextView connectedDeviceTitle;

  /**
   * mediaRouteBtn is the androidx.mediarouter MediaRouteButton; this class only stores the
   * reference and configures nothing on it.
   */
  @NonNull
  public final MediaRouteButton mediaRouteBtn;

  @NonNull
  public final BALCellLabelView mediaRouteOption;

  @NonNull
  public final BALCellLabelView phoneOption;

  public FragmentConnectedDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView connectedDeviceDescription, @NonNull ImageView connectedDeviceLogo,
      @NonNull TextView connectedDeviceTitle, @NonNull MediaRouteButton mediaRouteBtn,
      @NonNull BALCellLabelView mediaRouteOption, @NonNull BALCellLabelView phoneOption) {
    this.rootView = rootView;
    this.connectedDeviceDescription = connectedDeviceDescription;
    this.connectedDeviceLogo = connectedDeviceLogo;
    this.connectedDeviceTitle = connectedDeviceTitle;
    this.mediaRouteBtn = mediaRouteBtn;
    this.mediaRouteOption = mediaRouteOption;
    this.phoneOption = phoneOption;
  }

  /**
   * Returns the root with its narrower ConstraintLayout type, which the ViewBinding interface
   * allows because its getRoot returns View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches through the inflater itself; when attachToParent is true, the root is
    // added as the last child of parent via addView.
    View root = inflater.inflate(R.layout.fragment_connected_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectedDevicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connectedDeviceDescription;
      // findChildViewById returns null rather than throwing when no view with the id is found,
      // which is what lets each step turn a miss into a break.
      TextView connectedDeviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (connectedDeviceDescription == null) {
        break missingId;
      }

      id = R.id.connectedDeviceLogo;
      ImageView connectedDeviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (connectedDeviceLogo == null) {
        break missingId;
      }

      id = R.id.connectedDeviceTitle;
      TextView connectedDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectedDeviceTitle == null) {
        break missingId;
      }

      id = R.id.mediaRouteBtn;
      MediaRouteButton mediaRouteBtn = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteBtn == null) {
        break missingId;
      }

      id = R.id.mediaRouteOption;
      BALCellLabelView mediaRouteOption = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteOption == null) {
        break missingId;
      }

      id = R.id.phoneOption;
      BALCellLabelView phoneOption = ViewBindings.findChildViewById(rootView, id);
      if (phoneOption == null) {
        break missingId;
      }

      return new FragmentConnectedDevicesBinding((ConstraintLayout) rootView,
          connectedDeviceDescription, connectedDeviceLogo, connectedDeviceTitle, mediaRouteBtn,
          mediaRouteOption, phoneOption);
    }
    // A name such as connectedDeviceLogo comes back as package:id/connectedDeviceLogo, so the
    // message points to the exact entry the layout needs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
