/*
 * Pager adapter that makes one page per highlight in articles and reports page taps to an optional
 * listener.
 */
package com.talvafen.panther.sdk.ui.fragment.detailfragment.article

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.panther.sdk.R

class HighlightItemsPagerAdapter(private val context: Context) : ViewPagerAdapter() {

  var articles: ArrayList<DisplayHighlight> = arrayListOf()
  var pageItemClickListener: OnPageItemClickListener? = null

  override fun getCount(): Int {
    return articles.size
  }

  /**
   * Each call inflates a new view with no parent; a tap passes this page's position to the
   * listener if one is set.
   */
  override fun getItem(position: Int): View {
    return (LayoutInflater.from(context).inflate(R.layout.item_news, null) as ViewGroup).let { view ->
      view.setOnClickListener {
        pageItemClickListener?.onPageItemClick(position)
      }
      view
    }

  }

}
