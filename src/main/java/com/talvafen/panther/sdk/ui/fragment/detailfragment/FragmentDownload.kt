package com.talvafen.panther.sdk.ui.fragment.detailfragment

import com.talvafen.commons.db.Album
import com.talvafen.panther.sdk.commons.ui.fragment.BALBaseFragment

/**
 * Base of the album detail screens (playlist, live stream, podcast) that FragmentNavigator opens
 * with the album under the "item" argument.
 */
abstract class FragmentDownload : BALBaseFragment() {
    /**
     * Id of the album this screen shows, read from the "item" argument; -1 when it is missing.
     */
    val albumId: Int
        get() = (arguments?.getSerializable("item") as? Album)?.id ?: -1
}
