/*
 * Holds a player error message and numeric code for analytics, written by Gson as error_message
 * and error_code.
 */
package com.talvafen.panther.sdk.analytics.entities

import com.talvafen.analytics.sdk.entities.AnalyticsBaseModel
import com.google.gson.annotations.SerializedName

/**
 * Calls the base constructor with false, as AnalyticsQuestionModel does; the other models here use
 * its no-argument form.
 */
data class AnalyticsPlayerErrorModel(
    @SerializedName("error_message")
    var errorMessage: String? = null,
    @SerializedName("error_code")
    var errorCode: Int? = null) : AnalyticsBaseModel(false) {
    override fun toString(): String {
        return "AnalyticsPlayerErrorModel(errorMessage=$errorMessage, errorCode=$errorCode)"
    }
}
