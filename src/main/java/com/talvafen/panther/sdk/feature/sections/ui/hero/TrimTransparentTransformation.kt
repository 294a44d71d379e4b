/*
 * A Glide bitmap transformation that crops an image to the smallest rectangle holding every pixel
 * whose alpha is above zero. All instances compare equal and share one hash and one disk-cache
 * key, so Glide treats them as the same transformation.
 */
package com.talvafen.panther.sdk.feature.sections.ui.hero

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.max
import kotlin.math.min

class TrimTransparentTransformation : BitmapTransformation() {

    companion object {
        private const val TRANSFORMATION_ID = "com.talvafen.panther.sdk.TrimTransparentTransformation"
        private val idBytes = TRANSFORMATION_ID.toByteArray(Charsets.UTF_8)
    }

    /**
     * Every instance counts as equal, so Glide can match cached results made by any instance.
     */
    override fun equals(other: Any?): Boolean {
        return other is TrimTransparentTransformation
    }

    /**
     * The hash is a fixed constant, which keeps it consistent with equals, since all instances are
     * equal.
     */
    override fun hashCode(): Int = 1927320615

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // An empty bitmap has nothing to scan, so it is returned as it is.
        if (width == 0 || height == 0) return toTransform

        val pixels = IntArray(width * height)
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height)

        var left = width
        var top = height
        var right = 0
        var bottom = 0

        for (y in 0 until height) {
            for (x in 0 until width) {
                // Each pixel is a packed ARGB int, so the top byte holds its alpha. For example,
                // 4x3 pixels that are visible only at (1,1) and (2,1) give the bounds left 1,
                // right 2, top 1 and bottom 1. That traces to a 2x1 crop.
                val alpha = (pixels[y * width + x] ushr 24) and 0xFF
                if (alpha > 0) {
                    left = min(left, x)
                    top = min(top, y)
                    right = max(right, x)
                    bottom = max(bottom, y)
                }
            }
        }

        // When no pixel is visible, left stays at width and right stays at 0, so right is less
        // than left. A fully transparent image is then returned uncropped.
        if (right < left || bottom < top) return toTransform
        // When the bounds already cover the whole image, the input is returned unchanged and no
        // new bitmap is made.
        if (left == 0 && top == 0 && right == width - 1 && bottom == height - 1) return toTransform

        return Bitmap.createBitmap(
            toTransform,
            left,
            top,
            right - left + 1,
            bottom - top + 1
        )
    }

    /**
     * The transformation's ID bytes go into the disk-cache key, so trimmed results are stored
     * apart from untransformed ones.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
    }
}
