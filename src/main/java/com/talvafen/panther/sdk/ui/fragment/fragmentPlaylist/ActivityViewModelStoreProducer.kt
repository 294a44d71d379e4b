/*
 * Returns the host activity's ViewModelStore on each call, so ViewModels stored there are scoped
 * to the activity.
 */
package com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment : Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
