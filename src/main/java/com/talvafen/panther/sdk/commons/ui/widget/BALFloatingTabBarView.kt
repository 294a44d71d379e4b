/*
 * Draws a floating bar of three tabs (home, news, for-me), each showing either its text or its
 * icon depending on whether it is the selected one. The constructor binds every tab item to its
 * title, icon and a click handler. A tap goes through selectOption, which tells the registered
 * listener only when the selection actually changes and then hands off to activate. activate
 * records the new selection in selectedOption, gives the chosen tab the primary background with
 * only its icon showing, and returns the other two tabs to a transparent background with only
 * their text showing.
 */
package com.talvafen.panther.sdk.commons.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.talvafen.commons.R
import com.talvafen.panther.sdk.commons.entities.TabBarOptions
import com.talvafen.panther.sdk.databinding.BalViewFloatingTabBarBinding
import com.talvafen.panther.sdk.databinding.LayoutFloatingTabBarItemBinding

class BALFloatingTabBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private lateinit var binding: BalViewFloatingTabBarBinding
    /**
     * Set through setOnFloatingItemClickListener; while it is null, taps still restyle the tabs
     * but nobody is told.
     */
    private var itemClickListener: OnFloatingItemClickListener? = null
    /**
     * Starts as HOME although no tab is styled as active yet, so a first tap on the home tab
     * restyles it without calling the listener.
     */
    private var selectedOption: TabBarOptions = TabBarOptions.HOME

    init {
        // Passing this as parent attaches the inflated layout, so the three tab item roots exist
        // before setupTab binds them below.
        binding = BalViewFloatingTabBarBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))

        setupTab(
            TabBarOptions.HOME,
            binding.radioBtn.root,
            context.getString(com.talvafen.commons.R.string.tabbar_home),
            com.talvafen.panther.sdk.R.drawable.ic_home
        )
        setupTab(
            TabBarOptions.NEWS,
            binding.newsBtn.root,
            context.getString(com.talvafen.commons.R.string.tabbar_news),
            com.talvafen.panther.sdk.R.drawable.ic_news
        )
        setupTab(
            TabBarOptions.FOR_ME,
            binding.forMeBtn.root,
            context.getString(com.talvafen.commons.R.string.tabbar_forMe),
            com.talvafen.panther.sdk.R.drawable.ic_for_me
        )
    }
    /**
     * Entry point for taps and for callers that want the listener notified; the listener sees the
     * new option before the views are restyled.
     */
    fun selectOption(option: TabBarOptions) {
        // Re-selecting the current tab skips the callback, but activate still runs and reapplies
        // the same styling.
        if (selectedOption != option) itemClickListener?.onFloatingItemClick(option)
        activate(option)
    }
    fun setOnFloatingItemClickListener(listener: OnFloatingItemClickListener) {
        itemClickListener = listener
    }

    /**
     * Restyles and records the selection without notifying the listener, so code that already
     * knows about the change can sync the bar quietly; any other option value falls through with
     * no change.
     */
    fun activate(option: TabBarOptions) {
        when (option) {
            TabBarOptions.HOME -> {
                selectedOption = TabBarOptions.HOME
                setupActivatedOption(binding.radioBtn.root)
                deactivate(TabBarOptions.NEWS)
                deactivate(TabBarOptions.FOR_ME)
            }

            TabBarOptions.NEWS -> {
                selectedOption = TabBarOptions.NEWS
                setupActivatedOption(binding.newsBtn.root)
                deactivate(TabBarOptions.HOME)
                deactivate(TabBarOptions.FOR_ME)
            }

            TabBarOptions.FOR_ME -> {
                selectedOption = TabBarOptions.FOR_ME
                setupActivatedOption(binding.forMeBtn.root)
                deactivate(TabBarOptions.HOME)
                deactivate(TabBarOptions.NEWS)
            }

            else -> {}
        }
    }

    /**
     * Styles one tab as inactive without touching selectedOption; called only from activate for
     * the two tabs not chosen.
     */
    private fun deactivate(option: TabBarOptions) {
        when (option) {
            TabBarOptions.HOME -> setupDeactivatedOption(binding.radioBtn.root)
            TabBarOptions.NEWS -> setupDeactivatedOption(binding.newsBtn.root)
            TabBarOptions.FOR_ME -> setupDeactivatedOption(binding.forMeBtn.root)
            else -> {}
        }
    }

    /**
     * Binds an item binding to an existing view rather than inflating, sets its title, icon and
     * icon description, and routes its taps through selectOption.
     */
    private fun setupTab(option: TabBarOptions, view: View, title: String, iconResId: Int) {
        val itemBinding = LayoutFloatingTabBarItemBinding.bind(view)

        itemBinding.floatingText.text = title
        itemBinding.floatingImage.setImageDrawable(ContextCompat.getDrawable(context, iconResId))
        itemBinding.floatingImage.contentDescription = title

        view.setOnClickListener {
            selectOption(option)
        }
    }


    /**
     * Active look: primary background with the icon alone.
     */
    private fun setupActivatedOption(view: View) {
        val binding = LayoutFloatingTabBarItemBinding.bind(view)

        view.background = ContextCompat.getDrawable(context, R.drawable.bg_bal_button_primary)
        binding.floatingText.visibility = View.GONE
        binding.floatingImage.visibility = View.VISIBLE
    }

    /**
     * Inactive look: transparent background with the text alone, the opposite of
     * setupActivatedOption.
     */
    private fun setupDeactivatedOption(view: View) {
        val binding = LayoutFloatingTabBarItemBinding.bind(view)

        view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        binding.floatingImage.visibility = View.GONE
        binding.floatingText.visibility = View.VISIBLE
    }

    /**
     * Receives the option a tap moves to, called only when it differs from the previous selection.
     */
    interface OnFloatingItemClickListener {
        fun onFloatingItemClick(option: TabBarOptions)
    }
}
