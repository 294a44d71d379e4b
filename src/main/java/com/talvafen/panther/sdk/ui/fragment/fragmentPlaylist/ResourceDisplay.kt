/*
 * Sets a bitmap on the viewPager image view after tinting toolbar icons from it; does nothing when
 * detached or null.
 */
package com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist

import android.graphics.Bitmap

import com.talvafen.commons.extensions.fadeIn

fun FragmentPlaylist.showResource(r: Bitmap?) {
    if (!isAdded)
        return
    r?.let {
        setupToolbarIconsColor(it)
        binding.viewPager.setImageBitmap(r)
        binding.viewPager.fadeIn()
    }
}
