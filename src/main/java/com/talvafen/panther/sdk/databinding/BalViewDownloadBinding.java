/*
 * Binds a download indicator layout that is inflated into a parent the caller supplies. It gives
 * typed references to a download image, a stop image, a check mark image, a progress bar and the
 * ConstraintLayout around the progress bar. inflate attaches the layout to parent and binds parent
 * itself. bind resolves the five children in a fixed order and throws on the first missing one,
 * naming it by resource name.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class BalViewDownloadBinding implements ViewBinding {
  /**
   * Either the parent passed to inflate or the view bind was called on; no root type specific to
   * the layout is required.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView checkMarkImg;

  @NonNull
  public final ImageView downloadImg;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final ConstraintLayout progressWrapper;

  @NonNull
  public final ImageView stopImg;

  public BalViewDownloadBinding(@NonNull View rootView, @NonNull ImageView checkMarkImg,
      @NonNull ImageView downloadImg, @NonNull ProgressBar progressDownload,
      @NonNull ConstraintLayout progressWrapper, @NonNull ImageView stopImg) {
    this.rootView = rootView;
    this.checkMarkImg = checkMarkImg;
    this.downloadImg = downloadImg;
    this.progressDownload = progressDownload;
    this.progressWrapper = progressWrapper;
    this.stopImg = stopImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BalViewDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent at once, and there is no option to inflate detached. Calling inflate
    // twice on one parent adds a second set of views.
    inflater.inflate(R.layout.bal_view_download, parent);
    return bind(parent);
  }

  @NonNull
  public static BalViewDownloadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // For example, if checkMarkImg and stopImg are both absent, the block exits at checkMarkImg,
    // the first lookup, and stopImg is never checked.
    missingId: {
      id = R.id.checkMarkImg;
      ImageView checkMarkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkImg == null) {
        break missingId;
      }

      id = R.id.downloadImg;
      ImageView downloadImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadImg == null) {
        break missingId;
      }

      id = R.id.progressDownload;
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.progressWrapper;
      ConstraintLayout progressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (progressWrapper == null) {
        break missingId;
      }

      id = R.id.stopImg;
      ImageView stopImg = ViewBindings.findChildViewById(rootView, id);
      if (stopImg == null) {
        break missingId;
      }

      return new BalViewDownloadBinding(rootView, checkMarkImg, downloadImg, progressDownload,
          progressWrapper, stopImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
