// Stand-in for the ad SDK's RadModelAdapter (com.obleno.core.podcast.internal.model): the Moshi
// adapter that reads a RAD tracking document into a RadModel and writes it back.
package com.obleno.core.podcast.internal.model

import com.obleno.core.radmodel.RadModel
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class RadModelAdapter {
    /** The document must be a JSON object. */
    @FromJson
    fun fromJson(reader: JsonReader): RadModel {
        val value = reader.readJsonValue() as? Map<*, *> ?: throw JsonDataException("RAD document is not an object")
        return RadModel(value.entries.associate { (key, member) -> key.toString() to member })
    }

    @ToJson
    fun toJson(writer: JsonWriter, model: RadModel) {
        writer.jsonValue(model.map)
    }
}
