/*
 * Lists offline content from OfflineContentViewModel and opens the entry the user picks.
 * configureView sets toolbar visibility from navigationType, adds vertical spacing between rows
 * and observes allOfflineContent against the view's lifecycle. Each emitted list switches between
 * the empty view and the list, and it installs a new adapter over that list. A tapped row comes
 * back through openOfflineItem, which picks a destination by the entry's type string.
 */
package com.talvafen.panther.sdk.feature.offline

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.api.pojo.response.playlistdetail.TrackListItem
import com.talvafen.commons.db.Album
import com.talvafen.commons.db.OfflineContent
import com.talvafen.commons.extensions.fadeIn
import com.talvafen.commons.utils.VerticalSpaceItemDecoration
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.databinding.FragmentOfflineContentBinding
import com.talvafen.panther.sdk.extensions.gone
import com.talvafen.panther.sdk.extensions.safeNavigate
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.ui.fragment.FragmentNavigator

/**
 * navigationType decides two things: whether the toolbar shows, and which action opens podcast
 * details. NONE shows the toolbar. It is kept in the arguments, so a fragment that the system
 * recreates keeps it.
 */
class OfflineContentFragment(
    navigationType: NavigationType = NavigationType.NONE
) : BALBaseFragment() {
    init {
        arguments = bundleOf(NAVIGATION_TYPE to navigationType)
    }

    /**
     * A missing argument, or a value of another type, falls back to NONE instead of failing the
     * cast.
     */
    val navigationType: NavigationType
        get() = arguments?.getSerializable(NAVIGATION_TYPE) as? NavigationType ?: NavigationType.NONE

    /**
     * It is assigned only in binding(). Reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOfflineContentBinding

    private val viewModel by viewModels<OfflineContentViewModel>()

    override fun binding(): ViewBinding {
        binding = FragmentOfflineContentBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun configureView() {
        super.configureView()
        if (navigationType == NavigationType.NONE){
            binding.toolbar.visible()
        }else{
            binding.toolbar.gone()
        }
        resources.getDimensionPixelSize(com.talvafen.commons.R.dimen.balMarginLarge).let {
            VerticalSpaceItemDecoration(it).applyDecorationOnce(binding.rvOfflineContent)
        }
        // Tying the observer to viewLifecycleOwner stops updates once the fragment's view is
        // destroyed, even while the fragment itself lives on.
        viewModel.allOfflineContent.observe(viewLifecycleOwner) { list ->
            showOfflineContent(list)
        }
    }

    private fun showOfflineContent(list: List<OfflineContent>) {
        if(list.isEmpty()) {
            showEmptyState()
        }else{
            showContent()
        }
        // The adapter receives the list in reverse order, so [a, b, c] shows as c, b, a. A fresh
        // adapter and layout manager are set on every emission.
        val adapter = OfflineContentAdapter(list.reversed()) { type, item, album ->
            openOfflineItem(type, item, album)
        }
        binding.rvOfflineContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvOfflineContent.adapter = adapter
    }

    private fun showEmptyState() {
        binding.rvOfflineContent.gone()
        binding.emptyView.visible()
    }

    private fun showContent() {
        binding.rvOfflineContent.fadeIn()
        binding.emptyView.gone()
    }

    private fun openOfflineItem(type: String, item: TrackListItem?, album: Album?) {
        // Only "playlist" and "podcast" lead anywhere. Any other type string is ignored, and so is
        // a matching type whose needed value is null.
        when (type) {
            "playlist" -> {
                album?.let {
                    FragmentNavigator.openDetailScreen(activity, it)
                }
            }

            "podcast" -> {
                // Podcast details require the track. The album goes into the bundle as well and
                // may be null.
                item?.let { trackListItem ->
                    val bundle = Bundle()
                    bundle.putSerializable("album", album)
                    bundle.putSerializable("track", trackListItem)
                    // This flag is always false when the screen is opened from here.
                    bundle.putSerializable("isFromFavorite", false)
                    // NONE uses the action tied to this fragment, and FORME uses a separate action
                    // id. Both carry the same bundle.
                    when (navigationType) {
                        NavigationType.NONE -> {
                            findNavController().safeNavigate(
                                R.id.action_offlineContentFragment_to_fragmentPodcastDetails,
                                bundle
                            )
                        }

                        NavigationType.FORME -> {
                            findNavController().safeNavigate(
                                R.id.action_to_fragmentPodcastDetail,
                                bundle
                            )
                        }
                    }
                }
            }
        }
    }

    override fun backBtnEnabled(): Boolean {
        return true
    }

    /**
     * Each value needs its own branch in openOfflineItem's inner when to get a podcast
     * destination.
     */
    enum class NavigationType {
        NONE,
        FORME
    }

    companion object {
        private const val NAVIGATION_TYPE = "navigationType"
    }
}
