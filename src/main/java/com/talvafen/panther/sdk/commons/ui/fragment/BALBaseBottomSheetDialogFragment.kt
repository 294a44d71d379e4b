/*
 * Base for bottom sheets that wrap subclass content in a shared layout with a loader area. When a
 * subclass gives a layout id or a binding, onCreateView inflates the wrapper and onViewCreated
 * places the content in its fragmentContainer. The connectivity check then runs, publishes its
 * result to the player manager and calls configureView on the main thread, which fires
 * launchScreenEvent about 200 ms later. The sheet opens fully expanded.
 */
package com.talvafen.panther.sdk.commons.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.talvafen.commons.extensions.disableElement
import com.talvafen.commons.extensions.enableElement
import com.talvafen.commons.utils.BALConnectivityUtils
import com.talvafen.panther.sdk.R
import com.talvafen.panther.sdk.databinding.BalBaseBottomSheetDialogBinding
import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager
import com.talvafen.panther.sdk.managers.BALLoaderManager
import com.talvafen.panther.sdk.ui.playerView.PantherPlayerService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

open class BALBaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private lateinit var baseBinding: BalBaseBottomSheetDialogBinding
    var containerGroup: ViewGroup? = null
    var isDeviceConnected: Boolean = true

    /**
     * Created on first use, so requireContext is only reached once the fragment is attached.
     */
    private val loaderManagerLazy: Lazy<BALLoaderManager> = lazy {
        BALLoaderManager(requireContext())
    }

    val loaderManager: BALLoaderManager
        get() = loaderManagerLazy.value

    open fun launchScreenEvent() {
    }

    open fun layoutResourceId(): Int {
        return View.NO_ID
    }

    open fun launchInternetVerification():Boolean{
        return true
    }

    fun configureVerification(){
        // When launchInternetVerification returns false, the check is skipped and configureView
        // runs at once.
        if (launchInternetVerification()){
            checkInternetConnection(::configureView)
        }else{
            configureView()
        }
    }

    fun checkInternetConnection(
        function: (() -> Unit)? = null
    ){
        // The result is stored both here and on the shared player manager, so the manager holds
        // whatever the last checking sheet found.
        isDeviceConnected = BALConnectivityUtils.isInternetAvailable(requireContext())
        BALPlayerManager.instance.deviceConnected = isDeviceConnected
        // The callback is posted rather than called directly, so it runs on a later main-thread
        // pass.
        GlobalScope.launch(Dispatchers.Main){
            function?.invoke()
        }
    }

    open fun configureView(){
        // launchScreenEvent runs on an IO thread after a 200 ms delay, so overrides run off the
        // main thread.
        GlobalScope.launch(Dispatchers.IO) {
            delay(200)
            launchScreenEvent()
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    open fun binding(): ViewBinding? = null

    fun hideLoader(enableContainer:Boolean = false){
        // baseBinding exists only when a layout id or binding was given; without either, this does
        // nothing.
        if (this::baseBinding.isInitialized) {
            loaderManager.hideLoader(baseBinding.loaderContainer)
            if (enableContainer){
                baseBinding.fragmentContainer.enableElement()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        containerGroup = container
        val mainActivity: View?
        if (layoutResourceId() !=  View.NO_ID || binding() !=  null) {
            baseBinding = BalBaseBottomSheetDialogBinding.inflate(inflater, container, false)
            mainActivity = baseBinding.root
        } else {
            mainActivity = super.onCreateView(inflater, container, savedInstanceState)
        }
        return mainActivity
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("onDestroy: ${this.javaClass.name}".format())
        hideLoader()
    }

    override fun onResume() {
        super.onResume()
        Timber.i("onResume: ${this.javaClass.name}".format())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A layout id wins over a binding; binding() is called twice below, so it should return
        // the same instance each time.
        if (layoutResourceId() != View.NO_ID) {
            val fragmentView = layoutInflater.inflate(layoutResourceId(), null)
            baseBinding.fragmentContainer.addView(fragmentView)
        } else if (binding() !=  null) {
            baseBinding.fragmentContainer.removeAllViews()
            baseBinding.fragmentContainer.addView(binding()!!.root)
        }

        // Initial check of internet connection
        configureVerification()

        // Relies on the dialog that BottomSheetDialogFragment creates being a BottomSheetDialog.
        val dialog = dialog as BottomSheetDialog

        val behavior = dialog.behavior

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun pantherPlayerService(): PantherPlayerService? {
        return BALPlayerManager.instance.pantherPlayerService
    }

    fun showLoader(disableContainer: Boolean = false){
        // Requires baseBinding, so call this only on sheets that supply a layout id or binding;
        // otherwise the lateinit access throws.
        loaderManager.showLoader(baseBinding.loaderContainer)
        if (disableContainer){
            baseBinding.fragmentContainer.disableElement()
        }
    }
}
