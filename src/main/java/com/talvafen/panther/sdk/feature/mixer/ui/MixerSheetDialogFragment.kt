/*
 * Builds the mix picker on every configureView. A sheet without a playlist closes at once.
 * Otherwise it wires the list/new-mix toggle, observes three MixerViewModel streams and only then
 * asks for the user's mixes. A tap on a listed mix stores its id in chosenMixId and sends that
 * mix's items with the playlist appended. A named new mix is created holding just the playlist.
 * Whichever of mixUpdated or mixCreated reports success closes the sheet and passes the mix id to
 * onMixChosen.
 */
package com.talvafen.panther.sdk.feature.mixer.ui

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseBottomSheetDialogFragment
import com.talvafen.panther.sdk.databinding.FragmentSheetMixerBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.mixer.model.AllMixItem
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem
import com.talvafen.panther.sdk.feature.mixer.ui.adapters.MixerItemsBottomSheetAdapter
import com.talvafen.panther.sdk.feature.mixer.ui.viewmodels.MixerViewModel

/**
 * Sheet that puts [playlist] into one of the user's mixes: a mix from the list (a full one, or
 * one holding the playlist, can't be picked) or a new mix named in the sheet. [onMixChosen] gets
 * the id of the mix that holds the playlist now. A sheet that the system recreates has neither,
 * so it closes.
 */
class MixerSheetDialogFragment(
    private val playlist: PlaylistMixItem? = null,
    private val onMixChosen: (Int) -> Unit = {}
) : BALBaseBottomSheetDialogFragment() {

    private lateinit var binding: FragmentSheetMixerBinding
    private val mixer: MixerViewModel by viewModels()
    // Carries the tapped mix's id from the list click to the mixUpdated observer, because that
    // stream reports only a Boolean; it stays 0 until a mix is tapped.
    private var chosenMixId = 0

    override fun binding(): ViewBinding {
        // With attachToParent false, the returned binding root is not yet in containerGroup.
        binding = FragmentSheetMixerBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun configureView() {
        super.configureView()
        // dismiss() returns Unit, so this both closes the sheet and ends setup. The non-null local
        // is what every listener below captures.
        val playlist = playlist ?: return dismiss()
        binding.addToMixBottomSheet.text = getString(R.string.mixer_my_mixes_title)
        binding.createNewMixBottomSheet.text = getString(R.string.mixer_create_new_mix)
        binding.createNewMixFromBottomSheet.text = getString(R.string.mixer_new_mix_title)
        binding.mixNameBottomSheet.hint = getString(R.string.mixer_mix_name_hint)
        // The sheet opens on the list of mixes; mixerItem and backFromBottomSheet swap between the
        // list and the new-mix form.
        binding.addNewMixHolder.gone()
        binding.mixerItem.setOnClickListener {
            binding.listOfAllMixes.gone()
            binding.addNewMixHolder.visible()
        }
        binding.backFromBottomSheet.setOnClickListener {
            binding.addNewMixHolder.gone()
            binding.listOfAllMixes.visible()
        }
        binding.addNewMixFromBottomSheet.setOnClickListener {
            val name = binding.mixNameBottomSheet.text.toString().trim()
            // A name that is empty after trimming sends nothing and gives no feedback.
            if (name.isNotEmpty()) mixer.createMix(name, listOf(playlist))
        }
        binding.mixerList.layoutManager = LinearLayoutManager(requireContext())
        mixer.myMixes.observe(viewLifecycleOwner) { all ->
            if (all.results.size >= AllMixItem.MAX_NUMBER_OF_MIXES) binding.mixerItem.gone()
            // A new adapter is built for each emission of myMixes, given the playlist id and the
            // current results.
            binding.mixerList.adapter = MixerItemsBottomSheetAdapter(requireContext(), playlist.id, all.results) { id, _ ->
                chosenMixId = id
                // The mix is looked up in the same results the adapter was built from. The new
                // item list is its current items with the playlist added last.
                mixer.updateMix(id, all.results.first { it.id == id }.items + playlist)
            }
        }
        mixer.mixUpdated.observe(viewLifecycleOwner) { if (it) chosen(chosenMixId) }
        mixer.mixCreated.observe(viewLifecycleOwner) { created -> created?.let { chosen(it.id) } }
        // Called after the observers are registered, so the first result reaches them.
        mixer.getMyMixes()
    }

    private fun chosen(mixId: Int) {
        // The sheet is dismissed before the callback runs.
        dismiss()
        onMixChosen(mixId)
    }
}
