/*
 * RecyclerView adapter for a vertical audio section in which every row has the size chosen by the
 * viewType passed in. getItemViewType returns that same value for every position.
 * onCreateViewHolder therefore builds only small or only medium holders, and onBindViewHolder
 * casts back to that same class. Clicks forward the item at the clicked position to the listener.
 */
package com.talvafen.panther.sdk.feature.sections.adapter.audio

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight
import com.talvafen.commons.api.pojo.response.timeline.SectionTypes
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.extensions.listen
import com.talvafen.panther.sdk.databinding.ItemMediumListAudioBinding
import com.talvafen.panther.sdk.databinding.ItemSmallListAudioBinding
import com.talvafen.panther.sdk.feature.sections.OnSectionItemClickListener

class VerticalSectionAudioAdapter(
  val highlightClickListener: OnSectionItemClickListener,
  val audioContents: List<DisplayHighlight>,
  val timeLine: TimeLine? = null,
  val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  companion object {
    const val AUDIO_CONTENT_SMALL_TYPE = 0
    const val AUDIO_CONTENT_MEDIUM_TYPE = 1

    /**
     * Converts a SectionTypes ordinal into this adapter's type. LIST_MEDIUM_TYPE.ordinal gives 1;
     * LIST_SMALL_TYPE.ordinal and any other value give 0.
     */
    fun mapSectionTypeToSectionAudioType(sectionTypeOrdinal: Int): Int =
      when (sectionTypeOrdinal) {
        SectionTypes.LIST_SMALL_TYPE.ordinal -> AUDIO_CONTENT_SMALL_TYPE
        SectionTypes.LIST_MEDIUM_TYPE.ordinal -> AUDIO_CONTENT_MEDIUM_TYPE
        else -> AUDIO_CONTENT_SMALL_TYPE // default
      }
  }

  override fun getItemCount(): Int = audioContents.size

  /**
   * Position is ignored, so mixed sizes within one adapter are not possible.
   */
  override fun getItemViewType(position: Int): Int = viewType

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // The else branch must match onCreateViewHolder's else, because any type other than 0 creates
    // a medium holder there.
    when (getItemViewType(position)) {
      AUDIO_CONTENT_SMALL_TYPE -> (holder as AudioListSmallViewHolder).bind(
        audioContents[position], timeLine
      )

      else -> (holder as AudioListMediumViewHolder).bind(
        audioContents[position], timeLine
      )
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val holder: RecyclerView.ViewHolder
    when (viewType) {
      AUDIO_CONTENT_SMALL_TYPE -> {
        val binding = ItemSmallListAudioBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        // The lambda looks the item up by the position it is given, so audioContents must still
        // hold that index when the click arrives.
        holder = AudioListSmallViewHolder(binding).listen { pos, _ ->
          highlightClickListener.onItemClick(audioContents[pos])
        }
      }

      else -> {
        val binding = ItemMediumListAudioBinding.inflate(
          LayoutInflater.from(parent.context), parent, false

        )
        holder = AudioListMediumViewHolder(binding).listen { pos, _ ->
          highlightClickListener.onItemClick(audioContents[pos])
        }
      }
    }

    return holder
  }
}
