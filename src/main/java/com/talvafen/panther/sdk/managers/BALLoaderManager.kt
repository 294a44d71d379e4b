/*
 * Keeps one BALLoaderView per manager and moves it between containers: showLoader creates it once,
 * detaches it from any previous parent and adds it full-size to the given container, and
 * hideLoader acts only on the container that holds it.
 */
package com.talvafen.panther.sdk.managers

import android.content.Context
import android.view.ViewGroup

import com.talvafen.panther.sdk.commons.ui.widget.BALLoaderView

/**
 * Shows the SDK loader (BALLoaderView) inside a container. One manager keeps a single loader view,
 * created on first show and moved into whichever container it is shown in.
 */
class BALLoaderManager(private val context: Context) {

    private var loaderView: BALLoaderView? = null

    fun showLoader(container: ViewGroup) {
        val loader = loaderView ?: BALLoaderView(context).also { loaderView = it }
        // Identity comparison; a view can have only one parent, so it is detached before addView,
        // which would throw otherwise.
        if (loader.parent !== container) {
            (loader.parent as? ViewGroup)?.removeView(loader)
            container.addView(
                loader,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
        // Called even when the loader was already in place, so a hidden loader shows again.
        loader.show()
    }

    /**
     * Does nothing when the loader is not shown in this container.
     */
    fun hideLoader(container: ViewGroup) {
        loaderView?.takeIf { it.parent === container }?.hide()
    }
}
