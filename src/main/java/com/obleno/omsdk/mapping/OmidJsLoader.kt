/*
 * Reads the raw resource omsdk_v1 from the app package and returns it as UTF-8 text for OMID
 * session contexts.
 */
package com.obleno.omsdk.mapping

import android.content.Context
import android.content.res.Resources
import java.nio.charset.Charset

class OmidJsLoader(private val context: Context) {

    /**
     * @throws IllegalStateException
     * @return String content of OMSDK JS file
     */
    fun getOmidJs(): String {
        val res: Resources = context.resources
        return try {
            res.openRawResource(res.getIdentifier("omsdk_v1", "raw", context.packageName)).use { inputStream ->
                val buffer = ByteArray(inputStream.available())
                val read: Int = inputStream.read(buffer)
                String(buffer, 0, read, Charset.forName("UTF-8"))
            }
        } catch (e: Exception) {
            // Any failure, such as a missing resource, surfaces as IllegalStateException.
            throw IllegalStateException("Could not load OMSDK JS", e)
        }
    }
}
