/*
 * Derives colours and brightness from bitmaps and builds resource URIs. tintVibrantColor hands the
 * bitmap to Palette, whose asynchronous generation later calls applyPaletteColors. That method
 * sets a rounded-corner background on the container, so the container changes only once extraction
 * finishes. resourceToUri and calculateBrightness are standalone helpers with no shared state.
 */
package com.talvafen.commons.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.ViewGroup
import androidx.palette.graphics.Palette

object BALImageUtils {
    fun tintVibrantColor(
        context: Context,
        bitmap: Bitmap?,
        container: ViewGroup,
        lightVibrant: Boolean) {

        // A null bitmap leaves the container's background untouched.
        if (bitmap == null) {
            return
        }

        Palette.from(bitmap).generate { p -> applyPaletteColors(lightVibrant, container, p) }
    }

    private fun applyPaletteColors(
        lightVibrant: Boolean,
        container: ViewGroup,
        palette: Palette?) {
        //Default colors
        var dominant = 0
        var vibrant = 0
        var vibrantLight = 0
        var vibrantDark = 0
        var muted = 0
        var mutedLight = 0
        var mutedDark = 0
        // A null palette skips the whole block, so nothing is drawn; each swatch getter returns 0
        // when that swatch is absent.
        palette?.let {
            dominant = it.getDominantColor(0)
            vibrant = it.getVibrantColor(0)
            vibrantLight = it.getLightVibrantColor(0)
            vibrantDark = it.getDarkVibrantColor(0)
            muted = it.getMutedColor(0)
            mutedLight = it.getLightMutedColor(0)
            mutedDark = it.getDarkMutedColor(0)

            val drawable = GradientDrawable()
            drawable.cornerRadius = BALDensityUtils.dpToPx(3).toFloat()
            // Falls back to the dominant colour when the chosen vibrant swatch is missing; if that
            // is also 0, the background is fully transparent.
            var selectedColor = if (lightVibrant) vibrantLight else vibrantDark
            if (selectedColor == 0) {
                selectedColor = dominant
            }

            drawable.setColor(selectedColor)
            container.background = drawable
        }
    }

    fun resourceToUri(context: Context, resID: Int): Uri? {
        return Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                    context.resources.getResourcePackageName(resID) + '/' +
                    context.resources.getResourceTypeName(resID) + '/' +
                    context.resources.getResourceEntryName(resID)
        )
    }

    /**
     * Average RGB brightness of the bitmap, sampling every [factor]-th pixel.
     */
    fun calculateBrightness(bitmap: Bitmap?, factor: Int = 1): Int {
        // Sums are Long, so even a very large bitmap of bright pixels fits; with factor 2 on a
        // 4x4 bitmap, 8 pixels are sampled and count is 8.
        return if (bitmap != null) {
            val height = bitmap.height
            val width = bitmap.width
            val pixels = width * height
            val pixelsArr = IntArray(pixels)

            bitmap.getPixels(pixelsArr, 0, width, 0, 0, width, height)

            var color: Int
            var R = 0L
            var G = 0L
            var B = 0L
            var count = 0
            var i = 0
            while (i < pixels) {
                count++
                color = pixelsArr[i]
                R += Color.red(color)
                G += Color.green(color)
                B += Color.blue(color)
                i += factor
            }
            ((R + B + G) / (count * 3L)).toInt()
        } else 0

    }
}
