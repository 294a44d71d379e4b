/*
 * Puts the theme's fallback image on the viewPager image view, then fades it in.
 */
package com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist

import com.talvafen.commons.extensions.fadeIn
import com.talvafen.commons.extensions.fallbackImageByTheme

fun FragmentPlaylist.showFallbackImage() {
    binding.viewPager.setImageResource(fallbackImageByTheme())
    binding.viewPager.fadeIn()
}
