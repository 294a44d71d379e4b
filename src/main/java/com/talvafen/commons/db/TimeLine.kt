/*
 * Room entity and Gson model for one timeline: constructor fields and several list fields come
 * from the API JSON and are stored in the TimeLine table, while lists marked @Ignore and
 * @Transient hold display data that is neither stored nor serialized.
 */
package com.talvafen.commons.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.talvafen.commons.api.pojo.response.timeline.Article
import com.talvafen.commons.api.pojo.response.timeline.Config
import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.api.pojo.response.timeline.Highlight
import com.talvafen.commons.api.pojo.response.timeline.LiveStream
import com.talvafen.commons.api.pojo.response.timeline.PDF
import com.talvafen.commons.api.pojo.response.timeline.Person
import com.talvafen.commons.api.pojo.response.timeline.PlayList
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "TimeLine")
data class TimeLine(
    @SerializedName("id") @PrimaryKey(autoGenerate = false) val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("playlists") val playlists: List<PlayList>,
    @SerializedName("config") val config: Config?,
) : Serializable {


    /**
     * Hashes only the four constructor properties, matching equals; for id 2 the result starts at
     * 2, becomes 31*2 plus the name hash, and a null config adds 0 at the last step.
     */
    override fun hashCode(): Int {
        var result = id
         result = 31 * result + name.hashCode()
        result = 31 * result + playlists.hashCode()
        result = 31 * result + (config?.hashCode() ?: 0)
        return result
    }

    /**
     * Two timelines are equal when id, name, playlists and config match, even if their articles,
     * sections or display lists differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeLine) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (playlists != other.playlists) return false
        return config == other.config
    }

    @Ignore
    @Transient
    var displayHighlights: ArrayList<DisplayHighlight> = ArrayList()

    /**
     * Not ignored, so Room stores it as a JSON column through the converters registered on
     * PantherDb; it is nullable, so it can be null.
     */
    @SerializedName("highlight_items") var highlight_items:List<Highlight>?= ArrayList()

    @Ignore
    @Transient
    var displayMain: ArrayList<DisplayHighlight> = ArrayList()

    @Ignore
    @Transient
    var displayAlbums: ArrayList<Album> = ArrayList()

    @Ignore
    @Transient
    var displayLegal: ArrayList<DisplayHighlight> = ArrayList()

    @SerializedName("articles") var articles:List<Article>?= ArrayList()

    @SerializedName("pdfs") var pdfs:List<PDF>? = ArrayList()

    @SerializedName("persons") var persons:List<Person>?= ArrayList()

    @Ignore
    @Transient
    var detailPersons: List<Person>? = ArrayList()

    @SerializedName("sections") var sections:List<Section>?= ArrayList()

    @Deprecated(message = "Livestreams are in 'playlists' value")
    @SerializedName("live_streams") var live_streams:List<LiveStream>? = ArrayList()
}
