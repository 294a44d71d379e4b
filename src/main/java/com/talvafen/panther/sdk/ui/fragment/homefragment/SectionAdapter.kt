/*
 * Serves the home screen's sections to a RecyclerView. The constructor filters the incoming
 * sections, dropping content sections with nothing to show, and clears the background of the
 * section that follows the hero header. Each section's type string is resolved through
 * SectionUtils.getType, and its enum ordinal becomes the view type. onCreateViewHolder turns that
 * ordinal back into a concrete section view, set up from the adapter's activity, timeLine, social,
 * sponsor and connectivity fields, and binding hands that view its Section. updateAdapter swaps in
 * a newly filtered list and new field values, then triggers a full rebind.
 */
package com.talvafen.panther.sdk.ui.fragment.homefragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.talvafen.commons.api.pojo.response.timeline.DisplaySocial
import com.talvafen.commons.api.pojo.response.timeline.Section
import com.talvafen.commons.api.pojo.response.timeline.SectionTypes
import com.talvafen.commons.db.TimeLine
import com.talvafen.commons.utils.SectionUtils
import com.talvafen.panther.sdk.commons.ui.widget.BALSectionsView
import com.talvafen.panther.sdk.feature.sections.HeaderSectionView
import com.talvafen.panther.sdk.feature.sections.NotFoundSectionView
import com.talvafen.panther.sdk.feature.sections.ui.FooterAppLogoSectionView
import com.talvafen.panther.sdk.feature.sections.ui.GoogleAdSectionView
import com.talvafen.panther.sdk.feature.sections.ui.HorizontalSectionView
import com.talvafen.panther.sdk.feature.sections.ui.HtmlEmbeddingSectionView
import com.talvafen.panther.sdk.feature.sections.ui.LegalSectionView
import com.talvafen.panther.sdk.feature.sections.ui.MenuSectionView
import com.talvafen.panther.sdk.feature.sections.ui.NewSuperHighlightSectionView
import com.talvafen.panther.sdk.feature.sections.ui.OneColumnSectionView
import com.talvafen.panther.sdk.feature.sections.ui.OneRowSectionView
import com.talvafen.panther.sdk.feature.sections.ui.QuestionSectionView
import com.talvafen.panther.sdk.feature.sections.ui.SocialSectionView
import com.talvafen.panther.sdk.feature.sections.ui.SponsorSectionView
import com.talvafen.panther.sdk.feature.sections.ui.TwoColumnsSectionView
import com.talvafen.panther.sdk.feature.sections.ui.UnifiedAdSectionView
import com.talvafen.panther.sdk.feature.sections.ui.VerticalListSectionView
import com.talvafen.panther.sdk.feature.sections.ui.hero.HeroHeaderSectionView
import com.talvafen.panther.sdk.feature.sections.ui.hero.HeroSliderSectionView

/**
 * The lint warning is suppressed because clearAdapter and updateAdapter replace the whole list and
 * refresh it with notifyDataSetChanged rather than with per-item notifications.
 */
@SuppressLint("NotifyDataSetChanged")
class SectionAdapter(
        private val activity: FragmentActivity,
        private val context: Context,
        sectionsList: MutableList<Section>,
        private var timeLine: TimeLine,
        private var socialMenus: List<DisplaySocial>? = emptyList(),
        private var sponsorImage: Int? = null,
        private var sponsorUrl: String? = null,
        private var deviceConnected: Boolean = true) : RecyclerView.Adapter<SectionAdapter.HomeAdapterViewHolder>() {


    /**
     * The filtered list that getItemCount, getItemViewType and onBindViewHolder all read. It is
     * replaced as a whole, never edited in place.
     */
    private var sections: MutableList<Section> = mutableListOf()

    /**
     * Only the thirteen content and ad types in the outer condition are checked; every other type
     * passes through.
     */
    init {
        // Drop content sections that have neither items nor a remote data source
        sections = sectionsList.filter {
            var keepSection = false
            // The raw type string is resolved once here and used for every comparison in this
            // lambda.
            val type = SectionUtils.getType(it.type)
            if (type == SectionTypes.ONE_COLUMN_SLIDER_TYPE || type == SectionTypes.SUPER_HIGHLIGHT_TYPE
                    || type == SectionTypes.HORIZONTAL_SLIDER_TYPE
                    || type == SectionTypes.ONE_ROW_SLIDER_TYPE
                    || type == SectionTypes.NATIVE_AD
                    || type == SectionTypes.BANNER_AD
                    || type == SectionTypes.TWO_COLUMNS_SLIDER_TYPE
                    || type == SectionTypes.LIST_SMALL_TYPE
                    || type == SectionTypes.LIST_MEDIUM_TYPE
                    || type == SectionTypes.QUESTION_TYPE
                    || type == SectionTypes.RECENTLY_PLAYED_TYPE_V2
                    || type == SectionTypes.HERO_SLIDER_TYPE
                    || type == SectionTypes.HERO_HEADER_TYPE) {
                // Hero sections need items, or a remote_articles source with a non-empty URL. Null
                // items count as empty because `== true` is false for null.
                if (type == SectionTypes.HERO_SLIDER_TYPE || type == SectionTypes.HERO_HEADER_TYPE) {
                    if (it.items?.isNotEmpty() == true) keepSection = true
                    else if (it.data_source == "remote_articles" &&
                        (it.remote_data_url?.length ?: 0) > 0) keepSection = true
                } else if (type == SectionTypes.QUESTION_TYPE) {
                    // A question section survives whenever items holds at least one entry, whether
                    // or not that first entry has a target_id. Null or empty items drop it.
                    val targetId = it.items?.firstOrNull()?.target_id
                    if (targetId != null) keepSection = true
                    else if (it.items?.isNotEmpty() == true) keepSection = true
                } else if (type == SectionTypes.NATIVE_AD || type == SectionTypes.BANNER_AD) {
                    // Native and banner ads are kept even when they carry no items.
                    keepSection = true
                } else if (type == SectionTypes.ONE_COLUMN_SLIDER_TYPE
                        || type == SectionTypes.HORIZONTAL_SLIDER_TYPE
                        || type == SectionTypes.ONE_ROW_SLIDER_TYPE
                        || type == SectionTypes.TWO_COLUMNS_SLIDER_TYPE
                        || type == SectionTypes.LIST_SMALL_TYPE
                        || type == SectionTypes.LIST_MEDIUM_TYPE
                        || type == SectionTypes.RECENTLY_PLAYED_TYPE_V2) {
                    // The checks run in order. A remote_articles or livestream_history source
                    // needs a non-empty remote_data_url, while recently_played needs neither a URL
                    // nor items. For example, data_source "livestream_history" with
                    // remote_data_url "" has length 0, so it falls through to the items check and
                    // is dropped if items is empty.
                    if (it.data_source == "remote_articles" && (it.remote_data_url?.length
                                    ?: 0) > 0) keepSection = true
                    else if (it.data_source == "livestream_history" && (it.remote_data_url?.length
                                    ?: 0) > 0) keepSection = true
                    else if (it.data_source == "recently_played") keepSection = true
                    else if (it.items?.isNotEmpty() == true) keepSection = true
                } else {
                    // Of the listed types, only SUPER_HIGHLIGHT_TYPE reaches this branch, so it is
                    // kept only when it has inline items. Its data_source is not consulted.
                    keepSection = it.items?.isNotEmpty() == true
                }
            } else {
                // Types outside the list, such as header, social, legal or sponsor, are kept
                // without looking at their content.
                keepSection = true
            }
            return@filter keepSection
        }.toMutableList()
        // Make the section right after the hero header transparent
        val topPanelIndex = sections.indexOfFirst { section ->
            section.type == "hero-header"
        }
        // indexOfFirst returns -1 when no "hero-header" exists, and a hero header in the last slot
        // has no follower. Example: with size 3 and the header at index 2, the check is 2 < 2,
        // which is false, so nothing changes.
        if (topPanelIndex >= 0 && topPanelIndex < sections.size - 1) {
            // This matches the raw type string rather than the resolved enum, and only the first
            // match is used. filter keeps the caller's Section instances, so this also changes the
            // object in the list that was passed in. The value stored is a color resource id.
            sections[topPanelIndex + 1].backgroundColor = android.R.color.transparent
        }
    }

    /**
     * Empties the list so getItemCount becomes 0. timeLine and the other fields keep their values.
     */
    fun clearAdapter() {
        sections = mutableListOf()
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        return sections.size
    }

    /**
     * The value is an enum ordinal. onCreateViewHolder compares viewType against the same
     * ordinals, so both sides depend on a single SectionUtils mapping.
     */
    override fun getItemViewType(position: Int): Int {
        return SectionUtils.getType(sections[position].type).ordinal
    }

    /**
     * Parameters left out fall back to their defaults here and do not keep the previous values.
     * socialMenus defaults to null here, while the constructor defaults it to an empty list.
     */
    fun updateAdapter(list: MutableList<Section>, timeLine: TimeLine, socialMenus: List<DisplaySocial>? = null, sponsorImage: Int? = null, sponsorUrl: String? = null, deviceConnected: Boolean = true) {
        // This list goes through the same filtering and hero-header transparency step as in init.
        this.sections = SectionAdapter(activity, context, list, timeLine).sections
        // These fields are read only in onCreateViewHolder. Holders that already exist keep the
        // values they were built with, because binding passes only the Section.
        this.timeLine = timeLine
        this.socialMenus = socialMenus
        this.sponsorImage = sponsorImage
        this.sponsorUrl = sponsorUrl
        this.deviceConnected = deviceConnected
        // A full rebind is needed because the new list can differ in length and types.
        notifyDataSetChanged()
    }

    /**
     * Only the Section changes per bind. Everything else a view needs was set when
     * onCreateViewHolder built it.
     */
    override fun onBindViewHolder(holder: HomeAdapterViewHolder, position: Int) = holder.setup(sections[position])

    /**
     * The first matching branch decides the view. Each branch sets the view's properties before
     * wrapping it, and an ordinal with no branch gets a NotFoundSectionView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeAdapterViewHolder {
        return when {
            viewType == SectionTypes.HEADER.ordinal -> HomeAdapterViewHolder(HeaderSectionView(context))
            viewType == SectionTypes.SUPER_HIGHLIGHT_TYPE.ordinal -> {
                val view = NewSuperHighlightSectionView(context)
                view.activity = activity
                view.timeLine = timeLine
                view.isDeviceConnected = deviceConnected
                HomeAdapterViewHolder(view)
            }
            viewType == SectionTypes.ONE_COLUMN_SLIDER_TYPE.ordinal -> {
                val view = OneColumnSectionView(context)
                view.activity = activity
                view.timeLine = timeLine
                view.isDeviceConnected = deviceConnected
                HomeAdapterViewHolder(view)
            }
            viewType == SectionTypes.HORIZONTAL_SLIDER_TYPE.ordinal -> {
                val view = HorizontalSectionView(context)
                view.activity = activity
                view.timeLine = timeLine
                view.isDeviceConnected = deviceConnected
                HomeAdapterViewHolder(view)
            }
            viewType == SectionTypes.ONE_ROW_SLIDER_TYPE.ordinal -> {
                val view = OneRowSectionView(context)
                view.activity = activity
                view.timeLine = timeLine
                view.isDeviceConnected = deviceConnected
                HomeAdapterViewHolder(view)
            }
            viewType == SectionTypes.TWO_COLUMNS_SLIDER_TYPE.ordinal -> {
                val view = TwoColumnsSectionView(context)
                view.activity = activity
                view.timeLine = timeLine
                view.isDeviceConnected = deviceConnected
                HomeAdapterViewHolder(view)
            }
            viewType == SectionTypes.SOCIAL_TYPE.ordinal -> {
                val view = SocialSectionView(context)
                view.activity = activity
                view.socialMenus = socialMenus
                view.timeLine = timeLine
                view.isDeviceConnected = deviceConnected
                HomeAdapterViewHolder(view)
            }
            viewType == SectionTypes.LEGAL_TYPE.ordinal -> {
                val view = LegalSectionView(context)
                view.activity = activity
                view.timeLine = timeLine
                // The legal menus are taken from timeLine.displayLegal once, when the view is
                // created, and are not refreshed on bind.
                view.setLegalMenus(timeLine.displayLegal)
                view.isDeviceConnected = deviceConnected
                HomeAdapterViewHolder(view)
            }
            viewType == SectionTypes.MENUS_TYPE.ordinal -> {
                val view = MenuSectionView(context)
                view.activity = activity
                view.timeLine = timeLine
                view.isDeviceConnected = deviceConnected
                HomeAdapterViewHolder(view)
            }
            viewType == SectionTypes.SPONSOR_TYPE.ordinal -> {
                val view = SponsorSectionView(context)
                view.activity = activity
                // sponsorImage and sponsorUrl may be null. This is the only view that receives
                // them.
                view.sponsorImage = sponsorImage
                view.sponsorUrl = sponsorUrl
                view.isDeviceConnected = deviceConnected
                HomeAdapterViewHolder(view)
            }
            viewType == SectionTypes.GOOGLE_AD_TYPE.ordinal -> {
                val view = GoogleAdSectionView(context)
                view.activity = activity
                view.isDeviceConnected = deviceConnected
                HomeAdapterViewHolder(view)
            }
            // Native, banner, revive and leaderboard ads all use UnifiedAdSectionView built from
            // context alone, with no activity, timeLine or connectivity flag.
            viewType == SectionTypes.NATIVE_AD.ordinal || viewType == SectionTypes.BANNER_AD.ordinal -> {
                HomeAdapterViewHolder(UnifiedAdSectionView(context))
            }
            viewType == SectionTypes.REVIVE_AD.ordinal -> {
                HomeAdapterViewHolder(UnifiedAdSectionView(context))
            }
            viewType == SectionTypes.LEADERBOARD_AD.ordinal -> {
                HomeAdapterViewHolder(UnifiedAdSectionView(context))
            }
            viewType == SectionTypes.HTML_EMBEDDING.ordinal -> {
                val view = HtmlEmbeddingSectionView(context)
                view.timeLine = timeLine
                HomeAdapterViewHolder(view)
            }
            // Three types share one view class. setSectionType passes the ordinal on so the view
            // knows which of the three it is showing.
            viewType == SectionTypes.LIST_SMALL_TYPE.ordinal || viewType == SectionTypes.LIST_MEDIUM_TYPE.ordinal || viewType == SectionTypes.RECENTLY_PLAYED_TYPE_V2.ordinal -> {
                val view = VerticalListSectionView(context)
                view.activity = activity
                view.isDeviceConnected = deviceConnected
                view.setSectionType(viewType)
                view.timeLine = timeLine
                HomeAdapterViewHolder(view)
            }
            viewType == SectionTypes.FOOTER_APP_LOGO_TYPE.ordinal -> HomeAdapterViewHolder(FooterAppLogoSectionView(context))
            // The question view receives only the activity. It gets no timeLine or connectivity
            // flag.
            viewType == SectionTypes.QUESTION_TYPE.ordinal -> {
                val view = QuestionSectionView(context)
                view.activity = activity
                HomeAdapterViewHolder(view)
            }
            viewType == SectionTypes.HERO_SLIDER_TYPE.ordinal -> {
                val view = HeroSliderSectionView(context)
                view.activity = activity
                view.timeLine = timeLine
                view.isDeviceConnected = deviceConnected
                HomeAdapterViewHolder(view)
            }
            viewType == SectionTypes.HERO_HEADER_TYPE.ordinal -> {
                val view = HeroHeaderSectionView(context)
                view.activity = activity
                view.timeLine = timeLine
                view.isDeviceConnected = deviceConnected
                HomeAdapterViewHolder(view)
            }
            else -> HomeAdapterViewHolder(NotFoundSectionView(context))
        }
    }


    /**
     * Wraps a BALSectionsView so that any section view can be bound through the same setup call.
     */
    class HomeAdapterViewHolder(val sectionView: BALSectionsView) : RecyclerView.ViewHolder(sectionView) {
        fun setup(section: Section) {
            // The position is assigned before setup, so setup can read it. absoluteAdapterPosition
            // is the position being bound within this adapter.
            sectionView.position = absoluteAdapterPosition
            sectionView.setup(section)
        }
    }

}
