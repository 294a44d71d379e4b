package com.talvafen.commons.extensions

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.talvafen.commons.BALTheme
import com.talvafen.commons.R
import com.talvafen.commons.utils.BALDensityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import java.io.File

/**
 * Extensiones GLOBALES de Glide para toda la app.
 *
 * Funciones base:
 * - memoryTreatment: DiskCacheStrategy.AUTOMATIC
 * - crossFade: DrawableTransitionOptions.withCrossFade()
 * - fast: thumbnail(0.1f) — usado dentro de songCover
 *
 * Presets de UI:
 * - songCover: crossFade + fast
 * - playlistCover: memoryTreatment + crossFade
 * - roundCover: centerCrop + RoundedCorners(16dp) + memoryTreatment
 * - roundCoverCenterInside: centerInside + RoundedCorners(16dp) + memoryTreatment
 * - roundMediumCover: centerCrop + RoundedCorners(10dp) + memoryTreatment
 * - roundSmallCover: centerCrop + RoundedCorners(6dp) + memoryTreatment
 * - shimmerCoverImage: centerCrop + shimmer + memoryTreatment + crossFade (covers)
 * - shimmerPlaceHolder: shimmer como placeholder y fallback local como error
 *
 * Carga ofline:
 * - loadOfflineImage(context, albumId, imageUrl, imageView): carga imagen desde
 *   filesDir/offline_images/album_{id}/img_{hash}.jpg si existe; si no, desde la URL.
 *   Sin URL se carga el fallback local.
 */

fun <T> RequestBuilder<T>.memoryTreatment() = apply(
    RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
)

/**
 * The cast is unchecked: the cross-fade options are typed for Drawable, so calling this on a
 * builder of another resource type compiles but can fail when Glide applies the transition.
 */
@Suppress("UNCHECKED_CAST")
fun <T> RequestBuilder<T>.crossFade() = apply(
    transition(DrawableTransitionOptions.withCrossFade() as TransitionOptions<*, in T>)
)

/**
 * The thumbnail request loads the same source at 10% of the target size, so a low-resolution
 * preview can show before the full image.
 */
fun <T> RequestBuilder<T>.fast() = apply(
    thumbnail(0.1f)
)

fun <T> RequestBuilder<T>.songCover() = apply(crossFade().fast())

fun <T> RequestBuilder<T>.playlistCover() = apply(memoryTreatment().crossFade())

fun <T> RequestBuilder<T>.roundCover() = apply(
    memoryTreatment()
        .transform(CenterCrop(), RoundedCorners(BALDensityUtils.dpToPx(16)))
)

fun <T> RequestBuilder<T>.roundCoverCenterInside() = apply(
    memoryTreatment()
        .transform(CenterInside(), RoundedCorners(BALDensityUtils.dpToPx(16)))
)

fun <T> RequestBuilder<T>.roundMediumCover() = apply(
    memoryTreatment()
        .transform(CenterCrop(), RoundedCorners(BALDensityUtils.dpToPx(10)))
)

fun <T> RequestBuilder<T>.roundSmallCover() = apply(
    memoryTreatment()
        .transform(CenterCrop(), RoundedCorners(BALDensityUtils.dpToPx(6)))
)

/**
 * centerCrop is applied first so the later shimmer placeholder, cache strategy and cross-fade all
 * build on the cropped request.
 */
fun <T> RequestBuilder<T>.shimmerCoverImage(context: Context) = apply(
    centerCrop()
        .shimmerPlaceHolder(
            context = context
        )
        .memoryTreatment()
        .crossFade()
)

/**
 * Shimmer colours come from the theme's secondary and primary backgrounds; a highlight alpha below
 * the base alpha gives the sweep its contrast.
 */
fun <T> RequestBuilder<T>.shimmerPlaceHolder(
    context: Context,
    baseAlpha: Float = 1f,
    highlightAlpha: Float = .9f
): RequestBuilder<T> {
    val sp = Shimmer.ColorHighlightBuilder()
        .setDuration(1800)
        .setBaseColor(ContextCompat.getColor(context, R.color.balBgSecondary))
        .setBaseAlpha(baseAlpha)
        .setHighlightColor(ContextCompat.getColor(context, R.color.balBgPrimary))
        .setHighlightAlpha(highlightAlpha)
        .setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
        .setAutoStart(true)
        .build()

    // A fresh drawable is built for every call, so requests never share shimmer animation state.
    val shimmer = ShimmerDrawable().apply { setShimmer(sp) }

    return apply(
        placeholder(shimmer)
            .error(fallbackImageByTheme())
    )
}

 /**
  * Read at call time, so a theme switch affects only requests built after it.
  */
 fun fallbackImageByTheme(): Int = if (BALTheme.isLight)
    R.drawable.fallback_placeholder_rectangle
else
    R.drawable.fallback_placeholder_rectangle_night

/**
 * Busca la imagen de un álbum en la caché local.
 * El archivo se nombra con el hash de la URL original.
 */
fun findOfflineImage(context: Context, albumId: Int, imageUrl: String): File? {
    // The name uses String.hashCode, so two URLs with the same hash map to one file, and every
    // writer must use this same formula for lookups to hit.
    val file = File(
        File(context.filesDir, "offline_images/album_$albumId"),
        "img_${imageUrl.hashCode()}.jpg"
    )
    return file.takeIf { it.exists() }
}

fun loadOfflineImage(
    context: Context,
    albumId: Int,
    imageUrl: String?,
    imageView: ImageView
) {
    // Null and empty URLs both skip the cache lookup and load the theme fallback without shimmer.
    if (!imageUrl.isNullOrEmpty()) {
        // A cached file takes priority; otherwise the URL string itself is handed to Glide for a
        // network load.
        val source: Any = findOfflineImage(context, albumId, imageUrl) ?: imageUrl

        Glide.with(context)
            .load(source)
            .shimmerCoverImage(context)
            .into(imageView)
        // Returning here keeps the fallback load below from replacing the requested image.
        return
    }

    Glide.with(context)
        .load(fallbackImageByTheme())
        .into(imageView)
}
