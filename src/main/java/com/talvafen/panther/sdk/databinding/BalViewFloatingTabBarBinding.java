/*
 * Binds a floating tab bar that is inflated into a parent the caller supplies, and exposes its
 * three tab items as nested LayoutFloatingTabBarItemBinding objects rather than raw views. bind
 * finds each item view by id and wraps it with that class's bind before moving on to the next id.
 * It builds the bar binding once all three items exist; the first missing item id is reported in
 * the exception.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class BalViewFloatingTabBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LayoutFloatingTabBarItemBinding forMeBtn;

  @NonNull
  public final LayoutFloatingTabBarItemBinding newsBtn;

  @NonNull
  public final LayoutFloatingTabBarItemBinding radioBtn;

  public BalViewFloatingTabBarBinding(@NonNull View rootView,
      @NonNull LayoutFloatingTabBarItemBinding forMeBtn,
      @NonNull LayoutFloatingTabBarItemBinding newsBtn,
      @NonNull LayoutFloatingTabBarItemBinding radioBtn) {
    this.rootView = rootView;
    this.forMeBtn = forMeBtn;
    this.newsBtn = newsBtn;
    this.radioBtn = radioBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalViewFloatingTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent and binds parent itself, so the root field is the caller's
    // ViewGroup. For this reason parent is null-checked first.
    inflater.inflate(R.layout.bal_view_floating_tab_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static BalViewFloatingTabBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.forMeBtn;
      View forMeBtn = ViewBindings.findChildViewById(rootView, id);
      if (forMeBtn == null) {
        break missingId;
      }
      // The nested bind runs on the item's own view, so any failure inside it comes from that call
      // and not from this block's missing-id path.
      LayoutFloatingTabBarItemBinding bindingForMeBtn = LayoutFloatingTabBarItemBinding.bind(forMeBtn);

      id = R.id.newsBtn;
      View newsBtn = ViewBindings.findChildViewById(rootView, id);
      if (newsBtn == null) {
        break missingId;
      }
      LayoutFloatingTabBarItemBinding bindingNewsBtn = LayoutFloatingTabBarItemBinding.bind(newsBtn);

      id = R.id.radioBtn;
      View radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }
      LayoutFloatingTabBarItemBinding bindingRadioBtn = LayoutFloatingTabBarItemBinding.bind(radioBtn);

      // Reached only after all three item views were found and each was wrapped in its own
      // binding.
      return new BalViewFloatingTabBarBinding(rootView, bindingForMeBtn, bindingNewsBtn,
          bindingRadioBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
