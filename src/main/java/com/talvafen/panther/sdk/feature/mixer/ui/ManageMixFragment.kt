/*
 * Renames or deletes one mix through mixerViewModel, using the mixId and mixName from
 * ManageMixFragmentArgs. Save sends a rename only when the trimmed name differs from the one
 * passed in. Delete first asks for confirmation in a dialog, then stops playback of the mix and
 * requests the deletion. The results come back through the mixRenamed and mixDeleted observers.
 * These set the refresh flags shared with the other mixer screens and navigate away; a failure
 * leaves the screen as it is.
 */
package com.talvafen.panther.sdk.feature.mixer.ui

import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.R
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.commons.utils.BALDialogUtils
import com.talvafen.panther.sdk.databinding.FragmentManageMixBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible

/**
 * Settings of one mix (from its details): rename it, or delete it after a confirmation. A deleted
 * mix closes its details as well.
 */
class ManageMixFragment : MixerFragments() {

    private lateinit var binding: FragmentManageMixBinding
    private val args by navArgs<ManageMixFragmentArgs>()

    override fun binding(): ViewBinding =
        FragmentManageMixBinding.inflate(layoutInflater, containerGroup, false).also { binding = it }

    override fun setupToolbar() {
        with(binding.manageMixToolbar) {
            toolbarTitle.text = getString(R.string.mixer_manage_mix_title)
            leftAction.visible()
            leftAction.setImageResource(com.talvafen.panther.sdk.R.drawable.ic_bal_close)
            leftAction.setSafeOnClickListener { findNavController().popBackStack() }
            rightAction.gone()
            rightTextAction.visible()
            rightTextAction.text = getString(R.string.save)
            rightTextAction.setSafeOnClickListener { onSaveClicked() }
        }
    }

    override fun setupViews() {
        binding.mixName.getEditTextView().hint = getString(R.string.mixer_mix_name_hint)
        // The field is prefilled with the current name, which is also the value Save compares
        // against.
        binding.mixName.text = args.mixName
        // Any edit clears the error state left by an empty save.
        binding.mixName.getEditTextView().doAfterTextChanged { binding.mixName.showDefaultState() }

        binding.deleteMixButton.text = getString(R.string.mixer_manage_mix_button_delete)
        binding.deleteMixButton.setSafeOnClickListener { confirmDeleteMix() }
    }

    override fun setupObservers() {
        super.setupObservers()
        mixerViewModel.mixRenamed.observe(viewLifecycleOwner, ::onMixRenamed)
        mixerViewModel.mixDeleted.observe(viewLifecycleOwner, ::onMixDeleted)
    }

    override fun internetAvailable() {
        super.internetAvailable()
        binding.containerOffline.gone()
        binding.content.visible()
    }

    override fun internetUnavailable() {
        super.internetUnavailable()
        binding.containerOffline.visible()
        binding.content.gone()
    }

    private fun onSaveClicked() {
        val name = binding.mixName.text.trim()
        // Example: "  Road Trip " against the current "Road Trip" counts as unchanged, so the
        // screen just closes without a request.
        when {
            name.isEmpty() -> binding.mixName.showErrorState()
            name == args.mixName -> findNavController().popBackStack()
            else -> {
                binding.mixName.hideKeyboard(binding.mixName)
                mixerViewModel.updateMixName(args.mixId, name)
            }
        }
    }

    private fun onMixRenamed(success: Boolean) {
        // refreshSingleMix is set along with refresh, because the open details screen shows the
        // old name.
        if (!success) return
        refresh = true
        refreshSingleMix = true
        findNavController().popBackStack()
    }

    private fun confirmDeleteMix() {
        // stopMiniPlayer runs before the delete request, so playback stops even if the deletion
        // later fails. Cancel does nothing.
        BALDialogUtils.showDialog(
            requireContext(),
            getString(R.string.mixer_manage_mix_confirmation_title),
            getString(R.string.mixer_delete_mix_subtitle),
            confirmButtonText = getString(R.string.mixer_manage_mix_button_delete),
            cancelButtonText = getString(R.string.cancel),
            positiveCallback = {
                stopMiniPlayer(args.mixId)
                mixerViewModel.deleteMix(requireContext(), args.mixId)
            },
            cancelCallback = {}
        )
    }

    /**
     * Leaves the whole mix-details graph, since the mix shown there no longer exists.
     */
    private fun onMixDeleted(deleted: Boolean) {
        // A failed delete keeps the screen open.
        if (!deleted) return
        refresh = true
        val navController = findNavController()
        // Pops up to and including mixDetailsFragment. If that screen is not on the back stack,
        // popBackStack returns false and only this screen closes.
        if (!navController.popBackStack(com.talvafen.panther.sdk.R.id.mixDetailsFragment, true)) {
            navController.popBackStack()
        }
    }
}
