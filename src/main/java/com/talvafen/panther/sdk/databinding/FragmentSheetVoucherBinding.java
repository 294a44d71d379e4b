/*
 * Binds the voucher sheet layout. Its root is a ConstraintLayout holding a MaterialButton, two
 * TextViews and a VoucherItemView. Inflation hands the root to bind, which finds the four children
 * by id in order. Those views are then stored together in a fixed holder. The custom voucher view
 * is used directly rather than through a nested binding. Any absent child causes an exception
 * naming its id.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.feature.voucher.ui.widget.VoucherItemView;
import com.google.android.material.button.MaterialButton;

public final class FragmentSheetVoucherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton goWalletBtn;

  @NonNull
  public final TextView sheetVoucherDescription;

  @NonNull
  public final TextView sheetVoucherTitle;

  @NonNull
  public final VoucherItemView voucherView;

  /**
   * Stores the four resolved children and the root as given; bind is responsible for making sure
   * none of them is null.
   */
  public FragmentSheetVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton goWalletBtn, @NonNull TextView sheetVoucherDescription,
      @NonNull TextView sheetVoucherTitle, @NonNull VoucherItemView voucherView) {
    this.rootView = rootView;
    this.goWalletBtn = goWalletBtn;
    this.sheetVoucherDescription = sheetVoucherDescription;
    this.sheetVoucherTitle = sheetVoucherTitle;
    this.voucherView = voucherView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, which is narrower than the View type the interface would
    // allow.
    return rootView;
  }

  @NonNull
  public static FragmentSheetVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself; a true attachToParent adds it afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sheet_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetVoucherBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup, so the break reports the first gap. For example, if
    // goWalletBtn and sheetVoucherDescription are present but sheetVoucherTitle is not, the
    // message names sheetVoucherTitle and voucherView is never searched.
    missingId: {
      id = R.id.goWalletBtn;
      MaterialButton goWalletBtn = ViewBindings.findChildViewById(rootView, id);
      if (goWalletBtn == null) {
        break missingId;
      }

      id = R.id.sheetVoucherDescription;
      TextView sheetVoucherDescription = ViewBindings.findChildViewById(rootView, id);
      if (sheetVoucherDescription == null) {
        break missingId;
      }

      id = R.id.sheetVoucherTitle;
      TextView sheetVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetVoucherTitle == null) {
        break missingId;
      }

      id = R.id.voucherView;
      // A view with this id that is not a VoucherItemView fails the assignment cast rather than
      // producing the missing-view message.
      VoucherItemView voucherView = ViewBindings.findChildViewById(rootView, id);
      if (voucherView == null) {
        break missingId;
      }

      // The cast throws if the layout's top element is not a ConstraintLayout.
      return new FragmentSheetVoucherBinding((ConstraintLayout) rootView, goWalletBtn,
          sheetVoucherDescription, sheetVoucherTitle, voucherView);
    }
    // Looks up the resource name of the id that failed, so the exception reads as a name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
