/*
 * Flattens a model into one level of key/value pairs by reflecting over its member properties and
 * recursing into nested models.
 */
package com.talvafen.analytics.sdk.entities

import java.io.Serializable
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaField

/**
 * When isPrefixed is false, this model's keys are stored without the prefix.
 */
abstract class AnalyticsBaseModel(private val isPrefixed: Boolean = true) : Serializable {

    
    fun flattenToMap(prefix: String): Map<String, Any> {
        val flattenedMap = mutableMapOf<String, Any>()
        val namingStrategy = SnakeCaseNamingStrategy()

        this::class.memberProperties.forEach { property ->
            property.isAccessible = true
            val jsonKey = property.javaField?.let { namingStrategy.translateName(it) }
                ?: property.name

            // With prefix p and key k the entry is p_k; a nested model then prefixes its own keys
            // with p_k.
            val prefixedKey = if (isPrefixed) "${prefix}_$jsonKey" else jsonKey
            val propertyValue = property.getter.call(this)

            // Null values get no entry.
            if (property.name == PREFIXED_STRING && propertyValue == null || propertyValue == null) {
                // Skip the field
            } else if (propertyValue is AnalyticsBaseModel) {
                flattenedMap.putAll(propertyValue.flattenToMap(prefixedKey))
            } else {
                flattenedMap[prefixedKey] = propertyValue
            }
        }

        return flattenedMap
    }

    companion object {
        const val PREFIXED_STRING = "isPrefixed"
        const val PREFIXED_CAMEL_STRING = "is_prefixed"
    }
}
