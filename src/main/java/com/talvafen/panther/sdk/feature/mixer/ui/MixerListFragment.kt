/*
 * Shows mixerViewModel.myMixes through a MixerItemsAdapter. showMixes switches between the list
 * and the empty message, and between the create button and the limit message. setupObservers loads
 * the mixes only when the shared refresh flag is set or nothing has loaded yet. The flag is set by
 * the create, edit, rename and delete screens. The list also reloads every time the connection
 * returns. Tapping a mix opens its details by id.
 */
package com.talvafen.panther.sdk.feature.mixer.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.R
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.panther.sdk.databinding.FragmentMixerListBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.mixer.BALMixerManager
import com.talvafen.panther.sdk.feature.mixer.model.AllMixItem
import com.talvafen.panther.sdk.feature.mixer.ui.adapters.MixerItemsAdapter

/**
 * Start of navigation_mixer: the user's mixes, each opening its details, and the button to
 * create another one while fewer than AllMixItem.MAX_NUMBER_OF_MIXES exist. Creating a mix goes
 * through BALMixerManager, so a user whose type may not use the mixer gets the lock instead.
 */
class MixerListFragment : MixerFragments() {

    private lateinit var binding: FragmentMixerListBinding
    private lateinit var adapter: MixerItemsAdapter

    override fun binding(): ViewBinding =
        FragmentMixerListBinding.inflate(layoutInflater, containerGroup, false).also { binding = it }

    override fun setupToolbar() {
        with(binding.mixListToolbar) {
            toolbarTitle.text = getString(R.string.mixer_my_mixes_title)
            // As a tab the list is the first screen; opened from another screen it can go back.
            if (findNavController().previousBackStackEntry != null) {
                leftAction.visible()
                leftAction.setImageResource(com.talvafen.panther.sdk.R.drawable.ic_bal_close)
                leftAction.setSafeOnClickListener { findNavController().popBackStack() }
            } else {
                leftAction.gone()
            }
            rightAction.gone()
        }
    }

    override fun setupViews() {
        // The adapter starts empty; showMixes replaces its items once the data arrives.
        adapter = MixerItemsAdapter(requireContext(), emptyList(), ::openMix)
        binding.mixerList.layoutManager = LinearLayoutManager(requireContext())
        binding.mixerList.adapter = adapter

        binding.emptyMixesMessage.text = getString(R.string.mixer_empty_mixes_message)
        binding.maximumNumberOfMixes.text =
            getString(R.string.mixer_maximum_number_of_mixes, AllMixItem.MAX_NUMBER_OF_MIXES)
        // The limit message stays hidden until showMixes knows the count.
        binding.maximumNumberOfMixes.gone()
        binding.createNewMixButton.text = getString(R.string.mixer_create_new_mix)
        binding.createNewMixButton.setSafeOnClickListener(::onCreateNewMixClicked)
    }

    override fun setupObservers() {
        super.setupObservers()
        mixerViewModel.myMixes.observe(viewLifecycleOwner, ::showMixes)
        // Reloads when a mix was created, changed or deleted since the last load.
        if (isDeviceConnected() && (refresh || mixerViewModel.myMixes.value == null)) {
            // The flag is cleared before the request, so coming back again reloads only if another
            // screen has set it in the meantime.
            refresh = false
            mixerViewModel.getMyMixes()
        }
    }

    override fun internetAvailable() {
        super.internetAvailable()
        binding.containerOffline.gone()
        binding.mixerHolder.visible()
        // Reloads on every reconnect, whatever the refresh flag says.
        mixerViewModel.getMyMixes()
    }

    override fun internetUnavailable() {
        super.internetUnavailable()
        binding.containerOffline.visible()
        binding.mixerHolder.gone()
        // The empty message is hidden along with the list; showMixes shows the right one again
        // when the data arrives.
        binding.emptyViewHolder.gone()
    }

    private fun showMixes(allMixes: AllMixItem) {
        val mixes = allMixes.results
        // The whole list is replaced, so notifyDataSetChanged rebinds every row.
        adapter.items = mixes
        adapter.notifyDataSetChanged()

        if (mixes.isEmpty()) {
            binding.emptyViewHolder.visible()
            binding.mixerList.gone()
        } else {
            binding.emptyViewHolder.gone()
            binding.mixerList.visible()
        }

        // Uses the server's count, not results.size. At a count equal to the limit the button
        // already hides, since one more mix would exceed it.
        if (allMixes.count >= AllMixItem.MAX_NUMBER_OF_MIXES) {
            binding.createNewMixButton.gone()
            binding.maximumNumberOfMixes.visible()
        } else {
            binding.createNewMixButton.visible()
            binding.maximumNumberOfMixes.gone()
        }
    }

    private fun openMix(mixId: Int) {
        findNavController().safeNavigate(
            com.talvafen.panther.sdk.R.id.action_to_MixDetailsFragment,
            Bundle().apply { putInt("mixId", mixId) }
        )
    }

    /**
     * The view parameter is there only to fit the click-listener signature.
     */
    private fun onCreateNewMixClicked(view: View) {
        // Navigation to the name step runs inside handleMixerClick, so BALMixerManager decides
        // whether creation may start.
        BALMixerManager.handleMixerClick {
            findNavController().safeNavigate(com.talvafen.panther.sdk.R.id.action_to_AddNewMixFragment)
        }
    }
}
