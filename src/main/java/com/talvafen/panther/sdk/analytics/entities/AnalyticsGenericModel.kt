/*
 * Bundles the optional sub-models of one analytics event into a subclass of
 * BALAnalyticsAdditionalModel. Each property has a Gson key, and a caller fills only the parts
 * that fit the event. favorites and subscription are kept outside the primary constructor and are
 * set through the secondary constructors or by assignment. The model is mutable, so fields can be
 * filled in one at a time before the event is sent.
 */
package com.talvafen.panther.sdk.analytics.entities

import com.talvafen.analytics.sdk.entities.BALAnalyticsAdditionalModel
import com.google.gson.annotations.SerializedName

/**
 * Properties of one tracked event: each filled part is flattened into the event, the others are
 * left out. Playlist and track come first, so AnalyticsGenericModel(playlist, track) works.
 */
class AnalyticsGenericModel(
    @SerializedName("playlist") var playlist: AnalyticsPlaylistModel? = null,
    @SerializedName("track") var track: AnalyticsTrackModel? = null,
    @SerializedName("player") var player: AnalyticsPlayerModel? = null,
    @SerializedName("article") var article: AnalyticsArticleModel? = null,
    @SerializedName("home") var homeModel: AnalyticsHomeModel? = null,
    @SerializedName("section") var section: AnalyticsSectionModel? = null,
    @SerializedName("question") var question: AnalyticsQuestionModel? = null,
    @SerializedName("video") var video: AnalyticsVideoModel? = null,
    @SerializedName("onboarding") var onboarding: AnalyticsOnBoardingModel? = null,
    @SerializedName("pdf") var pdf: AnalyticsPDFModel? = null,
    @SerializedName("sponsor") var sponsor: AnalyticsSponsorModel? = null,
    @SerializedName("permission") var permission: AnalyticsPermissionModel? = null,
    @SerializedName("ad_event") var adEvent: AnalyticsAdEventModel? = null,
    @SerializedName("entity_login_method") var entity_login_method: String? = null,
    @SerializedName("action") var action: String? = null
) : BALAnalyticsAdditionalModel() {

    /**
     * favorites is not a primary-constructor parameter and is internal, so outside this module it
     * stays null. Inside the module it is set through the favorites constructor or by assignment.
     */
    @SerializedName("favorites")
    internal var favorites: AnalyticsFavoritesModel? = null

    /** Subscription screen events: the chosen tier and its price. */
    @SerializedName("subscription")
    var subscription: AnalyticsSubscriptionModel? = null

    /**
     * Player events name their parts playlistModel, trackModel and playerModel; they land in
     * playlist, track and player like everywhere else.
     */
    constructor(
        playlistModel: AnalyticsPlaylistModel?,
        trackModel: AnalyticsTrackModel? = null,
        playerModel: AnalyticsPlayerModel?
    ) : this(playlist = playlistModel, track = trackModel, player = playerModel)

    /**
     * Favorites screen events; internal because the favorites model is.
     */
    internal constructor(favorites: AnalyticsFavoritesModel) : this() {
        // Every other property keeps its null default from this().
        this.favorites = favorites
    }
}
