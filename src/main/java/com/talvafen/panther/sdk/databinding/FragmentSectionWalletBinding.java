/*
 * Binds the wallet section layout, R.layout.fragment_section_wallet, to typed fields for a page
 * indicator, a horizontal list, a floating button and a title. inflate builds the layout and
 * delegates to bind, which looks up the children by id, stops at the first absent one and throws
 * with its resource name. The section container is not looked up, so sectionWalletContainer and
 * rootView end up referencing the same object.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALFloatingButton;
import com.talvafen.panther.sdk.R;
import com.rd.PageIndicatorView;

public final class FragmentSectionWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PageIndicatorView indicatorRound;

  /**
   * Same instance as rootView, so changing this field's layout params or visibility changes the
   * whole section.
   */
  @NonNull
  public final ConstraintLayout sectionWalletContainer;

  @NonNull
  public final RecyclerView walletHorizontalList;

  @NonNull
  public final BALFloatingButton walletSectionBtn;

  @NonNull
  public final TextView walletSectionTitle;

  public FragmentSectionWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageIndicatorView indicatorRound,
      @NonNull ConstraintLayout sectionWalletContainer,
      @NonNull RecyclerView walletHorizontalList, @NonNull BALFloatingButton walletSectionBtn,
      @NonNull TextView walletSectionTitle) {
    this.rootView = rootView;
    this.indicatorRound = indicatorRound;
    this.sectionWalletContainer = sectionWalletContainer;
    this.walletHorizontalList = walletHorizontalList;
    this.walletSectionBtn = walletSectionBtn;
    this.walletSectionTitle = walletSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the parent, when given, only informs layout parameters; attaching
   * happens through addView afterwards and needs a non-null parent.
   */
  @NonNull
  public static FragmentSectionWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_section_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionWalletBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the ids are assigned here, which decides which id gets reported
    // when several views are missing.
    missingId: {
      id = R.id.indicatorRound;
      PageIndicatorView indicatorRound = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRound == null) {
        break missingId;
      }

      // The root view doubles as the section container.
      ConstraintLayout sectionWalletContainer = (ConstraintLayout) rootView;

      id = R.id.walletHorizontalList;
      RecyclerView walletHorizontalList = ViewBindings.findChildViewById(rootView, id);
      if (walletHorizontalList == null) {
        break missingId;
      }

      id = R.id.walletSectionBtn;
      BALFloatingButton walletSectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (walletSectionBtn == null) {
        break missingId;
      }

      id = R.id.walletSectionTitle;
      TextView walletSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletSectionTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout made for the container step has already failed for a root of
      // any other type, so by this point the first and third arguments are the same
      // ConstraintLayout.
      return new FragmentSectionWalletBinding((ConstraintLayout) rootView, indicatorRound,
          sectionWalletContainer, walletHorizontalList, walletSectionBtn, walletSectionTitle);
    }
    // getResourceName gives the id in package:id/name form, so the message points to the exact
    // view rather than to a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
