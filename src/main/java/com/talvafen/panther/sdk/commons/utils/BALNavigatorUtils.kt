package com.talvafen.panther.sdk.commons.utils

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseBottomSheetDialogFragment
import com.talvafen.panther.sdk.commons.ui.fragment.BALSlidingFragment
import com.talvafen.panther.sdk.feature.player.fullscreen.ui.fragment.BaseAdFullScreenFragment

/**
 * BAL Navigator Utils class that has methods to handle common operations related to
 * navigation across various activities and fragments
 */
internal object BALNavigatorUtils {

    /**
     * adds an ad fragment on top of the content, tagged as BaseAdFullScreenFragment
     * @param activity host activity
     * @param fragment ad fragment to be added
     */
    fun addAdsFragment(activity: FragmentActivity?, fragment: Fragment) {
        // A null activity makes every method here a silent no-op.
        activity?.let {
            it.supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out
                )
                // Tagged by the base ad class name rather than the concrete class, so a lookup by
                // that tag finds any ad fragment; the back stack entry still uses the concrete
                // class name.
                add(android.R.id.content, fragment, BaseAdFullScreenFragment::class.simpleName)
                addToBackStack(fragment::class.simpleName)
                // State loss is allowed so the ad can be added even after onSaveInstanceState; the
                // transaction may then be lost on restore.
                commitAllowingStateLoss()
            }
        }
    }


    /**
     * adds a fragment to the main container and to the fragment back stack
     * @param activity host activity
     * @param fragment fragment to be added
     */
    fun addFragment(activity: FragmentActivity?, fragment: Fragment) {
        addFragment(activity, fragment = fragment, containerId = R.id.balMainContainer)
    }

    /**
     * adds a Sliding fragment to main fragment back stack
     * @param activity host activity
     * @param fragment Sliding fragment to be added
     */
    fun addSlidingBottomFragment(
        activity: FragmentActivity?,
        fragment: Fragment,
        containerId: Int = android.R.id.content,
        tag: String? = BALSlidingFragment::class.simpleName
    ) {
        activity?.let {
            it.supportFragmentManager.beginTransaction().apply {
                // Only the enter and pop-exit animations are set, so the sheet slides up on add
                // and down on back, with no animation for the fragment underneath.
                setCustomAnimations(
                    com.talvafen.commons.R.anim.enter_from_bottom, 0, 0, com.talvafen.commons.R.anim.exit_to_bottom
                )
                add(containerId, fragment, tag)
                // The back stack name is the concrete class name, which removeFragment later uses
                // to pop this entry and everything above it.
                addToBackStack(fragment::class.simpleName)
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * launches an activity
     * @param activity host activity
     * @param intent intent to be used to launch the activity
     */
    fun launchActivity(activity: FragmentActivity?, intent: Intent) {
        activity?.startActivity(intent)
    }

    /**
     * removes all the fragments existing with name provided
     * @param activity host activity
     * @param fragment fragment whose name will be used to remove from the fragment backstack
     */
    fun removeFragment(activity: FragmentActivity?, fragment: Fragment) {
        // Pops back to the most recent entry named after this class, inclusive, so every entry
        // added after it is removed as well; nothing happens if no entry has that name.
        activity?.supportFragmentManager?.popBackStack(
            fragment::class.simpleName,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    /**
     * replaces a fragment to fragment back stack
     * @param activity host activity
     * @param fragment fragment to be replaced
     */
    fun replaceFragment(activity: FragmentActivity?, fragment: Fragment) {
        replaceFragment(activity, fragment = fragment, containerId = R.id.balMainContainer)
    }

    fun showBottomSheetDialog(
        activity: FragmentActivity,
        fragment: BALBaseBottomSheetDialogFragment
    ) {
        // Uses the fragment's own tag, which is null until the fragment has been added, so a fresh
        // sheet is shown untagged.
        fragment.show(activity.supportFragmentManager, fragment.tag)
    }

    /**
     * add a new fragment to fragment back stack
     * @param activity host activity
     * @param containerId main container id to place the fragment
     * @param fragment fragment to be added
     * @param tag name that the fragment will be identified
     * @param addToBackStack should add it to fragment backstack or not
     */
    fun addFragment(
        activity: FragmentActivity?,
        containerId: Int = R.id.balMainContainer,
        fragment: Fragment,
        tag: String = "",
        addToBackStack: Boolean = true
    ) {
        activity?.let {
            val transaction = it.supportFragmentManager.beginTransaction()
            transaction.add(
                containerId,
                fragment,
                tag.ifEmpty { fragment::class.simpleName ?: "" })
            // Without the back stack entry, back press will not undo this add and removeFragment
            // cannot find it by name.
            if (addToBackStack) transaction.addToBackStack(fragment::class.simpleName)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * replaces the content of a container with a fragment
     * @param activity host activity
     * @param containerId main container id to place the fragment
     * @param fragment fragment to be replaced
     * @param animate should animate the replace operation or not
     * @param addToBackStack should add it to fragment backstack or not
     */
    fun replaceFragment(
        activity: FragmentActivity?,
        containerId: Int = R.id.balMainContainer,
        fragment: Fragment,
        animate: Boolean = true,
        addToBackStack: Boolean = true
    ) {
        activity?.let {
            val transaction = it.supportFragmentManager.beginTransaction()
            if (animate) {
                transaction.setCustomAnimations(
                    com.talvafen.commons.R.anim.enter_from_right,
                    com.talvafen.commons.R.anim.do_nothing,
                    android.R.anim.fade_in,
                    com.talvafen.commons.R.anim.exit_to_right
                )
            }
            // Replace removes every fragment currently in the container before adding this one.
            transaction.replace(containerId, fragment, fragment::class.simpleName)
            if (addToBackStack) transaction.addToBackStack(fragment::class.simpleName)
            transaction.commitAllowingStateLoss()
        }
    }

}
