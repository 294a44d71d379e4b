/*
 * Shows a live stream's play history as a paged list that the user can close or share.
 * configureView reads the navigation args and sets up the toolbar. It then connects a
 * LivestreamHistoryAdapter to the RecyclerView and asks the view model for the pages of
 * args.playlistId. Each PagingData the view model publishes is passed to the adapter, whose load
 * states drive the loader and the switch between the list and the empty screen. Errors from the
 * view model go to showError.
 */
package com.talvafen.panther.sdk.feature.livestream

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.commons.utils.DeeplinkShareUtils
import com.talvafen.panther.sdk.databinding.FragmentLivestreamHistoryBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.livestream.adapter.LivestreamHistoryAdapter

/**
 * The paged list of tracks a live stream played (navigation_livestream, "playlistId" and
 * "playlistName"), from LivestreamHistoryViewModel. An empty first page shows the empty screen. The
 * toolbar's right action shares a link that opens this history.
 */
class LivestreamHistoryFragment : BALBaseFragment() {

    private lateinit var binding: FragmentLivestreamHistoryBinding
    private val viewModel: LivestreamHistoryViewModel by viewModels()
    private lateinit var adapter: LivestreamHistoryAdapter

    override fun backBtnEnabled(): Boolean = true

    override fun binding(): ViewBinding {
        // The binding is kept in the field because configureView and the load state listener use
        // it. It is inflated against containerGroup but not attached to it, since attachToParent
        // is false.
        binding = FragmentLivestreamHistoryBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun configureView() {
        super.configureView()
        val args = LivestreamHistoryFragmentArgs.fromBundle(requireArguments())
        binding.liveStreamToolbar.toolbarTitle.text = args.playlistName
        binding.liveStreamToolbar.leftAction.visible()
        binding.liveStreamToolbar.leftAction.setImageResource(R.drawable.ic_close)
        binding.liveStreamToolbar.leftAction.setSafeOnClickListener { findNavController().popBackStack() }
        binding.liveStreamToolbar.rightAction.visible()
        binding.liveStreamToolbar.rightAction.setImageResource(android.R.drawable.ic_menu_share)
        binding.liveStreamToolbar.rightAction.setSafeOnClickListener {
            DeeplinkShareUtils.shareLivestreamHistory(requireContext(), args.playlistId, args.playlistName)
        }

        adapter = LivestreamHistoryAdapter(requireContext())
        binding.rvLivestreamHistory.layoutManager = LinearLayoutManager(context)
        binding.rvLivestreamHistory.adapter = adapter
        // Runs on every load state change, and only the refresh state counts. Loading shows the
        // loader, and a finished refresh with no items swaps the list for the empty screen. An
        // Error refresh hides the loader and keeps the list container shown. Append and prepend
        // states affect neither.
        adapter.addLoadStateListener { states ->
            val loaded = states.refresh is LoadState.NotLoading
            if (states.refresh is LoadState.Loading) showLoader() else hideLoader()
            if (loaded && adapter.itemCount == 0) {
                binding.rvLivestreamHistoryContainer.gone()
                binding.emptyScreen.visible()
            } else {
                binding.rvLivestreamHistoryContainer.visible()
                binding.emptyScreen.gone()
            }
        }
        // Each new PagingData replaces the previous one in the adapter. It is tied to the view
        // lifecycle, so paging stops when the view is destroyed.
        viewModel.liveStreamHistoryData.observe(viewLifecycleOwner) { data ->
            adapter.submitData(viewLifecycleOwner.lifecycle, data)
        }
        viewModel.errors.observe(viewLifecycleOwner) { showError(it) }
        // Starts the fetch once the observers above are attached.
        viewModel.getLivestreamHistory(args.playlistId)
    }
}
