/*
 * Loads cover images with Glide and periodically clears Glide's disk cache. Cache clearing runs in
 * an IO coroutine and stores the UTC time of each clean in the preferences_bal_sdk store under
 * glide_cache. clearCacheIfNeeded reads that time back to decide whether to call clearCache again.
 * The cover loader picks the image view's scale type from the loaded bitmap's size, using the
 * reference constants defined here.
 */
package com.talvafen.commons.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.talvafen.commons.extensions.crossFade
import com.talvafen.commons.extensions.fallbackImageByTheme
import com.talvafen.commons.extensions.playlistCover
import com.talvafen.commons.extensions.roundCover
import com.talvafen.commons.extensions.roundCoverCenterInside
import com.talvafen.commons.extensions.shimmerCoverImage
import com.talvafen.commons.extensions.shimmerPlaceHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import timber.log.Timber

/**
 * Global glide utils class
 */
object BALGlideUtils {

    /**
     * This is the reference cover width in pixels. A bitmap of exactly 1200 x 678 is always shown
     * with CENTER_INSIDE.
     */
    const val REFERENCE_WIDTH = 1200F

    const val REFERENCE_HEIGHT = 678F

    /**
     * This is the reference height-to-width ratio, 678 / 1200 = 0.565. It is used to predict a
     * cover's expected height from its width.
     */
    const val ASPECT_RATIO = 0.565F

    /**
     * This is the tolerance per 1200 px of width. scaledCoverWidth turns it into a pixel band: 90
     * px at width 1200 and 75 px at width 1000.
     */
    const val SCALE_FACTOR = 90F

    /**
     * Clear glide disk cache
     */
    fun clearCache(context: Context) {

        // Glide requires clearDiskCache to run off the main thread, hence the IO dispatcher. The
        // timestamp is written only after the clear returns, so if the clear throws, the previous
        // date stays in place.
        GlobalScope.launch(Dispatchers.IO) {

            try {

                val now = DateTime(DateTimeZone.UTC).toString()
                val sp = context.getSharedPreferences("preferences_bal_sdk", Context.MODE_PRIVATE)

                /**
                 * Clean glide
                 */
                Timber.v("Storage: Cleaning glide")
                Glide.get(context).clearDiskCache()

                /**
                 * Store date to ensure future cleans
                 */
                val editor = sp.edit()
                editor.putString("glide_cache", now)
                editor.apply()

            } catch (ex: Exception) {
                Timber.e(ex, ex.toString())
            }
        }
    }

    /**
     * Clear glide disk cache if needed, checking 7 days and memory limit
     */
    fun clearCacheIfNeeded(context: Context) {

        GlobalScope.launch(Dispatchers.IO) {

            try {

                val sp = context.getSharedPreferences("preferences_bal_sdk", Context.MODE_PRIVATE)
                val lastClean = sp.getString("glide_cache", "")

                // A first run only records the current time. No clean happens until a later call
                // finds more than 7 days elapsed since that time or the memory limit exceeded, and
                // clearCache then starts its own coroutine.
                if (lastClean.isNullOrEmpty()) {

                    /**
                     * Store date to ensure future cleans
                     */
                    val now = DateTime(DateTimeZone.UTC).toString()
                    val editor = sp.edit()
                    editor.putString("glide_cache", now)
                    editor.apply()

                } else {

                    /**
                     * Clean if more than 7 days elapsed since last clean or memory limit exceeded
                     */
                    if (BALDateUtils.daysBetween(lastClean.toString()) > 7 || BALMemoryUtils.isLimitExceeded(context)) {

                        /**
                         * Clear glide data
                         */
                        clearCache(context)
                    }
                }

            } catch (ex: Exception) {
                Timber.e(ex, ex.toString())
            }
        }
    }

    /**
     * Format image depending on its size
     */
    fun formatImageDependingOnSize(context: Context, url: String?, coverImageView: ImageView, placeholder: Boolean = true) {

        Glide.with(context)
            .asBitmap()
            .load(url)
            .shimmerCoverImage(context)
            .also {
                // roundCover is called only when placeholder is true; the shimmer is applied in
                // every case.
                if (placeholder) {
                    it.roundCover()
                }
            }
            .into(object : BitmapImageViewTarget(coverImageView) {

                override fun onLoadCleared(placeholder: Drawable?) {
                    super.onLoadCleared(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // The target's own handler sets the error drawable, so it runs before the
                    // themed fallback image, shown whole rather than cropped.
                    super.onLoadFailed(errorDrawable)
                    coverImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    coverImageView.setImageResource(fallbackImageByTheme())
                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                    val globalCoverWidth = resource.width.toFloat()
                    val scaledCoverWidth = resource.scaledCoverWidth()
                    val globalCoverHeight = resource.height.toFloat()
                    val scaledCoverHeight = resource.width * BALGlideUtils.ASPECT_RATIO

                    // Picks CENTER_INSIDE for the exact reference size, or when the height lies
                    // within the scaled band around width * 0.565, and CENTER_CROP otherwise. For
                    // example, 1000 x 600 gives an expected height of 565 with a 75 px band of 525
                    // to 675, so CENTER_INSIDE. A 1000 x 1000 bitmap falls outside 925 to 1075, so
                    // CENTER_CROP.
                    if (globalCoverWidth == REFERENCE_WIDTH && globalCoverHeight == REFERENCE_HEIGHT) {
                        coverImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    } else if (scaledCoverHeight.toInt() == globalCoverHeight.toInt() || (scaledCoverHeight > globalCoverHeight - scaledCoverWidth && scaledCoverHeight < globalCoverHeight + scaledCoverWidth)) {
                        coverImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    } else {
                        coverImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    coverImageView.setImageBitmap(resource)
                }
            }
            )
    }

    /**
     * Loads an in-memory bitmap rather than a URL. roundCoverCenterInside is called only when
     * placeholder is true, while crossFade and the shimmer placeholder are always applied.
     */
    fun loadPlaylistCover(context: Context, bitmap: Bitmap?, view: ImageView, placeholder: Boolean = true) {

        Glide.with(context)
            .load(bitmap)
            .playlistCover()
            .also{
                if (placeholder) {
                    it.roundCoverCenterInside()
                }
            }
            .crossFade()
            .shimmerPlaceHolder(context)
            .into(view)
    }

    /**
     * Scale for cover width relative to the reference width
     */
    fun Bitmap.scaledCoverWidth(): Float {
        // For example, a width of 1000 gives 1000 * 90 / 1200 = 75.
        return this.width * SCALE_FACTOR / REFERENCE_WIDTH
    }
}
