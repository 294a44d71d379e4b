/*
 * Binds the item_voucher layout, whose views are inflated straight into a caller-supplied parent,
 * and exposes ten of its child views as typed fields. inflate adds the layout's contents to parent
 * and then binds against parent itself, so the binding's root is that parent, typed only as View.
 * bind looks up each child by ID in a fixed order and stops at the first one that is absent,
 * reporting it by resource name. There is no overload without a parent and no attach flag.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class ItemVoucherBinding implements ViewBinding {
  /**
   * A plain View because bind never casts it. After inflate it is the parent ViewGroup that the
   * layout was added to.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressBar timeLineProgress;

  @NonNull
  public final CardView voucherCardView;

  @NonNull
  public final ConstraintLayout voucherContainer;

  @NonNull
  public final ImageView voucherLogo;

  @NonNull
  public final TextView voucherName;

  @NonNull
  public final TextView voucherSubtitle;

  @NonNull
  public final TextView voucherTiming;

  @NonNull
  public final TextView voucherTitle;

  @NonNull
  public final ImageView waveLeftView;

  @NonNull
  public final ImageView waveRightView;

  /**
   * Stores each view as given, with no checks; bind is the caller that guarantees none is null.
   */
  public ItemVoucherBinding(@NonNull View rootView, @NonNull ProgressBar timeLineProgress,
      @NonNull CardView voucherCardView, @NonNull ConstraintLayout voucherContainer,
      @NonNull ImageView voucherLogo, @NonNull TextView voucherName,
      @NonNull TextView voucherSubtitle, @NonNull TextView voucherTiming,
      @NonNull TextView voucherTitle, @NonNull ImageView waveLeftView,
      @NonNull ImageView waveRightView) {
    this.rootView = rootView;
    this.timeLineProgress = timeLineProgress;
    this.voucherCardView = voucherCardView;
    this.voucherContainer = voucherContainer;
    this.voucherLogo = voucherLogo;
    this.voucherName = voucherName;
    this.voucherSubtitle = voucherSubtitle;
    this.voucherTiming = voucherTiming;
    this.voucherTitle = voucherTitle;
    this.waveLeftView = waveLeftView;
    this.waveRightView = waveRightView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error after the labelled block can name the first child
    // that is missing.
    int id;
    missingId: {
      // rootView is not cast here, so any View is accepted. A root with no matching descendant
      // fails at this first lookup with the missing-view error.
      id = R.id.timeLineProgress;
      ProgressBar timeLineProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeLineProgress == null) {
        break missingId;
      }

      id = R.id.voucherCardView;
      CardView voucherCardView = ViewBindings.findChildViewById(rootView, id);
      if (voucherCardView == null) {
        break missingId;
      }

      id = R.id.voucherContainer;
      ConstraintLayout voucherContainer = ViewBindings.findChildViewById(rootView, id);
      if (voucherContainer == null) {
        break missingId;
      }

      id = R.id.voucherLogo;
      ImageView voucherLogo = ViewBindings.findChildViewById(rootView, id);
      if (voucherLogo == null) {
        break missingId;
      }

      id = R.id.voucherName;
      TextView voucherName = ViewBindings.findChildViewById(rootView, id);
      if (voucherName == null) {
        break missingId;
      }

      id = R.id.voucherSubtitle;
      TextView voucherSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherSubtitle == null) {
        break missingId;
      }

      id = R.id.voucherTiming;
      TextView voucherTiming = ViewBindings.findChildViewById(rootView, id);
      if (voucherTiming == null) {
        break missingId;
      }

      id = R.id.voucherTitle;
      TextView voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      id = R.id.waveLeftView;
      ImageView waveLeftView = ViewBindings.findChildViewById(rootView, id);
      if (waveLeftView == null) {
        break missingId;
      }

      id = R.id.waveRightView;
      ImageView waveRightView = ViewBindings.findChildViewById(rootView, id);
      if (waveRightView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; rootView is passed through unchanged.
      return new ItemVoucherBinding(rootView, timeLineProgress, voucherCardView, voucherContainer,
          voucherLogo, voucherName, voucherSubtitle, voucherTiming, voucherTitle, waveLeftView,
          waveRightView);
    }
    // Example: if the first nine lookups succeed and waveRightView is absent, id holds
    // R.id.waveRightView and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, because @NonNull is not enforced at run time. A null parent fails here
    // with the message "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, and its return value is not
    // used. bind then runs on parent, so lookups cover every descendant of parent, not only the
    // views just added.
    inflater.inflate(R.layout.item_voucher, parent);
    return bind(parent);
  }
}
