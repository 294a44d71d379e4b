/*
 * Starts two independent Glide loads of the same url. One is a drawable load into the sharp image
 * view. The other is a bitmap load whose result is blurred with RenderScript and flipped into view
 * on the ViewSwitcher. Each completed bitmap load changes which switcher child is shown.
 */
package com.talvafen.commons.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.widget.ImageView
import android.widget.ViewSwitcher
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import timber.log.Timber

/**
 * Loads a cover twice: sharp into an image view and blurred as the backdrop of a ViewSwitcher.
 */
@Suppress("DEPRECATION")
object BlurUtils {

    /**
     * Radius of the backdrop blur; 25 is the largest ScriptIntrinsicBlur accepts.
     */
    private const val BLUR_RADIUS = 25f

    /**
     * Loads url with requestOptions into imageView, then shows a blurred copy on the next image
     * view of blurView. blurRequestOptions, when given, apply to the bitmap that is blurred.
     * Without a context or url nothing loads; without renderScript the backdrop shows the cover
     * unblurred.
     */
    fun loadSongCover(
        url: String?,
        context: Context?,
        requestOptions: RequestOptions?,
        blurRequestOptions: RequestOptions? = null,
        imageView: ImageView,
        blurView: ViewSwitcher,
        renderScript: RenderScript?
    ) {
        if (context == null || url.isNullOrEmpty()) return

        // requestOptions apply only to this sharp load; the blurred load gets blurRequestOptions
        // instead.
        val imageRequest = Glide.with(context).load(url)
        (requestOptions?.let { imageRequest.apply(it) } ?: imageRequest).into(imageView)

        // Loaded as a Bitmap because RenderScript allocations are made from bitmaps.
        val blurRequest = Glide.with(context).asBitmap().load(url)
        (blurRequestOptions?.let { blurRequest.apply(it) } ?: blurRequest)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Glide delivers this on the main thread, so the blur runs there; a failed
                    // blur returns null, and the plain bitmap is shown instead.
                    val backdrop = renderScript?.let { blur(it, resource) } ?: resource
                    (blurView.nextView as? ImageView)?.let { next ->
                        next.setImageBitmap(backdrop)
                        // Fills the hidden child and then flips to it, so each new cover replaces
                        // the older backdrop; if the next child is not an ImageView, nothing new
                        // is shown.
                        blurView.showNext()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Returns a blurred copy of bitmap, or null when RenderScript fails.
     */
    private fun blur(renderScript: RenderScript, bitmap: Bitmap): Bitmap? {
        return try {
            // Works on a mutable ARGB_8888 copy, so the Glide-owned bitmap stays untouched and the
            // result can be written back into the copy.
            val output = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            val input = Allocation.createFromBitmap(renderScript, output)
            val result = Allocation.createTyped(renderScript, input.type)
            // U8_4 matches the four 8-bit channels of ARGB_8888.
            ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript)).apply {
                setRadius(BLUR_RADIUS)
                setInput(input)
                forEach(result)
            }
            result.copyTo(output)
            input.destroy()
            result.destroy()
            output
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
