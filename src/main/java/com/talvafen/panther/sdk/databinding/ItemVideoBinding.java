/*
 * Binds the item_video layout to typed fields for its thumbnail, title, date, duration, video
 * icon, lock views, ad marker and an embedded WebView with its holder. Both inflate overloads end
 * in bind, which walks the fourteen required child ids in a fixed order and throws a
 * NullPointerException naming the first absent id. The root ConstraintLayout is stored both as
 * rootView and as rootId. The id and field names for the container, image holder, lock views and
 * ad marker match those in the news item binding.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALLockView;
import com.talvafen.panther.sdk.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot and filled in bind by casting the given root, so the root of the layout
   * must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView imgNews;

  @NonNull
  public final FrameLayout imgNewsHolder;

  @NonNull
  public final BALLockView lockIcon;

  @NonNull
  public final ConstraintLayout premiumLockImageView;

  @NonNull
  public final ConstraintLayout premiumUnlockImageView;

  /**
   * Holds the same object as rootView, because bind casts the root once for each of the two
   * fields.
   */
  @NonNull
  public final ConstraintLayout rootId;

  @NonNull
  public final TextView tvMarkerAds;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoIcon;

  /**
   * A RelativeLayout looked up by its own id; its relation to the WebView below comes from the
   * layout XML, not from this code.
   */
  @NonNull
  public final RelativeLayout webViewHolderId;

  /**
   * The WebView is created while the layout is inflated, so every inflate or bind of this item
   * also constructs a WebView. bind stores the reference and does not configure it.
   */
  @NonNull
  public final WebView webViewHtmlEmbeddingId;

  /**
   * The constructor stores the fifteen references as given, with no null or type checks beyond the
   * parameter types.
   */
  public ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView imgNews, @NonNull FrameLayout imgNewsHolder,
      @NonNull BALLockView lockIcon, @NonNull ConstraintLayout premiumLockImageView,
      @NonNull ConstraintLayout premiumUnlockImageView, @NonNull ConstraintLayout rootId,
      @NonNull TextView tvMarkerAds, @NonNull TextView txtDate, @NonNull TextView txtTitle,
      @NonNull TextView videoDuration, @NonNull ImageView videoIcon,
      @NonNull RelativeLayout webViewHolderId, @NonNull WebView webViewHtmlEmbeddingId) {
    this.rootView = rootView;
    this.container = container;
    this.imgNews = imgNews;
    this.imgNewsHolder = imgNewsHolder;
    this.lockIcon = lockIcon;
    this.premiumLockImageView = premiumLockImageView;
    this.premiumUnlockImageView = premiumUnlockImageView;
    this.rootId = rootId;
    this.tvMarkerAds = tvMarkerAds;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
    this.videoDuration = videoDuration;
    this.videoIcon = videoIcon;
    this.webViewHolderId = webViewHolderId;
    this.webViewHtmlEmbeddingId = webViewHtmlEmbeddingId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root. That root is
    // what bind must receive; the parent would fail the cast and lookups.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    // Manual attach. A true flag with a null parent throws NullPointerException from addView after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // Storing each id before its lookup lets a break out of this labelled block report exactly
    // which view was absent.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgNews;
      ShapeableImageView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.imgNewsHolder;
      FrameLayout imgNewsHolder = ViewBindings.findChildViewById(rootView, id);
      if (imgNewsHolder == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      BALLockView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.premiumLockImageView;
      ConstraintLayout premiumLockImageView = ViewBindings.findChildViewById(rootView, id);
      if (premiumLockImageView == null) {
        break missingId;
      }

      id = R.id.premiumUnlockImageView;
      ConstraintLayout premiumUnlockImageView = ViewBindings.findChildViewById(rootView, id);
      if (premiumUnlockImageView == null) {
        break missingId;
      }

      // rootId is not searched for by id; the given root is cast, which can throw
      // ClassCastException partway through the lookups if the root is not a ConstraintLayout.
      ConstraintLayout rootId = (ConstraintLayout) rootView;

      id = R.id.tv_marker_ads;
      TextView tvMarkerAds = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkerAds == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.webViewHolderId;
      RelativeLayout webViewHolderId = ViewBindings.findChildViewById(rootView, id);
      if (webViewHolderId == null) {
        break missingId;
      }

      id = R.id.webViewHtmlEmbeddingId;
      WebView webViewHtmlEmbeddingId = ViewBindings.findChildViewById(rootView, id);
      if (webViewHtmlEmbeddingId == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups succeed, so every field of the new binding
      // is non-null.
      return new ItemVideoBinding((ConstraintLayout) rootView, container, imgNews, imgNewsHolder,
          lockIcon, premiumLockImageView, premiumUnlockImageView, rootId, tvMarkerAds, txtDate,
          txtTitle, videoDuration, videoIcon, webViewHolderId, webViewHtmlEmbeddingId);
    }
    // Converts the recorded id into its resource name for the message. For example, if the layout
    // lacks videoDuration, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
