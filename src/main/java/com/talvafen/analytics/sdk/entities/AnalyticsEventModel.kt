/*
 * Describes one analytics event and turns it into a flat parameter map, handing each nested base
 * model to its own flattening so that every value ends up in one map keyed by name.
 */
package com.talvafen.analytics.sdk.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.javaField

data class AnalyticsEventModel(
    @SerializedName("root_id")
    val rootId: String,
    @SerializedName("client_timestamp")
    val timestamp: String,
    @SerializedName("event")
    val event: String,
    @SerializedName("datasource")
    val dataSource: String,
    @SerializedName("additional_data")
    val additionalData: BALAnalyticsAdditionalModel,
    @SerializedName("environment")
    val environment: AnalyticsEnvironmentModel
) : Serializable {
    fun flattenParam(): Map<String, Any> {
        val flattenedMap = mutableMapOf<String, Any>()
        val namingStrategy = SnakeCaseNamingStrategy()

        AnalyticsEventModel::class.memberProperties.forEach { property ->
            val jsonKey = property.javaField?.let { namingStrategy.translateName(it) }
                ?: property.name

            val propertyValue = property.getter.call(this)
            if (propertyValue != null) {
                if (propertyValue is AnalyticsBaseModel) {
                    // A nested model gets this key as its prefix, so its entries read key_child.
                    flattenedMap.putAll(propertyValue.flattenToMap(jsonKey))
                } else {
                    flattenedMap[jsonKey] = propertyValue
                }
            }
        }

        return flattenedMap
    }
}
