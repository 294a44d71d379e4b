package com.talvafen.panther.sdk.ui.fragment.fragmentPlaylist

import com.talvafen.panther.sdk.feature.offline.OfflineUtils

/**
 * Removes the stored entry keyed by the current album's id.
 */
private fun FragmentPlaylist.deleteOfflineContent() {
    // Delete the offline content from the database
    OfflineUtils.deleteContentDB(requireContext(), currentAlbum.id)
}
