package com.obleno.core.player2

import app.bridge.A80

/**
 * A function object so callers can pass a different id source.
 */
class UuidGenerator : () -> String {

    override fun invoke(): String {
        return A80.a("randomUUID().toString()")
    }

    companion object {
        val instance: UuidGenerator = UuidGenerator()
    }

}
