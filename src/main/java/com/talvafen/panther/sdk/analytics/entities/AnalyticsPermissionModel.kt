/*
 * Holds a permission analytics event as two nullable strings that Gson writes under the keys type
 * and action; the enums list the defined strings.
 */
package com.talvafen.panther.sdk.analytics.entities

import com.talvafen.analytics.sdk.entities.AnalyticsBaseModel
import com.google.gson.annotations.SerializedName

data class AnalyticsPermissionModel(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("action")
    var action: String? = null) : AnalyticsBaseModel() {

    enum class PermissionTypes(val value: String) {
        MICROPHONE("microphone"),
        NOTIFICATION("notification")
    }

    /**
     * Values are past-tense words while names are not, so ACCEPT.name is ACCEPT but ACCEPT.value
     * is accepted.
     */
    enum class PermissionAction(val value: String) {
        ACCEPT("accepted"),
        DECLINE("declined"),
        DISMISS("dismissed")
    }

    override fun toString(): String {
        return "AnalyticsPermissionModel(type=$type, action=$action)"
    }
}
