/*
 * Base for multi-step screens that build their own layout in onCreateView. Because of that the
 * base loader methods find no binding and do nothing here. configureView adds an opaque,
 * touch-absorbing background, optional status-bar padding and toolbar back handling on top of the
 * base behaviour. dismissProcess picks the right way to close the screen from the fragment manager
 * it lives in.
 */
package com.talvafen.panther.sdk.commons.ui.fragment

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.talvafen.commons.ui.widget.BALToolbarView
import com.talvafen.commons.utils.BALDeviceUtils
import com.talvafen.panther.sdk.commons.utils.BALNavigatorUtils

/**
 * Multi-step flow with its own toolbar, step bar and nested navigation; subclasses inflate their
 * layout in onCreateView. It is either a destination of the main navigation or a panel added over
 * the activity content (BALNavigatorUtils.addSlidingBottomFragment).
 */
abstract class BALProcessFragment : BALBaseFragment() {

    /**
     * Called each time configureView runs, after the view exists, so it may return a view from the
     * subclass layout.
     */
    abstract fun toolbar(): BALToolbarView

    /**
     * True moves the layout below the status bar, for a process shown over the activity content.
     */
    open fun adjustScreen(): Boolean = true

    /**
     * The toolbar back button shows when backBtnEnabled() is true and acts as the back key;
     * subclasses may change both per step after this runs.
     */
    override fun configureView() {
        // super schedules the screen analytics event.
        super.configureView()
        view?.let { root ->
            // Opaque and clickable, so a process shown over other screens hides them and keeps
            // their touches.
            if (root.background == null) {
                // An existing background, for example one set in the layout, is kept.
                root.setBackgroundColor(ContextCompat.getColor(root.context, com.talvafen.commons.R.color.balBgPrimary))
            }
            root.isClickable = true
            val activity = activity
            if (adjustScreen() && activity != null) {
                // The top padding is set, not added to, so repeated configureView calls do not
                // pile up padding.
                root.setPadding(root.paddingLeft, BALDeviceUtils.statusBarHeight(activity), root.paddingRight, root.paddingBottom)
            }
        }
        toolbar().setBackButtonVisibility(backBtnEnabled())
        toolbar().setOnBackBtnClickListener {
            // Back goes through the dispatcher, so any callback registered there, such as a
            // panel's, handles it first.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Closes the whole process: a panel is removed from the activity back stack, a navigation
     * destination is popped.
     */
    fun dismissProcess() {
        val activity = activity ?: return
        // A panel is added straight to the activity's fragment manager, while a destination lives
        // in a NavHost's own child manager.
        if (parentFragmentManager === activity.supportFragmentManager) {
            BALNavigatorUtils.removeFragment(activity, this)
        } else {
            findNavController().popBackStack()
        }
    }
}
