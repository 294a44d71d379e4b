/*
 * Shows one mix and lets the user edit it. When a connection is reported, it asks mixerViewModel
 * for the mix. The singleMixItem observer then stores the result and rebuilds the cover, the name,
 * the playlist count and a swipeable playlist list. Frequency changes, playlist deletions and mix
 * deletions are sent to the view model, and their results come back through separate LiveData that
 * update the adapter or leave the screen. The item field is set only when a mix arrives, so the
 * actions that need it check that it is initialized first.
 */
package com.talvafen.panther.sdk.feature.mixer.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.db.Album
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.commons.extensions.shimmerPlaceHolder
import com.talvafen.commons.utils.BALDialogUtils
import com.talvafen.commons.R
import com.talvafen.panther.sdk.databinding.FragmentMixDetailsBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.mixer.model.MixItem
import com.talvafen.panther.sdk.feature.mixer.ui.adapters.PlaylistInMixItemsAdapter
import com.talvafen.panther.sdk.feature.mixer.ui.adapters.SwipeToDeleteCallback
import com.talvafen.panther.sdk.feature.player.fullscreen.BALFullScreenPlayerManager
import com.bumptech.glide.Glide

internal class MixDetailsFragment: MixerFragments() {

    private lateinit var binding: FragmentMixDetailsBinding
    private lateinit var adapter: PlaylistInMixItemsAdapter
    private lateinit var item: MixItem
    val args by navArgs<MixDetailsFragmentArgs>()
    override fun binding(): ViewBinding {
        // The binding field is assigned only here, so every other method that reads binding
        // depends on this having run first.
        binding = FragmentMixDetailsBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    private fun playInFullScreen() {
        // A tap before any mix has been delivered does nothing, because item is still
        // uninitialized.
        if (this::item.isInitialized){
            val album = Album.convertFromMix(item.id, item.name, item.coverImage)
            BALFullScreenPlayerManager.instance.launchFullScreenPlayer(
                album,
                playNow = true
            )
        }
    }

    override fun internetAvailable() {
        binding.containerOffline.gone()
        // The offline container is hidden unconditionally. The details views are shown and the
        // fetch starts only if isDeviceConnected also confirms a connection.
        if (isDeviceConnected()) {
            binding.mixDetailsView.visible()
            binding.mixDetailsToolbar.root.visible()

            mixerViewModel.getSingleMix(args.mixId)

        }

    }

    override fun internetUnavailable() {
        binding.containerOffline.visible()
        binding.mixDetailsView.gone()
        binding.mixDetailsToolbar.root.gone()

    }

    /**
     * Setting refreshSingleMix here makes a later setupObservers call request the mix again.
     */
    override fun onDestroy() {
        super.onDestroy()
        refreshSingleMix = true
    }
    override fun setupObservers() {
        super.setupObservers()
        mixerViewModel.singleMixItem.observe(viewLifecycleOwner,::showMix)
        mixerViewModel.frequencyUpdate.observe(viewLifecycleOwner,::onFrequencyUpdated)
        mixerViewModel.playlistDeleted.observe(viewLifecycleOwner,::onPlaylistDeleted)
        mixerViewModel.mixDeleted.observe(viewLifecycleOwner,::onMixDeleted)
        // The flag is cleared before fetching, so each time it is set produces only one request.
        if (refreshSingleMix){
            refreshSingleMix = false
            mixerViewModel.getSingleMix(args.mixId)

        }
    }

    override fun setupToolbar() {
        binding.mixDetailsToolbar.toolbarTitle.text = getString(R.string.mixer_mix_title)
        with(binding.mixDetailsToolbar){
            rightAction.visible()
            rightAction.setImageResource(com.talvafen.panther.sdk.R.drawable.ic_settings)
            rightAction.setSafeOnClickListener(::openManageMix)

            leftAction.visible()
            leftAction.setImageResource(com.talvafen.panther.sdk.R.drawable.ic_bal_close)
            leftAction.setSafeOnClickListener(::onBackClicked)
        }
    }
    /**
     * The screen is popped only on a successful deletion. A false result leaves the user on the
     * details screen.
     */
    private fun onMixDeleted(hasDeleted: Boolean) {
        if (hasDeleted){
            findNavController().popBackStack()
        }
    }
    private fun showMix(item: MixItem) {
        this.item = item
        setupViews(item)
    }

    /**
     * first identifies the adapter entry, second is the requested frequency, and third says
     * whether the update succeeded. On failure, the adapter puts that entry's previous frequency
     * back and an error is shown.
     */
    private fun onFrequencyUpdated(rawData: Triple<Int, Int,Boolean>) {
        if(!rawData.third){
            adapter.resetPreviousFrequency(rawData.first)
            showError(getString(R.string.somethingWentWrong))
        }else{
            adapter.updateFrequency(rawData.first, rawData.second)
        }
    }

    private fun onPlaylistDeleted(hasDeleted: Boolean) {
        if(hasDeleted) {
            refresh = true
        }
        // The mix is requested again whether or not the deletion succeeded, so the list reloads
        // from the view model either way.
        mixerViewModel.getSingleMix(args.mixId,false)
    }

    private fun setupViews(item: MixItem) {
        with(item){
            Glide.with(requireContext()).asBitmap().load(coverImage).shimmerPlaceHolder(
                requireContext()).into(binding.mixerCover)
            binding.mixName.text = name
            binding.selectedPlaylistNumber.text = getString(R.string.number_of_playlist_in_mix, items.size)

            // The add button is hidden only when the mix holds exactly four playlists. With three,
            // for example, it stays visible.
            if (items.size == 4){
                binding.addToYourMixButton.gone()
            }else{
                binding.addToYourMixButton.visible()
            }
            binding.addToYourMixButton.setSafeOnClickListener { onAddPlaylistClicked(item,it) }

            // Copying items into a new list means rows removed through the adapter do not change
            // item.items.
            val data = ArrayList(items)

            // A new adapter is built each time a mix arrives, replacing any earlier one on the
            // RecyclerView.
            adapter = PlaylistInMixItemsAdapter(requireContext(), data, ::onFrequencyChanged)
            binding.allPlaylistsInMix.setHasFixedSize(false)
            binding.allPlaylistsInMix.layoutManager = LinearLayoutManager(requireContext())
            binding.allPlaylistsInMix.adapter = adapter

            val swipeHandler = object : SwipeToDeleteCallback(requireContext()) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // The playlist id is read before any removal, while the swiped position still
                    // points at that row.
                    val playlistId = adapter.getPlaylistId(viewHolder.bindingAdapterPosition)
                    // Removing the last playlist deletes the whole mix, so ask first
                    if(adapter.itemCount == 1){
                        BALDialogUtils.showDialog(
                            requireContext(),
                            getString(R.string.mixer_manage_mix_confirmation_title),
                            getString(R.string.mixer_delete_mix_subtitle),
                            confirmButtonText = getString(R.string.mixer_manage_mix_button_delete),
                            cancelButtonText = getString(R.string.cancel),
                            positiveCallback = {
                                deleteMixConfirmed(this@MixDetailsFragment,this@with,viewHolder)
                            },
                            cancelCallback = {
                                restoreItem(this@MixDetailsFragment,viewHolder)
                            }
                        )

                    }else{
                        // The row is removed and mini-player playback for the mix is stopped
                        // before the server call. The outcome returns through the playlistDeleted
                        // observer.
                        stopMiniPlayer(item.id)
                        adapter.removeAt(viewHolder.bindingAdapterPosition)
                        mixerViewModel.deletePlaylistFromMix(id,playlistId)
                    }


                }
                // The whole mix is deleted by args.mixId. On success, the mixDeleted observer pops
                // this screen.
                private fun deleteMixConfirmed(fragment: MixDetailsFragment, item: MixItem, holder: RecyclerView.ViewHolder){
                    fragment.stopMiniPlayer(item.id)
                    fragment.adapter.removeAt(holder.bindingAdapterPosition)
                    fragment.mixerViewModel.deleteMix(fragment.requireContext(),fragment.args.mixId)
                    refresh = true
                }
                private fun restoreItem(fragment: MixDetailsFragment, holder: RecyclerView.ViewHolder){
                    // Re-binding the swiped position redraws the row in place after the user
                    // cancels, instead of leaving it swiped out.
                    fragment.adapter.notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
            val itemTouchHelper = ItemTouchHelper(swipeHandler)
            itemTouchHelper.attachToRecyclerView(binding.allPlaylistsInMix)
        }

        binding.playButtonHolder.setSafeOnClickListener(::onPlayClicked)
    }
    private fun openManageMix(it: View) {
        // item.id and item.name come from the loaded mix, and fromPlaylist is forwarded from this
        // screen's arguments.
        if(this::item.isInitialized){
            findNavController().safeNavigate(
                direction = MixDetailsFragmentDirections.actionToManageMixFragment(item.id,item.name, args.fromPlaylist)
            )
        }
    }

    private fun onBackClicked(it: View) {
        activity?.onBackPressed()

    }

    private fun onPlayClicked(it: View) {
        playInFullScreen()

    }

    /**
     * The mix's current playlists are passed as an array. fromPlaylist is always true here, and
     * the position argument carries the mix id.
     */
    private fun onAddPlaylistClicked(item: MixItem, it: View) {
        findNavController().safeNavigate(
            MixDetailsFragmentDirections.actionAddPlaylistToMix(
                mixName = item.name,
                playlistInList = item.items.toTypedArray(),
                fromPlaylist = true,
                position = item.id
            )
        )
    }
    /**
     * The mix is identified by the navigation argument rather than the loaded item. The result
     * arrives later through frequencyUpdate.
     */
    private fun onFrequencyChanged(id: Int, frequency: Int) {
            mixerViewModel.updatePlaylistFrequency(args.mixId, id, frequency)

    }
}
