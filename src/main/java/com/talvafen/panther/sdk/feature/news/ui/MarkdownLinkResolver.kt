package com.talvafen.panther.sdk.feature.news.ui

import android.view.View
import com.talvafen.commons.db.Album
import com.talvafen.commons.db.PantherDb
import com.talvafen.panther.sdk.BALPlayer
import io.noties.markwon.LinkResolverDef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Links pointing to the app link domain open the matching playlist instead of the browser
internal class MarkdownLinkResolver(
    private val fragment: BaseNewsFragment
): LinkResolverDef() {

    override fun resolve(view: View, link: String) {
        val balAppLinkDomain = BALPlayer.baseAppLinkDomain
        // A null or empty domain never matches, so every link then falls through to the default
        // resolver.
        val isBALLink = !balAppLinkDomain.isNullOrEmpty() && link.contains(balAppLinkDomain)

        if (isBALLink) {

            GlobalScope.launch(Dispatchers.IO) {
                // Only the first timeline row is searched, and an empty table matches nothing.
                // The first playlist whose slug occurs in the link wins.
                PantherDb.getDatabase(view.context).timeLineDao.getAll().firstOrNull()?.playlists?.firstOrNull {
                    link.contains(it.slug)
                }?.let {
                    // The database read runs on IO, and the player is opened back on the main
                    // thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        fragment.launchFullScreenPlayer(Album.convertFromPlaylist(it))
                    }
                }
            }

        } else {
            // Links outside the app link domain keep the default Markwon behaviour.
            super.resolve(view, link)
        }

    }

}
