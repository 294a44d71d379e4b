/*
 * Binds the wallet layout to typed fields for its toolbar, empty-state text and wallet list. The
 * inflate methods inflate the layout and hand its root to bind. bind finds the three children by
 * id in declaration order and throws a NullPointerException that names the first child it can't
 * find. The root must be a ConstraintLayout, because bind casts it.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.feature.voucher.ui.widget.WalletRecyclerView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BALToolbarView toolbar;

  @NonNull
  public final MaterialTextView walletEmptyView;

  @NonNull
  public final WalletRecyclerView walletList;

  public FragmentWalletBinding(@NonNull ConstraintLayout root, @NonNull BALToolbarView toolbar,
      @NonNull MaterialTextView walletEmptyView, @NonNull WalletRecyclerView walletList) {
    this.root = root;
    this.toolbar = toolbar;
    this.walletEmptyView = walletEmptyView;
    this.walletList = walletList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent only supplies layout params, and
    // any attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    // Reused for each lookup, so the exception can name whichever id came back null; for example,
    // a layout without walletList fails with that id after toolbar and walletEmptyView were found.
    int id;
    missingId: {
      id = R.id.toolbar;
      BALToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.walletEmptyView;
      MaterialTextView walletEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (walletEmptyView == null) {
        break missingId;
      }

      id = R.id.walletList;
      WalletRecyclerView walletList = ViewBindings.findChildViewById(rootView, id);
      if (walletList == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so an absent child is reported before
      // a wrong root type would be.
      return new FragmentWalletBinding((ConstraintLayout) rootView, toolbar, walletEmptyView,
          walletList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
