/*
 * Lists the playlist choices as paged data in a PlaylistChoiceAdapter, whose selection callback
 * updates the counter and enables or disables Save. loadChoices swaps in a new LiveData from
 * mixerViewModel.getPlaylistChoices whenever the search changes or the connection returns.
 * setupViews must create the adapter before any load, because each load submits to it. Save calls
 * createMix or updateMix. The result arrives through the mixCreated and mixUpdated observers,
 * which set the shared refresh flags and navigate.
 */
package com.talvafen.panther.sdk.feature.mixer.ui

import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.R
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.panther.sdk.databinding.FragmentAddNewPlaylistToMixBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.mixer.model.AllMixItem
import com.talvafen.panther.sdk.feature.mixer.model.MixItem
import com.talvafen.panther.sdk.feature.mixer.model.PlaylistMixItem
import com.talvafen.panther.sdk.feature.mixer.ui.adapters.PlaylistChoiceAdapter

/**
 * Choosing the playlists of a mix (at most AllMixItem.MAX_NUMBER_OF_MIXES), with a search over
 * the playlists that can be mixed. For a new mix (isEdit false) saving creates it with the name
 * from the previous step and opens its details; playlistInList then holds any playlists chosen
 * beforehand. For an existing mix (isEdit true, mixId) playlistInList are the playlists it already
 * holds: they are left out of the list, count toward the limit, and saving sends them together
 * with the new ones.
 */
class AddNewPlaylistToMixFragment : MixerFragments() {

    private lateinit var binding: FragmentAddNewPlaylistToMixBinding
    private lateinit var adapter: PlaylistChoiceAdapter
    /**
     * Parsed by AddNewPlaylistToMixFragmentArgs.fromBundle from the navigation arguments.
     */
    private val args by navArgs<AddNewPlaylistToMixFragmentArgs>()

    /** The current list of choices; replaced when the search text changes. */
    private var choices: LiveData<PagingData<PlaylistMixItem>>? = null
    /**
     * The last search passed to loadChoices, where null means no filter. It is reused when the
     * connection returns.
     */
    private var currentSearch: String? = null

    override fun binding(): ViewBinding =
        FragmentAddNewPlaylistToMixBinding.inflate(layoutInflater, containerGroup, false).also { binding = it }

    override fun setupToolbar() {
        with(binding.addMixToolbar) {
            // An empty mixName falls back to the generic title.
            toolbarTitle.text = args.mixName.ifEmpty { getString(R.string.mixer_add_playlists_title) }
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
        adapter = PlaylistChoiceAdapter(requireContext(), ::onSelectionChanged)
        // In edit mode, the ids of the playlists already in the mix are registered as the edit
        // selection, after earlier ones are cleared. When creating, the selection map is seeded
        // with the passed playlists themselves.
        if (args.isEdit) {
            adapter.clearEditSelectedPlaylists()
            adapter.addEditSelectedPlaylists(args.playlistInList.map { it.id }.toIntArray())
        } else {
            adapter.createSelectedMap(ArrayList(args.playlistInList.toList()))
        }
        binding.allPlaylists.layoutManager = LinearLayoutManager(requireContext())
        binding.allPlaylists.adapter = adapter

        binding.selectedPlaylistMessage.text =
            getString(R.string.mixer_select_playlists_message, AllMixItem.MAX_NUMBER_OF_MIXES)
        // The counter starts from the playlists passed in, so an edit opens with the mix's current
        // size, and a new mix normally with 0.
        onSelectionChanged(args.playlistInList.size)

        binding.searchPlaylist.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Dropping focus from the search view closes the soft keyboard after a submit.
                binding.searchPlaylist.clearFocus()
                loadChoices(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Clearing the search shows every playlist again.
                if (newText.isNullOrBlank() && !currentSearch.isNullOrBlank()) loadChoices(null)
                return true
            }
        })
        // The choices go to the adapter, so they load once it is there.
        if (isDeviceConnected()) loadChoices(currentSearch)
    }

    override fun setupObservers() {
        super.setupObservers()
        mixerViewModel.mixCreated.observe(viewLifecycleOwner, ::onMixCreated)
        mixerViewModel.mixUpdated.observe(viewLifecycleOwner, ::onMixUpdated)
    }

    /**
     * Reloads with the last search whenever the connection returns, so a query made before going
     * offline still applies.
     */
    override fun internetAvailable() {
        super.internetAvailable()
        binding.containerOffline.gone()
        binding.content.visible()
        loadChoices(currentSearch)
    }

    override fun internetUnavailable() {
        super.internetUnavailable()
        binding.containerOffline.visible()
        binding.content.gone()
    }

    private fun loadChoices(search: String?) {
        currentSearch = search
        // The old LiveData's observer is removed first; otherwise its pages would keep reaching
        // the adapter and mix with the results of the new search.
        choices?.removeObservers(viewLifecycleOwner)
        // Only in edit mode are the mix's own playlists kept out of the choices; when creating,
        // playlistInList is not excluded.
        val alreadyInMix = if (args.isEdit) args.playlistInList.map { it.id }.toSet() else emptySet()
        choices = mixerViewModel.getPlaylistChoices(search, alreadyInMix).also { liveData ->
            liveData.observe(viewLifecycleOwner) { data ->
                adapter.submitData(viewLifecycleOwner.lifecycle, data)
            }
        }
    }

    /** count: the playlists the mix would hold, those it already has included. */
    private fun onSelectionChanged(count: Int) {
        binding.selectedPlaylistNumber.text =
            getString(R.string.mixer_selected_playlists, count, AllMixItem.MAX_NUMBER_OF_MIXES)
        // Save follows canSave on every selection change, including the initial call from
        // setupViews.
        binding.addMixToolbar.rightTextAction.isEnabled = canSave(count)
    }

    private fun canSave(count: Int): Boolean {
        // The limit check comes first. In edit mode count already includes the existing playlists,
        // yet Save also needs at least one pick in the adapter. When creating, one pick is enough.
        if (count > AllMixItem.MAX_NUMBER_OF_MIXES) return false
        return if (args.isEdit) adapter.getSelectedItems().isNotEmpty() else count > 0
    }

    private fun onSaveClicked() {
        val selected = adapter.getSelectedItems()
        if (args.isEdit) {
            val existingIds = args.playlistInList.map { it.id }.toSet()
            // Existing playlists come first in their order, followed by picks not already in the
            // mix. Example: existing [1, 2] with selected [2, 7] gives [1, 2, 7], size 3, so a
            // duplicate never counts twice against the limit.
            val items = args.playlistInList.toList() + selected.filter { it.id !in existingIds }
            // canSave is checked again on the merged list, because the button state came from the
            // adapter's count.
            if (!canSave(items.size)) return
            // mixId is -1 when the arguments did not carry one.
            mixerViewModel.updateMix(args.mixId, items)
        } else {
            if (!canSave(selected.size)) return
            mixerViewModel.createMix(args.mixName, selected)
        }
    }

    private fun onMixUpdated(success: Boolean) {
        // On failure, the screen stays open with its selection intact.
        if (!success) return
        // What is playing no longer matches the mix's playlists.
        stopMiniPlayer(args.mixId)
        // refresh makes MixerListFragment reload its mixes the next time its observers are set up.
        refresh = true
        refreshSingleMix = true
        findNavController().popBackStack()
    }

    /**
     * Opens the new mix in place of the creation steps, so going back from its details leads to
     * where the creation started.
     */
    private fun onMixCreated(mix: MixItem?) {
        // A null result, such as a failed create, leaves the screen as it is.
        mix ?: return
        refresh = true
        // Example: list, then name, then choices. The previous entry is addNewMixFragment, so both
        // creation screens are popped (inclusive), and going back from the details returns to the
        // list. When this screen was entered directly, only this screen is popped.
        val startedFromName =
            findNavController().previousBackStackEntry?.destination?.id == com.talvafen.panther.sdk.R.id.addNewMixFragment
        val popUpTo = if (startedFromName) {
            com.talvafen.panther.sdk.R.id.addNewMixFragment
        } else {
            com.talvafen.panther.sdk.R.id.addNewPlaylistToMixFragment
        }
        findNavController().safeNavigate(
            com.talvafen.panther.sdk.R.id.action_to_MixDetailsFragment,
            Bundle().apply { putInt("mixId", mix.id) },
            NavOptions.Builder().setPopUpTo(popUpTo, true).build()
        )
    }
}
