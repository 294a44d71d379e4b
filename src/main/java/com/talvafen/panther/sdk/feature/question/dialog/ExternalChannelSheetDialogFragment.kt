/*
 * Lists external messaging channels in a bottom sheet, one tappable row per provider, and opens
 * the provider's link when a row is tapped. configureView walks the provider list and builds an
 * ExternalChannelItemView for each provider, with its display text and an icon mapped from its
 * channel type. It appends each row to the container. A tap hands that row's link, with the host
 * activity, to ExternalChannelLinkUtils.
 */
package com.talvafen.panther.sdk.feature.question.dialog

import androidx.viewbinding.ViewBinding
import com.talvafen.commons.api.pojo.response.question.ExternalMessagingProvider
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseBottomSheetDialogFragment
import com.talvafen.panther.sdk.databinding.FragmentExternalChannelSheetDialogBinding
import com.talvafen.panther.sdk.feature.question.dialog.view.ExternalChannelItemView
import com.talvafen.panther.sdk.feature.question.utils.ExternalChannelLinkUtils

/**
 * The provider list is a constructor argument, not in the arguments bundle, so a fragment
 * recreated by the system gets the empty default and lists no provider.
 */
class ExternalChannelSheetDialogFragment(private val externalMessagingProviders: List<ExternalMessagingProvider> = emptyList()) : BALBaseBottomSheetDialogFragment() {
    /**
     * Set in binding(); configureView reads it, so binding() must have run first.
     */
    private lateinit var binding: FragmentExternalChannelSheetDialogBinding

    override fun binding(): ViewBinding {
        binding =
            FragmentExternalChannelSheetDialogBinding.inflate(
                layoutInflater,
                containerGroup,
                false,
            )
        return binding
    }

    override fun configureView() {
        super.configureView()

        // Rows are added in list order; an empty list leaves the container as inflated.
        externalMessagingProviders.forEach { providerItem ->
            val externalChannelName = providerItem.buttonDisplayText
            val externalChannelViewIcon = providerItem.channelType.mapToQuestionAnswerType().iconRes
            // Each row captures its own link, so a tap opens that provider's link and not the last
            // one in the list.
            val externalChannelLink = providerItem.link

            binding.externalChannelContainer.addView(
                ExternalChannelItemView(
                    context = requireContext(),
                    title = externalChannelName,
                    icon = externalChannelViewIcon,
                    onClickListener = { openChannelLink(externalChannelLink) },
                ),
            )
        }
    }

    private fun openChannelLink(externalChannelLink: String) {
        ExternalChannelLinkUtils.openExternalChannelLink(requireActivity(), externalChannelLink)
    }
}
