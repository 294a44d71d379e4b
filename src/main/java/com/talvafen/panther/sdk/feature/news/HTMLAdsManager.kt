package com.talvafen.panther.sdk.feature.news

import com.talvafen.panther.sdk.feature.sections.entities.HtmlEmbeddingResponseModel

/**
 * Centralized manager for HTML ad configurations.
 * Holds position and embedding data for all ad types.
 */
object HTMLAdsManager {

    // MARK: - News Tab Ad Configuration

    /** Position where the news ad should appear */
    var newsTabPositionAndroid: Int? = null

    /** List of embedding IDs for news ads. Empty list means disabled. */
    var newsTabEmbeddingAndroid: ArrayList<Int>? = null

    // MARK: - Video Tab Ad Configuration

    /** Position where the video ad should appear */
    var videoTabPositionAndroid: Int? = null

    /** List of embedding IDs for video ads. Empty list means disabled. */
    var videoTabEmbeddingAndroid: ArrayList<Int>? = null

    // MARK: - App Start Ad Configuration

    /** Embedding ID for the app start ad */
    var appStartEmbeddingAndroid: Int? = null

    // MARK: - HTML Content Cache

    /** Cached embedding responses per zone */
    var homeEmbeddingHtmlContentList: ArrayList<HtmlEmbeddingResponseModel>? = arrayListOf()
    /**
     * These lists start empty rather than null, but they stay nullable, so callers still need to
     * handle null.
     */
    var newsTabEmbeddingAndroidHtmlContentList: ArrayList<HtmlEmbeddingResponseModel>? = arrayListOf()
    var videoTabEmbeddingAndroidHtmlContentList: ArrayList<HtmlEmbeddingResponseModel>? = arrayListOf()

    // MARK: - Helper Methods

    /**
     * Check if we have any news ad configuration.
     */
    fun doWeHaveNewsAds(): Boolean {
        // A position of 0 counts as disabled, the same as null. A null or empty embedding list
        // also disables news ads.
        return newsTabPositionAndroid != null &&
               newsTabPositionAndroid != 0 &&
               !newsTabEmbeddingAndroid.isNullOrEmpty()
    }

    /**
     * Check if we have any video ad configuration.
     */
    fun doWeHaveVideoAds(): Boolean {
        // Same rule as news ads: the position must be non-null and non-zero, and the embedding
        // list must be non-empty.
        return videoTabPositionAndroid != null &&
               videoTabPositionAndroid != 0 &&
               !videoTabEmbeddingAndroid.isNullOrEmpty()
    }
}
