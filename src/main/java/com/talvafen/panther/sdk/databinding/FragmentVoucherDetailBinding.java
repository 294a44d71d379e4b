/*
 * Binds the views of the voucher detail layout to typed final fields, so callers can reach its
 * buttons, labels, code image, scroll view and toolbar without repeated lookups. Both inflate
 * methods inflate the layout and pass the new root to bind. bind looks up fifteen children by id
 * in a fixed order and builds the binding only when every one is found. The first child that can't
 * be found ends the lookups, and its resource name goes into a NullPointerException. The container
 * field is not looked up: it is the root view itself, cast to LinearLayout.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALButton;
import com.talvafen.commons.ui.widget.BALFloatingButton;
import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALCellLabelView;
import com.talvafen.panther.sdk.feature.voucher.ui.widget.VoucherItemView;

public final class FragmentVoucherDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BALButton activateVoucherBtn;

  @NonNull
  public final ConstraintLayout activationDetailContainer;

  @NonNull
  public final TextView activationDetailTitle;

  @NonNull
  public final LinearLayout codeImageContainer;

  @NonNull
  public final ImageView codeImageView;

  @NonNull
  public final BALCellLabelView codeLabelView;

  /**
   * Holds the same object as root, because bind casts the root view once for each field, so
   * anything done through one shows through the other.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BALFloatingButton deleteVoucherBtn;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BALCellLabelView statusLabelView;

  @NonNull
  public final TextView title;

  @NonNull
  public final BALToolbarView toolbar;

  @NonNull
  public final VoucherItemView voucherView;

  /**
   * Stores the given views as they are, with no lookup or checks; bind is the path that confirms
   * each view exists before calling this.
   */
  public FragmentVoucherDetailBinding(@NonNull LinearLayout root,
      @NonNull BALButton activateVoucherBtn, @NonNull ConstraintLayout activationDetailContainer,
      @NonNull TextView activationDetailTitle, @NonNull LinearLayout codeImageContainer,
      @NonNull ImageView codeImageView, @NonNull BALCellLabelView codeLabelView,
      @NonNull LinearLayout container, @NonNull BALFloatingButton deleteVoucherBtn,
      @NonNull TextView description, @NonNull TextView expirationDate,
      @NonNull TextView remainingTime, @NonNull NestedScrollView scrollView,
      @NonNull BALCellLabelView statusLabelView, @NonNull TextView title,
      @NonNull BALToolbarView toolbar, @NonNull VoucherItemView voucherView) {
    this.root = root;
    this.activateVoucherBtn = activateVoucherBtn;
    this.activationDetailContainer = activationDetailContainer;
    this.activationDetailTitle = activationDetailTitle;
    this.codeImageContainer = codeImageContainer;
    this.codeImageView = codeImageView;
    this.codeLabelView = codeLabelView;
    this.container = container;
    this.deleteVoucherBtn = deleteVoucherBtn;
    this.description = description;
    this.expirationDate = expirationDate;
    this.remainingTime = remainingTime;
    this.scrollView = scrollView;
    this.statusLabelView = statusLabelView;
    this.title = title;
    this.toolbar = toolbar;
    this.voucherView = voucherView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater does not apply the
   * root's XML layout params, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the inflated layout and not the
    // parent; parent still supplies layout params for the root, and attaching is done by the next
    // lines.
    View root = inflater.inflate(R.layout.fragment_voucher_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoucherDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that came back null.
    int id;
    // Each break skips the return and falls through to the exception after the block; only a pass
    // where all lookups succeed returns a binding.
    missingId: {
      id = R.id.activateVoucherBtn;
      BALButton activateVoucherBtn = ViewBindings.findChildViewById(rootView, id);
      if (activateVoucherBtn == null) {
        break missingId;
      }

      id = R.id.activationDetailContainer;
      ConstraintLayout activationDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (activationDetailContainer == null) {
        break missingId;
      }

      id = R.id.activationDetailTitle;
      TextView activationDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (activationDetailTitle == null) {
        break missingId;
      }

      id = R.id.codeImageContainer;
      LinearLayout codeImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeImageContainer == null) {
        break missingId;
      }

      id = R.id.codeImageView;
      ImageView codeImageView = ViewBindings.findChildViewById(rootView, id);
      if (codeImageView == null) {
        break missingId;
      }

      id = R.id.codeLabelView;
      BALCellLabelView codeLabelView = ViewBindings.findChildViewById(rootView, id);
      if (codeLabelView == null) {
        break missingId;
      }

      // Not a lookup, so it can't break out of the block; a root that isn't a LinearLayout throws
      // ClassCastException here, before deleteVoucherBtn is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.deleteVoucherBtn;
      BALFloatingButton deleteVoucherBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteVoucherBtn == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expirationDate;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.remainingTime;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusLabelView;
      BALCellLabelView statusLabelView = ViewBindings.findChildViewById(rootView, id);
      if (statusLabelView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BALToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voucherView;
      VoucherItemView voucherView = ViewBindings.findChildViewById(rootView, id);
      if (voucherView == null) {
        break missingId;
      }

      // root and container receive the same cast root view.
      return new FragmentVoucherDetailBinding((LinearLayout) rootView, activateVoucherBtn,
          activationDetailContainer, activationDetailTitle, codeImageContainer, codeImageView,
          codeLabelView, container, deleteVoucherBtn, description, expirationDate, remainingTime,
          scrollView, statusLabelView, title, toolbar, voucherView);
    }
    // getResourceName gives the full name in package:type/entry form; for example, if every view
    // except statusLabelView is found, the message ends with id/statusLabelView and title, toolbar
    // and voucherView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
