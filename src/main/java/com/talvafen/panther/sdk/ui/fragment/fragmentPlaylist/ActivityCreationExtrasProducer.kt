/*
 * Resolves the creation extras for activity-scoped ViewModels requested from a fragment.
 */
package com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [CreationExtras] from the given producer, or else the Activity's defaults.
 */
class ActivityCreationExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment : Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back only when no producer is given, and requireActivity throws if the fragment is
        // not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
