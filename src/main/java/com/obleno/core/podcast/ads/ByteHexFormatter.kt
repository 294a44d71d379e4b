/*
 * Formats a Number as two lowercase hex digits of its low byte, e.g. 255 gives ff.
 */
package com.obleno.core.podcast.ads

object ByteHexFormatter : Function1<Any?, String> {
        override fun invoke(value: Any?): String = "%02x".format((value as Number).toByte())
    }
