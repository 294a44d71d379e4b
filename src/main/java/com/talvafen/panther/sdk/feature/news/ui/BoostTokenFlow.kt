/*
 * Runs the article boost flow in two chained steps: newsViewModel first generates a token for
 * articleId, and a non-null token is then used to participate. The loader shown at the start is
 * hidden on each ending path. A null token or a false participation result shows the default error
 * dialog, and a success shows a snackbar whose wording depends on rewardedEntries.
 */
package com.talvafen.panther.sdk.feature.news.ui

import com.talvafen.commons.R
import com.talvafen.commons.utils.BALDialogUtils
import com.talvafen.commons.utils.BALSnackBarUtils

internal fun BaseNewsFragment.launchBoostTokenFlow(rewardedEntries: Int) {
    showLoader(true)

    newsViewModel.launchGenerateBoostToken(articleId).observe(
        this,
        FunctionObserver<String?> {
            onBoostTokenGenerated(rewardedEntries, it)
        }
    )
}

private fun BaseNewsFragment.onBoostTokenGenerated(
    rewardedEntries: Int,
    token: String?
) {
    if (token != null) {
        newsViewModel.launchParticipateWithBoostToken(
            articleId,
            true,
            token
        ).observe(
            this,
            FunctionObserver<Boolean> {
                onBoostTokenParticipated(rewardedEntries, it)
            }
        )
    } else {
        hideLoader(true)
        BALDialogUtils.showDefaultErrorDialog(requireContext())
    }
}

private fun BaseNewsFragment.onBoostTokenParticipated(
    rewardedEntries: Int,
    success: Boolean
) {
    hideLoader(true)
    if (success) {
        // With rewardedEntries 3, the multiple-chance text has "{count}" replaced by "3"; a value
        // of 1, 0 or a negative value uses the single-chance text instead.
        val message = if (rewardedEntries > 1) {
            getString(R.string.boost_my_luck_multiple_chance_dropdown)
                .replace("{count}", rewardedEntries.toString())
        } else {
            getString(R.string.boost_my_luck_single_chance_dropdown)
        }
        BALSnackBarUtils.show(requireActivity(), message)
    } else {
        BALDialogUtils.showDefaultErrorDialog(requireContext())
    }
}
