/*
 * Handles dismissal of the profile web view dialog by asking newsViewModel to update the profile
 * and observing the result on the fragment's lifecycle. Only a result that casts to Boolean true
 * launches the contest, and the contest question click handler runs when that launch completes.
 * Any other result, including null or a non-Boolean value, does nothing.
 */
package com.talvafen.panther.sdk.feature.news.ui

import com.talvafen.panther.sdk.feature.settings.ui.QuantyooProfileWebViewDialog

internal class SetupQuantyooRequirementListener(
    private val fragment: BaseNewsFragment
) : QuantyooProfileWebViewDialog.QuantyooProfileViewListener {

    override fun onDialogDismiss() {
        fragment.newsViewModel.updateQuantyooProfile().observe(fragment) {
            handleProfileUpdateResult(fragment, it as? Boolean)
        }
    }

    companion object {
        private fun handleProfileUpdateResult(
            fragment: BaseNewsFragment,
            profileUpdated: Boolean?
        ) {
            val shouldRefreshScreen = profileUpdated == true
            if (shouldRefreshScreen) {
                fragment.launchContest(
                    completion = {
                        refreshAfterProfileUpdate(fragment)
                    }
                )
            }
        }

        private fun refreshAfterProfileUpdate(fragment: BaseNewsFragment) {
            fragment.handleContestQuestionClick()
        }
    }

}
