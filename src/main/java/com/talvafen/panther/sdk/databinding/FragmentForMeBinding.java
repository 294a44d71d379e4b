/*
 * Binds the fragment_for_me layout, a ConstraintLayout holding a scrolling content area, an
 * offline area with its own list, login controls, a toolbar and several section containers. Three
 * children are included layouts. bind finds each include's root by id and wraps it in that
 * layout's own binding, so callers reach the inner views through nested binding objects. Lookups
 * run in a fixed order and stop at the first missing id, which becomes a resource name in the
 * error. The inflate overloads only build the view tree and delegate to bind.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALButton;
import com.talvafen.commons.ui.widget.BALEmptyView;
import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.feature.favorites.FavoritesSectionView;

public final class FragmentForMeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView containerForMe;

  @NonNull
  public final BALEmptyView containerOffline;

  /**
   * Not a view but the binding of an included layout, built by bind from the view found under
   * demoPremiumLayoutClosedId.
   */
  @NonNull
  public final DemoPremiumClosedLayoutBinding demoPremiumLayoutClosedId;

  @NonNull
  public final DemoPremiumLayoutBinding demoPremiumLayoutId;

  @NonNull
  public final FavoritesSectionView favoritesSection;

  @NonNull
  public final ForMeOptionItemBinding forMeOptionsId;

  @NonNull
  public final BALButton logInBtn;

  @NonNull
  public final LinearLayout loginForMeContainer;

  @NonNull
  public final FrameLayout offlineContentSection;

  @NonNull
  public final FrameLayout recentlyContainer;

  @NonNull
  public final RecyclerView rvOfflineContent;

  @NonNull
  public final BALToolbarView toolbarForMe;

  @NonNull
  public final FrameLayout walletSection;

  /**
   * Takes the three nested bindings already built, so constructing this directly means binding the
   * included layouts first.
   */
  public FragmentForMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView containerForMe, @NonNull BALEmptyView containerOffline,
      @NonNull DemoPremiumClosedLayoutBinding demoPremiumLayoutClosedId,
      @NonNull DemoPremiumLayoutBinding demoPremiumLayoutId,
      @NonNull FavoritesSectionView favoritesSection,
      @NonNull ForMeOptionItemBinding forMeOptionsId, @NonNull BALButton logInBtn,
      @NonNull LinearLayout loginForMeContainer,
      @NonNull FrameLayout offlineContentSection, @NonNull FrameLayout recentlyContainer,
      @NonNull RecyclerView rvOfflineContent, @NonNull BALToolbarView toolbarForMe,
      @NonNull FrameLayout walletSection) {
    this.rootView = rootView;
    this.containerForMe = containerForMe;
    this.containerOffline = containerOffline;
    this.demoPremiumLayoutClosedId = demoPremiumLayoutClosedId;
    this.demoPremiumLayoutId = demoPremiumLayoutId;
    this.favoritesSection = favoritesSection;
    this.forMeOptionsId = forMeOptionsId;
    this.logInBtn = logInBtn;
    this.loginForMeContainer = loginForMeContainer;
    this.offlineContentSection = offlineContentSection;
    this.recentlyContainer = recentlyContainer;
    this.rvOfflineContent = rvOfflineContent;
    this.toolbarForMe = toolbarForMe;
    this.walletSection = walletSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachToParent only triggers the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_for_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForMeBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up; on break it is the first absent one, so with
    // containerOffline missing the error names containerOffline and nothing after it is searched.
    int id;
    missingId: {
      id = R.id.containerForMe;
      NestedScrollView containerForMe = ViewBindings.findChildViewById(rootView, id);
      if (containerForMe == null) {
        break missingId;
      }

      id = R.id.containerOffline;
      BALEmptyView containerOffline = ViewBindings.findChildViewById(rootView, id);
      if (containerOffline == null) {
        break missingId;
      }

      id = R.id.demoPremiumLayoutClosedId;
      // Found as a plain View; the typed wrapper for this include comes from the bind call below.
      View demoPremiumLayoutClosedId = ViewBindings.findChildViewById(rootView, id);
      if (demoPremiumLayoutClosedId == null) {
        break missingId;
      }
      // Runs the included layout's own lookups right away, before the remaining ids of this layout
      // are searched, so a problem inside the include surfaces from that call.
      DemoPremiumClosedLayoutBinding binding_demoPremiumLayoutClosedId = DemoPremiumClosedLayoutBinding.bind(demoPremiumLayoutClosedId);

      id = R.id.demoPremiumLayoutId;
      View demoPremiumLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (demoPremiumLayoutId == null) {
        break missingId;
      }
      DemoPremiumLayoutBinding binding_demoPremiumLayoutId = DemoPremiumLayoutBinding.bind(demoPremiumLayoutId);

      id = R.id.favoritesSection;
      FavoritesSectionView favoritesSection = ViewBindings.findChildViewById(rootView, id);
      if (favoritesSection == null) {
        break missingId;
      }

      id = R.id.forMeOptionsId;
      View forMeOptionsId = ViewBindings.findChildViewById(rootView, id);
      if (forMeOptionsId == null) {
        break missingId;
      }
      // Same pattern as the two premium includes: only the include root is found here, and its
      // children are resolved by ForMeOptionItemBinding.
      ForMeOptionItemBinding binding_forMeOptionsId = ForMeOptionItemBinding.bind(forMeOptionsId);

      id = R.id.logInBtn;
      BALButton logInBtn = ViewBindings.findChildViewById(rootView, id);
      if (logInBtn == null) {
        break missingId;
      }

      id = R.id.loginForMeContainer;
      LinearLayout loginForMeContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginForMeContainer == null) {
        break missingId;
      }

      id = R.id.offlineContentSection;
      FrameLayout offlineContentSection = ViewBindings.findChildViewById(rootView, id);
      if (offlineContentSection == null) {
        break missingId;
      }

      id = R.id.recentlyContainer;
      FrameLayout recentlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentlyContainer == null) {
        break missingId;
      }

      id = R.id.rvOfflineContent;
      RecyclerView rvOfflineContent = ViewBindings.findChildViewById(rootView, id);
      if (rvOfflineContent == null) {
        break missingId;
      }

      id = R.id.toolbarForMe;
      BALToolbarView toolbarForMe = ViewBindings.findChildViewById(rootView, id);
      if (toolbarForMe == null) {
        break missingId;
      }

      id = R.id.walletSection;
      FrameLayout walletSection = ViewBindings.findChildViewById(rootView, id);
      if (walletSection == null) {
        break missingId;
      }

      // Passes the nested bindings, not the include roots, into the constructor; the root is cast
      // to ConstraintLayout without a check.
      return new FragmentForMeBinding((ConstraintLayout) rootView, containerForMe, containerOffline,
          binding_demoPremiumLayoutClosedId, binding_demoPremiumLayoutId, favoritesSection,
          binding_forMeOptionsId, logInBtn, loginForMeContainer, offlineContentSection,
          recentlyContainer, rvOfflineContent, toolbarForMe, walletSection);
    }
    // Only a break reaches here; a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
