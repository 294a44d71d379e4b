/*
 * Binds container_sections_view, a merge layout whose children go straight into a caller-supplied
 * parent, exposing the sections RecyclerView found there. inflate requires that parent, and bind
 * treats it as the root.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class ContainerSectionsViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView sectionsRecyclerView;

  public ContainerSectionsViewBinding(@NonNull View rootView,
      @NonNull RecyclerView sectionsRecyclerView) {
    this.rootView = rootView;
    this.sectionsRecyclerView = sectionsRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerSectionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root of its own, so a null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Merge layout: inflated directly into the parent, which becomes the root.
    inflater.inflate(R.layout.container_sections_view, parent);
    // The parent is searched, so a view already in it with the sectionsRecyclerView ID would be
    // found before the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ContainerSectionsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sectionsRecyclerView;
      RecyclerView sectionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectionsRecyclerView == null) {
        break missingId;
      }

      // rootView is the caller's parent here, so getRoot returns a view this binding did not
      // inflate.
      return new ContainerSectionsViewBinding(rootView, sectionsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
