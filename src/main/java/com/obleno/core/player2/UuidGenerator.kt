/*
 * Returns a fresh random UUID string per call; instance offers one shared generator.
 */
package com.obleno.core.player2

import java.util.UUID

class UuidGenerator : () -> String {

    override fun invoke(): String {
        return UUID.randomUUID().toString()
    }

    companion object {
        val instance: UuidGenerator = UuidGenerator()
    }

}
