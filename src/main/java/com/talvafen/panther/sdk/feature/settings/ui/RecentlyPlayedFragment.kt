/*
 * Shows the most recent timeline entry from local storage in a RecentlySectionView, under a
 * toolbar whose close action pops the back stack. onAttach takes the activity-scoped PlayListVM
 * and asks it to refresh. configureView then requests local data and observes the timeline
 * LiveData with the view's lifecycle, and each emission rebuilds the container. While the fragment
 * is started, it listens on the default EventBus for RecentlyPlayedUpdateEvent and reloads local
 * data. On detach it may clear the whole activity ViewModel store, depending on the isFromHome
 * argument.
 */
package com.talvafen.panther.sdk.feature.settings.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.talvafen.commons.R
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.extensions.setSafeOnClickListener
import com.talvafen.panther.sdk.commons.events.RecentlyPlayedUpdateEvent
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.databinding.FragmentRecentlyPlayedBinding
import com.talvafen.panther.sdk.extensions.visible
import com.talvafen.panther.sdk.feature.sections.ui.RecentlySectionView
import com.talvafen.panther.sdk.ui.fragment.homefragment.PlayListVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecentlyPlayedFragment : BALBaseFragment() {

    private lateinit var binding: FragmentRecentlyPlayedBinding

    lateinit var playListVM: PlayListVM
    lateinit var viewModel: ForMeViewModel

    companion object {
        /**
         * Argument key read in onDetach; a false value, or a missing key inside existing
         * arguments, clears the activity's ViewModels.
         */
        const val EXTRAS_IS_FROM_HOME = "isFromHome"

        private fun showRecentlyPlayed(recentlyPlayedFragment: RecentlyPlayedFragment, list: List<TimeLine>?) {
            // The observer is tied to the fragment's view; the context is still checked before
            // use.
            if (recentlyPlayedFragment.context == null)
                return
            // A null list throws here, and an empty list leaves the container unchanged, so
            // earlier content stays shown. Only the first entry is used: a list of three timelines
            // shows the first one.
            if (list!!.isNotEmpty()) {
                val timeLine = list.toMutableList()[0]

                val sectionView = RecentlySectionView(recentlyPlayedFragment.requireContext())
                sectionView.activity = recentlyPlayedFragment.requireActivity()
                sectionView.timeLine = timeLine
                sectionView.isDeviceConnected = recentlyPlayedFragment.isDeviceConnected()
                sectionView.setShowTitle(false)
                sectionView.forceList("", 50)

                // Clearing first makes each emission replace the section instead of stacking
                // another one below it.
                recentlyPlayedFragment.binding.recentlyContainer.removeAllViews()
                recentlyPlayedFragment.binding.recentlyContainer.addView(sectionView)
            }
        }

        private fun onBackClicked(recentlyPlayedFragment: RecentlyPlayedFragment, it: View) {
            recentlyPlayedFragment.findNavController().popBackStack()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Shared with the activity, and refreshData runs on every attach; ForMeViewModel is scoped
        // to this fragment instead.
        playListVM = ViewModelProvider(requireActivity()).get(PlayListVM::class.java)
        playListVM.refreshData()
        viewModel = ViewModelProvider(this).get(ForMeViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop, so events posted while the fragment is
        // stopped are not received.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** An album was stored as played (after the list was read): the list is read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecentlyPlayedUpdateEvent(event: RecentlyPlayedUpdateEvent) {
        playListVM.getLocalData()
    }

    override fun onDetach() {
        // With no arguments, the safe call gives null, and null == false is false, so nothing is
        // cleared. Arguments without the key give false and clear every ViewModel in the
        // activity's store, including PlayListVM, so the next onAttach gets a new instance.
        if (arguments?.getBoolean(EXTRAS_IS_FROM_HOME) == false)
            requireActivity().viewModelStore.clear()
        super.onDetach()
    }

    private fun setupToolbar() {
        binding.recentlyPlayedToolbar.toolbarTitle.text = getString(R.string.recentlyPlayed_title)
        binding.recentlyPlayedToolbar.leftAction.visible()
        binding.recentlyPlayedToolbar.leftAction.setImageResource(R.drawable.ic_close)
        binding.recentlyPlayedToolbar.leftAction.setSafeOnClickListener { onBackClicked(this, it) }
    }

    override fun binding(): ViewBinding {
        // containerGroup comes from the base fragment, and the inflated root is not attached to it
        // here.
        binding = FragmentRecentlyPlayedBinding.inflate(layoutInflater, containerGroup, false)
        return binding
    }

    override fun configureView() {
        super.configureView()
        setupToolbar()
        callNetworkConnection()
        // Data is requested before the observer is added; observing still delivers the latest
        // value the LiveData holds once the view is active.
        playListVM.getLocalData()
        // The observer is owned by this fragment's view and is removed when the view is
        // destroyed.
        playListVM.timeLinePlayRecentLocaleDBLiveData.observe(viewLifecycleOwner) {
            RecentlyPlayedFragment.showRecentlyPlayed(this, it)
        }
    }
}
