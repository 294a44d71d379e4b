/*
 * Builds a full-screen panel around a toolbar. contentView() inflates the panel layout inside the
 * base content container and adds binding() if the subclass gives one. When it does not,
 * onViewCreated places getFragmentContent() as a child fragment. The toolbar back button runs
 * onDismiss and removes the panel; the back key removes it directly through a dispatcher callback.
 */
package com.talvafen.panther.sdk.commons.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.talvafen.commons.utils.BALDeviceUtils
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.utils.BALNavigatorUtils
import com.talvafen.panther.sdk.databinding.BalSlidingFragmentBinding

/**
 * Panel that slides up over the whole screen (BALNavigatorUtils.addSlidingBottomFragment), made of
 * a toolbar titled toolbarTitle() and a content: binding() when a subclass gives one, otherwise the
 * child fragment from getFragmentContent(). The toolbar back button dismisses the panel.
 */
abstract class BALSlidingFragment : BALBaseFragment() {

    /**
     * Kept from contentView to onDestroyView so onViewCreated can find the panel container.
     */
    private var slidingBinding: BalSlidingFragmentBinding? = null

    abstract fun toolbarTitle(): String

    /**
     * Content shown as a child fragment when binding() gives none.
     */
    open fun getFragmentContent(): Fragment? = null

    /**
     * Called when the user dismisses the panel from the toolbar, before the panel is removed.
     */
    open fun onDismiss() {
    }

    /**
     * Runs onDismiss and then removes the panel from the activity back stack; if onDismiss already
     * closed it, the removal finds nothing to pop.
     */
    private fun dismiss() {
        onDismiss()
        // Other ways of closing, like the back key, skip onDismiss.
        BALNavigatorUtils.removeFragment(activity, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back (the key, or the panel's own buttons that press it) closes the panel, not the
        // NavHost's screen beneath it.
        requireActivity().onBackPressedDispatcher.addCallback(this) { BALNavigatorUtils.removeFragment(activity, this@BALSlidingFragment) }
    }

    override fun contentView(): View {
        // containerGroup was set by the base onCreateView just before it called this, so the panel
        // is inflated against the real parent.
        val sliding = BalSlidingFragmentBinding.inflate(layoutInflater, containerGroup, false)
        slidingBinding = sliding

        sliding.root.apply {
            // Opaque and clickable, so the screen underneath neither shows through nor gets the
            // touches.
            setBackgroundColor(ContextCompat.getColor(context, com.talvafen.commons.R.color.balBgPrimary))
            isClickable = true
            // The panel is added over the activity content, which reaches under the status bar.
            activity?.let { setPadding(paddingLeft, BALDeviceUtils.statusBarHeight(it), paddingRight, paddingBottom) }
        }

        sliding.slidingToolbar.setTitle(toolbarTitle())
        sliding.slidingToolbar.setBackButtonVisibility(true)
        // Only this button goes through dismiss() and so through onDismiss.
        sliding.slidingToolbar.setOnBackBtnClickListener { dismiss() }

        // When binding content is added, the container is no longer empty, and onViewCreated adds
        // no child fragment.
        binding()?.let { content ->
            sliding.slidingFragmentContainer.addView(content.root)
        }
        return sliding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sliding = slidingBinding
        // The child content is added once; after a recreation the fragment manager restores it.
        if (sliding != null && sliding.slidingFragmentContainer.childCount == 0 &&
            childFragmentManager.findFragmentById(R.id.slidingFragmentContainer) == null
        ) {
            // getFragmentContent() runs only on the first view with no restored child. A null
            // result leaves the panel with only its toolbar.
            getFragmentContent()?.let { content ->
                childFragmentManager.beginTransaction()
                    .replace(R.id.slidingFragmentContainer, content)
                    .commit()
            }
        }
        // super runs last, so the connectivity check and configureView start after the child
        // fragment has been queued.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cleared with the view so the panel layout is not held between views.
        slidingBinding = null
        super.onDestroyView()
    }
}
