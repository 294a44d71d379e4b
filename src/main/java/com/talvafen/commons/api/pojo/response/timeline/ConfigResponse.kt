/*
 * Gson parses the app's top-level configuration reply into this class. The reply wraps a Config
 * and adds settings for ads, user mixing, phone verification and the audio player fallback image.
 * It also carries Android tab layout values: embedding id lists and positions for the news and
 * video tabs, plus an app-start embedding and traffic and weather article ids.
 */
package com.talvafen.commons.api.pojo.response.timeline

import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The constructor defaults, such as false, an empty mixerAccessLevel and null lists, are used only
 * when Kotlin code leaves those arguments out. id, name, config and adInterval have no defaults,
 * so every call must pass them.
 */
class ConfigResponse(
        @PrimaryKey(autoGenerate = false)
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String?,
        @SerializedName("config") val config: Config?,
        @SerializedName("ad_interval") val adInterval: String?,
        @SerializedName("user_mixing_enabled") val userMixingEnabled: Boolean = false,
        @SerializedName("mixer_access_level") val mixerAccessLevel: String? = "",
        @SerializedName("ads_enabled") val adsEnabled: Boolean? = false,
        @SerializedName("news_tab_embedding_android") val newsTabEmbeddingAndroid: ArrayList<Int>? = null,
        @SerializedName("news_tab_position_android") val newsTabPositionAndroid: Int? = null,
        @SerializedName("video_tab_embedding_android") val videoTabEmbeddingAndroid: ArrayList<Int>? = null,
        @SerializedName("video_tab_position_android") val videoTabPositionAndroid: Int? = null,
        @SerializedName("app_start_embedding_android") val appStartEmbeddingAndroid: Int? = null,
        @SerializedName("phone_number_verification_required") val phoneNumberVerificationRequired: Boolean? = false,
        @SerializedName("traffic_article") val trafficArticle:Int? = null,
        @SerializedName("weather_article") val weatherArticle:Int? = null,
        @SerializedName("fallback_image_audio_player") val fallbackImageAudioPlayer:String? = null
) : Serializable
