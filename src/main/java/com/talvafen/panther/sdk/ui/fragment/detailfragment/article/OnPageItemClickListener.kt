/*
 * Callback carrying the index of the clicked pager page.
 */
package com.talvafen.panther.sdk.ui.fragment.detailfragment.article

/**
 * Click on a page of a [ViewPagerAdapter]; position is the page's index.
 */
interface OnPageItemClickListener {
    fun onPageItemClick(position: Int)
}
