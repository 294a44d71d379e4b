/*
 * Shared base for the email account screens: it owns one view model per fragment and runs the
 * three setup hooks in a fixed order inside configureView. Observers are registered last, so
 * subclasses can rely on their views being set up before any LiveData callback runs.
 */
package com.talvafen.panther.sdk.feature.emaillogin.ui.fragments

import androidx.fragment.app.viewModels
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.feature.emaillogin.ui.viewmodels.EmailLoginViewModel

/**
 * Base of the email account screens (sign up, verify, change password). Once the view is
 * configured it sets up the toolbar, then the views, then the observers; subclasses override these
 * and call super. The view model belongs to the screen.
 */
open class EmailLoginFragment : BALBaseFragment() {

    /**
     * viewModels() scopes it to this fragment, so each screen gets its own instance and request
     * state is not shared between screens.
     */
    protected val emailLoginViewModel: EmailLoginViewModel by viewModels()

    override fun configureView() {
        super.configureView()
        setupToolbar()
        setupViews()
        setupObservers()
    }

    open fun setupToolbar() {
    }

    open fun setupViews() {
    }

    /**
     * Shows the loader, content blocked, while a request runs.
     */
    open fun setupObservers() {
        emailLoginViewModel.showProgress.observe(viewLifecycleOwner) { handleLoader(it) }
    }
}
