/*
 * Base for fragments with an actions bar. After the parent's view setup, it makes a tap on the
 * activity's actionsContainer act as a back press, then pushes the subclass's firstView down by
 * the status-bar height.
 */
package com.talvafen.panther.sdk.commons.ui.fragment

import android.view.View
import android.widget.LinearLayout

import com.talvafen.commons.utils.BALDeviceUtils
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.entities.TabBarOptions

import timber.log.Timber

abstract class BALActionsFragment : BALBaseFragment() {
    override fun configureView() {
        super.configureView()
        bindActionsClick()
        applyStatusBarInset()
    }

    fun bindActionsClick(){
        activity?.findViewById<LinearLayout>(R.id.actionsContainer)?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    fun applyStatusBarInset() {
        try {
            val statusBarHeight = BALDeviceUtils.statusBarHeight(requireActivity())
            // Assumes firstView sits in a LinearLayout; any other parent, or a failure reading the
            // height, is caught and logged and leaves the margins unchanged.
            val params = firstView().layoutParams as LinearLayout.LayoutParams

            // The height is added to the current top margin, so each call moves the view down
            // again.
            params.setMargins(
                params.leftMargin,
                params.topMargin + statusBarHeight,
                params.rightMargin,
                params.bottomMargin
            )

            firstView().layoutParams = params
        }catch (e:Exception){
            Timber.e(e)
        }
    }

    abstract fun firstView():View

    override fun tabBarOption(): TabBarOptions {
        return TabBarOptions.NOTHING_TO_DO
    }
}
