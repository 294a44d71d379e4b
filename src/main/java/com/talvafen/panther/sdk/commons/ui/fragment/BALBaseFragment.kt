/*
 * Hosts every SDK screen inside a base layout. onCreateView inflates it, puts contentView() in
 * fragmentContainer and keeps the binding for the loader methods until onDestroyView.
 * onViewCreated then records connectivity and runs configureView on the main thread, or runs it
 * directly when launchInternetVerification() is false. Connectivity lives in deviceConnected and
 * is mirrored to BALPlayerManager. callNetworkConnection and staticNetworkChecker compare new
 * readings with it and call internetAvailable or internetUnavailable only when it changes.
 * Subclasses hook in through open methods such as binding, configureView and launchScreenEvent.
 */
package com.talvafen.panther.sdk.commons.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.talvafen.commons.extensions.disableElement
import com.talvafen.commons.extensions.enableElement
import com.talvafen.commons.utils.BALConnectivityUtils
import com.talvafen.commons.utils.BALDialogUtils
import com.talvafen.panther.sdk.commons.entities.TabBarOptions
import com.talvafen.panther.sdk.databinding.BalBaseFragmentBinding
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.feature.player.miniplayer.BALMiniPlayerManager
import com.talvafen.panther.sdk.helpers.CheckNetworkConnection
import com.talvafen.panther.sdk.managers.BALLoaderManager
import com.talvafen.panther.sdk.ui.playerView.PantherPlayerService

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Base of the SDK screens. The screen content (binding()) is placed in bal_base_fragment next to a
 * loader container; once the view exists the connection is checked and configureView runs.
 */
open class BALBaseFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The loader methods read it and do nothing
     * while it is null.
     */
    private var baseBinding: BalBaseFragmentBinding? = null

    /**
     * The container this fragment's view is created in; null until onCreateView of this class
     * runs, so it stays null for subclasses that replace onCreateView. Screens read it both as
     * containerGroup and as getContainerGroup(), so the getter has another JVM name.
     */
    @get:JvmName("containerGroupValue")
    var containerGroup: ViewGroup? = null
        /**
         * Only onCreateView writes it, so subclasses can read it but not change it.
         */
        private set

    /**
     * Starts as true, so a screen counts as connected until a check says otherwise.
     */
    private var deviceConnected: Boolean = true

    /**
     * Same value as isDeviceConnected(); screens read both forms, so the getter has another JVM
     * name.
     */
    @get:JvmName("deviceConnectedValue")
    val isDeviceConnected: Boolean
        get() = deviceConnected

    /**
     * Created on first use with requireContext(), so the first loader call must happen while the
     * fragment is attached.
     */
    private val loaderManager: BALLoaderManager by lazy {
        BALLoaderManager(requireContext())
    }

    /**
     * One observer object per fragment instance, reused for every view it creates.
     */
    private var networkConnection: CheckNetworkConnection? = null

    /**
     * Same value as containerGroup.
     */
    fun getContainerGroup(): ViewGroup? = containerGroup

    fun isDeviceConnected(): Boolean = deviceConnected

    /**
     * Shares the connectivity state with the player manager so playback code sees the same state.
     */
    fun setDeviceConnected(connected: Boolean) {
        deviceConnected = connected
        // The player manager keeps the value written last by whichever screen set it.
        BALPlayerManager.instance.deviceConnected = connected
    }

    // region OVERRIDABLE

    /**
     * The screen content; null leaves the base layout empty.
     */
    open fun binding(): ViewBinding? = null

    /**
     * BALProcessFragment uses this to decide whether the toolbar back button shows.
     */
    open fun backBtnEnabled(): Boolean = false

    /**
     * Tab the host tab bar shows for this screen; NOTHING_TO_DO keeps the selected one.
     */
    open fun tabBarOption(): TabBarOptions = TabBarOptions.NOTHING_TO_DO

    /**
     * False for screens that must stay shown when Android Auto takes over (login, onboarding).
     */
    open fun androidAutoScreenEnabled(): Boolean = true

    /**
     * Called from configureView's coroutine on an IO thread, so view work here runs off the main
     * thread.
     */
    open fun launchScreenEvent() {
    }

    /**
     * Returning false skips the initial check, and deviceConnected keeps its earlier value.
     */
    open fun launchInternetVerification(): Boolean {
        return true
    }

    open fun internetAvailable() {
        // When reached through notifyConnection the state is already set, so an override that
        // skips super still keeps it right.
        setDeviceConnected(true)
    }

    open fun internetUnavailable() {
        setDeviceConnected(false)
    }

    @OptIn(DelicateCoroutinesApi::class)
    open fun configureView() {
        // Screen event fires about 200 ms after configuration, off the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            // The coroutine runs in GlobalScope and is not cancelled with the fragment, so
            // launchScreenEvent still runs if the screen closes within the 200 ms.
            delay(200)
            launchScreenEvent()
        }
    }

    // endregion

    // region CONNECTION

    private fun configureVerification() {
        // configureView runs exactly once per created view on either branch, unless
        // checkInternetConnection drops it.
        if (launchInternetVerification()) {
            // Connectivity is recorded first and configureView then runs on the main thread.
            checkInternetConnection(::configureView)
        } else {
            configureView()
        }
    }

    /**
     * Records the current connectivity, then runs function on the main thread whatever the result;
     * the function is dropped when the view (or the fragment, before a view exists) is destroyed
     * first.
     */
    fun checkInternetConnection(function: (() -> Unit)? = null) {
        // Without a context the function is not run, so configureView is skipped for this view.
        val context = context ?: return
        setDeviceConnected(BALConnectivityUtils.isInternetAvailable(context))
        // The view's lifecycle is used when a view exists, and the fragment's own lifecycle
        // otherwise.
        lifecycleOwner().lifecycleScope.launch(Dispatchers.Main) {
            function?.invoke()
        }
    }

    /**
     * Follows connectivity changes while the view exists: a change of state calls
     * internetAvailable() or internetUnavailable(). Calling it again replaces the earlier
     * observation.
     */
    fun callNetworkConnection() {
        // Observation is tied to viewLifecycleOwner, so it needs an attached fragment with a view.
        val activity = activity ?: return
        if (view == null) return
        val connection = networkConnection ?: CheckNetworkConnection(activity.application).also {
            networkConnection = it
        }
        // Dropping earlier observers keeps repeated calls from stacking duplicate callbacks.
        connection.removeObservers(viewLifecycleOwner)
        connection.observe(viewLifecycleOwner) { connected ->
            if (connected != null && connected != deviceConnected) {
                notifyConnection(connected)
            }
        }
    }

    /**
     * One-time connectivity check, e.g. when the app comes back to the foreground; reacts like
     * callNetworkConnection when the state changed.
     */
    fun staticNetworkChecker() {
        val context = context ?: return
        if (view == null) return
        val connected = BALConnectivityUtils.isInternetAvailable(context)
        // Unlike callNetworkConnection, this reads the state once and sets up no observer.
        if (connected != deviceConnected) {
            notifyConnection(connected)
        }
    }

    private fun notifyConnection(connected: Boolean) {
        // The state is stored before the hook runs, so the hook sees the new value.
        setDeviceConnected(connected)
        if (connected) internetAvailable() else internetUnavailable()
    }

    /**
     * Before onCreateView, or after onDestroyView, viewLifecycleOwner is unavailable, so the
     * fragment itself is used.
     */
    private fun lifecycleOwner(): LifecycleOwner = if (view != null) viewLifecycleOwner else this

    // endregion

    // region LOADER AND ERRORS

    /**
     * Does nothing while the base layout is not shown (subclasses that replace onCreateView).
     */
    fun showLoader(disableContainer: Boolean = false) {
        val base = baseBinding ?: return
        // loaderManager is created here on first use if no earlier call made it.
        loaderManager.showLoader(base.loaderContainer)
        if (disableContainer) {
            // The content is disabled only on request, and hideLoader does not enable it again
            // unless asked.
            base.fragmentContainer.disableElement()
        }
    }

    /**
     * Safe to call before the base layout exists; it does nothing until baseBinding is set.
     */
    fun hideLoader(enableContainer: Boolean = false) {
        val base = baseBinding ?: return
        loaderManager.hideLoader(base.loaderContainer)
        if (enableContainer) {
            base.fragmentContainer.enableElement()
        }
    }

    /**
     * Shows or hides the loader from a progress flag; blockContainer disables the content while it
     * shows and enables it again on hide.
     */
    fun handleLoader(show: Boolean, blockContainer: Boolean = true) {
        // Example: true shows the loader and disables the content, and a later false hides it and
        // enables the content again.
        if (show) showLoader(blockContainer) else hideLoader(blockContainer)
    }

    fun showError(message: String) {
        val context = context ?: return
        // The dialog has an empty title and shows only the message. Without a context nothing is
        // shown.
        BALDialogUtils.showDialog(context, title = "", message = message)
    }

    // endregion

    // region PLAYER AND VIEW MODELS

    fun pantherPlayerService(): PantherPlayerService? {
        // Nullable: the player manager may not hold a service yet.
        return BALPlayerManager.instance.pantherPlayerService
    }

    fun miniPlayerManager(): BALMiniPlayerManager {
        return BALMiniPlayerManager.instance
    }

    /**
     * Clears every view model held by the activity, not only this fragment's.
     */
    fun clearVMs() {
        // Every fragment of the activity loses its view models, so any of them reading one later
        // gets a new instance.
        activity?.viewModelStore?.clear()
    }

    // endregion

    // region LIFECYCLE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Recorded before contentView() runs, so subclasses can use it as the parent while
        // inflating their content.
        containerGroup = container
        // The layout is inflated detached because the fragment manager attaches the returned view
        // itself.
        val base = BalBaseFragmentBinding.inflate(inflater, container, false)
        baseBinding = base
        // Anything already in the content container is removed before the content is added, so it
        // holds only this screen.
        contentView()?.let { content ->
            base.fragmentContainer.removeAllViews()
            base.fragmentContainer.addView(content)
        }
        return base.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initial check of internet connection
        configureVerification()
    }

    override fun onResume() {
        super.onResume()
        Timber.i("onResume: ${this.javaClass.name}")
    }

    override fun onDestroyView() {
        // The loader is hidden while baseBinding still points at its container.
        hideLoader()
        baseBinding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("onDestroy: ${this.javaClass.name}")
    }

    /**
     * The view placed in the base layout's content container; binding() by default. binding() is
     * called once per created view.
     */
    protected open fun contentView(): View? = binding()?.root

    // endregion
}
