/*
 * Checks the mix name locally and sends nothing to the server. The name travels to the next screen
 * in a Bundle whose keys must match AddNewPlaylistToMixFragmentArgs. The base class calls
 * setupToolbar and setupViews. It also calls the connectivity callbacks, which swap the form and
 * the offline view.
 */
package com.talvafen.panther.sdk.feature.mixer.ui

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.R
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.panther.sdk.databinding.FragmentAddNewMixBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem

/**
 * First step of creating a mix: its name. Next hands the name on to the playlist choice
 * (addNewPlaylistToMixFragment), where the mix is created.
 */
class AddNewMixFragment : MixerFragments() {

    private lateinit var binding: FragmentAddNewMixBinding

    override fun binding(): ViewBinding =
        FragmentAddNewMixBinding.inflate(layoutInflater, containerGroup, false).also { binding = it }

    override fun setupToolbar() {
        with(binding.newMixToolbar) {
            toolbarTitle.text = getString(R.string.mixer_new_mix_title)
            leftAction.visible()
            leftAction.setImageResource(com.talvafen.panther.sdk.R.drawable.ic_bal_close)
            // Close pops this screen only; no mix has been created yet, so nothing needs undoing.
            leftAction.setSafeOnClickListener { findNavController().popBackStack() }
            rightAction.gone()
            rightTextAction.visible()
            rightTextAction.text = getString(R.string.next)
            rightTextAction.setSafeOnClickListener { onNextClicked() }
        }
    }

    override fun setupViews() {
        binding.newMixName.getEditTextView().hint = getString(R.string.mixer_mix_name_hint)
        // Any edit clears the error state that an empty Next left behind.
        binding.newMixName.getEditTextView().doAfterTextChanged { binding.newMixName.showDefaultState() }
    }

    /**
     * The content is only hidden while offline, not rebuilt, so the typed name survives a lost
     * connection.
     */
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

    private fun onNextClicked() {
        // The name is trimmed, so a name of only spaces counts as empty and shows the error
        // instead of navigating.
        val name = binding.newMixName.text.trim()
        if (name.isEmpty()) {
            binding.newMixName.showErrorState()
            return
        }
        binding.newMixName.hideKeyboard(binding.newMixName)
        // fromBundle requires mixName and isEdit, and playlistInList must be present even though
        // it is empty, or fromBundle throws. mixId is left out, so it reads as -1.
        findNavController().safeNavigate(
            com.talvafen.panther.sdk.R.id.action_to_AddNewPlaylistToMixFragment,
            Bundle().apply {
                putString("mixName", name)
                putBoolean("isEdit", false)
                putParcelableArray("playlistInList", emptyArray<PlaylistMixItem>())
            }
        )
    }
}
