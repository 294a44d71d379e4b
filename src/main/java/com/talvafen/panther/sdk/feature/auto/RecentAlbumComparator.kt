/*
 * Sorts albums newest first by swapping the arguments when comparing last_date_added.
 */
package com.talvafen.panther.sdk.feature.auto

import com.talvafen.commons.db.Album

class RecentAlbumComparator : Comparator<Album> {
    override fun compare(first: Album, second: Album): Int = compareValues(second.last_date_added, first.last_date_added)
}
