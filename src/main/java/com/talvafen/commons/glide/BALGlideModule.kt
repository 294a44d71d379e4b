package com.talvafen.commons.glide

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule
import timber.log.Timber

/**
 * Módulo de configuración global de Glide para el SDK.
 *
 * Configuración aplicada:
 * - Disk cache: 200 MB en almacenamiento interno
 * - Memory cache: por defecto
 * - Sin manifest parsing
 */
@GlideModule
class BALGlideModule : AppGlideModule() {

    companion object {
        /** Cache de disco: 200 MB */
        const val DISK_CACHE_SIZE = 200L * 1024 * 1024 // 200 MB
    }

    /**
     * The cache lives in the app's internal cache directory, so the system may clear it under
     * storage pressure; the size is a ceiling, not a reservation.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Disk cache en almacenamiento interno
        builder.setDiskCache(
            InternalCacheDiskCacheFactory(context, DISK_CACHE_SIZE)
        )

        // Memory cache: usa el defecto de Glide

        Timber.d("BALGlideModule: Disk cache configured with ${DISK_CACHE_SIZE/1024/1024} MB limit")
    }

    /**
     * Returning false skips scanning the manifest for legacy modules; modules declared only there
     * are ignored.
     */
    override fun isManifestParsingEnabled(): Boolean {
        // Deshabilitar parsing del manifest
        // Los GlideModule se registran vía @GlideModule directamente
        return false
    }
}
