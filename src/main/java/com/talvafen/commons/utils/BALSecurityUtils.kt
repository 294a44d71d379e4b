package com.talvafen.commons.utils

import java.security.MessageDigest

object BALSecurityUtils {
    /**
     * Returns the SHA-1 of the text's UTF-8 bytes as 40 lowercase hex characters.
     */
    fun sha1(text: String) =
        MessageDigest
            .getInstance("SHA-1")
            .digest(text.toByteArray())
            .joinToString("") { byteToHex(it) }

    private fun byteToHex(i: Byte) = "%02x".format(i)
}
