/*
 * Shows a bottom sheet listing an album's audio groups as paged data; picking an item posts an
 * AudioLiveStreamEvent on the default EventBus and closes the sheet. configureView builds the list
 * and adapter before loading groups, because the observer submits pages to that adapter. Callers
 * must set currentAudioGroupId and currentAlbumId before the view is configured, since each is
 * read only once.
 */
package com.talvafen.panther.sdk.feature.player.fullscreen.ui.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseBottomSheetDialogFragment
import com.talvafen.panther.sdk.databinding.FragmentLiveStreamAudioGroupSheetDialogBinding
import com.talvafen.panther.sdk.feature.player.livestream.ui.AudioGroupsViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class LiveStreamAudioGroupSheetDialog : BALBaseBottomSheetDialogFragment() {
    private lateinit var viewBinding: FragmentLiveStreamAudioGroupSheetDialogBinding
    private lateinit var adapter: LiveStreamAudioGroupPageAdapter

    private val audioGroupsViewModel: AudioGroupsViewModel by viewModels()

    /**
     * Passed to the adapter when it is built, so changing it after configureView does not affect
     * the list.
     */
    var currentAudioGroupId: Int = -1
    /**
     * Read when loadGroups runs; left at -1, the query is made with -1.
     */
    var currentAlbumId: Int = -1

    override fun binding(): ViewBinding {
        // Kept in a field so initRecyclerView can reach the list view after inflation.
        viewBinding = FragmentLiveStreamAudioGroupSheetDialogBinding.inflate(
            layoutInflater,
            containerGroup,
            false
        )
        return viewBinding
    }

    override fun configureView() {
        super.configureView()
        initRecyclerView()
        loadGroups()
    }

    private fun loadGroups() {
        lifecycleScope.launch {
            // The groups query and its observer are set up only inside the block given to
            // isBallSessionValidSuspend.
            audioGroupsViewModel.isBallSessionValidSuspend {
                val audioGroups = audioGroupsViewModel.getAudioGroups(currentAlbumId)
                // Each emission replaces the adapter's paged data, tied to the view lifecycle
                // rather than the fragment's.
                audioGroups.observe(viewLifecycleOwner) { pagingData ->
                    adapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
                }
            }
        }
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        viewBinding.liveStreamGroupAdapterId.layoutManager = manager
        viewBinding.liveStreamGroupAdapterId.setHasFixedSize(false)
        adapter =
            LiveStreamAudioGroupPageAdapter(currentAudioGroupId, object :
                LiveStreamAudioGroupPageAdapter.AudioItemSelected {
                // Both values may be null and are forwarded unchanged in the event.
                override fun onAudioItemSelected(groupTitleId: String?, selectedStreamUrlIndex: Int?) {
                    EventBus.getDefault()
                        .post(AudioLiveStreamEvent(groupTitleId, selectedStreamUrlIndex))
                    dismiss()
                }

            })
        viewBinding.liveStreamGroupAdapterId.adapter = this@LiveStreamAudioGroupSheetDialog.adapter
    }
}
