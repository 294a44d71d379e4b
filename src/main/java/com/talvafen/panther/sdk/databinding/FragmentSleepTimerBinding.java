/*
 * Gives typed access to the sleep-timer screen's title text view and list of times, plus a
 * container field. bind is reached from either inflate overload or called directly. It needs a
 * LinearLayout root and two children found by ID, and there are no nested bindings.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class FragmentSleepTimerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final TextView connectedDeviceTitle;

  @NonNull
  public final RecyclerView timesList;

  public FragmentSleepTimerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull TextView connectedDeviceTitle,
      @NonNull RecyclerView timesList) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.connectedDeviceTitle = connectedDeviceTitle;
    this.timesList = timesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only on request. attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sleep_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the actions container.
      LinearLayout actionsContainer = (LinearLayout) rootView;

      // No ID lookup guards actionsContainer, so only the two lookups below can raise the
      // missing-ID error. A root that is not a LinearLayout fails earlier, at the cast, with a
      // ClassCastException.
      id = R.id.connectedDeviceTitle;
      TextView connectedDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectedDeviceTitle == null) {
        break missingId;
      }

      id = R.id.timesList;
      RecyclerView timesList = ViewBindings.findChildViewById(rootView, id);
      // If timesList is the only missing view, id holds its ID here, and the message names
      // timesList even though connectedDeviceTitle was found.
      if (timesList == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. Both fields therefore refer to
      // the same object.
      return new FragmentSleepTimerBinding((LinearLayout) rootView, actionsContainer,
          connectedDeviceTitle, timesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
