/*
 * Gives typed access to the item_legal layout, a ConstraintLayout root around one BALCellLabelView
 * with id cellLegalView. Both inflate overloads end in bind. bind finds that child and wraps it
 * with the root, or throws a NullPointerException naming cellLegalView when the layout lacks it.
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

import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALCellLabelView;

public final class ItemLegalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BALCellLabelView cellLegalView;

  /**
   * Assigns both views without checks. Reaching the constructor through bind is what guarantees
   * the cell was found under the root.
   */
  public ItemLegalBinding(@NonNull ConstraintLayout rootView,
      @NonNull BALCellLabelView cellLegalView) {
    this.rootView = rootView;
    this.cellLegalView = cellLegalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always runs unattached, and the root is added to the parent by hand only when asked.
   * A true flag with a null parent fails at addView.
   */
  @NonNull
  public static ItemLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLegalBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.cellLegalView;
      BALCellLabelView cellLegalView = ViewBindings.findChildViewById(rootView, id);
      if (cellLegalView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though the cell lookup
      // succeeded.
      return new ItemLegalBinding((ConstraintLayout) rootView, cellLegalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
