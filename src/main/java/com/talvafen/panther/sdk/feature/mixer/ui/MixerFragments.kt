package com.talvafen.panther.sdk.feature.mixer.ui

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.talvafen.commons.R
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment
import com.talvafen.panther.sdk.feature.mixer.ui.viewmodels.MixerViewModel
import com.talvafen.panther.sdk.feature.player.fullscreen.ui.viewmodel.PlayerViewModel
import com.talvafen.panther.sdk.feature.player.miniplayer.BALMiniPlayerManager
import java.util.concurrent.atomic.AtomicBoolean

abstract class MixerFragments : BALBaseFragment() {

    /**
     * Shared across the hosting activity, so the player state here is the same one other screens
     * see.
     */
    private val playerViewModelLazy = activityViewModels<PlayerViewModel>()
    /**
     * Scoped to this Fragment, so each mixer screen gets its own errors and progress state.
     */
    private val mixerViewModelLazy = viewModels<MixerViewModel>()

    /**
     * The mixer ViewModel, scoped to this Fragment.
     */
    val mixerViewModel: MixerViewModel
        get() = mixerViewModelLazy.value

    private val playerViewModel: PlayerViewModel
        get() = playerViewModelLazy.value

    /**
     * Configures the initial state and behavior of the view (e.g., observers, listeners).
     * This is the central point for view setup operations.
     */
    override fun configureView() {
        super.configureView()
        setupToolbar()
        setupObservers()
        setupViews()
        // Runs after observers and views are set up, so a connection result can reach a view that
        // is ready for it.
        callNetworkConnection()
        // Checks network availability and handles connection errors if needed.
        if (!isDeviceConnected()) {
            internetUnavailable()
        }
    }

    // --- Hooks for Subclasses ---
    // Subclasses override these to set up their specific UI components.

    /**
     * Sets up the toolbar. Subclasses should override this if they have a toolbar.
     */
    open fun setupToolbar() {}

    open fun setupViews() {}

    // --- Shared Observer Setup ---

    /**
     * Sets up common observers for errors and loading state.
     */
    open fun setupObservers() {
        // Observing with viewLifecycleOwner ties updates to the view, so they stop when the view
        // is destroyed.
        mixerViewModel.errors.observe(viewLifecycleOwner) { error ->
            // Falls back to a generic message when no error text is given
            val errorMessage = error ?: getString(R.string.somethingWentWrong)
            showError(errorMessage)
        }

        mixerViewModel.showProgress.observe(viewLifecycleOwner) {
            handleLoader(it)
        }
    }

    /**
     * Stops the mini player if the current mix is playing
     */
    fun stopMiniPlayer(mixId: Int){
        // Only the mini player for this mixId is stopped; playback of any other mix is left
        // running.
        if (BALMiniPlayerManager.instance.isThisMixPlaying(mixId)) {
            BALMiniPlayerManager.instance.stopAndRemoveMiniPlayer()
            // Clears the activity-scoped player data as well, so other screens drop the stopped
            // mix.
            playerViewModel.clearData()
        }
    }

    /**
     * Companion object holding the shared refresh flags.
     */
    companion object {
        // Create an atomic boolean to check if the previous data has to be refreshed
        @JvmField
        val refreshFlag = AtomicBoolean(true)
        /**
         * Both flags start true, so the first screen to check them refreshes its data.
         */
        @JvmField
        val refreshSingleMixFlag = AtomicBoolean(true)

        /**
         * Reads and writes go to the shared AtomicBoolean, so every mixer screen sees the same
         * value.
         */
        var refresh: Boolean
            get() = refreshFlag.get()
            set(value) = refreshFlag.set(value)

        var refreshSingleMix: Boolean
            get() = refreshSingleMixFlag.get()
            set(value) = refreshSingleMixFlag.set(value)
    }
}
