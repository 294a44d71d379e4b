/*
 * Subclasses only build views. instantiateItem adds the built view and returns it as the page key,
 * and destroyItem removes that key as a view. isViewFromObject compares by identity, so the key
 * and the view are always the same object.
 */
package com.talvafen.panther.sdk.ui.fragment.detailfragment.article

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * PagerAdapter whose pages are plain views: [getItem] builds the page for a position, which is
 * added to the pager when instantiated and removed when destroyed.
 */
abstract class ViewPagerAdapter : PagerAdapter() {

    abstract fun getItem(position: Int): View

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = getItem(position)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
