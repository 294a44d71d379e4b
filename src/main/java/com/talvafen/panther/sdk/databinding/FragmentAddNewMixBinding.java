/*
 * Binds the add-new-mix screen layout, a LinearLayout root holding an offline placeholder, a
 * content container, a name field and an included toolbar, to typed fields. The inflate overloads
 * build the tree and pass its root to bind, which finds each child by id and hands them to the
 * constructor. The toolbar is stored as its own BalToolbarBinding rather than as a raw view.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALEditTextView;
import com.talvafen.commons.ui.widget.BALEmptyView;
import com.talvafen.panther.sdk.R;

public final class FragmentAddNewMixBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BALEmptyView containerOffline;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final BALEditTextView newMixName;

  /**
   * Holds a nested binding object, not a View. Callers reach the toolbar's inner views through
   * this object's own fields.
   */
  @NonNull
  public final BalToolbarBinding newMixToolbar;

  public FragmentAddNewMixBinding(@NonNull LinearLayout rootView,
      @NonNull BALEmptyView containerOffline, @NonNull LinearLayout content,
      @NonNull BALEditTextView newMixName, @NonNull BalToolbarBinding newMixToolbar) {
    this.rootView = rootView;
    this.containerOffline = containerOffline;
    this.content = content;
    this.newMixName = newMixName;
    this.newMixToolbar = newMixToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the tree, so the call returns the layout's root for
    // bind. parent still supplies the root's layout params, and attaching happens below only when
    // asked; a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_add_new_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewMixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerOffline;
      BALEmptyView containerOffline = ViewBindings.findChildViewById(rootView, id);
      if (containerOffline == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.newMixName;
      BALEditTextView newMixName = ViewBindings.findChildViewById(rootView, id);
      if (newMixName == null) {
        break missingId;
      }

      id = R.id.newMixToolbar;
      // The included toolbar is fetched as a plain View because its root is then handed to
      // BalToolbarBinding.bind instead of being stored directly.
      View newMixToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newMixToolbar == null) {
        break missingId;
      }
      BalToolbarBinding binding_newMixToolbar = BalToolbarBinding.bind(newMixToolbar);

      return new FragmentAddNewMixBinding((LinearLayout) rootView, containerOffline, content,
          newMixName, binding_newMixToolbar);
    }
    // Reached only through a break. id names the first absent view in lookup order, and the
    // NullPointerException message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
