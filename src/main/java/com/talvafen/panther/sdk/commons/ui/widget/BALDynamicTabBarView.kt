/*
 * Builds a row of equal-width tabs from a list of navigation items and keeps one of them drawn as
 * selected. setItems rebuilds the row, activate redraws the selection without notifying, and
 * selectItem does the same and then calls the listener. Items that do not fit go to a "more" tab
 * whose menu lists them and feeds the choice back through selectItem. The overflow is taken as the
 * items after the shown tabs, so the shown tabs must be the leading items, in order.
 */
package com.talvafen.panther.sdk.commons.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.talvafen.panther.sdk.databinding.BalViewTabBarBinding
import com.talvafen.panther.sdk.databinding.LayoutTabBarItemBinding
import com.talvafen.panther.sdk.feature.navigation.model.NavigationItem
import com.talvafen.panther.sdk.feature.navigation.ui.NavigationMoreMenuFragment

/**
 * Tab bar built from the app's navigation items: one tab per item, with its icon and name. When
 * there are more items than MAX_TABS, the last place is a "more" tab that lists the rest in
 * NavigationMoreMenuFragment.
 */
class BALDynamicTabBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = BalViewTabBarBinding.inflate(LayoutInflater.from(context), this, true)
    private val tabRow = LinearLayout(context).apply { orientation = HORIZONTAL }

    private var items: List<NavigationItem> = emptyList()
    /**
     * Shown items paired with their views, in list order; its size marks where the overflow
     * starts.
     */
    private val tabs = mutableListOf<Pair<NavigationItem, LayoutTabBarItemBinding>>()
    private var moreTab: LayoutTabBarItemBinding? = null
    private var onTabSelected: ((NavigationItem) -> Unit)? = null

    /**
     * Id of the selected item; 0 (no item) until the first selection.
     */
    var selectedItemId: Int = 0
        private set

    init {
        orientation = VERTICAL
        binding.tabBarContainer.addView(
            tabRow,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        )
    }

    fun setOnTabSelectedListener(listener: (NavigationItem) -> Unit) {
        onTabSelected = listener
    }

    /**
     * Rebuilds the tabs; the selection is kept when its item is still present.
     */
    fun setItems(navigationItems: List<NavigationItem>) {
        items = navigationItems
        // Old views and pairs are dropped first, so tabs and click handlers from the previous list
        // never stay behind.
        tabs.clear()
        moreTab = null
        tabRow.removeAllViews()

        // With 7 items and MAX_TABS 5, the first 4 get tabs and the fifth place is "more" for the
        // other 3; with exactly 5 items, all 5 get tabs.
        val shown = if (items.size > MAX_TABS) items.take(MAX_TABS - 1) else items
        shown.forEach { item ->
            val tab = addTab()
            tab.tabBarText.text = item.name.orEmpty()
            tab.tabBarImage.contentDescription = item.name
            tab.root.setOnClickListener { selectItem(item) }
            tabs.add(item to tab)
        }
        if (items.size > MAX_TABS) {
            moreTab = addTab().apply {
                tabBarImage.setImageResource(android.R.drawable.ic_menu_more)
                root.setOnClickListener { showMoreMenu() }
            }
        }
        // Icons are loaded only by bindTab, so this call also draws every new tab; a selected id
        // missing from the new list leaves no tab highlighted but is kept.
        activate(selectedItemId)
    }

    /**
     * Selects the item and notifies the listener, also when it is the selected one already.
     */
    fun selectItem(item: NavigationItem) {
        // Redrawn before the listener runs, so the listener already reads the new selectedItemId.
        activate(item.id)
        onTabSelected?.invoke(item)
    }

    /**
     * Draws the item with this id as selected without notifying the listener. An item in the
     * overflow marks the "more" tab.
     */
    fun activate(itemId: Int) {
        selectedItemId = itemId
        tabs.forEach { (item, tab) -> bindTab(item, tab, item.id == itemId) }
        moreTab?.let { more ->
            val inOverflow = tabs.none { it.first.id == itemId } && items.any { it.id == itemId }
            // The overflow case holds only for an id that has no shown tab but is in the list, so
            // an unknown id dims the "more" tab too.
            more.root.alpha = if (inOverflow) 1f else UNSELECTED_ALPHA
        }
    }

    private fun addTab(): LayoutTabBarItemBinding {
        val tab = LayoutTabBarItemBinding.inflate(LayoutInflater.from(context), tabRow, false)
        // Zero width with weight 1 splits the row equally among all tabs, the "more" tab included.
        tabRow.addView(tab.root, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        return tab
    }

    /**
     * The selected tab shows the active icon at full opacity, the others the inactive icon
     * dimmed; tabs with no icon URL show their built-in icon.
     */
    private fun bindTab(item: NavigationItem, tab: LayoutTabBarItemBinding, selected: Boolean) {
        val iconUrl = if (selected) {
            // A blank or missing active URL falls back to getInactiveIconUrl.
            item.iconActiveUrl?.takeIf { it.isNotBlank() } ?: item.getInactiveIconUrl()
        } else {
            item.getInactiveIconUrl()
        }
        if (iconUrl != null) {
            Glide.with(tab.tabBarImage).load(iconUrl).into(tab.tabBarImage)
        } else {
            tab.tabBarImage.setImageResource(item.getDefaultIconResId())
        }
        tab.root.isSelected = selected
        tab.root.alpha = if (selected) 1f else UNSELECTED_ALPHA
    }

    private fun showMoreMenu() {
        // The menu needs the activity's fragment manager; a context that is not itself a
        // FragmentActivity opens nothing.
        val activity = context as? FragmentActivity ?: return
        // Everything after the shown tabs, e.g. items 5 to 7 of 7.
        val overflow = ArrayList(items.drop(tabs.size))
        NavigationMoreMenuFragment.newInstance(overflow) { item -> selectItem(item) }
            .show(activity.supportFragmentManager, NavigationMoreMenuFragment::class.java.simpleName)
    }

    companion object {
        /**
         * Places in the bar; with more items, the last place is the "more" tab.
         */
        const val MAX_TABS = 5
        private const val UNSELECTED_ALPHA = 0.5f
    }
}
