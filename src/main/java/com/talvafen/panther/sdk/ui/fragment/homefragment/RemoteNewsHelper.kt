/*
 * Keeps display highlights in memory for the whole process, keyed by section id. Adding under an
 * existing id replaces the old list, an unknown id returns null, and clear removes every entry.
 */
package com.talvafen.panther.sdk.ui.fragment.homefragment

import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import java.util.ArrayList
import java.util.HashMap

/**
 * Keeps the remote news loaded for each section id.
 */
object RemoteNewsHelper {
    val remoteNewsMap: HashMap<String, ArrayList<DisplayHighlight>> = HashMap()

    fun addRemoteNewses(id: String, news: ArrayList<DisplayHighlight>){
        remoteNewsMap[id] = news
    }

    fun clear(){
        remoteNewsMap.clear()
    }

    fun getRemoteNewsForSection(id: String): ArrayList<DisplayHighlight>? {
        return remoteNewsMap[id]
    }
}
