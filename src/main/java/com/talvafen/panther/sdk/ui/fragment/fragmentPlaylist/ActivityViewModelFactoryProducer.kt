/*
 * Acts as a function so it can be passed as a lazy factory producer, returning the host activity's
 * default ViewModel factory.
 */
package com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment : Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
